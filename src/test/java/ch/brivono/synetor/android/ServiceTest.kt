/*
 * Runs Service.loadData on the main dispatcher while Robolectric's main looper is paused, so its
 * delays pass only as the test advances looper time.
 */
package ch.brivono.synetor.android

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServiceTest {

    @Test
    fun loadDataReturnsBothPartsInOrderOnceTheLongerHasRun() {
        val data = CoroutineScope(Dispatchers.Main).async { Service().loadData() }
        // One millisecond short of 5000 ms the result is still pending and the next millisecond
        // completes it, so the longer part takes exactly 5000 ms and its result still comes after
        // the letters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_999))
        assertFalse(data.isCompleted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("a", "b", "c", "d", "1", "2", "3", "4"), runBlocking { data.await() })
    }
}
