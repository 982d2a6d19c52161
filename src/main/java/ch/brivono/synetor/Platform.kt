/*
 * locale has no backing field, so getLocale() runs on every read.
 */
package ch.brivono.synetor

interface Platform {
    val name: String
    val locale: String
        get() = getLocale()
}
