/*
 * Wraps API calls in redux effects that show and hide a loading state and can stretch a call to a
 * minimum duration. callAPIWithLoading emits loadingAction(true), runs the call, waits out any
 * remaining minimum time and emits loadingAction(false). It then emits the success action, or else
 * a network global error followed by the optional end-failure action. callAPISilently runs the
 * call and drops its result.
 */
package ch.brivono.synetor.helpers

import ch.brivono.synetor.app.extensions.current
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.services.responses.ErrorResponse
import ch.brivono.synetor.redux.Effect
import kotlinx.coroutines.delay
import kotlinx.datetime.Instant

// Waits for whatever is left of the minimum time since startInstant
suspend fun delayIfNeeded(
    minimumTimeInSeconds: Double,
    startInstant: Instant
) {
    // With minimumTimeInSeconds 1.5 and 400 ms already elapsed, delay is 1500 - 400 = 1100 ms; it
    // goes negative once the elapsed time exceeds the minimum.
    val delay = (minimumTimeInSeconds * 1000).toLong() - (Instant.current().toEpochMilliseconds() - startInstant.toEpochMilliseconds())
    if (delay > 0) {
        delay(delay)
    }
}

inline fun <reified Response> Effect.Companion.callAPIWithLoading(
    logValue: String?,
    crossinline call: suspend () -> Result<Response>,
    crossinline loadingAction: (Boolean) -> AppAction = {
        AppAction.View.SetLoading(it)
    },
    crossinline onSuccessAction: (Response) -> AppAction,
    shouldPresentAuthOnUnauthorized: Boolean,
    noinline onUnauthorizedAction: ((ErrorResponse) -> AppAction)?,
    noinline onFailureAction: ((Exception) -> AppAction)?,
    noinline onEndFailureAction: (() -> AppAction)? = null,
    minimumTimeInSeconds: Double = 0.0
): Effect<AppAction> {
    // Captured when the effect is built, not when it runs, so the minimum time counts from
    // construction.
    val startInstant = Instant.current()
    return concatenate(
        from(loadingAction(true)),
        Effect<AppAction> {
            val response = call()
            if (response.isSuccess) {
                // Waiting before loadingAction(false) keeps the loading state visible for at least
                // the minimum time.
                delayIfNeeded(minimumTimeInSeconds, startInstant)
                emit(loadingAction(false))
                // getOrThrow cannot throw here because isSuccess was checked above.
                emit(onSuccessAction(response.getOrThrow()))
            } else {
                delayIfNeeded(minimumTimeInSeconds, startInstant)
                emit(loadingAction(false))
                // Every failed Result maps to the same network error, whatever its exception.
                emit(AppAction.SetGlobalError(GlobalError.Network))
                onEndFailureAction?.let { emit(it()) }
            }
        }
    )
}
inline fun <Response> Effect.Companion.callAPISilently(
    crossinline call: suspend () -> Result<Response>,
): Effect<AppAction> {
    return Effect<AppAction> {
        call()
    }
}
