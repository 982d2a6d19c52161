package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
