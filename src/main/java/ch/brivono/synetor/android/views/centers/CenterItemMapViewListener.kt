/*
 * Receives the itinerary request that CenterItemMapView raises from both its itinerary button and
 * its marker button.
 */
package ch.brivono.synetor.android.views.centers

interface CenterItemMapViewListener {
    fun onStartItineraryButtonClicked()
}
