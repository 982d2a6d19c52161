package ch.brivono.synetor.android

import android.Manifest
import android.app.Application
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.brivono.synetor.app.viewmodels.setupRedux
import ch.brivono.synetor.app.viewmodels.store
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import medigo.stub.MedigoStubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Runs the app as its manifest starts it (MedigoApplication, then MainActivity) under Robolectric,
 * against the API stand-in server of stubs/server, and acts on it as a person would: taps on what
 * the screen shows, back, pull to refresh, network and location changes. Used by the start
 * (AppStart) and the tests.
 */
class AppDriver {
    val server: MedigoStubServer = MedigoStubServer(
        Integer.getInteger("medigo.stub.port", 0),
        File(System.getProperty("medigo.stub.data", "stubs/server/data"))
    )
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val application: Application get() = RuntimeEnvironment.getApplication()

    fun start(): AppDriver {
        server.start()
        System.setProperty("medigo.apiBaseUrl", server.apiBaseUrl)
        System.setProperty("medigo.storageBaseUrl", server.storageBaseUrl)
        network(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return this
    }

    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** The next start: the application reads its state back and a new activity starts. */
    fun restart() {
        controller.pause().stop().destroy()
        setupRedux()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    /** Runs the main looper until the store has been still for a while (requests run on other threads). */
    fun settle(timeoutMs: Long = 5000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var last: Any? = null
        var stillSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val state = store.state.value
            if (state !== last) {
                last = state
                stillSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stillSince > 400) {
                break
            }
            Thread.sleep(20)
        }
        looper.idle()
    }

    /** Lets the app's clock run on, for its delays (the error bar's 3 s). */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    fun roots(): List<View> {
        val dialogs = mutableListOf<View>()
        fun collect(manager: FragmentManager) {
            manager.fragments.forEach { fragment: Fragment ->
                (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { dialogs.add(it) }
                if (fragment.isAdded) collect(fragment.childFragmentManager)
            }
        }
        collect(activity.supportFragmentManager)
        return listOf(activity.window.decorView) + dialogs
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown || !root.getGlobalVisibleRect(Rect())) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The texts the screen shows, top window last. */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }.toList()
    }

    fun find(target: String): View? {
        val all = roots().reversed().flatMap { views(it).toList() }
        return if (target.startsWith("#")) {
            val id = application.resources.getIdentifier(target.substring(1), "id", application.packageName)
            all.firstOrNull { it.id == id }
        } else {
            all.firstOrNull { it is TextView && it.text.toString().trim().equals(target, ignoreCase = true) }
                ?: all.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
        }
    }

    /** Taps the view that shows the text (or has the id, as "#name"), or its nearest clickable parent. */
    fun tap(target: String) {
        var view: View? = find(target) ?: error("Nothing on the screen shows \"$target\": ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "\"$target\" is not clickable" }.performClick()
        settle()
    }

    fun back() {
        val dialog = roots().drop(1).lastOrNull()
        if (dialog != null) {
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        settle()
    }

    /** Pull to refresh on the shown SwipeRefreshLayout (of the top window). */
    fun refresh() {
        val layout = roots().reversed().flatMap { views(it).toList() }.filterIsInstance<SwipeRefreshLayout>().first()
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    fun grantLocation() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller.pause().resume()
        settle()
    }

    /** Feeds a location to Android's LocationManager, as the device's GPS would. */
    fun locate(latitude: Double, longitude: Double) {
        val manager = application.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            accuracy = 5f
        }
        shadowOf(manager).simulateLocation(location)
        settle()
    }

    /** Loses or regains the network, as the system reports it to registered callbacks. */
    fun network(available: Boolean) {
        val manager = application.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (available) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        if (::controller.isInitialized) settle()
    }

    /** One step of the start's script: tap:TEXT, tap:#id, back, refresh, wait:MS, restart, grant-location, locate:LAT,LNG, offline, online, stop-server, write-state:TEXT. */
    fun step(step: String) {
        val (verb, argument) = step.split(":", limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
        when (verb) {
            "tap" -> tap(argument)
            "back" -> back()
            "refresh" -> refresh()
            "wait" -> pass(argument.toLong())
            "restart" -> restart()
            "grant-location" -> grantLocation()
            "locate" -> argument.split(",").let { locate(it[0].toDouble(), it[1].toDouble()) }
            "offline" -> network(false)
            "online" -> network(true)
            "stop-server" -> server.stop()
            "write-state" -> FileIO().write(FileDirectory.Documents, "state.json", argument)
            else -> error("Unknown step \"$step\"")
        }
    }
}
