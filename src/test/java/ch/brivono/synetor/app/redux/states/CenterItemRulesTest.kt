/*
 * Plain JUnit tests without Robolectric on computed properties of CenterItem, ScheduleItem and
 * TransportModeItem built from fixed values. The open-now test reads the clock in the system time
 * zone and builds its hours around the current minute.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test

/** The rules the specialty and establishment rows rest on: schedule rows, open now, transport texts. */
class CenterItemRulesTest {

    /**
     * Only the schedules vary; every other constructor argument is the same in every test.
     */
    private fun center(schedules: List<ScheduleItem>) = CenterItem(
        1, "Centre", "Rue 1", null, "Lausanne", 1000, null, "", 1, 1, schedules, null, null, null, null, null, null, null
    )

    /**
     * One-day schedules: false with start and end times for given hours, true with no times for
     * open all day.
     */
    private fun hours(day: Long, start: String, end: String) = ScheduleItem(day, day, false, start, end)
    private fun fullDay(day: Long) = ScheduleItem(day, day, true, null, null)

    @Test
    fun schedulesGroupConsecutiveDaysWithTheSameHours() {
        val schedules = listOf(
            hours(0, "08:00", "18:00"), hours(1, "08:00", "18:00"), hours(3, "08:00", "18:00"),
            hours(4, "08:00", "12:00"), fullDay(5), fullDay(6)
        )
        // Days 0 and 1 are adjacent with equal hours and merge. Day 3 has the same hours, but day
        // 2 is missing, so it starts a new row. Day 4 has other hours. The full days 5 and 6 merge
        // into one 24h/24 row.
        assertEquals(
            listOf(
                SchedulesRow(listOf(0, 1), "08:00 - 18:00"), SchedulesRow(listOf(3), "08:00 - 18:00"),
                SchedulesRow(listOf(4), "08:00 - 12:00"), SchedulesRow(listOf(5, 6), "24h/24")
            ),
            center(schedules).schedulesRows
        )
        // No schedules give no rows.
        assertEquals(emptyList<SchedulesRow>(), center(emptyList()).schedulesRows)
    }

    @Test
    fun aScheduleIsOpenFromItsStartToItsEndBothIncluded() {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val minute = now.hour * 60 + now.minute
        // Skips near midnight: a minute from 2 to 1437 keeps the current minute plus or minus 2
        // within the same day, so at() never wraps.
        assumeTrue(minute in 2..1437)
        // Formats the current minute of the day plus an offset as HH:mm, e.g. minute 510 with
        // offset 1 gives 511, that is 08:31.
        fun at(offset: Int) = (minute + offset).let { "%02d:%02d".format(it / 60, it % 60) }

        // Both ends are included: a range one minute either side of now, and a range that is just
        // the current minute, count as open; ranges wholly before or after do not.
        assertEquals(true, hours(0, at(-1), at(1)).isOpen)
        assertEquals(true, hours(0, at(0), at(0)).isOpen)
        assertEquals(false, hours(0, at(-2), at(-1)).isOpen)
        assertEquals(false, hours(0, at(1), at(2)).isOpen)
        assertEquals(true, fullDay(0).isOpen)
        // Without a start time the result is null, unknown rather than closed.
        assertEquals(null, ScheduleItem(0, 0, false, null, at(1)).isOpen)
        // While open, closedAt is the end time with h in place of the colon, e.g. 08:31 gives
        // 08h31; when closed it is null.
        assertEquals(at(1).replace(":", "h"), hours(0, at(-1), at(1)).closedAt)
        assertEquals(null, hours(0, at(1), at(2)).closedAt)
    }

    @Test
    fun durationAndDistanceAreFormattedForTheRows() {
        fun mode(distance: Long?, duration: Long?, unreachable: Boolean = false) = TransportModeItem(distance, duration, 1, unreachable)

        // Under an hour only minutes are shown; below 1000 m the distance is in metres, from 1000
        // m in km with one decimal, so 1250 gives 1.3 km.
        assertEquals("17min • 950 m", mode(950, 17).durationAndDistance)
        // From 60 minutes hours and minutes are shown: 60 gives 1h 0min and 135 gives 2h 15min.
        assertEquals("1h 0min • 1.0 km", mode(1000, 60).durationAndDistance)
        assertEquals("2h 15min • 1.3 km", mode(1250, 135).durationAndDistance)
        // An unreachable mode shows >4h instead of its 348 minutes but still gives the distance,
        // 28960 m as 29.0 km.
        assertEquals(">4h • 29.0 km", mode(28960, 348, unreachable = true).durationAndDistance)
        // Missing values give null texts, not empty ones.
        assertEquals(null, mode(null, null).formattedDuration)
        assertEquals(null, mode(null, null).formattedDistance)
    }
}
