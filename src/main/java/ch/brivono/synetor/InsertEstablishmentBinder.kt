/*
 * Holds the eleven column values of one establishment row. When invoked with a prepared statement,
 * it binds them to positions 0 through 10 in a fixed order, so it can be passed wherever a
 * (SqlPreparedStatement) -> Unit binder is expected.
 */
package ch.brivono.synetor

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertEstablishmentBinder(
    private val identifier: kotlin.Long?,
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
        // Positions are zero-based and must follow the parameter order of the statement's SQL. A
        // null identifier is passed on to bindLong as null.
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
    }}
