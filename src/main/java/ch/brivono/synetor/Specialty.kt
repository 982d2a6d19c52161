/*
 * Plain data holder for one specialty, with optional icon references.
 */
package ch.brivono.synetor

data class Specialty(
    val identifier: Long,
    val name: String,
    val shortName: String,
    val icon: String?,
    val largeIcon: String?
)
