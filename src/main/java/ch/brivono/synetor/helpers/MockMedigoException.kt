/*
 * Carries a status and a ready-made error body, so a failed server response can be simulated
 * without HTTP.
 */
package ch.brivono.synetor.helpers

import ch.brivono.synetor.app.services.responses.ErrorResponse
import io.ktor.http.HttpStatusCode

class MockMedigoException(
    val status: HttpStatusCode,
    val response: ErrorResponse
) : Exception()
