/*
 * Marks onboarding finished by sending one action to the shared store.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction

class OnBoardingViewModel : ViewModel() {

    fun finishOnBoarding() {
        store.send(AppAction.View.OnBoardingView.SetOnBoardingDone)
    }
}
