/*
 * Runs the app's data paths from start to finish on the stub server's data. Each test passes
 * onboarding with Continue, Not now and Finish, then checks the texts shown, the store and the
 * app's database. Store actions are sent directly to feed an older answer, and refresh, tap and
 * the sheet show how the stored rows and server answers replace each other.
 */
package ch.brivono.synetor.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.Specialty
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.sqldelight.medigoDriver
import ch.brivono.synetor.app.viewmodels.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard, specialty, establishment and error-bar jobs, run from the start on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /**
     * Returns the dashboard's texts as first shown; tests drop that many leading texts to read
     * only what a later tap added.
     */
    private fun dashboard(): List<String> {
        app.start()
        listOf("tap:Continue", "tap:Not now", "tap:Finish").forEach { app.step(it) }
        return app.texts()
    }

    @Test
    fun dashboardShowsTheStoredRowsAndPullToRefreshSyncsThem() {
        assertEquals(
            listOf(
                "Find the right emergency service", "Urgences", "Pédiatrie", "Cardio", "Médecine dentaire", "Information",
                "Medical helpline of Vaud", "Not sure where to go? Call the medical helpline.",
                "Bienvenue", "Trouver le bon centre", "Urgences vitales", "Appelez le 144"
            ),
            dashboard()
        )
        // Each information row's background is compared by its constantState. A shared state would
        // mean that tinting one row's drawable changes the others.
        val information = app.activity.findViewById<RecyclerView>(R.id.dashboard_informations_recycler_view)
        val backgrounds = (0 until information.childCount).map { information.getChildAt(it).background.constantState }
        assertEquals("each row's tint stays its own", backgrounds.size, backgrounds.distinct().size)
        // A second database over the same driver reads what the sync stored: establishments 1 to
        // 4.
        val database = MedigoDatabase(medigoDriver())
        assertEquals(listOf(1L, 2L, 3L, 4L), database.establishmentQueries.getAllEstablishmentIdentifiers().executeAsList())

        // An older answer: a specialty the server no longer has, none of the current ones.
        store.send(AppAction.Model.HandleSpecialtyResponse(listOf(Specialty(9, "Ophtalmologie", "Ophtalmo", null, null))))
        app.settle()
        assertEquals(listOf("Find the right emergency service", "Ophtalmo", "Information"), app.texts().take(3))

        // The refresh fetches again: the four specialties come back in the server's order, and
        // only identifiers 1 to 4 stay stored, so 9 is gone.
        app.refresh()
        assertEquals(listOf("Urgences", "Pédiatrie", "Cardio", "Médecine dentaire", "Information"), app.texts().subList(1, 6))
        assertEquals(listOf(1L, 2L, 3L, 4L), database.specialtyQueries.getAllSpecialtyIdentifiers().executeAsList())
    }

    @Test
    fun specialtyShowsItsOpenCentersRecommendedFirstThenTheClosedOnes() {
        val dashboard = dashboard()
        app.tap("Cardio")
        // Without a position, rows show opening hours ("Closes at 23h59"), and the open center
        // under Recommended comes before the closed one.
        assertEquals(
            listOf(
                "Cardiologie", "Cardiologie", "1 center",
                "Recommended", "Cardiologie du Lac", "Open", "•", "Closes at 23h59",
                "1 closed center", "Cardiologie de la Cité", "Closed"
            ),
            app.texts().drop(dashboard.size)
        )

        // With a position the request carries it, and the rows show duration and distance.
        app.back()
        // With the permission granted and a fix fed, the same rows show travel time and distance
        // instead of hours.
        app.grantLocation()
        app.locate(46.5197, 6.6323)
        app.tap("Urgences")
        assertEquals(
            listOf(
                "Urgences", "Urgences", "1 center",
                "Recommended", "Urgences de la Cité", "Open", "2min • 950 m",
                "1 closed center", "Permanence du Lac", "Closed", "2min • 1.3 km"
            ),
            app.texts().drop(dashboard.size)
        )
    }

    @Test
    fun theListsComeBackWhenTheDashboardsViewIsMadeAnew() {
        dashboard()
        app.tap("Urgences")
        val shown = app.texts()
        // The dashboard is the single child fragment of the fragment in main_fragment_container.
        // Detaching and attaching it destroys and rebuilds its view while the fragment lives on,
        // so its lists must be filled again from the state.
        val screens = app.activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager
        val dashboard = screens.fragments.single()
        screens.beginTransaction().detach(dashboard).commitNow()
        screens.beginTransaction().attach(dashboard).commitNow()
        app.settle()
        assertEquals(shown, app.texts())
    }

    @Test
    fun aCenterOpensItsSheetWithTheStoredEstablishmentThenTheApiAnswer() {
        dashboard()
        app.tap("Urgences")
        val before = app.texts()
        var row: View? = app.find("Urgences de la Cité")
        while (!row!!.isClickable) row = row.parent as View
        // Clicked directly, without tap's settle, so the sheet state can be read at once: it holds
        // the stored establishment, with no centers yet.
        row.performClick()
        val sheet = (store.state.value.view.modals.single() as ModalState.EstablishmentModal).state
        assertEquals("Hôpital de la Cité" to 0, sheet.establishment?.let { it.name to it.centers.size })

        // After settle, the API answer has replaced that state. Only the expected texts are kept
        // and compared, in order.
        app.settle()
        val expected = listOf(
            "Groupe hospitalier de la Cité", "Other specialties", "Pédiatrie", "Cardiologie",
            "About", "Hôpital public au centre de Lausanne.", "Visit the website"
        )
        assertEquals(expected, app.texts().drop(before.size).filter { it in expected })
    }

    @Test
    fun aRefreshWithTheServerStoppedShowsTheErrorBarForThreeSeconds() {
        dashboard()
        // Only the server stops; the app's next request fails and shows the error bar.
        app.step("stop-server")
        app.refresh()
        val error = "A network error occurred. Please try again."
        assertTrue(error in app.texts())
        // Still shown at 2.5 s and gone by 3.1 s, which brackets the bar's 3 s delay on the looper
        // clock.
        app.pass(2500)
        assertTrue(error in app.texts())
        app.pass(600)
        assertFalse(error in app.texts())
    }
}
