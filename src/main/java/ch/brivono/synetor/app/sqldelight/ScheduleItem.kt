/*
 * Serializable weekday schedule entry, with start and end kept as strings.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleItem(
    val id: Long,
    val weekday: Long,
    val isFullDay: Boolean,
    val start: String,
    val end: String
)
