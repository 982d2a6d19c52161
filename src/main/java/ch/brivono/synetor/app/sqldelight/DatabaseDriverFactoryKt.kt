package ch.brivono.synetor.app.sqldelight

import ch.brivono.synetor.android.MedigoDatabase

/**
 * Each call opens a new driver and, as a side effect, sets appContext.
 */
fun createDatabase(factory: DatabaseDriverFactory): MedigoDatabase {
    return MedigoDatabase(factory.createDriver())
}
