/*
 * Builds Android SQLite drivers for the MedigoDatabase schema in the file medigo.db, and wraps one
 * in a MedigoDatabase.
 */
package ch.brivono.synetor.app.sqldelight

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import ch.brivono.synetor.android.MedigoDatabase

class DatabaseDriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        // Runs before the driver is built, so any later medigoDriver() call finds appContext set.
        appContext = context
        return AndroidSqliteDriver(
            schema = MedigoDatabase.Schema,
            context = context,
            name = "medigo.db"
        )
    }
}

/**
 * Each call creates a new driver on the same database file.
 */
fun createDatabase(factory: DatabaseDriverFactory): MedigoDatabase {
    return MedigoDatabase(factory.createDriver())
}
