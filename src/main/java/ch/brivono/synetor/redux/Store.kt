/*
 * Holds the current state in a StateFlow and handles one action at a time. Each send reduces under
 * the store's lock and publishes the new state, then collects the effect in a coroutine and feeds
 * each emitted action back through send.
 */
package ch.brivono.synetor.redux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Redux Store class: holds the state and runs the reducer for every action sent, then runs the
 * returned effect and sends each action it emits back in.
 */
class Store<State, Action> private constructor(
    initialState: State,
    private val reduce: (InOut<State>, Action) -> Effect<Action>
) {

    companion object {
        /**
         * The environment is captured in the reduce closure, so the store carries no Environment
         * type parameter.
         */
        operator fun <State, Action, Environment> invoke(
            initialState: State,
            reducer: Reducer<State, Action, Environment>,
            environment: Environment
        ): Store<State, Action> = Store(initialState) { state, action -> reducer.run(state, action, environment) }
    }

    private val mutableState = MutableStateFlow(initialState)

    /**
     * Collectors see a change only when the new state differs, by equality, from the old one.
     */
    val state: StateFlow<State> = mutableState.asStateFlow()

    // Effects run here, on the main dispatcher like the view models.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun send(action: Action) {
        // The state is updated before send returns; the effect runs afterwards.
        val effect = synchronized(this) {
            val inOut = InOut(mutableState.value)
            val effect = reduce(inOut, action)
            mutableState.value = inOut.value
            effect
        }
        // Each effect gets its own coroutine under SupervisorJob, so one failing effect does not
        // cancel the others.
        scope.launch {
            effect.flow.collect { send(it) }
        }
    }
}
