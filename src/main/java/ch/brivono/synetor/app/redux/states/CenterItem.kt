/*
 * Holds a serializable center record and extension properties that turn its raw fields into
 * display text: address, image URL, open state, today's hours, grouped weekly hours and travel
 * time and distance for each transport mode. Today's schedule and the schedule open check read the
 * system clock in the system default time zone, so their results change with the time of the call.
 * ScheduleItem.closedAt depends on ScheduleItem.isOpen. TransportModeItem.durationAndDistance
 * combines the formatted duration and distance.
 */
package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.services.Env
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayAt
import kotlinx.serialization.Serializable

@Serializable
data class CenterItem(
    val identifier: Long,
    val name: String,
    val address: String?,
    val additionalAddress: String?,
    val city: String,
    val npa: Long,
    val backgroundImagePath: String?,
    val detailDescription: String,
    val attendance: Long?,
    val establishmentID: Long?,
    val schedules: List<ScheduleItem>,
    val specialty: SpecialtyItem?,
    val longitude: Double?,
    val latitude: Double?,
    val bicycling: TransportModeItem?,
    val driving: TransportModeItem?,
    val transit: TransportModeItem?,
    val walking: TransportModeItem?,
)

val CenterItem.backgroundUrlString: String?
    get() = backgroundImagePath?.let { Env.storageBaseUrl + it }

val CenterItem.completeAddress: String
    // Without a street the address begins with the postcode.
    get() = if (address == null) "$npa $city" else when (additionalAddress) {
        null -> "$address, $npa $city"
        "" -> "$address, $npa $city"
        else -> "$address $additionalAddress, $npa $city"
    }

val CenterItem.chargeIndicator: ChargeIndicator?
    get() = attendance?.let { ChargeIndicator.fromLong(it) }

val CenterItem.todaySchedule: ScheduleItem?
    get() = run {
        // The ordinal counts from Monday as 0 to Sunday as 6, so schedule weekdays must use the
        // same numbering to match.
        val weekday = Clock.System.todayAt(TimeZone.currentSystemDefault()).dayOfWeek.ordinal
        schedules.firstOrNull { it.weekday == weekday.toLong() }
    }

val CenterItem.isOpen: Boolean?
    get() = chargeIndicator?.let { it != ChargeIndicator.CLOSE }

val CenterItem.closedAt: String?
    get() = todaySchedule?.closedAt

/**
 * Groups runs of consecutive weekdays with the same hours into one row, comparing each schedule
 * only with the previous one, so the list must be ordered by weekday. For example, Mon 8:00-12:00,
 * Tue 8:00-12:00 and Thu 8:00-12:00 give rows [0, 1] and [3].
 */
val CenterItem.schedulesRows: List<SchedulesRow>
    get() {
        val schedulesRows = mutableListOf<SchedulesRow>()
        var currentGroup = mutableListOf<ScheduleItem>()

        for (schedule in this.schedules) {
            if (currentGroup.isEmpty()) {
                currentGroup.add(schedule)
            } else {
                val lastSchedule = currentGroup.last()

                // Two full days always join; otherwise the start and end strings must match
                // exactly.
                if (schedule.weekday == lastSchedule.weekday + 1 &&
                    (lastSchedule.isFullDay && schedule.isFullDay || lastSchedule.start == schedule.start && lastSchedule.end == schedule.end)
                ) {
                    currentGroup.add(schedule)
                } else {
                    schedulesRows.add(
                        SchedulesRow(
                            days = currentGroup.map { it.weekday },
                            startEndHours = lastSchedule.startEndHours ?: ""
                        )

                    )
                    currentGroup = mutableListOf(schedule)
                }
            }
        }

        // Flushes the last open group; an empty schedule list yields no rows.
        if (currentGroup.isNotEmpty()) {
            val lastSchedule = currentGroup.last()
            schedulesRows.add(
                SchedulesRow(
                    days = currentGroup.map { it.weekday },
                    startEndHours = lastSchedule.startEndHours ?: ""
                )
            )
        }

        return schedulesRows
    }

fun CenterItem.durationAndDistance(transportMode: TransportMode?) = transportMode?.let { mode ->
    val item = when (mode) {
        TransportMode.BICYCLING -> bicycling
        TransportMode.DRIVING -> driving
        TransportMode.TRANSIT -> transit
        TransportMode.WALKING -> walking
    }
    when {
        // A missing mode or missing item gives null; an unreachable item shows ">4h" instead of
        // its own text.
        item == null -> null
        item.unreachable -> ">4h"
        else -> item.durationAndDistance
    }
}

fun CenterItem.isDurationAvailable(): Boolean {
    // True when at least one transport mode has data.
    return bicycling != null || driving != null || transit != null || walking != null
}


val ScheduleItem.isOpen: Boolean?
    get() = run {
        if (isFullDay) return true

        val start = start ?: return null
        val end = end ?: return null

        val now = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        val currentHour = now.hour
            .toDuration(DurationUnit.MINUTES)
        // Times must be numeric "H:mm" strings, or parsing throws.
        val (startHour, startMinutes) = start.split(":").map { it.toInt() }
        val (endHour, endMinutes) = end.split(":").map { it.toInt() }
        val minutes = endHour * 60 + endMinutes

        // The hour is carried as a duration of that many minutes, so multiplying by 60 gives hour
        // × 60 minutes; 14:30 gives 870.
        val currentMinutes = (currentHour * 60).toInt(DurationUnit.MINUTES) + now.minute

        // Both bounds are inclusive: with "08:00" and "18:00" the window is 480 to 1080 minutes.
        return !(startHour * 60 + startMinutes > currentMinutes || currentMinutes > minutes)
    }

val ScheduleItem.closedAt: String?
    get() = run {
        if (isFullDay) return null

        if (isOpen == true) {
            // Shown only while open now, for example "18:30" becomes "18h30".
            end?.replace(":", "h")
        } else null
    }

val ScheduleItem.startEndHours: String?
    get() = run {
        // Full days show a fixed label; a missing start or end gives null.
        if (isFullDay) return "24h/24"

        val start = start ?: return null
        val end = end ?: return null

        "$start - $end"
    }

val TransportModeItem.formattedDistance: String?
    get() = distance?.let {
        when {
            it < 1000 -> "$it m"
            else -> "${((it / 100.0).roundToInt() / 10.0)} km"
        }
    }

val TransportModeItem.formattedDuration: String?
    get() = run {
        when {
            unreachable -> ">4h"
            duration == null -> null
            duration < 60 -> "${duration}min"
            else -> "${(duration / 60)}h ${(duration % 60)}min"
        }
    }

val TransportModeItem.durationAndDistance: String
    get() = listOfNotNull(formattedDuration, formattedDistance).joinToString(" • ")
