/*
 * Decodes one language entry from JSON, reading the id key into identifier alongside code and
 * name.
 */
package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageResponse(
    @SerialName("id") val identifier: Int,
    val code: String,
    val name: String
)
