/*
 * Pairs a new state with the effect a reducer step produces.
 */
package ch.brivono.synetor.redux

data class Result<State, Action>(val state: State, val effect: Effect<Action>)
