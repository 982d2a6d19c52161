/*
 * Serializable district record whose JSON key "id" maps to identifier, plus a name.
 */
package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DistrictResponse (
    @SerialName("id")
    val identifier: Int,
    val name: String,
)
