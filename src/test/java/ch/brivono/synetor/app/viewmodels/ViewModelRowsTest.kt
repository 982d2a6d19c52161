/*
 * Replaces the global store with one holding a fixed AppState and a reducer that changes nothing
 * and returns no effect, then builds a view model and reads the first row list it emits. This
 * isolates each view model's mapping from state to rows: the specialty list with its skeletons,
 * ranking and closed centers, the dashboard's information list, and the establishment sheet. Each
 * view model is built only after given has set the store.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.AppState
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.DashboardState
import ch.brivono.synetor.app.redux.states.EstablishmentItem
import ch.brivono.synetor.app.redux.states.EstablishmentState
import ch.brivono.synetor.app.redux.states.InformationItem
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.ModelState
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.SpecialtyState
import ch.brivono.synetor.app.redux.states.StaticInformation
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.redux.states.TransportModeItem
import ch.brivono.synetor.app.redux.states.ViewState
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer
import ch.brivono.synetor.redux.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel.Row as Specialty
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel.Row as Establishment

/** The rows the view models give the screens, from a fixed state. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRowsTest {
    private val specialty = SpecialtyItem(1, "Urgences", "Urgences", null, null)

    /**
     * Assigning store replaces the shared one for every later reader, and because the reducer
     * ignores all actions the state stays as given.
     */
    private fun given(model: ModelState = ModelState(), view: ViewState) {
        store = Store(AppState(model, view), Reducer<AppState, AppAction, Unit> { _, _, _ -> Effect.none() }, Unit)
    }

    /**
     * Transport items exist only for the ranks passed; the walking item is unreachable when its
     * rank is above 2, so rank 3 shows >4h.
     */
    private fun center(id: Long, attendance: Long?, walkingRank: Long? = null, drivingRank: Long? = null, background: String? = null) =
        CenterItem(
            id, "Centre $id", "Rue 1", null, "Lausanne", 1000, background, "", attendance, 7, emptyList(), specialty, null, null,
            null, drivingRank?.let { TransportModeItem(5000, 8, it, false) }, null,
            walkingRank?.let { TransportModeItem(950, 12, it, walkingRank > 2) }
        )

    /**
     * Puts the specialty state and the mode into a fresh store and returns the first rows emitted.
     */
    private fun specialtyRows(state: SpecialtyState, mode: TransportMode): List<Specialty> {
        given(ModelState(transportMode = mode), ViewState(dashboard = DashboardState(specialty = state)))
        return runBlocking { SpecialtyViewModel().rows.first() }
    }

    @Test
    fun specialtyRowsShowSkeletonsWhileLoadingThenOpenCentersByRankAndTheClosedOnes() {
        // While loading: the title with count 0 and the loading flag, then three skeleton rows.
        assertEquals(
            listOf(Specialty.SpecialtyTitle(specialty, 0, true), Specialty.Skeleton, Specialty.Skeleton, Specialty.Skeleton),
            specialtyRows(SpecialtyState(specialty, isLoading = true), TransportMode.WALKING)
        )

        // Attendance 0 counts as closed and other values as open, -1 included; center 4, whose
        // attendance is null, gives no row at all.
        val a = center(1, 3, walkingRank = 2, drivingRank = 1)
        val b = center(2, -1, walkingRank = 1, drivingRank = 2)
        val closed = center(3, 0, walkingRank = 3, drivingRank = 3)
        val state = SpecialtyState(specialty, listOf(a, closed, b, center(4, null)))
        // The title counts the 2 open centers. The open centers are sorted by walking rank, b (1)
        // before a (2), with the first as the recommended row. A header with the closed count
        // follows, then the closed center with its >4h text.
        assertEquals(
            listOf(
                Specialty.SpecialtyTitle(specialty, 2, false),
                Specialty.RecommendedCenter(b, "12min • 950 m"), Specialty.Center(a, "12min • 950 m"),
                Specialty.ClosedCentersHeader(1), Specialty.Center(closed, ">4h")
            ),
            specialtyRows(state, TransportMode.WALKING)
        )
        // With driving, a's rank 1 puts it first, and the texts come from the driving item, 8
        // minutes over 5000 m.
        assertEquals(
            listOf(Specialty.RecommendedCenter(a, "8min • 5.0 km"), Specialty.Center(b, "8min • 5.0 km")),
            specialtyRows(state, TransportMode.DRIVING).subList(1, 3)
        )
        // Without a position the centers carry no ranks and keep the answer's order.
        assertEquals(
            listOf(Specialty.RecommendedCenter(a.copy(walking = null), null), Specialty.Center(b.copy(walking = null), null)),
            specialtyRows(SpecialtyState(specialty, listOf(a, b).map { it.copy(walking = null) }), TransportMode.WALKING).subList(1, 3)
        )
    }

    @Test
    fun dashboardInformationListStartsWithTheVaudRow() {
        val information = InformationItem(1, "", "Bienvenue", "", "", "", null, "#FFFFFF", "#000000", null)
        // Only the dashboard state is set, so the model stays at its defaults.
        given(view = ViewState(dashboard = DashboardState(listOf(specialty), listOf(information))))
        val viewModel = DashboardViewModel()
        runBlocking {
            // The static Vaud row comes before the stored information items.
            assertEquals(
                listOf(InformationItemRow.StaticInformation(StaticInformation.DISTRICT_VD), InformationItemRow.InformationItem(information)),
                viewModel.informationList.first()
            )
            assertEquals(listOf(specialty), viewModel.specialtyList.first())
        }
    }

    @Test
    fun establishmentRowsShowTheStoredOneThenTheOtherCentersAboutAndWebsite() {
        // Each image URL below is this base followed by the item's relative path.
        System.setProperty("medigo.storageBaseUrl", "http://storage/")
        val selected = center(1, 1)
        val other = center(2, 1, background = "images/center.png")
        // Center 3 is the id listed in selectedCenterIds, so its row is the expanded one.
        val expanded = center(3, 0)
        val establishment = EstablishmentItem(
            7, "Hôpital", "Rue 1", null, 1000, "Lausanne", "https://example.org", "Groupe", null, "images/establishment.png",
            "", listOf(selected, other, expanded)
        )
        fun rows(establishment: EstablishmentItem?): List<Establishment> {
            // The modal holds establishment 7, the specialty, the selected center, the loaded
            // establishment or null, and center 3 as expanded.
            val state = EstablishmentState(7, specialty, selected, establishment, selectedCenterIds = listOf(3))
            given(view = ViewState(modals = listOf(ModalState.EstablishmentModal(state))))
            return runBlocking { EstablishmentViewModel().rows.first() }
        }

        // Before the establishment loads: a header with null and the selected center with no
        // image.
        assertEquals(
            listOf(Establishment.Establishment(null), Establishment.SpecialtyCenter(specialty, selected, null)),
            rows(null)
        )
        // Once loaded, the selected center is not repeated among the others and the header counts
        // the remaining 2. A center without its own background, the selected one included, takes
        // the establishment's image. A non-empty website ends the list.
        assertEquals(
            listOf(
                Establishment.Establishment(establishment),
                Establishment.SpecialtyCenter(specialty, selected, "http://storage/images/establishment.png"),
                Establishment.OtherSpecialtyHeader(2),
                Establishment.OtherSpecialtyCenter(other, false, "http://storage/images/center.png"),
                Establishment.OtherSpecialtyCenter(expanded, true, "http://storage/images/establishment.png"),
                Establishment.Website("https://example.org")
            ),
            rows(establishment)
        )
        // With an empty website and a description, the last row is About with that description.
        assertEquals(Establishment.About("Hôpital public"), rows(establishment.copy(infoDescription = "Hôpital public", website = "")).last())
    }
}
