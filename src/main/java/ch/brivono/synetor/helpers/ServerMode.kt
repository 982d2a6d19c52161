/*
 * Switch between the DEV and PROD server modes.
 */
package ch.brivono.synetor.helpers

enum class ServerMode {
    DEV, PROD
}
