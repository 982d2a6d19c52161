@file:JvmName("MedigoDatabaseImplKt")

package ch.brivono.synetor.android.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.brivono.synetor.android.MedigoDatabase

import kotlin.reflect.KClass

/**
 * Gives MedigoDatabase::class.schema access to the generated schema.
 */
internal val KClass<MedigoDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MedigoDatabaseImpl.Schema

/**
 * Each call builds a new database over the given driver.
 */
internal fun KClass<MedigoDatabase>.newInstance(driver: SqlDriver): MedigoDatabase =
    MedigoDatabaseImpl(driver)
