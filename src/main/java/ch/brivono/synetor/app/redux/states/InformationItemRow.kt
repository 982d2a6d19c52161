/*
 * Wraps either an information item or a static information entry as one serializable row type, so
 * one list can hold both.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
sealed class InformationItemRow {

    /**
     * The wrapped type is fully qualified because the simple name would refer to this nested class
     * itself.
     */
    @Serializable
    data class InformationItem(val informationItem: ch.brivono.synetor.app.redux.states.InformationItem) :
        InformationItemRow()

    @Serializable
    data class StaticInformation(val staticInformation: ch.brivono.synetor.app.redux.states.StaticInformation) :
        InformationItemRow()
}
