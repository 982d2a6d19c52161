package ch.brivono.synetor.redux

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Makes the effect cancellable by assigning it an identifier.
 * When [cancelInFlight] is set, effects already running under [id] are cancelled first.
 */
public fun <Output> Effect<Output>.cancellable(id: Any, cancelInFlight: Boolean = false): Effect<Output> {
    return Effect(
        channelFlow {
            if (cancelInFlight) {
                mutex.withLock {
                    cancellationJobs[id]?.forEach { it.cancel() }
                    cancellationJobs.remove(id)
                }
            }

            // This waits for the child job, so the channelFlow stays open until collection ends.
            coroutineScope {
                lateinit var job: Job

                // Started lazily so the job is registered before it runs.
                job = launch(start = CoroutineStart.LAZY) {
                    // onCompletion also runs when the job is cancelled, so a job always removes
                    // itself from the registry.
                    flow.onCompletion {
                        mutex.withLock {
                            val jobs = cancellationJobs[id]
                            jobs?.remove(job)

                            // The set may already be gone if a cancel removed the id, and an empty
                            // set is dropped so the map does not keep dead ids.
                            if (jobs.isNullOrEmpty()) {
                                cancellationJobs.remove(id)
                            }
                        }
                    }.collect {
                        send(it)
                    }
                }

                mutex.withLock {
                    // The job is registered while it is still lazy, so a cancel for this id that
                    // arrives before the job starts will still find it.
                    cancellationJobs.getOrPut(id) { mutableSetOf() }.add(job)
                }

                job.start()
            }
        }
    )
}

/**
 * Creates an effect that cancels all running effects registered under [id].
 */
public fun <Output> Effect.Companion.cancel(id: Any): Effect<Output> {
    return Effect(
        flow {
            mutex.withLock {
                cancellationJobs[id]?.forEach(Job::cancel)
                cancellationJobs.remove(id)
            }
        }
    )
}

/**
 * Returns this state together with an effect that cancels all running effects registered under [id].
 */
public fun <State, Output> State.cancel(id: Any): Result<State, Output> {
    return Result(this, Effect.cancel(id))
}

/**
 * Makes the effect of this result cancellable by assigning it an identifier.
 */
public fun <State, Output> Result<State, Output>.cancellable(
    id: Any,
    cancelInFlight: Boolean = false
): Result<State, Output> {
    return Result(state, effect.cancellable(id, cancelInFlight))
}

// Guards access to cancellationJobs.
private val mutex = Mutex()

// Running jobs of cancellable effects, grouped by their identifier.
private val cancellationJobs = mutableMapOf<Any, MutableSet<Job>>()
