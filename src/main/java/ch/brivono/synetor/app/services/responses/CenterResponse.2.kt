package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.TransportModeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Int fields are widened to Long with ?.toLong(), so null stays null instead of becoming 0. An
 * empty schedules list maps to an empty list, and each transport mode is converted only when
 * present.
 */
fun CenterResponse.toCenterItem(): CenterItem {
    return CenterItem(
        identifier = identifier,
        name = name,
        address = address,
        additionalAddress = additionalAddress,
        city = city,
        npa = npa,
        backgroundImagePath = backgroundImagePath,
        detailDescription = detailDescription,
        attendance = attendance?.toLong(),
        establishmentID = establishmentID?.toLong(),
        schedules = schedules.map { i -> i.toScheduleItem() },
        specialty = specialty?.toSpecialtyItem(),
        longitude = longitude,
        latitude = latitude,

        bicycling = bicycling?.toTransportModeItem(),
        driving = driving?.toTransportModeItem(),
        transit = transit?.toTransportModeItem(),
        walking = walking?.toTransportModeItem(),
    )
}

/**
 * Each numeric field is widened to Long, and a null input stays null.
 */
fun TransportModeResponse.toTransportModeItem(): TransportModeItem {
    return TransportModeItem(
        distance = distance?.toLong(),
        duration = duration?.toLong(),
        rank = rank?.toLong(),
        unreachable = unreachable,
    )
}

/**
 * The JSON key "id" fills identifier. address, npa and schedules have no default and are not
 * nullable, so decoding fails if any is missing or null.
 */
@Serializable
data class CenterResponse(
    @SerialName("id") val identifier: Long,
    val name: String?,
    val address: String,
    val additionalAddress: String?,
    val city: String?,
    val npa: Long,
    val backgroundImagePath: String?,
    val detailDescription: String?,
    val attendance: Int?,
    val establishmentID: Int?,
    val schedules: List<ScheduleResponse>,
    val specialty: SpecialtyResponse?,

    val longitude: Double?,
    val latitude: Double?,

    val bicycling: TransportModeResponse?,
    val driving: TransportModeResponse?,
    val transit: TransportModeResponse?,
    val walking: TransportModeResponse?,
)
