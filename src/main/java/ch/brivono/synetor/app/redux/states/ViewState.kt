package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

/**
 * Every field defaults, so missing keys decode; only modals can be reassigned.
 */
@Serializable
data class ViewState(
    var modals: List<ModalState> = emptyList(),
    val dashboard: DashboardState = DashboardState(),
    val globalError: GlobalError? = null,
    val loading: Boolean = false,
    val isReachable: Boolean = true,
) {
    /**
     * The empty companion lets the lens extension properties hang off ViewState.Companion.
     */
    companion object
}
