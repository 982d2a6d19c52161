/*
 * Serializable pair linking an establishment identifier to a language identifier.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

@Serializable
data class EstablishmentLanguageItem(
    val establishmentId: Long,
    val languageId: Long
)
