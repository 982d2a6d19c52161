/*
 * Holds what CenterItemMapView shows. A null transport mode hides its duration text, and
 * isDurationAvailable toggles the whole transport row.
 */
package ch.brivono.synetor.android.views.centers

import ch.brivono.synetor.app.redux.states.TransportModeItem

data class CenterItemMapViewData(
    val latitude: Double?,
    val longitude: Double?,
    val fullAddress: String?,
    val image: String?,
    val bicycling: TransportModeItem?,
    val driving: TransportModeItem?,
    val transit: TransportModeItem?,
    val walking: TransportModeItem?,
    val isDurationAvailable: Boolean,
)
