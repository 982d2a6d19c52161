/*
 * Names the four transport choices, each tied to its icon's id, which the selector uses as its
 * constraint target, and maps each one to the app's TransportMode.
 */
package ch.brivono.synetor.android.views.specialty

import ch.brivono.synetor.android.R
import ch.brivono.synetor.app.redux.states.TransportMode

enum class TransportType(val buttonId: Int) {
    Walk(R.id.transport_selector_walk_ic),
    Bike(R.id.transport_selector_bike_ic),
    Bus(R.id.transport_selector_bus_ic),
    Car(R.id.transport_selector_car_ic);

    fun toTransportMode(): TransportMode = when(this) {
        TransportType.Walk -> TransportMode.WALKING
        TransportType.Bike -> TransportMode.BICYCLING
        TransportType.Bus -> TransportMode.TRANSIT
        TransportType.Car -> TransportMode.DRIVING
    }

}
