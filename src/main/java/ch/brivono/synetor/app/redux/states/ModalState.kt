/*
 * Represents which modal is open as a serializable sealed set of cases, each holding the state
 * that modal needs.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
sealed class ModalState {

    @Serializable
    data class EstablishmentModal(val state: EstablishmentState) : ModalState()

    @Serializable
    data class InformationModal(val informationRow: InformationItemRow) : ModalState()

    /**
     * OnBoarding() with no argument starts from a new OnBoardingState built from its defaults.
     */
    @Serializable
    data class OnBoarding(val state: OnBoardingState = OnBoardingState()) : ModalState()
}
