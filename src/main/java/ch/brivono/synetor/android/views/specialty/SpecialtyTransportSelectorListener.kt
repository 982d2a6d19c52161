/*
 * Receives each transport type the selector selects, tapped or set.
 */
package ch.brivono.synetor.android.views.specialty

interface SpecialtyTransportSelectorListener {
    fun onTransportTypeSelected(transportType: TransportType)
}
