/*
 * Drives the whole app through AppDriver to an establishment sheet, then looks for the shown
 * CenterItemMapView among the recycler's views. It checks that the map is set up and that the four
 * transport texts are filled. It then scrolls the first center row away and expands another
 * center, and checks that rows went to the recycled pool while a map is shown again. The After
 * hook stops the driver after each test.
 */
package ch.brivono.synetor.android.views.centers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.AppDriver
import ch.brivono.synetor.android.R
import com.google.android.gms.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A small screen, on which the sheet's rows don't all fit, so the first center row can scroll away.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h470dp")
class CenterItemMapViewTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /**
     * Depth-first list of a view and everything below it, with the view itself first; a view that
     * is not a ViewGroup gives only itself.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theSheetsCenterMapIsSetUpWithItsDurationsAndFollowsItsRowsLifecycle() {
        app.start()
        // In order: through the onboarding pages, location granted and set to a fixed point, then
        // the Urgences specialty and one of its centers, which opens the sheet.
        listOf("tap:Continue", "tap:Not now", "tap:Finish", "grant-location", "locate:46.52,6.63", "tap:Urgences", "tap:Urgences de la Cité")
            .forEach(app::step)
        val recycler = app.roots().last().findViewById<RecyclerView>(R.id.establishment_recycler_view)
        // single fails on zero or several shown maps, so exactly one center row is expanded at
        // this point.
        val map = descendants(recycler).filterIsInstance<CenterItemMapView>().single { it.isShown }

        // Set up through the Maps package, which here puts only its Play services notice in the view.
        assertTrue(map.findViewById<MapView>(R.id.item_center_map_map_view).childCount > 0)
        // The texts are read in the order walk, bike, bus, car.
        assertEquals(
            listOf("13min", "5min", "4min", "2min"),
            listOf(R.id.map_transport_walk_text, R.id.map_transport_bike_text, R.id.map_transport_bus_text, R.id.map_transport_car_text)
                .map { map.findViewById<TextView>(it).text.toString() }
        )

        // Scrolled away, its row is detached (map paused); expanding another center updates the rows,
        // and the old center rows are recycled (maps cleared and destroyed).
        recycler.scrollBy(0, 10_000)
        app.tap("Cardiologie")
        // Advances the driver by 1000 ms before the checks, so the tap's row updates have been
        // applied.
        app.pass(1_000)
        // At least one row of view type 1 now sits in the pool.
        assertTrue(recycler.recycledViewPool.getRecycledViewCount(1) > 0)
        assertTrue(descendants(recycler).filterIsInstance<CenterItemMapView>().any { it.isShown })
    }
}
