package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.sqldelight.DistrictItem
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding accept data missing any field; nested types must also be serializable.
 */
@Serializable
data class ModelState(
    val isOnboardingDone: Boolean = false,
    val district: DistrictItem? = null,
    val position: Position? = null,
    val isLocationAuthorized: Boolean = false,
    val transportMode: TransportMode = TransportMode.DRIVING
) {
    /**
     * The empty companion lets the lens extension properties hang off ModelState.Companion.
     */
    companion object
}
