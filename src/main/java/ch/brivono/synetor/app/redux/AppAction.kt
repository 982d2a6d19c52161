/*
 * Defines every message the store's reducers receive, in two groups: model actions for user
 * settings, data fetches and their responses, and view actions for loading, reachability, modals,
 * onboarding, the dashboard and the specialty screen. Fetch actions such as GetCenters pair with
 * Handle…Response actions that carry the returned data, some keeping the requested id alongside.
 * The description function cuts an action's toString to its first 150 characters plus an ellipsis,
 * so a large list payload does not flood the log.
 */
package ch.brivono.synetor.app.redux

import ch.brivono.synetor.District
import ch.brivono.synetor.Establishment
import ch.brivono.synetor.Information
import ch.brivono.synetor.Specialty
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.redux.states.InformationItem
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.Position
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.services.responses.CenterResponse
import ch.brivono.synetor.app.services.responses.EstablishmentResponse
import ch.brivono.synetor.app.sqldelight.DistrictItem

/**
 * Sealed, so a when over AppAction can cover every subtype, and all of them, including the nested
 * ones, are declared inside this class.
 */
sealed class AppAction {

    object NoAction: AppAction()

    data class SetGlobalError(val error: GlobalError?): AppAction()

    /**
     * Model is only a namespace and is not an AppAction itself; each nested action extends
     * AppAction directly, so reducers match it as AppAction.Model.X.
     */
    sealed class Model {
        data class UpdateUserPosition(val position: Position?): AppAction()
        data class UpdateUserLocationAuthorization(val isAuthorized: Boolean): AppAction()
        data class SetTransportMode(val transportMode: TransportMode): AppAction()
        data class SetUserDistrict(val district: DistrictItem): AppAction()
        object GetSpecialties: AppAction()
        data class GetEstablishment(val establishmentId: Int): AppAction()
        object GetEstablishments: AppAction()
        object GetDistricts: AppAction()
        object GetInformations: AppAction()
        data class GetCenters(val specialtyId: Int): AppAction()
        object RefreshAllData: AppAction()

        data class HandleDistrictsResponse(val response: List<District>): AppAction()
        data class HandleSpecialtyResponse(val response: List<Specialty>): AppAction()
        /**
         * The id travels with the response so the result can be tied to the establishment that was
         * requested.
         */
        data class HandleEstablishmentResponse(val establishmentId: Int, val response:  EstablishmentResponse): AppAction()
        data class HandleEstablishmentsResponse(val response: List<Establishment>): AppAction()
        data class HandleInformationsResponse(val response: List<Information>): AppAction()
        data class HandleCentersResponse(val specialtyId: Int, val response: List<CenterResponse>): AppAction()
    }

    /**
     * Like Model, View and its nested sealed classes only group names, and every leaf is a direct
     * AppAction.
     */
    sealed class View {

        data class SetLoading(val isLoading: Boolean): AppAction()
        data class UpdateReachability(val isReachable: Boolean): AppAction()

        sealed class InformationModalView {
            object Dismiss: AppAction()
        }

        sealed class EstablishmentModalView {
            data class ExpandOrCollapse(val center: CenterItem): AppAction()
            object Dismiss: AppAction()
        }

        sealed class OnBoardingView {
            object OnBoardingNextPage: AppAction()
            object OnBoardingPreviousPage: AppAction()
            object SetOnBoardingDone: AppAction()
            object Present: AppAction()
        }

        sealed class DashboardView {
            /**
             * DashboardReducer stores the selected specialty and emits GetCenters for its
             * identifier.
             */
            data class SelectSpecialty(val specialty: SpecialtyItem): AppAction()
            data class SelectInformation(val informationRow: InformationItemRow): AppAction()

            data class UpdateSpecialties(val specialties: List<SpecialtyItem>): AppAction()
            data class UpdateInformations(val informations: List<InformationItem>): AppAction()

            /**
             * Each Start opens a live database subscription in DashboardReducer, and the matching
             * Stop cancels it by the same id.
             */
            object StartGettingSpecialties: AppAction()
            object StartGettingInformations: AppAction()

            object StopGettingSpecialties: AppAction()
            object StopGettingInformations: AppAction()
        }

        sealed class SpecialtyView {
            /**
             * DashboardReducer handles Pop by clearing the dashboard's nested specialty state.
             */
            object Pop: AppAction()
            data class SelectCenter(val center: CenterItem, val establishmentId: Int): AppAction()
        }
    }
}

/*
 * Some description for the store.
 * We do not want to print out the whole action.
 */
fun AppAction.description() =
    this.toString().let { if (it.length <= 150) it else "${it.take(150)}..." }
