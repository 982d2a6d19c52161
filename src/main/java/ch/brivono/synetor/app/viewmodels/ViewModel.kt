/*
 * Builds the single app store. It loads the model state from state.json, and falls back to a fresh
 * ModelState when that file is missing or fails to decode. It wraps the debug reducer so that
 * every action rewrites state.json with the resulting model. View models run coroutines on the
 * main dispatcher and reach the store through the top-level property.
 */
package ch.brivono.synetor.app.viewmodels

import app.cash.sqldelight.db.SqlDriver
import ch.brivono.synetor.android.MedigoDatabase
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.reducers.AppEnvironment
import ch.brivono.synetor.app.redux.reducers.appReducer
import ch.brivono.synetor.app.redux.states.AppState
import ch.brivono.synetor.app.redux.states.ModelState
import ch.brivono.synetor.app.redux.states.ViewState
import ch.brivono.synetor.app.redux.states.model
import ch.brivono.synetor.app.services.MedigoAPIImpl
import ch.brivono.synetor.app.sqldelight.medigoDriver
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import ch.brivono.synetor.helpers.LogCategory
import ch.brivono.synetor.helpers.LogLevel
import ch.brivono.synetor.helpers.Logger
import ch.brivono.synetor.redux.InOut
import ch.brivono.synetor.redux.Reducer
import ch.brivono.synetor.redux.Store
import ch.brivono.synetor.redux.debug
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

open class ViewModel: CoroutineScope {
    /**
     * One SupervisorJob on the main dispatcher for the view model's whole life, so cancelling it
     * cancels every coroutine the view model launched.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}

/**
 * Assigned only by setupRedux, and reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var store: Store<AppState, AppAction>

fun setupRedux() {

    //Persistence
    val document = FileIO().read(FileDirectory.Documents, "state.json")
    val modelState: ModelState? = if (document != null) {
        try {
            Json.decodeFromString<ModelState>(document)
        } catch (err: Exception) {
            // A decode failure is logged with the raw content and then treated like a missing
            // file, so the app starts from defaults.
            Logger.instance.log("Error decoding file state.json with content $document", LogCategory.IO, level= LogLevel.ERROR)
            null
        }
    } else {
        null
    }

    // Only the model part is persisted, while the view state always starts fresh.
    val initialState = AppState(
        model = modelState ?: ModelState(),
        view = ViewState()
    )
    val medigoDriver: SqlDriver = medigoDriver()

    val reducer = appReducer.debug()
    val lens = AppState.model
    // Runs the reducer, then writes the resulting model state to state.json
    val persistingReducer = Reducer { state: InOut<AppState>, action: AppAction, environment: AppEnvironment ->
        val effect = reducer.run(state, action, environment)
        // Reads the state after run returns, so the saved model includes this action's changes.
        val model = lens.get(state.value)
        val data = Json.encodeToString(model)

        // Runs on every action, even one that leaves the model unchanged, and always before the
        // effect is returned.
        FileIO().write(FileDirectory.Documents, "state.json", data)
        effect
    }

    store = Store(
        initialState = initialState,
        reducer = persistingReducer,
        environment = AppEnvironment(
            api = MedigoAPIImpl(),
            database = MedigoDatabase(medigoDriver),
            dispatcher = Dispatchers.Main,
            isTesting = false
        )
    )

}
