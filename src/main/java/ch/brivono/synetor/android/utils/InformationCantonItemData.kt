/*
 * Pairs one icon resource with one text resource for a canton information row.
 */
package ch.brivono.synetor.android.utils

data class InformationCantonItemData(
    val iconRes: Int,
    val textRes: Int
)
