/*
 * Runs SQL reads and writes on the district table through a SqlDriver. Read methods return Query
 * objects that pass each row's first two columns to a caller mapper, with District as the default,
 * and run nothing until the Query is executed. Each write runs its statement and then notifies
 * listeners of the "district" table, so registered queries learn the data changed.
 */
package ch.brivono.synetor

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DistrictQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, so column 0 must be the identifier and column 1 the name; the !!
   * throws if either is null.
   */
  public fun <T : Any> getAllDistricts(mapper: (identifier: Long, name: String) -> T): Query<T> =
      Query(-100_619_399, arrayOf("district"), driver, "District.sq", "getAllDistricts", "SELECT * FROM district") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun getAllDistricts(): Query<District> = getAllDistricts { identifier, name ->
    District(
      identifier,
      name
    )
  }

  public fun <T : Any> getDistrictByIdentifier(identifier: Long, mapper: (identifier: Long, name: String) -> T): Query<T> = GetDistrictByIdentifierQuery(identifier) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!
    )
  }

  public fun getDistrictByIdentifier(identifier: Long): Query<District> =
      getDistrictByIdentifier(identifier) { identifier_, name ->
    District(
      identifier_,
      name
    )
  }

  /**
   * The identifier is nullable, so a null binds SQL NULL.
   */
  public fun insertDistrict(identifier: Long?, name: String) {
    driver.execute(-1_677_375_864, """
        |INSERT INTO district (identifier, name)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(0, identifier)
          bindString(1, name)
        }
    notifyQueries(-1_677_375_864) { emit ->
      emit("district")
    }
  }

  /**
   * Under SQLite's OR REPLACE, a row that conflicts on a unique key is deleted before the new row
   * is inserted.
   */
  public fun insertOrUpdateDistrict(identifier: Long?, name: String) {
    driver.execute(1_958_789_428, """
        |INSERT OR REPLACE INTO district (identifier, name)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(0, identifier)
          bindString(1, name)
        }
    notifyQueries(1_958_789_428) { emit ->
      emit("district")
    }
  }

  /**
   * The parameter order differs from insert: name binds index 0 for SET and identifier binds index
   * 1 for WHERE.
   */
  public fun updateDistrict(name: String, identifier: Long) {
    driver.execute(-2_130_334_568, """
        |UPDATE district
        |SET name = ?
        |WHERE identifier = ?
        """.trimMargin(), 2) {
          bindString(0, name)
          bindLong(1, identifier)
        }
    notifyQueries(-2_130_334_568) { emit ->
      emit("district")
    }
  }

  /**
   * The statement has no placeholders, so it passes a count of 0 and no binder.
   */
  public fun deleteAll() {
    driver.execute(2_028_532_277, """DELETE FROM district""", 0)
    notifyQueries(2_028_532_277) { emit ->
      emit("district")
    }
  }

  public fun deleteDistrict(identifier: Long) {
    driver.execute(-758_515_846, """DELETE FROM district WHERE identifier = ?""", 1) {
          bindLong(0, identifier)
        }
    notifyQueries(-758_515_846) { emit ->
      emit("district")
    }
  }

  /**
   * Listeners attach to the whole table, so a write to any identifier notifies this query.
   */
  private inner class GetDistrictByIdentifierQuery<out T : Any>(
    public val identifier: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("district", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("district", listener = listener)
    }

    /**
     * The identifier fixed at construction is bound again on every execution.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_157_772_163, """SELECT * FROM district WHERE identifier = ?""",
        mapper, 1) {
      bindLong(0, identifier)
    }

    override fun toString(): String = "District.sq:getDistrictByIdentifier"
  }
}
