package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.TransportModeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * identifier and npa are widened to Long. The nullable Int fields are widened with ?.toLong(), so
 * null stays null instead of becoming 0. An empty schedules list maps to an empty list, and each
 * transport mode is converted only when present. The district is not copied into the item.
 */
fun CenterResponse.toCenterItem(): CenterItem {
    return CenterItem(
        identifier = identifier.toLong(),
        name = name,
        address = address,
        additionalAddress = additionalAddress,
        city = city,
        npa = npa.toLong(),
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
 * Only properties with defaults may be missing from the JSON. address and additionalAddress have
 * no default, so their keys must be present, even when the value is null.
 */
@Serializable
data class CenterResponse (
    @SerialName("id")
    val identifier: Int,
    val name: String,
    val address: String?,
    @SerialName("additional_address")
    val additionalAddress: String?,
    val city: String,
    val npa: Int,
    @SerialName("background_image_path")
    val backgroundImagePath: String? = null,
    @SerialName("description")
    val detailDescription: String,
    val schedules: List<ScheduleResponse>,
    val attendance: Int? = null,
    val district: DistrictResponse,
    @SerialName("establishment")
    val establishmentID: Int? = null,
    val specialty: SpecialtyResponse? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    // Transportation
    val bicycling: TransportModeResponse? = null,
    val driving: TransportModeResponse? = null,
    val transit: TransportModeResponse? = null,
    val walking: TransportModeResponse? = null
)
