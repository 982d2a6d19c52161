// Stand-in for the app's API server, which cannot be had here: the answers, built from the JSON files
// of the data folder (see the comments at the top of each file there).
package medigo.stub

import java.io.File
import java.time.LocalDateTime
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

data class Position(val latitude: Double, val longitude: Double)

class StubData(private val dataDir: File) {
    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json { allowComments = true }

    private fun read(name: String): List<JsonObject> =
        json.parseToJsonElement(File(dataDir, name).readText()).jsonArray.map { it.jsonObject }

    val districts = read("districts.json")
    val specialties = read("specialties.json")
    private val languages = read("languages.json")
    private val informations = read("informations.json")
    private val establishments = read("establishments.json")
    private val centers = read("centers.json")

    fun informations(district: Int?): List<JsonObject> =
        informations.filter { district == null || it.int("district") == district }.map { JsonObject(it - "district") }

    fun centers(specialty: Int?, district: Int?, position: Position?): List<JsonObject> =
        centers.filter {
            (specialty == null || it.int("specialty") == specialty) && (district == null || it.int("district") == district)
        }.resolve(position)

    fun establishments(): List<JsonObject> = establishments.map { resolve(it, null) }

    fun establishment(id: Int, position: Position?): JsonObject? =
        establishments.firstOrNull { it.int("id") == id }?.let { resolve(it, position) }

    private fun resolve(establishment: JsonObject, position: Position?) = JsonObject(
        establishment + mapOf(
            "district" to districts.byId(establishment.int("district")),
            "languages" to JsonArray(establishment.getValue("languages").jsonArray.map { languages.byId(it.jsonPrimitive.int) }),
            "centers" to JsonArray(centers.filter { it.int("establishment") == establishment.int("id") }.resolve(position))
        )
    )

    /** The centers as sent: full specialty and district, today's schedules, and the transport modes given a position. */
    private fun List<JsonObject>.resolve(position: Position?): List<JsonObject> {
        val now = LocalDateTime.now()
        val resolved = map { center ->
            JsonObject(
                center + mapOf(
                    "specialty" to specialties.byId(center.int("specialty")),
                    "district" to districts.byId(center.int("district")),
                    "schedules" to schedules(center.getValue("schedules").jsonArray, now)
                )
            )
        }
        if (position == null) return resolved

        val distances = resolved.map { metres(position, Position(it.double("latitude"), it.double("longitude"))) }
        val modes = SPEEDS_KMH.mapValues { (_, kmh) ->
            // Minutes, as the app reads them ("45min", "1h 5min"), at least 1.
            distances.map { ceil(it / (kmh * 1000 / 60)).toInt().coerceAtLeast(1) }
        }
        return resolved.mapIndexed { i, center ->
            JsonObject(center + modes.mapValues { (_, durations) ->
                buildJsonObject {
                    put("distance", distances[i].roundToInt())
                    put("duration", durations[i])
                    put("rank", durations.indices.sortedWith(compareBy({ durations[it] }, { distances[it] })).indexOf(i) + 1)
                    put("unreachable", durations[i] > 4 * 60)
                }
            })
        }
    }

    /** Gives each weekday token its number (Monday = 0, as the app reads it), fills "closed-now" hours, sorts by weekday. */
    private fun schedules(schedules: JsonArray, now: LocalDateTime): JsonArray {
        val today = now.dayOfWeek.ordinal
        return JsonArray(schedules.map { it.jsonObject }.map { schedule ->
            val day = schedule.getValue("weekday").jsonPrimitive
            val weekday = day.intOrNull ?: when {
                day.content == "today" -> today
                day.content.startsWith("today+") -> (today + day.content.removePrefix("today+").toInt()) % 7
                else -> error("Unknown weekday ${day.content}")
            }
            val (start, end) = when (schedule["hours"]?.jsonPrimitive?.content) {
                null -> schedule.string("start") to schedule.string("end")
                "closed-now" -> if (now.hour < 12) "18:00" to "20:00" else "06:00" to "08:00"
                else -> error("Unknown hours ${schedule["hours"]}")
            }
            buildJsonObject {
                put("id", schedule.int("id"))
                put("weekday", weekday)
                put("fullday", schedule.getValue("fullday"))
                put("start", start)
                put("end", end)
            }
        }.sortedBy { it.int("weekday") })
    }

    private companion object {
        val SPEEDS_KMH = mapOf("walking" to 5.0, "bicycling" to 15.0, "driving" to 40.0, "transit" to 20.0)

        /** Haversine distance in metres. */
        fun metres(a: Position, b: Position): Double {
            val dLat = Math.toRadians(b.latitude - a.latitude)
            val dLon = Math.toRadians(b.longitude - a.longitude)
            val h = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLon / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }

        fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int
        fun JsonObject.double(key: String) = getValue(key).jsonPrimitive.content.toDouble()
        fun JsonObject.string(key: String) = (getValue(key) as JsonPrimitive).let { if (it.isString) it.content else null }
        fun List<JsonObject>.byId(id: Int) = firstOrNull { it.int("id") == id } ?: error("No entry with id $id")
    }
}
