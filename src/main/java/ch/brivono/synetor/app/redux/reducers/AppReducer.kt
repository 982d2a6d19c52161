/*
 * Builds the app's root reducer from two halves. modelReducer keeps the user's settings and drives
 * the data fetches, and each fetch returns an effect whose success action syncs one database
 * table. viewReducer keeps loading, reachability, errors, the modal list and the dashboard
 * selection, and it delegates the modal and dashboard slices to their own reducers. Data moves in
 * a loop: a Get action starts an API call, its success action comes back through the store to a
 * Handle branch, and that branch replaces the stored rows. Selecting a center opens the
 * establishment modal from local storage and then sends GetEstablishment.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.AppState
import ch.brivono.synetor.app.redux.states.EstablishmentState
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.ModelState
import ch.brivono.synetor.app.redux.states.ViewState
import ch.brivono.synetor.app.redux.states.dashboard
import ch.brivono.synetor.app.redux.states.modals
import ch.brivono.synetor.app.redux.states.model
import ch.brivono.synetor.app.redux.states.view
import ch.brivono.synetor.app.sqldelight.toEstablishmentItem
import ch.brivono.synetor.app.sqldelight.toEstablishments
import ch.brivono.synetor.app.sqldelight.toInformations
import ch.brivono.synetor.app.sqldelight.toSpecialties
import ch.brivono.synetor.helpers.callAPIWithLoading
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer

/**
 * Each fetch is split in two steps. A Get branch returns an effect from callAPIWithLoading with
 * only the loading and success mappings given, and the success action returns through the store to
 * a Handle branch that rewrites one table. GetCenters and GetEstablishment put the requested ID
 * into their success action, so each response stays tied to its request. RefreshAllData calls no
 * API itself and returns effects built from the three list fetch actions.
 */
