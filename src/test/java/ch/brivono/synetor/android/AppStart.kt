/*
 * Prints what the app shows after start, and again after each step of the steps property, then
 * stops the app. The property is split on ';', and blank steps are dropped. Each block is headed
 * by its step name; texts are indented, and system requests are prefixed with '>'.
 */
package ch.brivono.synetor.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here: runs MedigoApplication and MainActivity under Robolectric against the API
 * stand-in server, prints what the screen shows, then does each step of -Dsteps="step;step;..."
 * (see AppDriver.step) and prints the screen again. Run by the README's start command; surefire
 * leaves it out of the test run (its name ends in neither Test nor Tests).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = AppDriver().start()
        println("API stand-in server: ${app.server.apiBaseUrl}")
        show("start", app)
        System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            app.step(step)
            show(step, app)
        }
        app.stop()
    }

    private fun show(title: String, app: AppDriver) {
        println("== $title ==")
        app.texts().forEach { println("  $it") }
        // events() drains everything asked since the previous block, so each event line belongs to
        // the step just shown.
        app.events().forEach { println("  > $it") }
    }
}
