/*
 * Builds the fixed list of Vaud information rows from two parallel resource lists, one of texts
 * and one of icons.
 */
package ch.brivono.synetor.android.utils

import ch.brivono.synetor.android.R

class InformationCantonUtils {
    companion object {

        private val InformationVaudItemsTextsList = listOf(
            R.string.information_vaud_item_one_text,
            R.string.information_vaud_item_two_text
        )

        private val InformationVaudItemsIconsList = listOf(
            R.drawable.ic_information_vaud_one,
            R.drawable.ic_information_vaud_two
        )

        /**
         * zip pairs the entries by index and stops at the shorter list, so both lists must stay
         * the same length.
         */
        val InformationVaudItems: List<InformationCantonItemData> =
            InformationVaudItemsTextsList.zip(InformationVaudItemsIconsList) { text, icon ->
                InformationCantonItemData(iconRes = icon, textRes = text)
            }

    }
}
