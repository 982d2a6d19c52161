/*
 * Shows a center as a non-interactive map centred on its coordinates, along with a marker image
 * and travel durations per transport mode. Both buttons report itinerary clicks to the listener.
 * Data and listener come from the constructor or from setData, and each one triggers a full
 * rebuild through setupViews. The embedded MapView gets no lifecycle from a host here, so the host
 * must drive it with resumeMap, pauseMap and destroyMap. Visibility changes also resume or pause
 * the map, and clearView blanks it.
 */
package ch.brivono.synetor.android.views.centers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ch.brivono.synetor.android.databinding.ViewItemCenterMapBinding
import ch.brivono.synetor.android.extensions.general.load
import ch.brivono.synetor.app.redux.states.formattedDuration
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng

class CenterItemMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var data: CenterItemMapViewData? = null,
    var listener: CenterItemMapViewListener? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var map: GoogleMap
    private val binding: ViewItemCenterMapBinding

    /**
     * Runs with the constructor data, which may be null. In that case the map is centred at 0.0,
     * 0.0 and all durations are hidden.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewItemCenterMapBinding.inflate(inflater, this, true)
        setupViews()
    }

    /**
     * Each call repeats onCreate and getMapAsync on the same MapView and replaces both click
     * listeners.
     */
    fun setData(data: CenterItemMapViewData, listener: CenterItemMapViewListener) {
        this.data = data
        this.listener = listener
        setupViews()
    }

    private fun setupViews() {
        setupMapView()
        setupIcon()
        setupDistances()
        setupUiListeners()
    }

    private fun setupUiListeners() {
        binding.mapItineraryButton.setOnClickListener {
            listener?.onStartItineraryButtonClicked()
        }
        binding.itemMapMarkerButton.setOnClickListener {
            listener?.onStartItineraryButtonClicked()
        }
    }

    private fun setupDistances() {
        // The container follows only the flag, while each text inside it is hidden separately when
        // its mode is null.
        binding.itemCenterMapTransportContainer.isVisible = data?.isDurationAvailable ?: false

        binding.mapTransportWalkText.isVisible = data?.walking != null
        binding.mapTransportWalkText.text = data?.walking?.formattedDuration

        binding.mapTransportBikeText.isVisible = data?.bicycling != null
        binding.mapTransportBikeText.text = data?.bicycling?.formattedDuration

        binding.mapTransportBusText.isVisible = data?.transit != null
        binding.mapTransportBusText.text = data?.transit?.formattedDuration

        binding.mapTransportCarText.isVisible = data?.driving != null
        binding.mapTransportCarText.text = data?.driving?.formattedDuration
    }

    private fun setupIcon() {
        binding.itemCenterMapMarkerImage.load(data?.image)
    }

    private fun setupMapView() {
        binding.itemCenterMapMapView.apply {
            onCreate(null)
            MapsInitializer.initialize(context)
            // The callback runs later and reads data at that moment. A missing latitude or
            // longitude falls back to 0.0, and the zoom level is 10.
            getMapAsync { googleMap ->
                map = googleMap
                val latLng = LatLng(
                    data?.latitude ?: 0.0,
                    data?.longitude ?: 0.0
                )
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10F))
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
                val uiSettings = googleMap.uiSettings
                uiSettings.setAllGesturesEnabled(false)
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isMapToolbarEnabled = false
                map.setOnMapClickListener(null)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(visibility == View.VISIBLE) {
            binding.itemCenterMapMapView.onResume()
        } else {
            binding.itemCenterMapMapView.onPause()
        }
    }

    fun clearView() {
        // map is assigned only inside the getMapAsync callback, so before that callback runs this
        // method does nothing. The next setupMapView sets the map type back to normal.
        if(::map.isInitialized) {
            map.clear()
            map.mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    fun resumeMap() {
        binding.itemCenterMapMapView.onResume()
    }

    fun pauseMap() {
        binding.itemCenterMapMapView.onPause()
    }

    fun destroyMap() {
        binding.itemCenterMapMapView.onDestroy()
    }
}
