@file:JvmName("EffectKt")

package ch.brivono.synetor.redux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <State, Output> State.withNoEffect(): Result<State, Output> {
    return Result(this, Effect.none())
}

/**
 * The block does not run here; it runs each time the effect is collected.
 */
fun <State, Output> State.withEffect(block: suspend FlowCollector<Output>.() -> Unit): Result<State, Output> {
    return Result(this, Effect(flow(block)))
}

fun <T> Flow<T>.eraseToEffect() = Effect(this)
