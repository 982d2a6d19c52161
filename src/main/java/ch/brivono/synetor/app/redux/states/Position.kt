/*
 * Holds a latitude and longitude pair as doubles, serializable with kotlinx.serialization.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
data class Position(
    val latitude: Double,
    val longitude: Double
)
