/*
 * Publishes the device position from the fused location provider as a StateFlow, and replaces the
 * value only when the user has moved more than 10 metres. startLocationUpdates checks permissions
 * on an IO coroutine and builds a balanced-power request. It then registers a single callback that
 * is delivered on the main looper, and stopLocationUpdates removes that callback. Both methods
 * change locationCallback under the instance lock. lastLocation and the flow hold the last
 * accepted fix.
 */
package ch.brivono.synetor.android.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserPositionManager(private val context: Context) {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val _locationFlow = MutableStateFlow<Location?>(null)
    val locationFlow: StateFlow<Location?> get() = _locationFlow

    private var locationCallback: LocationCallback? = null
    private var lastLocation: Location? = null

    /**
     * Returns the launched Job. If neither fine nor coarse permission is granted, it stops any
     * running updates and emits nothing.
     */
    fun startLocationUpdates() = CoroutineScope(Dispatchers.IO).launch {
        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            stopLocationUpdates()
            return@launch
        }

        // The interval is 10000 ms, so updates come roughly every 10 seconds.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            10000
        ).build()

        // One registration at a time: the callback of an earlier call is removed first, under the
        // same lock as stopLocationUpdates, so a second start can't leave one behind.
        synchronized(this@UserPositionManager) {
            stopLocationUpdates()
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    for (location in locationResult.locations) {
                        // Suppose the last accepted fix is at point A. A fix 8 m from A is
                        // dropped. A fix 12 m from A becomes both the flow value and the new
                        // lastLocation.
                        if (isLocationChangedSignificantly(location)) {
                            _locationFlow.value = location
                            lastLocation = location
                        }
                    }
                }
            }

            locationCallback?.let {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    it,
                    Looper.getMainLooper()
                )
            }
        }
    }

    private fun isLocationChangedSignificantly(newLocation: Location): Boolean {
        // Distance in metres
        val threshold = 10f
        // The first fix is always accepted because lastLocation is null. The comparison is strict,
        // so a move of exactly 10 m is ignored.
        return lastLocation == null || lastLocation!!.distanceTo(newLocation) > threshold
    }

    /**
     * Uses the same lock as the block in startLocationUpdates, and does nothing when no callback
     * is registered. lastLocation is kept, so after a restart the first new fix is compared with
     * the old position.
     */
    @Synchronized
    fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
            locationCallback = null
        }
    }
}
