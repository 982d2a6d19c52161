/*
 * Holds one establishment record decoded from JSON with kotlinx.serialization and turns it into
 * the app's EstablishmentItem state.
 */
package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.EstablishmentItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys such as id and icon onto differently named properties; website
 * defaults to null, so its key may be left out.
 */
@Serializable
data class EstablishmentResponse(
        @SerialName("id")
        val identifier: Int,
        val name: String,
        val address: String,
        @SerialName("additional_address")
        val additionalAddress: String?,
        val npa: Int,
        val city: String,
        val website: String? = null,
        val corporate: String,
        @SerialName("icon")
        val iconPath: String?,
        @SerialName("background_image_path")
        val backgroundImagePath: String?,
        @SerialName("description")
        val infoDescription: String,
        val centers: List<CenterResponse>,
        val district: DistrictResponse,
        val languages: List<LanguageResponse>)

fun EstablishmentResponse.toEstablishmentItem() : EstablishmentItem {
    /**
     * Widens identifier and npa from Int to Long, maps each center through toCenterItem, and
     * leaves out district and languages.
     */
    return EstablishmentItem(identifier.toLong(), name, address, additionalAddress,
            npa.toLong(), city, website, corporate, iconPath,
            backgroundImagePath, infoDescription, centers.map{ it.toCenterItem() })
}
