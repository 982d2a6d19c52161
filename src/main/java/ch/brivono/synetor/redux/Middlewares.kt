/*
 * Wraps a reducer with work that runs after it: persist saves one slice of the state to a file,
 * and debug writes to the Logger. Each wrapper first runs the inner reducer, then reads the
 * updated state, and returns the inner effect unchanged, so the wrappers can be stacked in any
 * order.
 */
package ch.brivono.synetor.redux

import arrow.optics.PLens
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.description
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import ch.brivono.synetor.helpers.LogCategory
import ch.brivono.synetor.helpers.LogLevel
import ch.brivono.synetor.helpers.Logger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Writes the local state as JSON to the given file after every action.
 */
inline fun <GlobalState, reified State, Action, Environment> Reducer<GlobalState, Action, Environment>.persist(
    toLocalState: PLens<GlobalState, GlobalState, State, State>,
    fileName: String
) = Reducer<GlobalState, Action, Environment> { state, action, environment ->

    val effect = this.run(state, action, environment)

    // This is read after the inner reducer has run, so the file holds the state that results from
    // the action.
    val localState = toLocalState.get(state.value)

    // encodeToString finds State's serializer through the reified type parameter, which is why
    // persist is inline with State reified.
    val stateString = Json.encodeToString(localState)
    // The write happens on every action, even when the state did not change, and before the
    // returned effect runs.
    FileIO().write(FileDirectory.Documents, fileName, stateString)
    effect
}

/**
 * Logs every action and the resulting state.
 */
fun <State, Action, Environment> Reducer<State, Action, Environment>.debug(): Reducer<State, Action, Environment> =
    Reducer { state, action, environment ->

        val effect = this.run(state, action, environment)

        (action as? AppAction)?.also { action ->
            Logger.instance.log("action => ${action.description()}", LogCategory.REDUX, LogLevel.INFO)
        }
        // This is logged for every action, even one that is not an AppAction and so has no action
        // line.
        Logger.instance.log("state => ${state.value}\n", LogCategory.REDUX, LogLevel.DEBUG)
        // The inner effect is passed on untouched, so logging changes neither the state nor the
        // follow-up actions.
        effect
    }
