/*
 * Exposes all specialties as a Flow of SpecialtyItem lists that re-emits whenever the underlying
 * query is notified of changes.
 */
package ch.brivono.synetor.app.sqldelight

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import ch.brivono.synetor.SpecialtyQueries
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Passes the columns in order to SpecialtyItem, keeping null icons as null.
 */
val specialtyItemMapper: (id: Long,
                          name: String,
                          shortName: String,
                          icon: String?,
                          largeIcon: String?) -> SpecialtyItem =
    { id: Long, name: String, shortName: String, icon: String?, largeIcon: String? ->
        SpecialtyItem(id, name, shortName, icon, largeIcon)
    }

/**
 * Running the query and mapping its rows happen on the given dispatcher.
 */
fun SpecialtyQueries.specialties(dispatcher: CoroutineDispatcher): Flow<List<SpecialtyItem>> =
    getAllSpecialties(specialtyItemMapper)
        .asFlow()
        .mapToList(dispatcher)
