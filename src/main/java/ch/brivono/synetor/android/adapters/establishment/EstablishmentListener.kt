/*
 * Receives center actions for an itinerary and for expand or collapse, and the website link string
 * when the web button is tapped.
 */
package ch.brivono.synetor.android.adapters.establishment

import ch.brivono.synetor.app.redux.states.CenterItem

interface EstablishmentListener {
    fun onItineraryButtonClicked(center: CenterItem)
    fun onCenterItemExpandedOrCollapse(currentCenter: CenterItem)
    fun onWebButtonClicked(link: String)
}
