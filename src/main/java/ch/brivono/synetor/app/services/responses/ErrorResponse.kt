/*
 * Serializable error payload whose message and code are null when absent from input.
 */
package ch.brivono.synetor.app.services.responses

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse (
    val message: String? = null,
    val code: String? = null
)
