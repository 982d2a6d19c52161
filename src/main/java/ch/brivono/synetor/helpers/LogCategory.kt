/*
 * Tags each log message with the area it comes from.
 */
package ch.brivono.synetor.helpers

public enum class LogCategory {
    REDUX, NETWORK, IO, MISC
}
