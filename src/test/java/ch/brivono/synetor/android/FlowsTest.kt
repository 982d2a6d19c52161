/*
 * Walks the screens' flows with AppDriver steps and checks each result in three places: the texts
 * shown, the store's model and view state (modals, specialty, transport mode), and what the app
 * asked of the system. The helpers read permission requests and started intents straight from
 * Robolectric's shadows. started() drains the started-activity queue, so each call sees only what
 * started since the previous one. Each test starts fresh and reaches the dashboard through
 * onboarding where needed.
 */
package ch.brivono.synetor.android

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.brivono.synetor.android.extensions.general.openNavigation
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.viewmodels.store
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screens' flows, run as the start runs them: the app's own fragments, view models and store. */
@RunWith(RobolectricTestRunner::class)
class FlowsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun steps(vararg steps: String) = steps.forEach { app.step(it) }
    private fun shows(text: String) = app.texts().contains(text)
    /**
     * Reads only the last request; single() fails when that request asked for more than one
     * permission.
     */
    private fun asked(): String? = shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.single()
    /**
     * Drains every started intent and keeps the last one that is not a permission request; it is
     * null when nothing started since the previous drain.
     */
    private fun started(): Intent? = generateSequence { shadowOf(app.application).nextStartedActivity }
        .lastOrNull { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }
    private fun modals() = store.state.value.view.modals
    /** The shown views, on the screen or scrolled out of it. */
    private fun laidOut(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { laidOut(group.getChildAt(it)) } } ?: emptyList())
    private fun dashboard() = app.start().also { steps("tap:Continue", "tap:Not now", "tap:Finish") }

    @Test
    fun onboardingAsksForTheLocationAndFinishingLeavesItForGood() {
        app.start()
        steps("back")
        // The onboarding screen ignores back, both before and after the activity is recreated.
        assertTrue("back is swallowed", shows("Welcome to Medigo"))
        steps("recreate", "back")
        assertTrue("and still is once the activity is made anew", shows("Welcome to Medigo"))
        // Without the permission, "Use my location" asks for fine location. Once the rationale
        // flag is set, the same tap shows the "Location access" explanation instead.
        steps("tap:Continue", "tap:Use my location")
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked())
        steps("rationale", "tap:Use my location")
        assertTrue(shows("Location access"))
        steps("tap:Not now")
        assertTrue(shows("You are all set"))
        steps("tap:Finish")
        // Finishing stores the flag in the store and in state.json; after a restart the app opens
        // on the dashboard with no modal left.
        assertTrue(store.state.value.model.isOnboardingDone)
        assertTrue(FileIO().read(FileDirectory.Documents, "state.json")!!.contains("\"isOnboardingDone\":true"))
        assertTrue(shows("Find the right emergency service"))
        steps("restart")
        assertEquals(emptyList<ModalState>(), modals())
        assertTrue(shows("Urgences") && !shows("Welcome to Medigo"))
    }

    @Test
    fun specialtyScreenChangesModeRefreshesExplainsAndPops() {
        dashboard()
        steps("tap:Urgences", "tap:#specialty_no_position_button")
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked())
        // After granting and a fix, the default mode shows 2min for 1.1 km; switching to walking
        // shows 13min for the same distance.
        steps("permission:grant", "locate:46.52,6.63", "refresh")
        assertTrue(shows("2min • 1.1 km"))
        steps("tap:#transport_selector_walk_ic")
        assertEquals(TransportMode.WALKING, store.state.value.model.transportMode)
        assertTrue(shows("13min • 1.1 km"))
        // wait:10000 lets the location interval pass so the new fix is taken; after the refresh
        // the old walking row is gone.
        steps("wait:10000", "locate:46.51,6.63", "refresh")
        assertTrue(shows("Urgences de la Cité") && !shows("13min • 1.1 km"))
        steps("tap:#specialty_information_button")
        assertTrue(shows("Recommended center"))
        // The back button and the back key both clear the dashboard's specialty, and the walking
        // mode survives the restart.
        steps("tap:Got it", "tap:#specialty_back_button")
        assertEquals(null, store.state.value.view.dashboard.specialty)
        assertFalse(shows("Urgences de la Cité"))
        steps("tap:Urgences", "back")
        assertEquals(null, store.state.value.view.dashboard.specialty)
        steps("restart")
        assertEquals(TransportMode.WALKING, store.state.value.model.transportMode)
    }

    @Test
    fun establishmentSheetExpandsOpensTheBrowserAndNavigationAndCloses() {
        dashboard()
        steps("grant-location", "locate:46.52,6.63", "tap:Urgences", "tap:Urgences de la Cité")
        // Tapping a center opens its establishment sheet with that center expanded, showing its
        // address.
        assertTrue("the selected center shows expanded", shows("Rue du Bugnon 10, 1005 Lausanne"))
        steps("tap:#map_itinerary_button")
        // The itinerary starts a google.navigation intent with the center's coordinates.
        assertEquals("google.navigation:q=46.5252,6.6418", started()?.data.toString())
        // Called directly with 0.0 as the first argument, openNavigation shows the unknown-error
        // toast and starts nothing.
        app.activity.openNavigation(0.0, 6.6418)
        assertEquals(app.activity.getString(R.string.toast_unknown_error) to null, ShadowToast.getTextOfLatestToast() to started())
        // A center counts as expanded when the store lists only center 102 as selected and its
        // description is laid out in the sheet; tapping its specialty toggles both.
        fun expanded() = (modals().last() as ModalState.EstablishmentModal).state.selectedCenterIds == listOf(102L) &&
            laidOut(app.roots().last()).any { it is TextView && it.text.toString() == "Consultations pédiatriques sans rendez-vous." }
        steps("tap:Pédiatrie")
        assertTrue(expanded())
        steps("tap:Pédiatrie")
        assertFalse(expanded())
        steps("tap:Visit the website")
        assertEquals("https://example.org/cite", started()?.data.toString())
        // The walking distance of center 102 changes once a new fix and a refresh reach the open
        // sheet.
        fun distance() = ((modals().last() as ModalState.EstablishmentModal).state.establishment!!.centers.first { it.identifier == 102L }).walking?.distance
        val before = distance()
        steps("wait:10000", "locate:46.51,6.63", "refresh")
        assertTrue(before != distance())
        // The close button and the back key both empty the modals and hide the sheet.
        steps("tap:#establishment_close_button")
        assertEquals(emptyList<ModalState>(), modals())
        assertFalse(shows("Hôpital de la Cité"))
        steps("tap:Urgences de la Cité", "back")
        assertEquals(emptyList<ModalState>(), modals())
        assertFalse(shows("Hôpital de la Cité"))
    }

    @Test
    fun informationSheetsShowTheirContentOpenTheirLinkCallAndClose() {
        dashboard()
        steps("swipe:up", "tap:Bienvenue")
        assertTrue(app.find("#information_header_image")!!.isShown)
        assertTrue(listOf("Bienvenue", "Trouver le bon centre", "Choisissez une spécialité pour voir les centres ouverts près de chez vous.").all(::shows))
        steps("tap:#information_footer_button")
        assertEquals("https://www.vd.ch/", started()?.data.toString())
        steps("back")
        assertEquals(emptyList<ModalState>(), modals())
        steps("tap:Urgences vitales", "tap:#information_close_button")
        assertEquals(emptyList<ModalState>(), modals())
        assertFalse(shows("En cas d'urgence vitale, appelez le 144 avant de vous déplacer."))
        steps("tap:Medical helpline of Vaud")
        assertTrue(shows("Advice from a health professional") && shows("Available every day, day and night"))
        // The first tap sets off a permission request, answered with grant; only the second tap
        // starts ACTION_DIAL with the helpline number.
        steps("tap:#information_vaud_call_button", "permission:grant", "tap:#information_vaud_call_button")
        assertEquals(Intent.ACTION_DIAL to "tel:0848 133 133", started()?.let { it.action to it.data.toString() })
        // A downward swipe over the sheet dismisses it.
        steps("swipe:down")
        assertEquals(emptyList<ModalState>(), modals())
        assertFalse(shows("Advice from a health professional"))
    }

    @Test
    fun cantonDialogNeedsTheLocationAndClosesOnItsButtonAndOutside() {
        dashboard()
        // Without the permission, the pastille asks for fine location and shows no dialog. With
        // it, the canton dialog shows and closes on "Got it" or on alert_dialog_cancel_view.
        steps("tap:#dashboard_district_pastille")
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked())
        assertFalse(shows("Only in the canton of Vaud"))
        steps("permission:grant", "tap:#dashboard_district_pastille")
        assertTrue(shows("Only in the canton of Vaud"))
        steps("tap:Got it")
        assertFalse(shows("Only in the canton of Vaud"))
        steps("tap:#dashboard_district_pastille", "tap:#alert_dialog_cancel_view")
        assertFalse(shows("Only in the canton of Vaud"))
    }
}
