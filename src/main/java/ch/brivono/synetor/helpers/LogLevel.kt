/*
 * Severity levels attached to each log message.
 */
package ch.brivono.synetor.helpers

public enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
