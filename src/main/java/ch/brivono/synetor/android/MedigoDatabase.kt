/*
 * SQLDelight database contract that exposes one query object per table group, with a companion
 * that supplies the schema and builds instances from a driver.
 */
package ch.brivono.synetor.android

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import ch.brivono.synetor.DistrictQueries
import ch.brivono.synetor.EstablishmentQueries
import ch.brivono.synetor.InformationQueries
import ch.brivono.synetor.SpecialtyQueries
import ch.brivono.synetor.android.shared.newInstance
import ch.brivono.synetor.android.shared.schema

interface MedigoDatabase : Transacter {
  val districtQueries: DistrictQueries

  val establishmentQueries: EstablishmentQueries

  val informationQueries: InformationQueries

  val specialtyQueries: SpecialtyQueries

  companion object {
    val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MedigoDatabase::class.schema

    /**
     * Lets callers write MedigoDatabase(driver); the construction is delegated to the newInstance
     * extension on the class.
     */
    operator fun invoke(driver: SqlDriver): MedigoDatabase =
        MedigoDatabase::class.newInstance(driver)
  }
}
