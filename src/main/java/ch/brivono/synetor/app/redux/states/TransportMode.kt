/*
 * Serializable set of four transport modes, encoded by constant name by default.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
enum class TransportMode {
    WALKING, BICYCLING, TRANSIT, DRIVING
}
