/*
 * Serializable state pairing one specialty with its centers and a loading flag.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
data class SpecialtyState(
    val specialty: SpecialtyItem,
    val centers: List<CenterItem> = emptyList(),
    val isLoading: Boolean = false
)
