package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.android.MedigoDatabase
import ch.brivono.synetor.app.services.MedigoAPI
import ch.brivono.synetor.redux.Environment

import kotlinx.coroutines.CoroutineDispatcher

/*
 * The general app environment, the interface accessing
 * service and tools.
 */
data class AppEnvironment(
    val api: MedigoAPI,
    val database: MedigoDatabase,
    override val dispatcher: CoroutineDispatcher,
    val isTesting: Boolean
) : Environment
