package ch.brivono.synetor.app.sqldelight

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import ch.brivono.synetor.InformationQueries
import ch.brivono.synetor.app.redux.states.InformationItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Parameters follow the query's column order, as for specialtyItemMapper.
 */
val informationItemMapper: (identifier: Long,
                            createdAt: String,
                            title: String,
                            subtitle: String,
                            content: String,
                            link: String,
                            coverImagePath: String?,
                            backgroundColor: String,
                            textColor: String,
                            headerImagePath: String?) -> InformationItem =
    { identifier: Long, createdAt: String, title: String, subtitle: String, content: String, link: String,
      coverImagePath: String?, backgroundColor: String, textColor: String, headerImagePath: String? ->
        InformationItem(identifier, createdAt, title, subtitle, content, link, coverImagePath,
            backgroundColor, textColor, headerImagePath)
    }

/**
 * Re-emits the whole list whenever the queried table changes, running each query on dispatcher.
 */
fun InformationQueries.informations(dispatcher: CoroutineDispatcher): Flow<List<InformationItem>> =
    getAllInformations(informationItemMapper)
        .asFlow()
        .mapToList(dispatcher)
