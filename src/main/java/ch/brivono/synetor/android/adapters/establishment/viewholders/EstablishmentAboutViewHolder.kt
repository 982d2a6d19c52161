/*
 * Shows an establishment's about text, read as HTML, in the description view of an information
 * row; rows that are not Row.About leave the view unchanged and only return the root view.
 */
package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.databinding.ViewItemEstablishmentInformationBinding
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel.Row

class EstablishmentAboutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewItemEstablishmentInformationBinding.bind(itemView)

    fun bind(item: Row): View = binding.apply {
        when(item) {
            is Row.About -> {
                // From API 24 the mode-taking fromHtml is used with compact mode; older devices
                // fall back to the one-argument overload. Both paths store the result as spannable
                // text.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    establishmentInformationDescription.setText(
                        Html.fromHtml(
                            item.text,
                            Html.FROM_HTML_MODE_COMPACT
                        ), TextView.BufferType.SPANNABLE
                    )
                } else {
                    establishmentInformationDescription.setText(
                        @Suppress("DEPRECATION")
                        Html.fromHtml(item.text), TextView.BufferType.SPANNABLE
                    )
                }
            }
            else -> {}
        }
    }.root
}
