/*
 * Serializable holder for nullable distance, duration and rank values, plus a required unreachable
 * flag.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
data class TransportModeItem(
    val distance: Long?,
    val duration: Long?,
    val rank: Long?,
    val unreachable: Boolean
)
