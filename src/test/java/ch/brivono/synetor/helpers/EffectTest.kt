/*
 * Collects every action emitted by Effect.callAPIWithLoading for a stubbed call result and checks
 * their order. Loading is switched on, then off, and only then comes the success action or the
 * error actions.
 */
package ch.brivono.synetor.helpers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.redux.Effect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class EffectTest {

    /**
     * Only the call's result varies; with no logging, auth handling or extra failure action, a
     * failure yields just the global error and the end action.
     */
    private fun call(result: Result<Int>) = Effect.callAPIWithLoading(
        logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
        call = { result },
        onSuccessAction = { AppAction.View.UpdateReachability(it == 1) },
        onEndFailureAction = { AppAction.NoAction }
    )

    @Test
    fun anApiCallEndsItsLoadingThenGivesItsResultOrTheNetworkError() = runBlocking {
        // On success the value 1 becomes UpdateReachability(true), emitted after loading ends.
        assertEquals(
            listOf(AppAction.View.SetLoading(true), AppAction.View.SetLoading(false), AppAction.View.UpdateReachability(true)),
            call(Result.success(1)).sink()
        )
        // An IOException is reported as GlobalError.Network, followed by the action from
        // onEndFailureAction.
        assertEquals(
            listOf(
                AppAction.View.SetLoading(true), AppAction.View.SetLoading(false),
                AppAction.SetGlobalError(GlobalError.Network), AppAction.NoAction
            ),
            call(Result.failure(IOException("unreachable"))).sink()
        )
    }
}
