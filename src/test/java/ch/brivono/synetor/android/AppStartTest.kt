/*
 * Checks that a first start shows exactly the first onboarding page's three texts, in screen
 * order. The driver is stopped after each test.
 */
package ch.brivono.synetor.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun firstStartShowsTheFirstOnboardingPage() {
        app.start()
        assertEquals(
            listOf("Welcome to Medigo", "Find a medical center near you that can see you quickly.", "Continue"),
            app.texts()
        )
    }
}
