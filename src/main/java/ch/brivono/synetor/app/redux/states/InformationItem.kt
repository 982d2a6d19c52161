package ch.brivono.synetor.app.redux.states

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
