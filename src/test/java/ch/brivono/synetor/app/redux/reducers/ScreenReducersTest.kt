/*
 * Runs single reducers directly on hand-built states, without the store, to pin the rules the
 * screens rest on. These cover replacing, updating and clearing the modal stack, the first
 * onboarding page as a floor, toggling expanded centers, and dropping answers whose id differs
 * from the one on screen. Answers are decoded from JSON, so they pass through the same serializers
 * as real ones.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.android.MedigoDatabase
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.EstablishmentState
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.OnBoardingState
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.SpecialtyState
import ch.brivono.synetor.app.redux.states.StaticInformation
import ch.brivono.synetor.app.redux.states.ViewState
import ch.brivono.synetor.app.services.MedigoAPIImpl
import ch.brivono.synetor.app.services.responses.CenterResponse
import ch.brivono.synetor.app.services.responses.EstablishmentResponse
import ch.brivono.synetor.app.services.responses.toCenterItem
import ch.brivono.synetor.app.sqldelight.medigoDriver
import ch.brivono.synetor.redux.InOut
import ch.brivono.synetor.redux.Reducer
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reducers' rules that the screens' flows rest on. */
@RunWith(RobolectricTestRunner::class)
class ScreenReducersTest {
    /**
     * Lazy, so the API and database are built only when a reducer first runs;
     * Dispatchers.Unconfined starts any work on the calling thread.
     */
    private val environment by lazy { AppEnvironment(MedigoAPIImpl(), MedigoDatabase(medigoDriver()), Dispatchers.Unconfined, true) }
    /**
     * Tolerates keys in the JSON below that the response classes don't declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val specialty = SpecialtyItem(1, "Urgences", "Urg", null, null)

    /**
     * Applies the actions in order to one InOut holding the state and returns its final value;
     * whatever run returns is ignored, so only state changes are checked.
     */
    private fun <S> Reducer<S, AppAction, AppEnvironment>.after(state: S, vararg actions: AppAction): S =
        InOut(state).also { inOut -> actions.forEach { run(inOut, it, environment) } }.value

    /**
     * Minimal center answer in which only the id varies, with the name derived from it, e.g. 101
     * gives C101.
     */
    private fun center(id: Int) = json.decodeFromString<CenterResponse>(
        """{"id":$id,"name":"C$id","address":null,"additional_address":null,"city":"Lausanne","npa":1005,
           "description":"","schedules":[],"attendance":1,"district":{"id":22,"name":"Lausanne"},"establishment":1}"""
    )

    private fun establishment(id: Int) = json.decodeFromString<EstablishmentResponse>(
        """{"id":$id,"name":"E$id","address":"Rue 1","additional_address":null,"npa":1005,"city":"Lausanne","corporate":"",
           "icon":null,"background_image_path":null,"description":"","centers":[],"district":{"id":22,"name":"Lausanne"},"languages":[]}"""
    )

    @Test
    fun eachModalReplacesTheStackEachModalGetsTheActionsAndDismissClearsIt() {
        val vaud = ModalState.InformationModal(InformationItemRow.StaticInformation(StaticInformation.DISTRICT_VD))
        // Presenting onboarding replaces the whole stack, including the information modal that was
        // already there.
        assertEquals(listOf(ModalState.OnBoarding()), viewReducer.after(ViewState(modals = listOf(vaud)), AppAction.View.OnBoardingView.Present).modals)
        // NextPage reaches the onboarding modal even when it sits on top of another modal, and
        // only that modal changes, to page 1.
        assertEquals(
            listOf(vaud, ModalState.OnBoarding(OnBoardingState(1))),
            viewReducer.after(ViewState(modals = listOf(vaud, ModalState.OnBoarding())), AppAction.View.OnBoardingView.OnBoardingNextPage).modals
        )
        // Selecting information swaps the onboarding modal for the information one instead of
        // stacking it.
        assertEquals(listOf(vaud), viewReducer.after(ViewState(modals = listOf(ModalState.OnBoarding())), AppAction.View.DashboardView.SelectInformation(vaud.informationRow)).modals)
        val two = ViewState(modals = listOf(vaud, ModalState.OnBoarding()))
        // Both dismiss actions empty a two-modal stack whatever its top modal is.
        assertEquals(emptyList<ModalState>(), viewReducer.after(two, AppAction.View.InformationModalView.Dismiss).modals)
        assertEquals(emptyList<ModalState>(), viewReducer.after(two, AppAction.View.EstablishmentModalView.Dismiss).modals)
    }

