/*
 * Serializable immutable record pairing a district's numeric identifier with its name.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

@Serializable
data class DistrictItem(val identifier: Long, val name: String)
