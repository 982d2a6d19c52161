/*
 * Serializable language record with numeric identifier, code and display name.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

@Serializable
data class LanguageItem(
    val identifier: Long,
    val code: String,
    val name: String
)