val modelReducer: Reducer<ModelState, AppAction, AppEnvironment> =
    Reducer.combine<ModelState, AppAction, AppEnvironment>(
        Reducer<ModelState, AppAction, AppEnvironment> { state, action, environment ->
            when (action) {

                // User Preferences
                is AppAction.Model.UpdateUserPosition -> {
                    // The new position is only stored and no fetch runs; the next GetCenters or
                    // GetEstablishment call reads it.
                    state.value = state.value.copy(position = action.position)
                    Effect.none()
                }
                is AppAction.Model.UpdateUserLocationAuthorization -> {
                    // Only the flag changes, and a position stored earlier is kept.
                    state.value = state.value.copy(isLocationAuthorized = action.isAuthorized)
                    Effect.none()
                }
                is AppAction.Model.SetTransportMode -> {
                    // The transport mode is only stored, and nothing is fetched again.
                    state.value = state.value.copy(transportMode = action.transportMode)
                    Effect.none()
                }

                // Actions
                is AppAction.Model.RefreshAllData -> Effect.concatenate(
                    Effect.from(AppAction.Model.GetInformations),
                    Effect.from(AppAction.Model.GetSpecialties),
                    Effect.from(AppAction.Model.GetEstablishments)
                )

                is AppAction.Model.GetInformations ->
                    Effect.callAPIWithLoading(
                        logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
                        call = { environment.api.getInformations() },
                        loadingAction = { AppAction.View.SetLoading(it) },
                        onSuccessAction = { response ->
                            AppAction.Model.HandleInformationsResponse(response.toInformations())
                        }
                    )

                is AppAction.Model.GetSpecialties ->
                    Effect.callAPIWithLoading(
                        logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
                        call = { environment.api.getSpecialties() },
                        loadingAction = { AppAction.View.SetLoading(it) },
                        onSuccessAction = { response ->
                            AppAction.Model.HandleSpecialtyResponse(response.toSpecialties())
                        }
                    )

                is AppAction.Model.GetCenters -> Effect.callAPIWithLoading(
                    logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
                    call = {
                        environment.api.getCenters(
                            action.specialtyId,
                            state.value.position
                        )
                    },
                    loadingAction = { AppAction.View.SetLoading(it) },
                    onSuccessAction = { response ->
                        AppAction.Model.HandleCentersResponse(
                            action.specialtyId,
                            response
                        )
                    }
                )

                is AppAction.Model.GetEstablishments ->
                    Effect.callAPIWithLoading(
                        logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
                        call = { environment.api.getEstablishments() },
                        loadingAction = { AppAction.View.SetLoading(it) },
                        onSuccessAction = { response ->
                            AppAction.Model.HandleEstablishmentsResponse(response.toEstablishments())
                        }
                    )

                is AppAction.Model.GetEstablishment -> Effect.callAPIWithLoading(
                    logValue = null, shouldPresentAuthOnUnauthorized = false, onUnauthorizedAction = null, onFailureAction = null,
                    call = {
                        environment.api.getEstablishment(
                            action.establishmentId,
                            state.value.position
                        )
                    },
                    loadingAction = { AppAction.View.SetLoading(it) },
                    onSuccessAction = { response ->
                        AppAction.Model.HandleEstablishmentResponse(
                            action.establishmentId,
                            response
                        )
                    }
                )

                is AppAction.Model.HandleEstablishmentsResponse -> {
                    // Keep only the stored establishment identifiers that the fresh response no
                    // longer contains. An empty response therefore selects every stored row for
                    // deletion.
                    val identifiersFromStorage = environment.database.establishmentQueries
                        .getAllEstablishmentIdentifiers().executeAsList()
                        .filterNot {
                            // For example, stored identifiers [1, 2, 3] against response
                            // identifiers [2, 4] give [1, 3] to delete; 2 is then rewritten and 4
                            // inserted.
                            action.response.map { it.identifier }.contains(it)
                        }
                    // Stale rows are deleted before the upsert loop, so afterwards the table holds
                    // exactly the identifiers in the response.
                    environment.database.establishmentQueries.deleteEstablishmentsByIdentifier(
                        identifiersFromStorage
                    );
                    // Each item is written with insertOrUpdate, so rows that are already stored
                    // are rewritten in place rather than deleted and reinserted.
                    action.response.forEach {
                        // The values are passed by position, so their order must follow the
                        // parameters of insertOrUpdateEstablishment.
                        environment.database.establishmentQueries.insertOrUpdateEstablishment(
                            it.identifier,
                            it.name,
                            it.address,
                            it.additionalAddress,
                            it.npa,
                            it.city,
                            it.website,
                            it.corporate,
                            it.iconPath,
                            it.backgroundImagePath,
                            it.infoDescription
                        )
                    }
                    // When the Handle action comes from a fetch effect, Store collects that effect
                    // on the main dispatcher and calls send there, so these reads and writes run
                    // on that thread inside send's synchronized block.
                    Effect.none()
                }
                is AppAction.Model.HandleSpecialtyResponse -> {
                    // Same sync rule as establishments: stored specialty identifiers missing from
                    // the response are removed, then every response item is upserted.
                    val identifiersFromStorage = environment.database.specialtyQueries
                        .getAllSpecialtyIdentifiers().executeAsList()
                        .filterNot {
                            // For example, stored identifiers [5, 6] against an empty response
                            // give [5, 6], so every specialty row is deleted.
                            action.response.map { it.identifier }.contains(it)
                        }
                    environment.database.specialtyQueries.deleteSpecialtiesByIdentifier(
                        identifiersFromStorage
                    );
                    action.response.forEach {
                        // Arguments are positional here too and must follow
                        // insertOrUpdateSpecialty's parameter order.
                        environment.database.specialtyQueries.insertOrUpdateSpecialty(
                            it.identifier,
                            it.name,
                            it.shortName,
                            it.icon,
                            it.largeIcon
                        )
                    }
                    // This branch changes only the database; the dashboard lists in view state are
                    // not set here.
                    Effect.none()
                }
                is AppAction.Model.HandleInformationsResponse -> {
                    // Same sync rule for informations. An empty response clears the whole table.
                    val identifiersFromStorage = environment.database.informationQueries
                        .getAllInformationIdentifiers().executeAsList()
                        .filterNot {
                            // Identifiers present in both lists stay in the table and are
                            // rewritten by the loop below.
                            action.response.map { it.identifier }.contains(it)
                        }
                    environment.database.informationQueries.deleteInformationsByIdentifier(
                        identifiersFromStorage
                    );
                    action.response.forEach {
                        // The order of the values follows insertOrUpdateInformation's parameters.
                        environment.database.informationQueries.insertOrUpdateInformation(
                            it.identifier,
                            it.createdAt,
                            it.title,
                            it.subtitle,
                            it.content,
                            it.link,
                            it.coverImagePath,
                            it.backgroundColor,
                            it.textColor,
                            it.headerImagePath
                        )
                    }

                    Effect.none()
                }

                // On Boarding
                is AppAction.View.OnBoardingView.SetOnBoardingDone -> {
                    // SetOnBoardingDone is also handled by viewReducer, which clears the modals.
                    // Here only the persisted flag changes.
                    state.value = state.value.copy(isOnboardingDone = true)
                    // The flag is only ever set to true, and no action in this reducer sets it
                    // back.
                    Effect.none()
                }
                is AppAction.NoAction -> Effect.none()
                else -> Effect.none()

            }
        }
    )


/**
 * The local view reducer runs together with the modal and dashboard reducers, each pulled back
 * onto its own slice of ViewState.
 */
