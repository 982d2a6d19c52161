/*
 * Backs the MedigoDatabase interface with a SqlDriver. It builds one query object for each of the
 * four tables, all on the same driver, and takes its transaction handling from TransacterImpl. The
 * nested Schema reports version 1, and its create step issues four CREATE TABLE statements in
 * order. Its migrate step does nothing. The two extensions on KClass<MedigoDatabase> give out the
 * schema and new instances, so callers only deal with the interface.
 */
package ch.brivono.synetor.android.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.brivono.synetor.DistrictQueries
import ch.brivono.synetor.EstablishmentQueries
import ch.brivono.synetor.InformationQueries
import ch.brivono.synetor.SpecialtyQueries
import ch.brivono.synetor.android.MedigoDatabase
import kotlin.reflect.KClass

internal class MedigoDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MedigoDatabase {
  /**
   * Each query object shares the driver passed to the constructor, so they all work on the same
   * connection and transactions.
   */
  public override val districtQueries: DistrictQueries = DistrictQueries(driver)

  public override val establishmentQueries: EstablishmentQueries = EstablishmentQueries(driver)

  public override val informationQueries: InformationQueries = InformationQueries(driver)

  public override val specialtyQueries: SpecialtyQueries = SpecialtyQueries(driver)

  /**
   * QueryResult.Value means each schema step finishes synchronously and returns its result
   * directly.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Version 1 is the only version defined, so migrate has no steps to run.
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier means the statement is not cached by the driver, and 0 means it binds no
      // parameters.
      driver.execute(null, """
          |CREATE TABLE specialty (
          |    identifier INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    shortName TEXT NOT NULL,
          |    icon TEXT,
          |    largeIcon TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE information (
          |    identifier INTEGER NOT NULL PRIMARY KEY,
          |    createdAt TEXT NOT NULL,
          |    title TEXT NOT NULL,
          |    subtitle TEXT NOT NULL,
          |    content TEXT NOT NULL,
          |    link TEXT NOT NULL,
          |    coverImagePath TEXT,
          |    backgroundColor TEXT NOT NULL,
          |    textColor TEXT NOT NULL,
          |    headerImagePath TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE establishment (
          |    identifier INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    address TEXT NOT NULL,
          |    additionalAddress TEXT,
          |    npa INTEGER NOT NULL,
          |    city TEXT NOT NULL,
          |    website TEXT,
          |    corporate TEXT NOT NULL,
          |    iconPath TEXT,
          |    backgroundImagePath TEXT,
          |    infoDescription TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE district (
          |    identifier INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // This returns Unit for any pair of versions without executing SQL or invoking any of the
    // callbacks.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}

/**
 * Lets callers get the schema from MedigoDatabase::class without naming the internal class.
 */
internal val KClass<MedigoDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MedigoDatabaseImpl.Schema

/**
 * Each call wraps the given driver in a new instance, so separate calls share nothing except the
 * driver.
 */
internal fun KClass<MedigoDatabase>.newInstance(driver: SqlDriver): MedigoDatabase =
    MedigoDatabaseImpl(driver)
