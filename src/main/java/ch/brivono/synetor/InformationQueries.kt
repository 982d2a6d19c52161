/*
 * Reads and writes the information table through a SqlDriver. getAllInformations hands each row's
 * ten columns to a mapper supplied by the caller, so the caller chooses the result type, while
 * getAllInformationIdentifiers returns only identifiers; both are live Query objects keyed on the
 * table name "information". The insert and delete functions change rows and then notify that same
 * table name, which makes those reads run again for any current listener.
 */
package ch.brivono.synetor

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class InformationQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, in the order of the information table; coverImagePath and
   * headerImagePath may be null.
   */
  public fun <T : Any> getAllInformations(mapper: (
    identifier: Long,
    createdAt: String,
    title: String,
    subtitle: String,
    content: String,
    link: String,
    coverImagePath: String?,
    backgroundColor: String,
    textColor: String,
    headerImagePath: String?
  ) -> T): Query<T> = Query(-1_512_601_076, arrayOf("information"), driver, "Information.sq",
      "getAllInformations", "SELECT * FROM information") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)
    )
  }

  /**
   * A NULL identifier would fail the !! assertion while mapping.
   */
  public fun getAllInformationIdentifiers(): Query<Long> = Query(-1_704_612_061,
      arrayOf("information"), driver, "Information.sq", "getAllInformationIdentifiers",
      "SELECT identifier FROM information") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * On a uniqueness conflict SQLite deletes the clashing row and inserts this one.
   */
  public fun insertOrUpdateInformation(
    identifier: Long?,
    createdAt: String,
    title: String,
    subtitle: String,
    content: String,
    link: String,
    coverImagePath: String?,
    backgroundColor: String,
    textColor: String,
    headerImagePath: String?
  ) {
    // Parameters are bound inline in the order of the column list, so changing the column list
    // means changing the indexes below.
    driver.execute(1_589_537_037, """
        |INSERT OR REPLACE INTO information (identifier, createdAt, title, subtitle, content, link, coverImagePath, backgroundColor, textColor, headerImagePath)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          // identifier is nullable; a null is bound as SQL NULL rather than rejected here.
          bindLong(0, identifier)
          bindString(1, createdAt)
          bindString(2, title)
          bindString(3, subtitle)
          bindString(4, content)
          bindString(5, link)
          // coverImagePath and headerImagePath (indexes 6 and 9) are the two nullable texts bound
          // here, matching the nullable columns that getAllInformations reads back.
          bindString(6, coverImagePath)
          bindString(7, backgroundColor)
          bindString(8, textColor)
          bindString(9, headerImagePath)
        }
    // Uses the insert statement's number as the notification key and emits the table name the
    // reads listen on.
    notifyQueries(1_589_537_037) { emit ->
      emit("information")
    }
  }

  /**
   * The statement text depends on the number of identifiers, so it is not cached. An empty
   * collection deletes nothing yet still notifies.
   */
  public fun deleteInformationsByIdentifier(identifier: Collection<Long>) {
    // With identifiers [2, 5] this yields IN (?, ?), with 2 bound at index 0 and 5 at index 1
    // below.
    val identifierIndexes = createArguments(count = identifier.size)
    driver.execute(null, """DELETE FROM information WHERE identifier IN $identifierIndexes""",
        identifier.size) {
          identifier.forEachIndexed { index, identifier_ ->
            bindLong(index, identifier_)
          }
        }
    // Emits the same table name as the insert, so both writes refresh the same readers.
    notifyQueries(-712_172_596) { emit ->
      emit("information")
    }
  }
}
