/*
 * Serializable pair linking a center id to a schedule id.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

@Serializable
data class CenterScheduleItem(
    val centerId: Long,
    val scheduleId: Long
)
