package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.services.Env
import kotlinx.serialization.Serializable

/**
 * Image paths may be null; the URL extensions then return null too.
 */
@Serializable
data class InformationItem(
    val identifier: Long,
    val createdAt: String,
    val title: String,
    val subtitle: String,
    val content: String,
    val link: String,
    val coverImagePath: String?,
    val backgroundColor: String,
    val textColor: String,
    val headerImagePath: String?
)

/**
 * Cover image URL built from the storage base URL, or null without a cover image path.
 */
val InformationItem.coverUrlString: String?
    get() = coverImagePath?.let { path ->
        Env.storageBaseUrl + path
    }

/**
 * Header image URL built from the storage base URL, or null without a header image path.
 */
val InformationItem.headerUrlString: String?
    get() = headerImagePath?.let { path ->
        Env.storageBaseUrl + path
    }
