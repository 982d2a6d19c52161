/*
 * Runs one action through every open modal. Onboarding and establishment modals go to their own
 * reducers, and information modals are rebuilt unchanged. Each sub-state is wrapped in a new
 * InOut, reduced, and rebuilt as the same kind of ModalState, so the list keeps its order and
 * size. The effects from all sub-reducers are merged into one.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.InOut
import ch.brivono.synetor.redux.Reducer

class ModalReducer {
    internal val modals: Reducer<List<ModalState>, AppAction, AppEnvironment> = Reducer { state, action, environment ->
        val effects = mutableListOf<Effect<AppAction>>()
        // Every modal of the same kind receives the same action, so two establishment modals both
        // set isLoading on GetEstablishment.
        val newModals = state.value.map { modalState: ModalState ->
            when (modalState) {
                is ModalState.OnBoarding -> {
                    val onBoardingState = InOut(modalState.state)
                    effects += OnBoardingReducer.instance.onBoardingReducer.reducer(onBoardingState, action, environment)
                    ModalState.OnBoarding(onBoardingState.value)
                }
                is ModalState.EstablishmentModal -> {
                    val establishmentState = InOut(modalState.state)
                    effects += EstablishmentReducer.instance.establishmentReducer.reducer(establishmentState, action, environment)
                    ModalState.EstablishmentModal(establishmentState.value)
                }
                is ModalState.InformationModal -> {
                    ModalState.InformationModal(modalState.informationRow)
                }
            }
        }
        // The list is swapped once, after every modal has been reduced.
        state.modifyInPlace {
            newModals
        }
        Effect.merge(Effect.merge(effects), Effect.none())
    }

    companion object {
        val instance: ModalReducer = ModalReducer()
    }
}
