/*
 * Serializable schedule entry with an id, weekday number, full-day flag and optional start and end
 * strings.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable data class ScheduleItem(val id: Long, val weekday: Long, val isFullDay: Boolean, val start: String?, val end: String?)
