/*
 * Holds a serializable specialty record whose optional icon paths become full URLs by prefixing
 * the storage base URL.
 */
package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.services.Env
import kotlinx.serialization.Serializable

@Serializable
data class SpecialtyItem(
    val identifier: Long,
    val name: String,
    val shortName: String,
    val icon: String?,
    val largeIcon: String?
)

/**
 * Plain string concatenation with no separator added; a null icon gives a null URL.
 */
val SpecialtyItem.iconUrlString: String?
    get() = icon?.let { Env.storageBaseUrl + it }

val SpecialtyItem.largeIconUrlString: String?
    get() = largeIcon?.let { Env.storageBaseUrl + it }
