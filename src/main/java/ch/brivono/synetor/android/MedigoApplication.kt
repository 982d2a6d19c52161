/*
 * Sets up process-wide services when the Android application starts: the local database first,
 * then the shared application context, Firebase, the logger, Redux state and Lokalise
 * translations, in that order. Log messages sent through the shared logHandler are routed to
 * Android's Log by level, and Lokalise update outcomes are only logged.
 */
package ch.brivono.synetor.android

import android.app.Application
import android.util.Log

import ch.brivono.synetor.app.services.initializeDatabase
import ch.brivono.synetor.app.sqldelight.DatabaseDriverFactory
import ch.brivono.synetor.app.viewmodels.setupRedux
import ch.brivono.synetor.helpers.LogCategory
import ch.brivono.synetor.helpers.LogLevel
import ch.brivono.synetor.helpers.appContext
import ch.brivono.synetor.helpers.logHandler

import com.google.firebase.FirebaseApp
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseCallback
import com.lokalise.sdk.LokaliseUpdateError

class MedigoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        initializeDatabase(DatabaseDriverFactory(applicationContext))
        appContext = applicationContext
        setupAnalytics()
        // Runs before setupRedux and setupLokaliseOta, so logHandler is already assigned when they
        // execute.
        setupLogger()
        setupRedux()
        setupLokaliseOta()
    }

    private fun setupAnalytics() {
        FirebaseApp.initializeApp(this)
    }

    private fun setupLokaliseOta() {
        // Initialization
        Lokalise.init(this, "YOUR_LOKALISE_SDK_TOKEN", "YOUR_LOKALISE_PROJECT_ID")


        Lokalise.addCallback(object : LokaliseCallback {
            override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
                Log.i("Lokalise", "Updated from bundle $oldBundleId to $newBundleId")
            }

            override fun onUpdateFailed(error: LokaliseUpdateError) {
                Log.e("Lokalise", "Update failed: $error")
            }

            override fun onUpdateNotNeeded() {
                Log.i("Lokalise", "Update not needed")
            }


        })

        // The callback is registered first, so it can report the outcome of this update request.
        Lokalise.updateTranslations()
    }

    private fun setupLogger() {

        logHandler = { message, category, type ->
            when (type) {
                LogLevel.DEBUG -> Log.d(category.name, message)
                LogLevel.INFO -> Log.i(category.name, message)
                LogLevel.WARNING -> Log.w(category.name, message)
                LogLevel.ERROR -> Log.e(category.name, message)
                else -> {}
            }
        }
    }
}
