/*
 * Reads districts, informations, specialties, centers and establishments from a remote API by
 * adding a path, and sometimes a query string, to Env.apiBaseUrl. It then decodes the response
 * body through httpClient into the response types. Each method catches any Exception from the
 * request or the decoding and returns it as Result.failure, so callers check the Result instead of
 * catching. When a Position is given, it goes into the query as latitude and longitude. The
 * companion object holds one shared instance.
 */
package ch.brivono.synetor.app.services

import ch.brivono.synetor.app.redux.states.Position
import ch.brivono.synetor.app.services.responses.CenterResponse
import ch.brivono.synetor.app.services.responses.DistrictResponse
import ch.brivono.synetor.app.services.responses.EstablishmentResponse
import ch.brivono.synetor.app.services.responses.InformationResponse
import ch.brivono.synetor.app.services.responses.SpecialtyResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.json.Json

class MedigoAPIImpl : MedigoAPI {
    val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getDistricts(): Result<List<DistrictResponse>> {
        // body() takes its target type from the declared return type, here List<DistrictResponse>.
        return try {
            Result.success(
                httpClient
                    .get(Env.apiBaseUrl + "districts")
                    .body()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getInformations(): Result<List<InformationResponse>> {
        return try {
            // The district parameter is fixed in the URL and does not come from a caller.
            Result.success(
                httpClient
                    .get(Env.apiBaseUrl + "informations?district=22")
                    .body()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getSpecialties(): Result<List<SpecialtyResponse>> {
        return try {
            Result.success(
                httpClient
                    .get(Env.apiBaseUrl + "specialties")
                    .body()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCenters(specialtyId: Int, position: Position?): Result<List<CenterResponse>> {
        return try {
            // For example, specialtyId 5 and no position give apiBaseUrl followed by
            // "centers?specialty=5&district=22".
            var requestUrl = Env.apiBaseUrl + "centers?specialty=" + specialtyId + "&district=22"

            // Without a position the request carries no coordinates; with one they are appended
            // after the district parameter.
            if (position != null) {
                requestUrl += "&latitude=" + position.latitude + "&longitude=" + position.longitude
            }

            Result.success(httpClient.get(requestUrl).body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getEstablishments(): Result<List<EstablishmentResponse>> {
        return try {
            Result.success(
                httpClient
                    .get(Env.apiBaseUrl + "establishments")
                    .body()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getEstablishment(establishmentId: Int, position: Position?): Result<EstablishmentResponse> {
        return try {
            // The id becomes a path segment, so 7 gives "establishments/7".
            var requestUrl = Env.apiBaseUrl + "establishments/" + establishmentId

            if (position != null) {
                requestUrl += "?&latitude=" + position.latitude + "&longitude=" + position.longitude
            }

            Result.success(httpClient.get(requestUrl).body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        /**
         * This instance is created once, when the companion is first accessed, and all callers
         * share it.
         */
        val instance = MedigoAPIImpl()
    }
}
