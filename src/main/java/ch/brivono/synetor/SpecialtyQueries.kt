/*
 * Maps the specialty table to Kotlin through a SqlDriver with two live reads, one returning all
 * rows through a caller's mapper and one returning identifiers alone, and two writes. Both writes
 * finish by notifying the table name "specialty", the same name the reads were created with, so
 * observed queries run again after each insert or delete. A statement run directly on the driver
 * does not notify, so changes meant to reach observers go through these functions.
 */
package ch.brivono.synetor

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class SpecialtyQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, in the order of the specialty table; icon and largeIcon may be
   * null.
   */
  public fun <T : Any> getAllSpecialties(mapper: (
    identifier: Long,
    name: String,
    shortName: String,
    icon: String?,
    largeIcon: String?
  ) -> T): Query<T> = Query(139_192_229, arrayOf("specialty"), driver, "Specialty.sq",
      "getAllSpecialties", "SELECT * FROM specialty") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * Mapping fails with NullPointerException if any identifier is NULL, because of the !!
   * assertion.
   */
  public fun getAllSpecialtyIdentifiers(): Query<Long> = Query(-1_990_823_517,
      arrayOf("specialty"), driver, "Specialty.sq", "getAllSpecialtyIdentifiers",
      "SELECT identifier FROM specialty") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * On a uniqueness conflict SQLite deletes the clashing row and inserts this one.
   */
  public fun insertOrUpdateSpecialty(
    identifier: Long?,
    name: String,
    shortName: String,
    icon: String?,
    largeIcon: String?
  ) {
    driver.execute(-1_809_898_995, """
        |INSERT OR REPLACE INTO specialty (identifier, name, shortName, icon, largeIcon)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          // Indexes 0 to 4 follow the INSERT column list; icon and largeIcon (3 and 4) may be
          // bound as NULL.
          bindLong(0, identifier)
          bindString(1, name)
          bindString(2, shortName)
          bindString(3, icon)
          bindString(4, largeIcon)
        }
    notifyQueries(-1_809_898_995) { emit ->
      emit("specialty")
    }
  }

  /**
   * The statement text depends on the number of identifiers, so it is not cached. An empty
   * collection deletes nothing yet still notifies.
   */
  public fun deleteSpecialtiesByIdentifier(identifier: Collection<Long>) {
    // For ids [7] this gives IN (?); for an empty collection it gives no placeholders at all.
    val identifierIndexes = createArguments(count = identifier.size)
    driver.execute(null, """DELETE FROM specialty WHERE identifier IN $identifierIndexes""",
        identifier.size) {
          identifier.forEachIndexed { index, identifier_ ->
            bindLong(index, identifier_)
          }
        }
    // Only listeners of "specialty" receive this notification.
    notifyQueries(-1_863_631_515) { emit ->
      emit("specialty")
    }
  }
}
