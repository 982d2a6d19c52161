/*
 * Forwards log messages to the global logHandler callback; while it is null, messages are silently
 * dropped.
 */
package ch.brivono.synetor.helpers

var logHandler: ((message: String, category: LogCategory, level: LogLevel) -> Unit)? = null

class Logger {

    fun log(message: String, category: LogCategory, level: LogLevel) {
        logHandler?.invoke(message, category, level)
    }

    companion object {
        val instance = Logger()
    }

}
