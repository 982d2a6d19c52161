/*
 * Pairs a list of day numbers with one start-end hours string, without a serialization annotation.
 */
package ch.brivono.synetor.app.redux.states

data class SchedulesRow(val days: List<Long>,val startEndHours:String)
