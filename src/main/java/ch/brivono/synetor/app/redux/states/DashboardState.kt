/*
 * Serializable dashboard state with two lists that default to empty and an optional specialty
 * state.
 */
package ch.brivono.synetor.app.redux.states

import arrow.optics.optics
import kotlinx.serialization.Serializable

@optics
@Serializable
data class DashboardState(
    val specialtyList: List<SpecialtyItem> = listOf(),
    val informationList: List<InformationItem> = listOf(),
    val specialty: SpecialtyState? = null
) {
    companion object
}
