/*
 * Exposes the two base addresses as computed properties, so a property set or changed while the
 * app runs is seen on the next read; an unset property makes checkNotNull throw
 * IllegalStateException.
 */
package ch.brivono.synetor.app.services

/**
 * The server addresses are settings, not code: each is read from a Java system property on every
 * access, and a missing one fails with its name.
 * - medigo.apiBaseUrl: the API root, ending with "/", since the calls append paths such as
 *   "districts" to it.
 * - medigo.storageBaseUrl: the root that the image paths of the responses are appended to.
 */
object Env {
    val apiBaseUrl: String
        get() = setting("medigo.apiBaseUrl")

    val storageBaseUrl: String
        get() = setting("medigo.storageBaseUrl")

    private fun setting(name: String): String =
        checkNotNull(System.getProperty(name)) { "The system property $name is not set" }
}
