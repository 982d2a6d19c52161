/*
 * Checks the device-facing side of MainActivity through AppDriver. The permission state and the
 * district pastille are rechecked on each resume, and GPS fixes become the store's position only
 * after a move of more than ten metres. One location request lives while the activity is resumed,
 * network callbacks switch the no-internet screen, and the model state survives a restart through
 * state.json. Each test reaches the dashboard with onboarding done and no permission, then drives
 * shadows directly where steps are not enough.
 */
package ch.brivono.synetor.android

import android.Manifest
import android.location.LocationManager
import android.widget.ImageView
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.Position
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

/** The device's side of the app: location permission and updates, network, the state read back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun startOnDashboard() {
        app.start()
        listOf("tap:Continue", "tap:Not now", "tap:Finish").forEach(app::step)
    }

    @Test
    fun locationPermissionReachesTheStoreAndThePastilleOnEachResume() {
        startOnDashboard()
        // A lambda, so each check reads the pastille the activity holds at that moment.
        val pastille = { app.activity.findViewById<ImageView>(R.id.dashboard_district_pastille) }
        assertFalse(store.state.value.model.isLocationAuthorized)
        // createdFromResId names the drawable resource the ImageView's drawable was made from.
        assertEquals(R.drawable.ic_no_position, shadowOf(pastille().drawable).createdFromResId)

        app.grantLocation()
        assertTrue(store.state.value.model.isLocationAuthorized)
        assertEquals(R.drawable.ic_vaud, shadowOf(pastille().drawable).createdFromResId)

        // Denied without any prompt; pause and resume then make onResume read the new state.
        shadowOf(app.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.controller.pause().resume()
        app.settle()
        assertFalse(store.state.value.model.isLocationAuthorized)
        assertEquals(R.drawable.ic_no_position, shadowOf(pastille().drawable).createdFromResId)
    }

    @Test
    fun locationUpdatesBecomeThePositionThatTheCentersAndEstablishmentRequestsCarry() {
        startOnDashboard()
        app.grantLocation()
        app.locate(46.52, 6.63)
        assertEquals(Position(46.52, 6.63), store.state.value.model.position)

        app.tap("Urgences")
        // On failure, the message lists all texts, so the test shows why no row matched the "Nmin
        // • X km" form.
        assertTrue(app.texts().toString(), app.texts().any { Regex("\\d+min • [\\d.]+ km").matches(it) })

        app.tap("Urgences de la Cité")
        val sheet = store.state.value.view.modals.last() as ModalState.EstablishmentModal
        // Once a position is known, every center in the sheet carries both driving and walking
        // data.
        assertTrue(sheet.state.establishment!!.centers.all { it.driving != null && it.walking != null })
    }

    @Test
    fun onlyMovesOfMoreThanTenMetresChangeThePosition() {
        startOnDashboard()
        app.grantLocation()
        app.locate(46.52, 6.63)
        app.pass(10_000) // the requested update interval
        app.locate(46.52005, 6.63) // about 6 m north
        // Still the first fix: a move under ten metres is not published.
        assertEquals(Position(46.52, 6.63), store.state.value.model.position)

        app.pass(10_000)
        app.locate(46.5201, 6.63) // about 11 m north of the last published one
        assertEquals(Position(46.5201, 6.63), store.state.value.model.position)
    }

    @Test
    fun aStartWithThePermissionKeepsOneLocationRequestWhichPauseRemoves() {
        startOnDashboard()
        app.grantLocation()
        app.restart() // onCreate and onResume both start the updates
        val manager = shadowOf(app.application.getSystemService(LocationManager::class.java))
        // Counts the GPS listeners. The loop waits up to 3 s for the first one, then 300 ms more,
        // so a second request would have time to register before the count.
        val requests = { manager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size }
        val end = System.currentTimeMillis() + 3000
        while (requests() == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(300)
        assertEquals(1, requests())
        app.controller.pause()
        assertEquals(0, requests())
        // Resumed again so stop in @After pauses a resumed activity.
        app.controller.resume()
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetScreenAndRetryRegistersTheMonitorAgain() {
        startOnDashboard()
        app.network(false)
        assertFalse(store.state.value.view.isReachable)
        assertTrue("No internet connection" in app.texts())

        app.network(true)
        assertTrue(store.state.value.view.isReachable)
        assertFalse("No internet connection" in app.texts())

        app.network(false)
        // The callback is unregistered by hand while the app is offline, so the next network(true)
        // reaches no one; only "Try again" registering it anew clears the screen.
        app.activity.networkManager!!.unregisterNetworkCallback()
        app.tap("Try again")
        app.network(true)
        assertFalse("No internet connection" in app.texts())
    }

    @Test
    fun theModelStateIsReadBackAtTheNextStart() {
        startOnDashboard()
        // Sent straight to the store; the restart must read it back from what the app saved.
        store.send(AppAction.Model.SetTransportMode(TransportMode.WALKING))

        app.restart()
        assertEquals(TransportMode.WALKING, store.state.value.model.transportMode)
        assertTrue(store.state.value.model.isOnboardingDone)
        assertEquals("Find the right emergency service", app.texts().first())

        val state = FileIO().read(FileDirectory.Documents, "state.json")!!
        // read returns the file as text and get returns its bytes, and both agree; remove deletes
        // the file, and exists then reports false.
        assertEquals(state, String(FileIO().get(FileDirectory.Documents, "state.json")))
        FileIO().remove(FileDirectory.Documents, "state.json")
        assertFalse(FileIO().exists(FileDirectory.Documents, "state.json"))
    }
}
