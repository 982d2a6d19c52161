/*
 * Lets callers read a failed call's status and error body the same way for real and mock failures.
 * The companion invoke returns null unless given a Ktor ResponseException or a
 * MockMedigoException. body then either decodes the response text as ErrorResponse or returns the
 * mock's prepared response.
 */
package ch.brivono.synetor.helpers

import ch.brivono.synetor.app.services.MedigoAPIImpl
import ch.brivono.synetor.app.services.responses.ErrorResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

class MedigoResponseException(
    val status: HttpStatusCode,
    val exception: Exception
) {

    suspend fun body() : ErrorResponse? {
        val ex = exception
        return when {
            ex is ResponseException -> {
                try {
                    val bodyTxt = ex.response.call.body<String>()

                    // Get json errors
                    MedigoAPIImpl.instance.json.decodeFromString(ErrorResponse.serializer(), bodyTxt)
                } catch (e: Exception) {
                    // An unreadable body, or one not matching ErrorResponse, is logged as a
                    // warning and gives null instead of throwing.
                    Logger.instance.log("exception: $e", LogCategory.NETWORK, LogLevel.WARNING)
                    null
                }
            }
            ex is MockMedigoException -> {
                ex.response
            }
            else -> {
                // Reached only when the constructor is called directly with another exception,
                // because invoke filters those out.
                error("Another Exception type should not be handled")
            }
        }
    }

    companion object {
        operator fun invoke(exception: Throwable) : MedigoResponseException? {
            return when (exception) {
                is ResponseException -> {
                    MedigoResponseException(exception.response.status, exception)
                }
                is MockMedigoException -> {
                    MedigoResponseException(exception.status, exception)
                }
                else -> {
                    null
                }
            }
        }
    }
}
