/*
 * Loads three open centers for one specialty through the global store, then switches the transport
 * mode and reads the first row list SpecialtyViewModel emits. The centers must follow the rank of
 * the chosen mode. The specialty is selected before the answer arrives so that the answer's id 1
 * matches the specialty on screen; an answer for another id is dropped.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.services.responses.CenterResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransportModeSortTest {

    /** An open center, ranked by walking and by driving. */
    private fun center(id: Int, walking: Int, driving: Int) = Json.decodeFromString<CenterResponse>(
        """{"id":$id,"name":"C$id","address":null,"additional_address":null,"city":"Lausanne","npa":1005,"description":"",
           "schedules":[],"attendance":1,"district":{"id":22,"name":"Lausanne"},"establishment":1,
           "walking":{"distance":1000,"duration":12,"rank":$walking},"driving":{"distance":1000,"duration":2,"rank":$driving}}"""
    )

    @Test
    fun theCentersFollowTheRankOfTheSelectedMode() {
        val specialty = SpecialtyItem(1, "Urgences", "Urg", null, null)
        store.send(AppAction.View.DashboardView.SelectSpecialty(specialty))
        // Walking ranks for C7, C8 and C9 are 1, 2 and 3, and driving ranks are 3, 1 and 2, so the
        // two modes give different orders.
        store.send(AppAction.Model.HandleCentersResponse(1, listOf(center(7, walking = 1, driving = 3), center(8, walking = 2, driving = 1), center(9, walking = 3, driving = 2))))
        // Sets the mode and then takes the current rows, keeping the names of the recommended row
        // and the plain center rows and dropping every other row kind.
        fun order(mode: TransportMode): List<String> {
            store.send(AppAction.Model.SetTransportMode(mode))
            return runBlocking { SpecialtyViewModel().rows.first() }.mapNotNull {
                (it as? SpecialtyViewModel.Row.RecommendedCenter)?.centerItem?.name ?: (it as? SpecialtyViewModel.Row.Center)?.centerItem?.name
            }
        }
        // Driving ranks put C8 (1), C9 (2) and C7 (3) in that order, with C8 as the recommended
        // row.
        assertEquals(listOf("C8", "C9", "C7"), order(TransportMode.DRIVING))
        assertEquals(listOf("C7", "C8", "C9"), order(TransportMode.WALKING))
    }
}
