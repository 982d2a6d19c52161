/*
 * Immutable value for one information item, with text, link, colors stored as strings and optional
 * image paths.
 */
package ch.brivono.synetor

data class Information(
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
