/*
 * Holds one specialty decoded from JSON and maps it to the SpecialtyItem kept in app state. Both
 * icons default to null when absent.
 */
package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.SpecialtyItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialtyResponse(@SerialName("id") val identifier: Int, val name: String,
                             @SerialName("short_name") val shortName: String?,
                             val icon: String? = null,
                             @SerialName("large_icon") val largeIcon: String? = null)


fun SpecialtyResponse.toSpecialtyItem(): SpecialtyItem {
    /**
     * A null short name falls back to the full name, so the third argument is never null.
     */
    return SpecialtyItem(this.identifier.toLong(), this.name, this.shortName ?: this.name, this.icon, this.largeIcon)
}
