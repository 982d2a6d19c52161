/*
 * Tracks loading and the centers list of a SpecialtyState. A GetCenters request sets isLoading,
 * and a centers response is mapped into center items and stored. No branch emits effects.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.SpecialtyState
import ch.brivono.synetor.app.services.responses.toCenterItem
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer

class SpecialtyReducer {
    internal val specialty: Reducer<SpecialtyState, AppAction, AppEnvironment> = Reducer { state, action, _ ->
        when (action) {
            is AppAction.Model.GetCenters -> {
                state.modifyInPlace {
                    it.copy(isLoading = true)
                }

                Effect.none()
            }

            is AppAction.Model.HandleCentersResponse -> {
                // A response is kept when no specialty is set or its identifier as an Int equals
                // specialtyId. For example, specialty 4 takes specialtyId 4 and drops 7, leaving
                // centers and isLoading as they were.
                if ((state.value.specialty == null) || state.value.specialty?.identifier?.toInt() == action.specialtyId) {
                    state.modifyInPlace {
                        val centers = action.response.map { it.toCenterItem() }
                        it.copy(centers = centers, isLoading = false)
                    }
                }
                Effect.none()
            }
            else -> Effect.none()
        }
    }

    companion object {
        val instance: SpecialtyReducer = SpecialtyReducer()
    }
}
