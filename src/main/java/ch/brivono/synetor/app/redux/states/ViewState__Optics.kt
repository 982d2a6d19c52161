/*
 * These lenses back viewReducer's pullbacks, so ModalReducer sees only the modal list and
 * DashboardReducer only the dashboard, and each result is copied back into ViewState.
 */
package ch.brivono.synetor.app.redux.states

import arrow.optics.PLens

/**
 * Lenses focusing on the fields of [ViewState].
 */
val ViewState.Companion.modals: PLens<ViewState, ViewState, List<ModalState>, List<ModalState>>
  get() = PLens(
    get = { viewState -> viewState.modals },
    set = { viewState, value -> viewState.copy(modals = value) }
  )

val ViewState.Companion.dashboard: PLens<ViewState, ViewState, DashboardState, DashboardState>
  get() = PLens(
    get = { viewState -> viewState.dashboard },
    set = { viewState, value -> viewState.copy(dashboard = value) }
  )
