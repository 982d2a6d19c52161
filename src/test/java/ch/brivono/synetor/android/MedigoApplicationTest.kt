/*
 * Checks, under Robolectric, that the log handler forwards logs to Android's log, read back
 * through ShadowLog. Every store action and the state that follows it go to the REDUX tag. Each
 * LogLevel maps to its Android priority. A corrupt saved state at start leaves a fresh ModelState
 * and an IO error entry.
 */
package ch.brivono.synetor.android

import android.util.Log
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.ModelState
import ch.brivono.synetor.app.viewmodels.store
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import ch.brivono.synetor.helpers.LogCategory
import ch.brivono.synetor.helpers.LogLevel
import ch.brivono.synetor.helpers.Logger
import ch.brivono.synetor.helpers.logHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MedigoApplicationTest {

    @Test
    fun theLogHandlerPassesEveryActionAndStateAndEachLevelToAndroidsLog() {
        // Sending one action through the global store produces both REDUX lines: the action at
        // INFO and the resulting state at DEBUG.
        store.send(AppAction.View.UpdateReachability(false))
        val redux = ShadowLog.getLogsForTag("REDUX")
        assertTrue(redux.any { it.type == Log.INFO && it.msg == "action => UpdateReachability(isReachable=false)" })
        assertTrue(redux.any { it.type == Log.DEBUG && it.msg.startsWith("state => AppState(") && "isReachable=false" in it.msg })

        // Each level's name is its own message, and the MISC entries are expected in the
        // declaration order of LogLevel.values().
        LogLevel.values().forEach { Logger.instance.log(it.name, LogCategory.MISC, it) }
        assertEquals(
            listOf(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR),
            ShadowLog.getLogsForTag("MISC").map { it.type }
        )
    }

    @Test
    fun anUnreadableStateFileFallsBackToAFreshStateAndLogsAnErrorAtStart() {
        // A JSON object cut off after its first key, so decoding state.json fails.
        FileIO().write(FileDirectory.Documents, "state.json", "{\"isOnboardingDone\":")
        logHandler = null // as in a new process
        RuntimeEnvironment.getApplication().onCreate()

        // The failed decode leaves the whole model at its defaults, not a partly read one.
        assertEquals(ModelState(), store.state.value.model)
        assertTrue(ShadowLog.getLogsForTag("IO").any {
            it.type == Log.ERROR && it.msg.startsWith("Error decoding file state.json")
        })
    }
}
