package ch.brivono.synetor.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes internet availability as a StateFlow. It is set once at construction, then updated only
 * while the callback is registered.
 */
class NetworkMonitor(private val context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * Set synchronously here because the callback reports nothing until registerNetworkCallback is
     * called.
     */
    private val _isNetworkAvailable = MutableStateFlow(checkInitialConnectivity())
    val isNetworkAvailable: StateFlow<Boolean> = _isNetworkAvailable

    /**
     * Each event overwrites the single flag; the network argument is not checked.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            _isNetworkAvailable.value = true // Connection retablie
        }

        override fun onLost(network: Network) {
            _isNetworkAvailable.value = false // Connection perdue
        }
    }

    /**
     * Pair every call with unregisterNetworkCallback; Android throws IllegalArgumentException when
     * the same callback is registered twice.
     */
    fun registerNetworkCallback() {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Android throws IllegalArgumentException if this callback is not currently registered.
     */
    fun unregisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Returns false if the service, active network or capabilities are missing. The capability
     * marks a network set up for internet, not one verified reachable.
     */
    private fun checkInitialConnectivity(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // on below line we are checking if build version is higher than marshmallow
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // as we know now in marshmallow there is different implementation for checking if user
            // is connected to the internet or not. So we are checking the build version here.

            // in below line we are creating a variable for checking our network capabilities and
            // getting the object of network capabilities.
            val networkCapabilities =
                connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)

            // in below line we are checking if the active network has internet capability.
            // If yes we are returning true or else we are returning false.
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        } else {
            // in below line we are creating a variable for network info and
            // initializing it on below line using connectivity manager.
            @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager?.activeNetworkInfo

            // on below line we are returning the state of network.
            @Suppress("DEPRECATION") activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }
}
