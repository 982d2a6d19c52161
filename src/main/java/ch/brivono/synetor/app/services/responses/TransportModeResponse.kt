/*
 * Serializable result for one transport mode, with nullable distance and duration, an optional
 * rank and an unreachable flag.
 */
package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.Serializable

@Serializable
data class TransportModeResponse(
    val distance: Int?,
    val duration: Int?,
    val rank: Int? = null,
    val unreachable: Boolean = false
)
