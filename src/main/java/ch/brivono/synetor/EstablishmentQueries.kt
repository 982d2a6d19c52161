/*
 * Runs the SQL for the establishment table over a SqlDriver: two reads return live Query objects,
 * and two writes change rows and then notify listeners registered under the table name
 * "establishment". A Query runs its SQL only when executed, and it runs again after a write
 * because every write ends with notifyQueries for the same table name that the reads listen on.
 * Writes can be grouped through the transaction methods inherited from TransacterImpl.
 */
package ch.brivono.synetor

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class EstablishmentQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Every identifier is read with !!, so a NULL identifier in the table throws
   * NullPointerException while mapping. The Query is created for "establishment", so it re-emits
   * after any insert or delete below.
   */
  public fun getAllEstablishmentIdentifiers(): Query<Long> = Query(524_803_651,
      arrayOf("establishment"), driver, "Establishment.sq", "getAllEstablishmentIdentifiers",
      "SELECT identifier FROM establishment") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns are read by position, in the order of the establishment table; the four nullable
   * columns are read without the !! assertion.
   */
  public fun getEstablishmentByIdentifier(identifier: Long): Query<Establishment> =
      GetEstablishmentByIdentifierQuery(identifier) { cursor ->
    Establishment(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!
    )
  }

  /**
   * On a uniqueness conflict SQLite deletes the clashing row and inserts this one.
   */
  public fun insertOrUpdateEstablishment(
    identifier: Long?,
    name: String,
    address: String,
    additionalAddress: String?,
    npa: Long,
    city: String,
    website: String?,
    corporate: String,
    iconPath: String?,
    backgroundImagePath: String?,
    infoDescription: String
  ) {
    // A separate binder object binds the eleven parameters in the column order of the INSERT list,
    // where the other insert functions bind inline. The same number is passed to execute and to
    // notifyQueries.
    driver.execute(-434_663_571, """
        |INSERT OR REPLACE INTO establishment (identifier, name, address, additionalAddress, npa, city, website, corporate, iconPath, backgroundImagePath, infoDescription)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 11, InsertOrUpdateEstablishmentBinder(identifier, name, address,
        additionalAddress, npa, city, website, corporate, iconPath, backgroundImagePath,
        infoDescription))
    // Without this call, queries already observing the table would keep showing the old rows.
    notifyQueries(-434_663_571, InsertOrUpdateEstablishmentNotifier)
  }

  /**
   * The statement text depends on the number of identifiers, so it is not cached. An empty
   * collection deletes nothing yet still notifies.
   */
  public fun deleteEstablishmentsByIdentifier(identifier: Collection<Long>) {
    // createArguments builds one placeholder per identifier: for the collection [4, 9, 12] the
    // statement becomes DELETE FROM establishment WHERE identifier IN (?, ?, ?).
    val identifierIndexes = createArguments(count = identifier.size)
    driver.execute(null, """DELETE FROM establishment WHERE identifier IN $identifierIndexes""",
        identifier.size) {
          // Parameter indexes start at 0 and follow the collection's iteration order, matching the
          // placeholders: 4 goes to index 0, 9 to 1 and 12 to 2.
          identifier.forEachIndexed { index, identifier_ ->
            bindLong(index, identifier_)
          }
        }
    // The notification key differs from the insert's, but the emitted table name is the same, so
    // the same listeners fire.
    notifyQueries(-656_002_324) { emit ->
      emit("establishment")
    }
  }

  /**
   * Holds the identifier so each re-execution after a table change binds the same value.
   */
  private inner class GetEstablishmentByIdentifierQuery<out T : Any>(
    public val identifier: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Registering on the table name is what ties this query to notifyQueries in the write
     * functions. A listener added here fires after every insert or delete on establishment, even
     * one that touches other identifiers.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("establishment", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("establishment", listener = listener)
    }

    /**
     * Runs each time the Query is executed and binds identifier again. The mapper parameter here
     * is supplied by the Query base class, which walks the cursor and applies the row mapper given
     * to the constructor.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_473_456_390, """SELECT * FROM establishment WHERE identifier = ?""",
        mapper, 1) {
      bindLong(0, identifier)
    }

    override fun toString(): String = "Establishment.sq:getEstablishmentByIdentifier"
  }
}
