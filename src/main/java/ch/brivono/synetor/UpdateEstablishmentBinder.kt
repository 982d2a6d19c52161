/*
 * Holds the values of one establishment row and binds them to a prepared statement. The eleven
 * column values go to positions 0 through 10, followed by the identifier a second time at position
 * 11, so the statement is given twelve parameters.
 */
package ch.brivono.synetor

import app.cash.sqldelight.db.SqlPreparedStatement

internal class UpdateEstablishmentBinder(
    private val identifier: kotlin.Long,
    private val name: kotlin.String,
    private val address: kotlin.String,
    private val additionalAddress: kotlin.String?,
    private val npa: kotlin.Long,
    private val city: kotlin.String,
    private val website: kotlin.String?,
    private val corporate: kotlin.String,
    private val iconPath: kotlin.String?,
    private val backgroundImagePath: kotlin.String?,
    private val infoDescription: kotlin.String
) : Function1<SqlPreparedStatement, Unit> {
    
    override fun invoke(statement: SqlPreparedStatement): Unit {
        // Unlike the two insert binders, this identifier is non-null, so both position 0 and
        // position 11 always get a concrete value. The order of positions 0 through 10 matches the
        // insert binders.
        statement.bindLong(0, this.identifier)
        statement.bindString(1, this.name)
        statement.bindString(2, this.address)
        statement.bindString(3, this.additionalAddress)
        statement.bindLong(4, this.npa)
        statement.bindString(5, this.city)
        statement.bindString(6, this.website)
        statement.bindString(7, this.corporate)
        statement.bindString(8, this.iconPath)
        statement.bindString(9, this.backgroundImagePath)
        statement.bindString(10, this.infoDescription)
        // The identifier is bound again for the row selection.
        statement.bindLong(11, this.identifier)
    }}
