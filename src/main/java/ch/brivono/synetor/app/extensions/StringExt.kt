package ch.brivono.synetor.app.extensions

fun String.isValidURL(): Boolean {
    val regex = "^(http|https)://".toRegex()
    return regex.containsMatchIn(this)
}
