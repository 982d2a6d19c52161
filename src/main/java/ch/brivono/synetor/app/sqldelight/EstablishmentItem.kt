/*
 * Immutable serializable record of one establishment, with its postal address, coordinates,
 * district id and description.
 */
package ch.brivono.synetor.app.sqldelight

import kotlinx.serialization.Serializable

/**
 * Only additionalAddress and backgroundImagePath may be null.
 */
@Serializable
data class EstablishmentItem(
  val identifier: Long,
  val name: String,
  val address: String,
  val additionalAddress: String?,
  val nap: String,
  val city: String,
  val latitude: Double,
  val longitude: Double,
  val backgroundImagePath: String?,
  val districtId: Long,
  val description: String
)
