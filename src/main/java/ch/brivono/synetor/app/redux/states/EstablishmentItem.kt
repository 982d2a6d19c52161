/*
 * Holds a serializable establishment record with its centers, and derives full image URLs by
 * prefixing the stored relative paths with Env.storageBaseUrl, returning null when a path is
 * absent.
 */
package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.services.Env
import kotlinx.serialization.Serializable

@Serializable
data class EstablishmentItem(
    val identifier: Long,
    val name: String,
    val address: String,
    val additionalAddress: String?,
    val npa: Long,
    val city: String,
    val website: String?,
    val corporate: String,
    val iconPath: String?,
    val backgroundImagePath: String?,
    val infoDescription: String,
    val centers: List<CenterItem>
)

val EstablishmentItem.iconUrlString: String?
    get() {
        return if(this.iconPath != null) {
            // Plain concatenation adds no separator, so iconPath must begin exactly where
            // storageBaseUrl ends; backgroundUrlString follows the same rule.
            Env.storageBaseUrl + this.iconPath
        } else {
            return null
        }
    }

val EstablishmentItem.backgroundUrlString: String?
    get() {
        return if(this.backgroundImagePath != null) {
            Env.storageBaseUrl + this.backgroundImagePath
        } else {
            return null
        }
    }
