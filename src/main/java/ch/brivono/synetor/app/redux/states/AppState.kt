/*
 * Root serializable state with model and view parts, each defaulting when absent.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
data class AppState(
    val model: ModelState = ModelState(),
    val view: ViewState = ViewState(),
) {
    companion object;
}
