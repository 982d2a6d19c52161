/*
 * Exposes the shared store's modal list and global error as flows, presents onboarding on creation
 * when the model says it isn't done, and turns position, reachability, location authorization and
 * error clearing into store actions.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.Position
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class RootViewModel : ViewModel() {

    /**
     * Drops null modal lists and repeats of an equal list, so collectors only see real changes.
     */
    val modals: Flow<List<ModalState>> =
        store.state.map { it.view.modals }.filterNotNull().distinctUntilChanged()

    val error: Flow<GlobalError?> =
        store.state.map { it.view.globalError }.distinctUntilChanged()

    init {
        initNavigationView()
    }

    private fun initNavigationView() {
        // Reads the store's current value once at construction, so setupRedux must have assigned
        // the store before any RootViewModel is built.
        if (!store.state.value.model.isOnboardingDone) {
            store.send(AppAction.View.OnBoardingView.Present)
        }
    }

    fun updateUserPosition(position: Position?) {
        store.send(AppAction.Model.UpdateUserPosition(position))
    }

    fun updateReachability(isReachable: Boolean) {
        store.send(AppAction.View.UpdateReachability(isReachable))
    }

    fun updateUserLocationAuthorization(isAuthorized: Boolean) {
        store.send(AppAction.Model.UpdateUserLocationAuthorization(isAuthorized))
    }

    /**
     * Clears the error by setting the global error to null.
     */
    fun clearError() {
        store.send(AppAction.SetGlobalError(null))
    }

}
