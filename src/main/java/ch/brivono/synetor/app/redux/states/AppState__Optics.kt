/*
 * Lenses on AppState's companion read one part and set it through copy, leaving the other part
 * unchanged.
 */
package ch.brivono.synetor.app.redux.states

import arrow.optics.PLens

val AppState.Companion.model: PLens<AppState, AppState, ModelState, ModelState> get() =
  PLens(
    get = { it.model },
    set = { a, b -> a.copy(model = b) }
  )

val AppState.Companion.view: PLens<AppState, AppState, ViewState, ViewState> get() =
  PLens(
    get = { it.view },
    set = { a, b -> a.copy(view = b) }
  )
