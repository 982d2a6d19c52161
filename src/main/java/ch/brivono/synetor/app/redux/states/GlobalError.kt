/*
 * Defines app-wide errors as a closed set of serializable cases.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
sealed class GlobalError {
    /**
     * A single shared instance, so every Network error compares equal.
     */
    @Serializable
    object Network : GlobalError() // Kein Parameter nötig
}
