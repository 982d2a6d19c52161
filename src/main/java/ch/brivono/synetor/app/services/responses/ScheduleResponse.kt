/*
 * Holds one schedule entry decoded from JSON and turns it into the ScheduleItem kept in app state.
 */
package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.ScheduleItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleResponse(@SerialName("id") val identifier: Int, val weekday: Int,
                            @SerialName("fullday") val isFullDay: Boolean, val start: String?, val end: String?)

fun ScheduleResponse.toScheduleItem(): ScheduleItem {
    /**
     * Widens id and weekday to Long; start and end pass through and may be null.
     */
    return ScheduleItem(this.identifier.toLong(), this.weekday.toLong(), this.isFullDay, this.start, this.end)
}
