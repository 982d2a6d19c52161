/*
 * Decodes one information entry from JSON with kotlinx.serialization, mapping snake_case keys such
 * as created_at onto Kotlin properties.
 */
package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the cover and header image paths accept null, and no property declares a default value.
 */
@Serializable
data class InformationResponse(
    @SerialName("id") val identifier: Int,
    @SerialName("created_at") val createdAt: String,
    val title: String,
    val subtitle: String,
    val content: String,
    val link: String,
    @SerialName("cover_image_path") val coverImagePath: String?,
    @SerialName("background_color") val backgroundColor: String,
    @SerialName("text_color") val textColor: String,
    @SerialName("header_image_path") val headerImagePath: String?
)
