package ch.brivono.synetor.app.services

import ch.brivono.synetor.android.MedigoDatabase
import ch.brivono.synetor.app.sqldelight.DatabaseDriverFactory
import ch.brivono.synetor.app.sqldelight.createDatabase

/**
 * Opens the database over a new driver from factory. Creating the driver also sets the context
 * that medigoDriver() reads, so this must run before setupRedux().
 */
fun initializeDatabase(factory: DatabaseDriverFactory): MedigoDatabase = createDatabase(factory)
