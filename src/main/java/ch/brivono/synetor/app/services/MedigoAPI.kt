/*
 * Declares the network operations that the reducers call through environment.api: list fetches for
 * each kind of data, and two calls that take a position, one for a specialty's centers and one for
 * a single establishment.
 */
package ch.brivono.synetor.app.services

import ch.brivono.synetor.app.redux.states.Position
import ch.brivono.synetor.app.services.responses.CenterResponse
import ch.brivono.synetor.app.services.responses.DistrictResponse
import ch.brivono.synetor.app.services.responses.EstablishmentResponse
import ch.brivono.synetor.app.services.responses.InformationResponse
import ch.brivono.synetor.app.services.responses.SpecialtyResponse

/**
 * The calls to the app's API server. Each returns a Result instead of throwing.
 */
interface MedigoAPI {
    suspend fun getDistricts(): Result<List<DistrictResponse>>

    suspend fun getInformations(): Result<List<InformationResponse>>

    suspend fun getSpecialties(): Result<List<SpecialtyResponse>>

    /**
     * position may be null, and the reducer passes whatever position the model state holds.
     */
    suspend fun getCenters(specialtyId: Int, position: Position?): Result<List<CenterResponse>>

    suspend fun getEstablishments(): Result<List<EstablishmentResponse>>

    suspend fun getEstablishment(establishmentId: Int, position: Position?): Result<EstablishmentResponse>
}
