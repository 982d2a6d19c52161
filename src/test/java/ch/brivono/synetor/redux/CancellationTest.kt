/*
 * Wraps two collectors of one shared flow as effects that can be cancelled under different ids.
 * Cancelling one id must end only its collector. Starting a new effect under a running id with
 * cancelInFlight must end the effect already running there. Before each emit the test waits for
 * the expected subscriber count, since values emitted to a MutableSharedFlow with no subscriber
 * are lost.
 */
package ch.brivono.synetor.redux

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CancellationTest {

    /** Lets the collectors take what was emitted. */
    private suspend fun delivered() = repeat(10) { yield() }

    @Test
    fun cancellingAnIdStopsOnlyItsEffectsAndCancelInFlightReplacesThem() = runBlocking {
        val source = MutableSharedFlow<Int>()
        val a = mutableListOf<Int>()
        val b = mutableListOf<Int>()
        val c = mutableListOf<Int>()
        val jobA = launch { source.eraseToEffect().cancellable("test-a").flow.collect { a += it } }
        val jobB = launch { source.eraseToEffect().cancellable("test-b").flow.collect { b += it } }
        // Waits until both collectors have subscribed; an emit before that would reach neither.
        source.subscriptionCount.first { it == 2 }
        source.emit(1)
        delivered()

        // sink runs the cancel effect to its end, and join then confirms that a's collector has
        // stopped before 2 is emitted.
        Effect.cancel<Int>("test-a").sink()
        jobA.join()
        source.emit(2)
        delivered()
        assertEquals(listOf(1), a)
        assertEquals(listOf(1, 2), b)

        // Starting c under b's id with cancelInFlight ends b's job, which join awaits; a count of
        // 1 then means only c is subscribed.
        val jobC = launch { source.eraseToEffect().cancellable("test-b", cancelInFlight = true).flow.collect { c += it } }
        jobB.join()
        source.subscriptionCount.first { it == 1 }
        source.emit(3)
        delivered()
        assertEquals(listOf(1, 2), b)
        assertEquals(listOf(3), c)
        // The shared flow never completes, so c must be cancelled or runBlocking would wait for it
        // forever.
        jobC.cancel()
    }
}
