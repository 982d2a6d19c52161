/*
 * Checks that RootViewModel.error turns the store's error stream into callbacks that can be
 * cancelled. Each GlobalError reaches the first callback, starting with the value the store holds
 * when collection begins. Cancel ends the collection with one CancellationException in the second
 * callback. The main looper is idled after every step so queued main-thread work runs before the
 * next step.
 */
package ch.brivono.synetor

import android.os.Looper
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.viewmodels.RootViewModel
import ch.brivono.synetor.app.viewmodels.store
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IOSFunctionTest {

    @Test
    fun aWrapperCollectsItsStreamThroughTheCallbacksUntilCancelled() {
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val errors = mutableListOf<GlobalError?>()
        val completions = mutableListOf<Throwable?>()
        val cancellable = RootViewModel().error({ errors += it }, { completions += it })
        idle()
        store.send(AppAction.SetGlobalError(GlobalError.Network))
        idle()
        cancellable.cancel()
        idle()
        store.send(AppAction.SetGlobalError(null))
        idle()

        // The null sent after cancel is missing from the list, so the store changes no longer
        // reach the callback.
        assertEquals(listOf(null, GlobalError.Network), errors)
        assertEquals(1, completions.size)
        assertTrue(completions.single() is CancellationException)
    }
}
