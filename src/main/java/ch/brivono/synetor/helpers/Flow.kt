/*
 * Bridges flows to callback-style code. collect runs the flow on the main dispatcher in its own
 * scope and reports each item, then the end, through callbacks. It returns a handle whose cancel
 * stops that scope. map derives a StateFlow that is eagerly shared and seeded by mapping the
 * current value.
 */
package ch.brivono.synetor.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.collect(onEach: (T) -> Unit, onCompletion: (Throwable?) -> Unit): Cancellable {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    scope.launch {
        try {
            this@collect.collect { onEach(it) }
            onCompletion(null)
        } catch (e: Throwable) {
            onCompletion(e)
        }
    }
    return object : Cancellable {
        override fun cancel() {
            scope.cancel()
        }
    }
}


fun <T, M> StateFlow<T>.map(coroutineScope: CoroutineScope, mapper: (T) -> M): StateFlow<M> {
    return this.map { mapper(it) }.stateIn(coroutineScope, started = SharingStarted.Eagerly, initialValue = mapper(value))
}
