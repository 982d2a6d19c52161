/*
 * Reduces dashboard actions against DashboardState, replacing state.value with a modified copy on
 * each change. Start actions turn a database query flow into a stream of Update actions, tagged
 * with an id so that the matching Stop action can cancel it. The Update actions then write the
 * lists into state. Selecting a specialty opens a nested SpecialtyState and asks for its centers,
 * and Pop closes it again. Any other action yields no effect.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.DashboardState
import ch.brivono.synetor.app.redux.states.SpecialtyState
import ch.brivono.synetor.app.redux.states.nullableSpecialty
import ch.brivono.synetor.app.sqldelight.informations
import ch.brivono.synetor.app.sqldelight.specialties
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer
import ch.brivono.synetor.redux.cancel
import ch.brivono.synetor.redux.cancellable
import ch.brivono.synetor.redux.eraseToEffect

import kotlinx.coroutines.flow.map

/*
 * The reducer for the whole dashboard view.
 */
class DashboardReducer {
    companion object {
        /**
         * One shared instance, so callers use the same dashboard reducer instead of building a new
         * one.
         */
        val instance = DashboardReducer()
    }

    /**
     * Combine joins this reducer with SpecialtyReducer's, which is made optional and pulled back
     * through nullableSpecialty so that it works on the dashboard's specialty field.
     */
    val dashboard: Reducer<DashboardState, AppAction, AppEnvironment> = Reducer.combine(
        Reducer { state, action, environment: AppEnvironment ->
            when (action) {
                is AppAction.View.DashboardView.StartGettingSpecialties -> {
                    val specialities = environment
                        .database
                        .specialtyQueries
                        .specialties(environment.dispatcher)

                    // Each list the query emits becomes an UpdateSpecialties action, and the id
                    // here must match the one StopGettingSpecialties cancels.
                    specialities.map {
                        AppAction.View.DashboardView.UpdateSpecialties(it)
                    }.eraseToEffect<AppAction>().cancellable("getAllSpecialties")
                }
                is AppAction.View.DashboardView.StopGettingSpecialties -> {
                    Effect.cancel("getAllSpecialties")
                }
                is AppAction.View.DashboardView.UpdateSpecialties -> {
                    state.value = state.value.copy(specialtyList = action.specialties)
                    Effect.none()
                }
                is AppAction.View.DashboardView.SelectSpecialty -> {
                    // A fresh SpecialtyState replaces any earlier one, so details from a
                    // previously selected specialty are not kept.
                    state.value = state.value.copy(specialty = SpecialtyState(action.specialty))
                    // Centers are requested by an Int id, so the identifier is converted with
                    // toInt; for example, an identifier of 12 yields GetCenters(12).
                    Effect.from(AppAction.Model.GetCenters(action.specialty.identifier.toInt()))
                }
                is AppAction.View.DashboardView.StartGettingInformations -> {
                    val informations = environment
                        .database
                        .informationQueries
                        .informations(environment.dispatcher)

                    // Same pattern as for specialties, but the id here is getAllInformation, and
                    // StopGettingInformations must use that exact string.
                    informations.map {
                        AppAction.View.DashboardView.UpdateInformations(it)
                    }.eraseToEffect<AppAction>().cancellable("getAllInformation")
                }
                is AppAction.View.DashboardView.StopGettingInformations -> {
                    Effect.cancel("getAllInformation")
                }
                is AppAction.View.DashboardView.UpdateInformations -> {
                    state.value = state.value.copy(informationList = action.informations)
                    Effect.none()
                }
                is AppAction.View.SpecialtyView.Pop -> {
                    state.value = state.value.copy(specialty = null)
                    Effect.none()
                }
                else -> {
                    Effect.none()
                }
            }
        },
        SpecialtyReducer.instance.specialty
            .optional()
            .pullback(DashboardState.nullableSpecialty)
    )
}
