/*
 * Exposes parts of the shared store's state as flows for a dashboard screen and turns user
 * selections into store actions. Each flow maps the state and drops consecutive equal values, so
 * collectors see only changes.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.StaticInformation

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class DashboardViewModel : ViewModel() {

    /**
     * The property initializers below run after this block, which is fine because these calls only
     * send actions to the store.
     */
    init {
        refreshData()
        getData()
    }

    /**
     * mapNotNull skips states whose dashboard is null, so every flow built on this stays silent
     * until a dashboard exists.
     */
    private var dashboardState = store.state.mapNotNull { state -> state.view.dashboard }

    val isReachable = store.state.map { state -> state.view.isReachable }.distinctUntilChanged()
    val isLocationAuthorized = store.state.map { state -> state.model.isLocationAuthorized }.distinctUntilChanged()
    val specialtyList = dashboardState.map { state -> state.specialtyList }.distinctUntilChanged()
    /**
     * Two fetched items, for example, give three rows: the district entry, then both items in
     * order.
     */
    val informationList = dashboardState.map { state ->
        // The static district entry always comes first, followed by the fetched items
        val liste = mutableListOf<InformationItemRow>()
        liste.add(InformationItemRow.StaticInformation(StaticInformation.DISTRICT_VD))
        state.informationList.forEach { informationItem ->
            liste.add(InformationItemRow.InformationItem(informationItem))
        }
        liste
    }.distinctUntilChanged()
    private val specialty = dashboardState.map { state -> state.specialty }.distinctUntilChanged()
    /**
     * True while the dashboard state holds a selected specialty.
     */
    val isSpecialtyVisible = dashboardState.map { state -> state.specialty != null }.distinctUntilChanged()
    val isOnboardingDone = store.state.map { state -> state.model.isOnboardingDone }.distinctUntilChanged()

    fun refreshData() {
        store.send(AppAction.Model.RefreshAllData)
    }

    private fun getData() {
        store.send(AppAction.View.DashboardView.StartGettingSpecialties)
        store.send(AppAction.View.DashboardView.StartGettingInformations)
    }

    fun selectSpecialty(specialty: SpecialtyItem) {
        store.send(AppAction.View.DashboardView.SelectSpecialty(specialty))
    }

    fun selectInformation(informationRow: InformationItemRow) {
        store.send(AppAction.View.DashboardView.SelectInformation(informationRow))
    }
}
