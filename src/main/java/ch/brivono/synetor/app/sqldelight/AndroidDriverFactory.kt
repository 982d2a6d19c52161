/*
 * Keeps one shared Context so code without a Context can still open a database driver.
 */
package ch.brivono.synetor.app.sqldelight

import android.content.Context

import app.cash.sqldelight.db.SqlDriver

// Set by DatabaseDriverFactory.createDriver()
lateinit var appContext: Context

/**
 * Reading appContext before any createDriver() call throws UninitializedPropertyAccessException,
 * and each call builds a new driver.
 */
fun medigoDriver(): SqlDriver = DatabaseDriverFactory(appContext).createDriver()
