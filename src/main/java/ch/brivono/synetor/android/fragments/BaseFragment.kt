/*
 * Gives fragments a shared way to ask for fine location. requestLocationPermission shows an
 * explanation dialog first when the platform asks for one, and otherwise opens the system prompt
 * directly. Every path hands control back to MainActivity.checkLocationPermission: after the
 * system reports a result, or when the user declines in the dialog. Accepting in the dialog sends
 * a request instead, so its result reaches onRequestPermissionsResult.
 */
package ch.brivono.synetor.android.fragments

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R

abstract class BaseFragment: Fragment() {
    protected var mHasLocationPermission: Boolean = false

    companion object {
        /**
         * Tags this fragment's request so onRequestPermissionsResult reacts only to it and ignores
         * every other request code.
         */
        private const val FINE_LOCATION_PERMISSION_CODE = 2225
    }

    /**
     * shouldShowRequestPermissionRationale returns true when the platform wants an explanation
     * shown first; only in that case is the dialog shown before the system prompt.
     */
    protected fun requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showRationaleDialog()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_CODE)
        }
    }

    /**
     * Accepting sends the same request as requestLocationPermission. Declining sends none but
     * still asks the host to re-check, so both buttons end at MainActivity's check.
     */
    private fun showRationaleDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.localisation_alert_title))
            .setMessage(getString(R.string.localisation_alert_message))
            .setPositiveButton(getString(R.string.localisation_accept_button)) { di, _ ->
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_CODE)
                di.dismiss()
            }
            .setNegativeButton(getString(R.string.localisation_decline_button)) { di, _ ->
                di.dismiss()
                (activity as? MainActivity)?.checkLocationPermission()
            }
            .create()
            .show()
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // grantResults is not read here; the host activity re-checks the permission itself,
        // whichever way the user answered.
        if (requestCode == FINE_LOCATION_PERMISSION_CODE) {

            (activity as? MainActivity)?.checkLocationPermission()
        }
    }
}
