package ch.brivono.synetor.redux

import arrow.optics.PLens
import kotlinx.coroutines.flow.merge

/**
 * Redux Reducer class.
 */
class Reducer<State, Action, Environment>(
    val reducer: (InOut<State>, Action, Environment) -> Effect<Action>
) {

    companion object {

        /**
         * Composition of multiple reducers
         * @param reducers: reducers for the different states
         */
        fun <State, Action, Environment> combine(
            vararg reducers: Reducer<State, Action, Environment>
        ): Reducer<State, Action, Environment> {
            return Reducer { state, action, environment ->

                var effect: Effect<Action> = Effect.none()
                // Every reducer runs in argument order on the same InOut, so later reducers see
                // earlier changes.
                reducers.forEach { reducer ->
                    effect =
                        merge(effect, reducer.run(state, action, environment)).eraseToEffect()
                }
                // The effects are merged rather than concatenated, so they run concurrently
                // whatever the reducer order.
                effect
            }
        }
    }

    fun run(state: InOut<State>, action: Action, environment: Environment): Effect<Action> {
        return reducer(state, action, environment)
    }

    /**
     * Take a reducer that works on a local state and get a new reducer that works on the global
     * state; action and environment stay the same
     */
    fun <GlobalState> pullback(
        toLocalState: PLens<GlobalState, GlobalState, State, State>,
    ): Reducer<GlobalState, Action, Environment> {

        return Reducer<GlobalState, Action, Environment> { globalState, globalAction, globalEnvironment ->

            val localInOut = InOut(toLocalState.get(globalState.value))
            val effect = reducer(localInOut, globalAction, globalEnvironment)
            // The local InOut is a fresh box, so without this write-back the reducer's changes
            // would be lost.
            globalState.value = toLocalState.set(globalState.value, localInOut.value)
            effect
        }
    }

    fun optional(): Reducer<State?, Action, Environment> =
        Reducer { state, action, environment ->
            if (state.value == null) Effect.none()
            else {
                val temp = InOut<State>(state.value!!)
                val effect = reducer(temp, action, environment)
                // The change is copied back because the reducer mutated only the temporary box.
                state.value = temp.value
                effect
            }
        }
}
