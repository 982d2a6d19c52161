/*
 * Wraps a coroutine Flow of outputs in an Effect that is itself a Flow and hands collection to the
 * wrapped flow. The companion builds effects from a collector block, from nothing, or from one
 * value. It also combines several effects, either in sequence or concurrently. The top-level
 * extensions pair a state with an effect in a Result.
 */
package ch.brivono.synetor.redux

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

/**
 * Redux Effect class.
 */
class Effect<Output>(internal var flow: Flow<Output>) : Flow<Output> {

    companion object {
        operator fun <Output> invoke(
            block: suspend FlowCollector<Output>.() -> Unit
        ) = Effect(flow(block))

        fun <Output> none(): Effect<Output> = Effect(emptyFlow())

        fun <Output> from(output: Output): Effect<Output> =
            Effect(flowOf(output))

        /**
         * flattenConcat finishes each effect's flow before starting the next, so outputs keep
         * argument order; for example, from(1) and from(2) give 1 then 2.
         */
        fun <Output> concatenate(vararg effects: Effect<Output>): Effect<Output> =
            Effect(flowOf(*effects.map { it.flow }.toTypedArray()).flattenConcat())

        fun <Output> concatenate(effects: List<Effect<Output>>): Effect<Output> =
            Effect(flowOf(*effects.map { it.flow }.toTypedArray()).flattenConcat())

        /**
         * flattenMerge collects the inner flows concurrently, so outputs of different effects may
         * interleave in any order.
         */
        fun <Output> merge(vararg effects: Effect<Output>): Effect<Output> =
            Effect(flowOf(*effects.map { it.flow }.toTypedArray()).flattenMerge())

        fun <Output> merge(effects: List<Effect<Output>>): Effect<Output> =
            Effect(flowOf(*effects.map { it.flow }.toTypedArray()).flattenMerge())
    }

    fun <T> map(transform: (Output) -> T): Effect<T> = Effect(flow.map { transform(it) })

    /**
     * Suspends until the flow completes, so it does not return for an endless flow.
     */
    suspend fun sink(): List<Output> = flow.toList()

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Output>) {
        // Reads the mutable flow property at collection time, so reassigning it changes what later
        // collections emit.
        flow.collect(collector)
    }
}

fun <State, Output> State.withNoEffect(): Result<State, Output> {
    return Result(this, Effect.none())
}

fun <State, Output> State.withEffect(block: suspend FlowCollector<Output>.() -> Unit): Result<State, Output> {
    return Result(this, Effect(flow(block)))
}

fun <T> Flow<T>.eraseToEffect() = Effect(this)
