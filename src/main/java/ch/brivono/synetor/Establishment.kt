/*
 * Immutable value for one establishment: identifier, postal address with optional extra line,
 * optional website, and optional image paths.
 */
package ch.brivono.synetor

data class Establishment (
    val identifier: Long,
    val name: String,
    val address: String,
    val additionalAddress: String?,
    val npa: Long,
    val city: String,
    val website: String?,
    val corporate: String,
    val iconPath: String?,
    val backgroundImagePath: String?,
    val infoDescription: String
)
