/*
 * Helpers that start outside apps (browser, navigation, dialer), manage one tagged alert dialog,
 * and read screen size, hex colours and the app version. The functions share no state. The two
 * alert dialog helpers meet only through the fixed tag "AlertDialogFragment". Launch helpers check
 * that an intent resolves, or catch the missing-activity error, before starting it.
 */
package ch.brivono.synetor.android.extensions.general

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.views.dialogfragment.AlertDialogFragment

/**
 * When no installed activity handles the URL, nothing happens and no error is shown.
 */
fun Context.openUrlInBrowser(url: String) {
    val uri = Uri.parse(url);
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (intent.resolveActivity(this.packageManager) != null) {
        startActivity(intent)
    }
}

// Dismisses an alert dialog that is already shown before showing the new one.
fun FragmentManager.showAlertDialog(alertDialog: AlertDialogFragment) {
    beginTransaction().also {
        // The previous dialog is dismissed on its own, outside this transaction; the cast throws
        // if a non-dialog fragment holds the same tag.
        findFragmentByTag("AlertDialogFragment")?.let { f -> (f as DialogFragment).dismiss() }
        it.addToBackStack(null)
        // show adds the dialog under the shared tag and commits the transaction, which was put on
        // the back stack so back navigation pops it.
        alertDialog.show(it, "AlertDialogFragment")
    }
}

fun FragmentManager.hideAlertDialog() {
    findFragmentByTag("AlertDialogFragment")?.let { f -> (f as DialogFragment).dismiss() }
}

fun Context.openNavigation(latitude: Double, longitude: Double) {
    // A coordinate of exactly 0.0 on either axis counts as unknown: an error toast is shown and no
    // app is started.
    if (latitude == 0.0 || longitude == 0.0) {
        Toast.makeText(
            this,
            getString(R.string.toast_unknown_error),
            Toast.LENGTH_SHORT
        ).show()
        return
    }

    val packageManager: PackageManager = packageManager
    // Non-null only when the com.waze package has a launch intent; together with resolving the
    // maps intent, this picks one of three branches.
    val wazePackage: Intent? = packageManager.getLaunchIntentForPackage("com.waze")
    val uri = Uri.parse("google.navigation:q=${latitude},${longitude}")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.setPackage("com.google.android.apps.maps")

    // Both apps available: the user picks one in a dialog. Only one available: it opens directly.
    // Neither: nothing happens.
    if (wazePackage != null && intent.resolveActivity(packageManager) != null) {

        val alert = AlertDialog.Builder(this).create()
        alert.setTitle(getString(R.string.navigation_alert_title))
        alert.setMessage(getString(R.string.navigation_alert_message))

        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.navigation_alert_google)) { _, _ ->
            startActivity(intent)
        }
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.navigation_alert_waze)) { _, _ ->
            val intentWaze = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=${latitude},${longitude}&navigate=yes")).also {
                it.setPackage("com.waze")
            }
            startActivity(intentWaze)
        }
        alert.show()

        // The buttons exist only after show(), so this tweak must follow it; both buttons get the
        // same LayoutParams object with weight 10.
        val buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        val buttonNeutral = alert.getButton(AlertDialog.BUTTON_NEUTRAL)
        val layoutParams = buttonPositive.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 10f
        buttonPositive.layoutParams = layoutParams
        buttonNeutral.layoutParams = layoutParams

    } else if (wazePackage != null) {
        val intentWaze = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=${latitude},${longitude}&navigate=yes")).also {
            it.setPackage("com.waze")
        }
        startActivity(intentWaze)
    } else if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Activity.makeCall(phone: String) {
    val mPermissionToRequest = arrayOf<String>(
        Manifest.permission.CALL_PHONE
    )

    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        )
        != PackageManager.PERMISSION_GRANTED
    ) {

        // No call is placed here; the result reaches the activity's permission callback with
        // request code 1, and makeCall has to run again after a grant.
        ActivityCompat.requestPermissions(
            this,
            mPermissionToRequest,
            1
        )

    } else {
        // The dialer opens with the number filled in; with no dialer, the toast's format string
        // receives the phone number instead.
        try {
            val intent = Intent(Intent.ACTION_DIAL).also {
                it.setData(Uri.parse("tel:${phone}"))
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val errorFormat: String = getString(R.string.phone_number_compose_error)
            val errorMessage: String = String.format(errorFormat, phone)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}

fun Context.getColorFromHex(hexColorString: String?): Int? {
    if (hexColorString == null) {
        return null
    }
    // A missing leading # is added, so "ff0000" becomes "#ff0000" and parses to opaque red; any
    // text parseColor rejects yields null.
    var newHexColorString = hexColorString
    if (!newHexColorString.startsWith("#")) {
        newHexColorString = "#$newHexColorString"
    }
    return try {
        Color.parseColor(newHexColorString)
    } catch (e: Exception) {
        null
    }
}

fun Context?.getScreenHeight(): Int {
    if (this == null) return 0
    val screenHeight: Int
    // From API 30 the height is the window bounds minus the top and bottom system bar insets,
    // counted even while the bars are hidden; older versions use the default display's pixel
    // height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetric = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
        val insets = windowMetric.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        screenHeight = windowMetric.bounds.height() - insets.top - insets.bottom
    } else {
        val displayMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
    }
    return screenHeight
}

fun Context.getScreenWidth(): Int {
    val screenWidth: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetric = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
        val insets = windowMetric.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        // Mirrors getScreenHeight on the horizontal axis, subtracting the left and right insets,
        // but the receiver must be non-null.
        screenWidth = windowMetric.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
    }
    return screenWidth
}

fun Context.isSmallScreen(): Boolean {
    // The threshold is in raw pixels: a usable height of 2400 px counts as small, 2600 px does
    // not.
    return this.getScreenHeight() < 2600
}

@Suppress("DEPRECATION")
fun Context?.getAppVersion(): String? {
    if (this == null) return null
    return try {
        val pi: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
        // Gives versionName, then the version code in parentheses, e.g. "1.4.2 (57)"; API 28+
        // reads the long code, older versions the int one.
        pi.versionName + " (" + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode) + ")"
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}