    @Test
    fun onboardingPagesGoBackNoFurtherThanTheFirst() {
        val reducer = OnBoardingReducer.instance.onBoardingReducer
        // PreviousPage on page 0 stays at 0; two NextPage go from 0 to 2, and one PreviousPage
        // from 2 gives 1.
        assertEquals(0, reducer.after(OnBoardingState(), AppAction.View.OnBoardingView.OnBoardingPreviousPage).position)
        assertEquals(2, reducer.after(OnBoardingState(), AppAction.View.OnBoardingView.OnBoardingNextPage, AppAction.View.OnBoardingView.OnBoardingNextPage).position)
        assertEquals(1, reducer.after(OnBoardingState(2), AppAction.View.OnBoardingView.OnBoardingPreviousPage).position)
    }

    @Test
    fun tappingACenterTwiceExpandsThenCollapsesIt() {
        val reducer = EstablishmentReducer.instance.establishmentReducer
        // Center 101 is the sheet's own center and starts outside selectedCenterIds.
        val state = EstablishmentState(1, specialty, center(101).toCenterItem())
        fun toggle(id: Int) = AppAction.View.EstablishmentModalView.ExpandOrCollapse(center(id).toCenterItem())
        // Each new id is appended in tap order; tapping 102 a second time removes it and leaves
        // 103.
        assertEquals(listOf(102L, 103L), reducer.after(state, toggle(102), toggle(103)).selectedCenterIds)
        assertEquals(listOf(103L), reducer.after(state, toggle(102), toggle(103), toggle(102)).selectedCenterIds)
    }

    @Test
    fun responsesForAnotherSpecialtyOrEstablishmentAreIgnored() {
        val specialtyReducer = SpecialtyReducer.instance.specialty
        // The loading state for specialty 1: an answer for specialty 2 leaves it exactly as it is,
        // while one for 1 stores the mapped centers and ends loading.
        val loading = specialtyReducer.after(SpecialtyState(specialty), AppAction.Model.GetCenters(1))
        assertEquals(loading, specialtyReducer.after(loading, AppAction.Model.HandleCentersResponse(2, listOf(center(201)))))
        assertEquals(
            SpecialtyState(specialty, listOf(center(101).toCenterItem()), isLoading = false),
            specialtyReducer.after(loading, AppAction.Model.HandleCentersResponse(1, listOf(center(101))))
        )

        val establishmentReducer = EstablishmentReducer.instance.establishmentReducer
        // The answer and then GetEstablishment(1) are applied in that order, and the resulting
        // state is the baseline for the checks below.
        val loaded = establishmentReducer.after(
            EstablishmentState(1, specialty, center(101).toCenterItem()),
            AppAction.Model.HandleEstablishmentResponse(1, establishment(1)), AppAction.Model.GetEstablishment(1)
        )
        // An answer for establishment 2 changes nothing, since the sheet is for establishment 1.
        assertEquals(loaded, establishmentReducer.after(loaded, AppAction.Model.HandleEstablishmentResponse(2, establishment(2))))
        val renamed = establishment(1).copy(name = "Hôpital")
        // A second answer for the same id replaces the stored establishment, which shows in the
        // new name.
        assertEquals("Hôpital", establishmentReducer.after(loaded, AppAction.Model.HandleEstablishmentResponse(1, renamed)).establishment?.name)
    }
}
