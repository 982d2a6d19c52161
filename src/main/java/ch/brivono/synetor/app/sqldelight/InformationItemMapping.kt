/*
 * Exposes all information rows as a Flow of InformationItem lists, built by the InformationItem
 * constructor: on collection and on each change notification, getAllInformations reruns on the
 * given dispatcher and emits the new list.
 */
package ch.brivono.synetor.app.sqldelight

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import ch.brivono.synetor.InformationQueries
import ch.brivono.synetor.app.redux.states.InformationItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

fun InformationQueries.informations(dispatcher: CoroutineDispatcher): Flow<List<InformationItem>> =
    getAllInformations(::InformationItem)
        .asFlow()
        .mapToList(dispatcher)
