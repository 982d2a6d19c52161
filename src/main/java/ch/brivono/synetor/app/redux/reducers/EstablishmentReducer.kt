/*
 * Updates an EstablishmentState for three actions: a fetch request sets the loading flag, a
 * response stores the converted establishment, and an expand/collapse action toggles a center id
 * in the selection. Every branch rewrites the state through modifyInPlace with a copy and returns
 * Effect.none(). ModalReducer runs it for each establishment modal.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.EstablishmentState
import ch.brivono.synetor.app.services.responses.toEstablishmentItem
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer

class EstablishmentReducer {
    internal val establishmentReducer: Reducer<EstablishmentState, AppAction, AppEnvironment> = Reducer { state, action, _ ->
        when (action) {
            is AppAction.Model.GetEstablishment -> {
                state.modifyInPlace {
                    it.copy(isLoading = true)
                }

                Effect.none()
            }
            is AppAction.Model.HandleEstablishmentResponse -> {
                // A response is applied when no establishment is stored yet, or when the stored
                // identifier converted with toInt() equals establishmentId. For example, a stored
                // identifier 12 accepts establishmentId 12 and ignores 15, which also leaves
                // isLoading unchanged.
                if (state.value.establishment != null) {
                    if (state.value.establishment?.identifier?.toInt() == action.establishmentId) {
                        state.modifyInPlace {
                            it.copy(establishment = action.response.toEstablishmentItem(), isLoading = false)
                        }
                    }
                } else {
                    state.modifyInPlace {
                        it.copy(establishment = action.response.toEstablishmentItem(), isLoading = false)
                    }
                }
                Effect.none()
            }
            is AppAction.View.EstablishmentModalView.ExpandOrCollapse -> {
                state.modifyInPlace {
                    // The branch edits a mutable copy, so the list held by the previous state is
                    // not modified. It never adds an id that is already present, so a second
                    // toggle of the same center removes it.
                    val selectedCenters = it.selectedCenterIds.toMutableList()
                    val centerId = action.center.identifier
                    if (selectedCenters.contains(centerId)) {
                        selectedCenters.remove(centerId)
                    } else {
                        selectedCenters.add(centerId)
                    }
                    it.copy(selectedCenterIds = selectedCenters)
                }
                Effect.none()
            }
            else -> Effect.none()
        }
    }

    companion object {
        val instance: EstablishmentReducer = EstablishmentReducer()
    }
}
