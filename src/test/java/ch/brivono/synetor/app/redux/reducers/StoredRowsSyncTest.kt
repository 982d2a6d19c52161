/*
 * Sends answers through the global store, then reads SQLite through a second MedigoDatabase built
 * from medigoDriver(), which sees the rows the store's handling wrote.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.Establishment
import ch.brivono.synetor.Information
import ch.brivono.synetor.android.MedigoDatabase
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.sqldelight.medigoDriver
import ch.brivono.synetor.app.viewmodels.store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An answer's rows are upserted into SQLite and the stored rows it no longer has are deleted. */
@RunWith(RobolectricTestRunner::class)
class StoredRowsSyncTest {
    /**
     * Only id and title vary; the other fields are fixed values that none of the checks look at.
     */
    private fun information(id: Long, title: String) =
        Information(id, "2024-03-01T09:00:00Z", title, "", "", "", null, "#FFFFFF", "#000000", null)

    @Test
    fun answersReplaceTheStoredRows() {
        val database = MedigoDatabase(medigoDriver())

        store.send(AppAction.Model.HandleInformationsResponse(listOf(information(1, "One"), information(2, "Two"))))
        // Against the first answer, 1 is gone, 2 is updated in place and 3 is added, so the table
        // holds 2 and 3 with the new title.
        store.send(AppAction.Model.HandleInformationsResponse(listOf(information(2, "Two again"), information(3, "Three"))))
        assertEquals(
            listOf(2L to "Two again", 3L to "Three"),
            database.informationQueries.getAllInformations { id, _, title, _, _, _, _, _, _, _ -> id to title }.executeAsList()
        )

        store.send(AppAction.Model.HandleEstablishmentsResponse(
            listOf(Establishment(1, "Hôpital", "Rue 1", null, 1000, "Lausanne", null, "Groupe", null, null, ""))
        ))
        assertEquals(listOf(1L), database.establishmentQueries.getAllEstablishmentIdentifiers().executeAsList())
        // An empty answer deletes every stored establishment; it is not treated as no change.
        store.send(AppAction.Model.HandleEstablishmentsResponse(emptyList()))
        assertEquals(emptyList<Long>(), database.establishmentQueries.getAllEstablishmentIdentifiers().executeAsList())
    }
}
