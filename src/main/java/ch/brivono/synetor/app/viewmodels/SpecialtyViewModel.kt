/*
 * Builds the rows and flags for a specialty screen from the shared store state, and sends user
 * actions back to the store. The private state flow narrows app state to the dashboard's specialty
 * slice and skips emissions where that slice is null; the public flows map from it or from the
 * model and drop repeated values. The rows flow combines the slice with the selected transport
 * mode, so changing the mode re-sorts the list. The specialty id is read once, blocking, during
 * construction.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.SpecialtyState
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.redux.states.durationAndDistance
import ch.brivono.synetor.app.redux.states.isOpen

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SpecialtyViewModel: ViewModel() {

    sealed class Row {
        data class SpecialtyTitle(val specialty: SpecialtyItem, val numberOfCenters: Int, val isLoading: Boolean): Row()
        object Skeleton: Row()
        data class Center(val centerItem: CenterItem, val durationAndDistance: String?): Row()
        data class RecommendedCenter(val centerItem: CenterItem, val durationAndDistance: String?): Row()
        data class ClosedCentersHeader(val numberOfCenters: Int): Row()
    }


    private val state: Flow<SpecialtyState> = store.state
        .map { it.view.dashboard.specialty }
        .filterNotNull()

    /**
     * Blocks the constructing thread until the store emits a non-null specialty slice, so one
     * should already exist when this view model is created.
     */
    private val specialtyId = runBlocking {
        state
            .first()
            .specialty.identifier
    }

    val isLocationAuthorized: Flow<Boolean> = store
        .state
        .map { it.model.isLocationAuthorized }
        .distinctUntilChanged()

    var isLoading: Flow<Boolean> = state.map {
        it.isLoading
    }
        .distinctUntilChanged()

    val selectedTransportMode: Flow<TransportMode> = store
        .state
        .map { it.model.transportMode }
        .distinctUntilChanged()

    var navigationTitle: Flow<String> = state
        .map {  it.specialty.name }
        .distinctUntilChanged()

    var rows: Flow<List<Row>> = combine(state, selectedTransportMode) { state, mode ->
        val rows = mutableListOf<Row>()

        // Placeholders appear only on the first load; a reload while centers are already present
        // keeps showing the current list.
        if (state.isLoading && state.centers.isEmpty()) {
            rows.add(Row.SpecialtyTitle(state.specialty, 0, true))
            repeat(3) {
                rows.add(Row.Skeleton)
            }
            return@combine rows
        }

        // isOpen is nullable, so a center whose isOpen is null lands in neither list and gets no
        // row.
        val openCenters = state.centers.filter { it.isOpen == true }
        val closedCenters = state.centers.filter { it.isOpen == false }

        // The title count covers open centers only.
        rows.add(Row.SpecialtyTitle(state.specialty, openCenters.size, false))

        openCenters
            .sortCentersWithTransportMode(mode)
            .forEachIndexed { index, centerItem ->
            val durationAndDistance = centerItem.durationAndDistance(mode)
                // After sorting, the first open center is the one with the lowest rank for the
                // mode; with ranks 3, 1, 2 the rank-1 center becomes the recommended row.
                if (index == 0) {
                rows.add(Row.RecommendedCenter(centerItem, durationAndDistance))
            } else {
                rows.add(Row.Center(centerItem, durationAndDistance))
            }
        }
        // The closed section, header included, is left out entirely when no center is closed.
        if (closedCenters.isNotEmpty()) {
            rows.add(Row.ClosedCentersHeader(closedCenters.size))
            closedCenters.sortCentersWithTransportMode(mode).forEach { centerItem ->
                val durationAndDistance = centerItem.durationAndDistance(mode)
                rows.add(Row.Center(centerItem, durationAndDistance))
            }
        }

        return@combine rows
    }.distinctUntilChanged()

    fun refreshData() {
        store.send(AppAction.Model.GetCenters(specialtyId.toInt()))
    }

    fun popSpeciality() {
        store.send(AppAction.View.SpecialtyView.Pop)
    }

    fun selectCenter(center: CenterItem) {
        // A center without an establishmentID sends no action.
        center.establishmentID?.let { establishmentID ->
            store.send(AppAction.View.SpecialtyView.SelectCenter(center, establishmentID.toInt()))
        }
    }

    fun selectTransportMode(transportMode: TransportMode) {
        store.send(AppAction.Model.SetTransportMode(transportMode))
    }

    /**
     * A center with no data for the mode sorts as rank 0, ahead of positive ranks; sortedBy is
     * stable, so equal ranks keep their input order.
     */
    private fun List<CenterItem>.sortCentersWithTransportMode(transportMode: TransportMode?): List<CenterItem> {
        if (transportMode == null) {
            return this
        } else {
            return this.sortedBy { centerItem ->
                when(transportMode) {
                    TransportMode.WALKING -> centerItem.walking?.rank ?: 0
                    TransportMode.BICYCLING -> centerItem.bicycling?.rank ?: 0
                    TransportMode.TRANSIT -> centerItem.transit?.rank ?: 0
                    TransportMode.DRIVING -> centerItem.driving?.rank ?: 0
                }
            }
        }
    }
}
