/*
 * Shows bottom sheet dialogs in one shared theme, and can skip the show when the manager already
 * holds a fragment with the same tag.
 */
package ch.brivono.synetor.android.extensions.general

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ch.brivono.synetor.android.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.present(fm: FragmentManager, tag: String) {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    show(fm, tag)
}

fun BottomSheetDialogFragment.presentIfNotDisplayed(fm: FragmentManager, tag: String) {
    if (fm.findFragmentByTag(tag) == null) {
        present(fm, tag)
    }
}
