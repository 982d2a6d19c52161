/*
 * Drives the whole app under Robolectric from the test thread. start brings up the
 * MedigoStubServer, points the app at it through system properties, reports a network, registers
 * the other apps, and then builds MainActivity through its lifecycle. Every action (tap, back,
 * swipe, refresh, permission answers, locations, network changes) works on the topmost window and
 * ends in settle. settle idles the main looper until the shared store stops changing, so callers
 * can read texts() or the store right after. controller is shared state: start or restart must run
 * before anything touches the activity, and stop takes down both the activity and the server.
 */
package ch.brivono.synetor.android

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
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
    /**
     * The port is 0 unless the medigo.stub.port property sets one, and the data directory falls
     * back to stubs/server/data, relative to the working directory.
     */
    val server: MedigoStubServer = MedigoStubServer(
        Integer.getInteger("medigo.stub.port", 0),
        File(System.getProperty("medigo.stub.data", "stubs/server/data"))
    )
    /**
     * start sets it and restart replaces it; activity reads through it on every call, so it always
     * gives the latest activity.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val application: Application get() = RuntimeEnvironment.getApplication()

    fun start(): AppDriver {
        server.start()
        // The URLs are set after the server has started and before the activity is built, so they
        // are in place when the app first reads them.
        System.setProperty("medigo.apiBaseUrl", server.apiBaseUrl)
        System.setProperty("medigo.storageBaseUrl", server.storageBaseUrl)
        // controller is not yet initialized here, so network skips its settle and only reports the
        // internet capability to the app.
        network(true)
        installApps()
        // setup takes the activity through creation, start and resume until it is visible; settle
        // then lets its first requests and state changes finish.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return this
    }

    fun stop() {
        // controller is lateinit, so stop throws when start never ran; the test classes call it
        // from @After.
        controller.pause().stop().destroy()
        server.stop()
    }

    /** The next start: the application reads its state back and a new activity starts. */
    fun restart() {
        controller.pause().stop().destroy()
        // setupRedux runs after the old activity is destroyed and before the new one is created,
        // so the next activity starts from the store that setupRedux builds, as a fresh
        // application start would.
        setupRedux()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    /** The activity is destroyed and made anew from its saved state, as after a configuration change. */
    fun recreate() {
        controller.recreate()
        settle()
    }

    /** Runs the main looper until the store has been still for a while (requests run on other threads). */
    fun settle(timeoutMs: Long = 5000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        // last is compared by identity: any new state object counts as a change and restarts the
        // 400 ms still period, even when it is equal to the old one.
        var last: Any? = null
        var stillSince = System.currentTimeMillis()
        // Example: if states change at 0, 100 and 150 ms and then stop, the loop stops at about
        // 550 ms; if they keep changing, it gives up at timeoutMs and returns without failing.
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val state = store.state.value
            if (state !== last) {
                last = state
                stillSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stillSince > 400) {
                break
            }
            // The 20 ms sleep gives other threads time to post their results before the next idle.
            Thread.sleep(20)
        }
        // A last idle runs anything posted during the final sleep.
        looper.idle()
    }

    /** Lets the app's clock run on, for its delays (the error bar's 3 s). */
    fun pass(ms: Long) {
        // idleFor moves the main looper's clock on by ms and runs the tasks that fall due in that
        // span, so postDelayed work fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /** The activity's window, then its shown dialogs (sheets, alerts), in the order they showed. */
    fun roots(): List<View> = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
        .filter { dialog -> dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
        .mapNotNull { it.window?.decorView }

    /**
     * Walks depth-first, parent before children, and drops any subtree that is not shown or has no
     * visible part on screen, so views scrolled out of sight never match find, texts or tap.
     */
    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown || !root.getGlobalVisibleRect(Rect())) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The texts the screen shows, top window last. */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }.toList()
    }

    /** The view of the top window (a dialog hides what lies under it) that shows the text, or has the id, as "#name". */
    fun find(target: String): View? {
        // Only the last root is searched, so while a dialog shows, nothing in the activity beneath
        // can be found or tapped.
        val all = views(roots().last()).toList()
        return if (target.startsWith("#")) {
            // getIdentifier looks the name up among the id resources of the app's package.
            val id = application.resources.getIdentifier(target.substring(1), "id", application.packageName)
            all.firstOrNull { it.id == id }
        } else {
            // An exact case-insensitive match on the trimmed text wins over a substring match
            // anywhere in the window. So "Urgences" picks the row titled exactly that, before
            // "Urgences de la Cité".
            all.firstOrNull { it is TextView && it.text.toString().trim().equals(target, ignoreCase = true) }
                ?: all.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
        }
    }

    /** Taps the view that shows the text (or has the id, as "#name"), or its nearest clickable parent; scrolls down to it first when needed. */
    fun tap(target: String) {
        var view: View? = find(target)
        // Each pass scrolls the last vertically scrollable view in walk order and searches again.
        // When nothing can scroll further down, it fails and lists the texts shown.
        while (view == null) {
            // Not in sight: scrolls the top window's list down by half its height, as a person looks for it.
            val list = views(roots().last()).lastOrNull { it.canScrollVertically(1) } ?: error("Nothing on the screen shows \"$target\": ${texts()}")
            list.scrollBy(0, list.height / 2)
            settle()
            view = find(target)
        }
        // Climbs from the found view to the first clickable ancestor, such as a row around its
        // TextView; reaching the top without one fails.
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "\"$target\" is not clickable" }.performClick()
        settle()
    }

    /** The system back key, on the top window. */
    fun back() {
        val top = roots().last()
        // Sent as a down and then an up, the pair that one real key press produces.
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** A finger's quick swipe up or down over the middle of the top window (between 80% and 20% of its height). */
    fun swipe(up: Boolean) {
        val root = roots().last()
        val x = root.width / 2f
        // Example: on a root 1000 px tall, swipe up goes from y 800 to y 200 in ten moves of 60
        // px, 30 ms apart, and lifts at 300 ms; swipe down mirrors it.
        val from = root.height * (if (up) 0.8f else 0.2f)
        val to = root.height * (if (up) 0.2f else 0.8f)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, time: Long) =
            MotionEvent.obtain(start, start + time, action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, i * 30L)
        touch(MotionEvent.ACTION_UP, to, 300)
        // pass(500) lets the delayed work set off by the gesture run on the looper clock before
        // settle.
        pass(500)
    }

    /** Pull to refresh on the top window's last shown SwipeRefreshLayout (a specialty's, over the dashboard's). */
    fun refresh() {
        // last() takes the final layout in walk order, which is the inner one when layouts nest;
        // it throws when none is shown.
        val layout = views(roots().last()).filterIsInstance<SwipeRefreshLayout>().last()
        // Reads the private field mListener by reflection and calls onRefresh directly, with no
        // pull gesture or spinner; this depends on the library keeping that field name.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    fun grantLocation() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and resuming makes the activity run its resume-time work again, now with the
        // permissions granted.
        controller.pause().resume()
        settle()
    }

    /** Answers the app's last permission request as the system's dialog would (grant or deny). */
    fun answerPermission(grant: Boolean) {
        // Fails when the activity never asked for a permission; only the last request is answered.
        val request = checkNotNull(shadowOf(activity).lastRequestedPermission) { "The app asked for no permission" }
        val permissions = request.requestedPermissions
        // The answer is recorded while the activity is paused, then delivered, then the activity
        // resumes, in the order in which the system dialog would cover and return to the app.
        controller.pause()
        if (grant) shadowOf(application).grantPermissions(*permissions) else shadowOf(application).denyPermissions(*permissions)
        // Every permission in the request gets the same answer.
        val results = IntArray(permissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, permissions, results)
        controller.resume()
        settle()
    }

    /** The phone's other apps: a browser and Google Maps, which the app's links and itineraries open. */
    private fun installApps() {
        // Registers an activity named after the package, with a VIEW filter in the default
        // category for the given schemes, so intents with those schemes resolve to an installed
        // activity.
        fun app(packageName: String, vararg schemes: String) {
            val component = ComponentName(packageName, "$packageName.Main")
            shadowOf(application.packageManager).addActivityIfNotPresent(component)
            shadowOf(application.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                schemes.forEach { addDataScheme(it) }
            })
        }
        app("org.chromium.browser", "http", "https")
        app("com.google.android.apps.maps", "google.navigation")
    }

    /**
     * The request that the previous events() call reported; it is compared by identity so each
     * request is reported once.
     */
    private var lastRequest: Any? = null

    /** What the app asked of the system since the last call: the activities it started, the permissions it asked for. */
    fun events(): List<String> {
        val events = mutableListOf<String>()
        while (true) {
            // nextStartedActivity takes intents one by one from the started-activity queue, so
            // each start is reported once. Permission-request intents are skipped here and
            // reported through lastRequestedPermission instead.
            val intent = shadowOf(application).nextStartedActivity ?: break
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) {
                events += "started ${intent.action} ${intent.data}" + (intent.`package`?.let { " ($it)" } ?: "")
            }
        }
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null && request !== lastRequest) events += "asked for ${request.requestedPermissions.joinToString()}"
        lastRequest = request
        return events
    }

    /** Feeds a location to Android's LocationManager, as the device's GPS would. */
    fun locate(latitude: Double, longitude: Double) {
        val manager = application.getSystemService(LocationManager::class.java)
        // The provider is enabled before the fix is fed. time and elapsedRealtimeNanos are set to
        // now so the fix counts as current, and accuracy is fixed at 5 m.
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
        // The same activeNetwork is kept and only its capabilities change. With
        // NET_CAPABILITY_INTERNET the network is announced as available; without it, as lost.
        val network = manager.activeNetwork
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (available) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        // Calls every callback registered at this moment; a callback the app has unregistered
        // hears nothing.
        shadowOf(manager).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        // Before start there is no activity to wait for.
        if (::controller.isInitialized) settle()
    }

    /** One step of the start's script: tap:TEXT, tap:#id, back, refresh, swipe:up|down, wait:MS, restart, recreate, write-state:TEXT, grant-location, permission:grant|deny, rationale, locate:LAT,LNG, offline, online, stop-server. */
    fun step(step: String) {
        // Splits on the first colon only, so write-state text keeps its own colons; a step with no
        // colon, such as "back", gets "" as its argument. Example: "locate:46.52,6.63" gives verb
        // "locate" and argument "46.52,6.63".
        val (verb, argument) = step.split(":", limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
        // Any argument other than "up" or "grant" means down or deny. "wait" throws on a
        // non-number, and unknown verbs fail. "rationale" only marks the fine-location rationale
        // as due for the app's next check.
        when (verb) {
            "tap" -> tap(argument)
            "back" -> back()
            "refresh" -> refresh()
            "swipe" -> swipe(argument == "up")
            "wait" -> pass(argument.toLong())
            "restart" -> restart()
            "recreate" -> recreate()
            "grant-location" -> grantLocation()
            "permission" -> answerPermission(argument == "grant")
            "rationale" -> shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
            "locate" -> argument.split(",").let { locate(it[0].toDouble(), it[1].toDouble()) }
            "offline" -> network(false)
            "online" -> network(true)
            "stop-server" -> server.stop()
            "write-state" -> FileIO().write(FileDirectory.Documents, "state.json", argument)
            else -> error("Unknown step \"$step\"")
        }
    }
}