val viewReducer: Reducer<ViewState, AppAction, AppEnvironment> =
    Reducer.combine<ViewState, AppAction, AppEnvironment>(
        Reducer<ViewState, AppAction, AppEnvironment> { state, action, environment ->
            when (action) {
                // Network States
                is AppAction.View.UpdateReachability -> {
                    // Reachability is only stored, and no fetch is retried when the network
                    // returns.
                    state.value = state.value.copy(isReachable = action.isReachable)
                    Effect.none()
                }
                is AppAction.View.SetLoading -> {
                    // Every fetch in modelReducer maps its loading changes to this action, so this
                    // one flag shows whichever fetch reported last.
                    state.value = state.value.copy(loading = action.isLoading)
                    Effect.none()
                }

                // On Boarding
                AppAction.View.OnBoardingView.Present -> {
                    // Presenting onboarding replaces the whole modal list instead of stacking on
                    // top of it.
                    state.value = state.value.copy(
                        modals = listOf(ModalState.OnBoarding())
                    )
                    // No effect follows; the persisted onboarding flag changes only through
                    // SetOnBoardingDone.
                    Effect.none()
                }

                // Clearing the specialty leaves the dashboard with no selection, and SelectCenter
                // then must not fire until a new specialty is set.
                AppAction.View.SpecialtyView.Pop -> {
                    // Only the specialty is cleared, and the dashboard's specialty and information
                    // lists are kept.
                    state.value = state.value.copy(
                        dashboard = state.value.dashboard.copy(
                            specialty = null
                        )
                    )
                    Effect.none()
                }

                is AppAction.View.SpecialtyView.SelectCenter -> {
                    // Opening the establishment modal replaces any open modals. It requires a
                    // selected specialty, and the `!!` throws when dashboard.specialty is null.
                    state.value = state.value.copy(
                        modals = listOf(
                            ModalState.EstablishmentModal(
                                EstablishmentState(
                                    action.establishmentId,
                                    state.value.dashboard.specialty!!.specialty,
                                    action.center,
                                    environment.database.establishmentQueries.getEstablishmentByIdentifier(
                                        action.establishmentId.toLong()
                                    )
                                        .executeAsOneOrNull()?.toEstablishmentItem(),
                                    emptyList()
                                )
                            )
                        )
                    )
                    // The modal opens at once with the locally stored establishment, which may be
                    // null if it is not stored yet, and this fetch then asks the API for the full
                    // record.
                    Effect.from(AppAction.Model.GetEstablishment(action.establishmentId))
                }
                is AppAction.View.EstablishmentModalView.Dismiss -> {
                    // Dismiss clears every modal, not only the topmost one.
                    state.value = state.value.copy(modals = emptyList())
                    // The EstablishmentState built in SelectCenter is dropped with the modal, so
                    // selecting a center again rebuilds it from storage and fetches again.
                    Effect.none()
                }

                is AppAction.View.DashboardView.SelectInformation -> {
                    // The chosen row goes into the modal as given, with no database read or fetch,
                    // unlike SelectCenter.
                    state.value = state.value.copy(
                        modals = listOf(ModalState.InformationModal(action.informationRow))
                    )
                    Effect.none()
                }
                is AppAction.View.InformationModalView.Dismiss -> {
                    // No effect is returned, and the information row is dropped together with the
                    // modal.
                    state.value = state.value.copy(modals = emptyList())
                    Effect.none()
                }

                is AppAction.SetGlobalError -> {
                    // Only this branch changes globalError, since the modal and dashboard reducers
                    // reach only their own slices; a later SetGlobalError overwrites the earlier
                    // one.
                    state.value = state.value.copy(globalError = action.error)
                    Effect.none()
                }
                is AppAction.View.OnBoardingView.SetOnBoardingDone -> {
                    // Completing onboarding closes the onboarding modal by emptying the list,
                    // which also drops any other modal that is open.
                    state.value = state.value.copy(modals = emptyList())
                    Effect.none()
                }
                else -> Effect.none()
            }
        },
        ModalReducer.instance.modals.pullback(ViewState.modals),
        DashboardReducer.instance.dashboard.pullback(ViewState.dashboard)
    )


/**
 * Every action reaches both the model and the view reducers, each working on its own part of
 * AppState.
 */
val appReducer: Reducer<AppState, AppAction, AppEnvironment> =
    Reducer.combine<AppState, AppAction, AppEnvironment>(
        modelReducer.pullback(AppState.model),
        viewReducer.pullback(AppState.view),
    )

/**
 * Returns a new list with the modal appended, and the list passed in is left unchanged.
 */
private fun addModal(state: ModalState, list: List<ModalState>): List<ModalState> = list.toMutableList().apply {
    // The new modal goes last, the entry removeLastModal drops; for example a list holding only
    // the onboarding modal becomes that modal followed by the added one.
    add(state)
}

/**
 * Drops the most recent modal. On an empty list it returns an empty list.
 */
private fun List<ModalState>.removeLastModal(): List<ModalState> = dropLast(1)
