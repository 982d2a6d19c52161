/*
 * Shows the dashboard's information rows in a RecyclerView list that works out changes itself when
 * a new list is submitted. Each row is either an information item, drawn from its cover URL, texts
 * and hex colours, or a fixed static entry, and only the DISTRICT_VD entry gets content here. The
 * view holder fills one recycled layout for both kinds. The diff callback at the bottom matches
 * rows by kind, then by identifier or enum value, so ListAdapter can tell moved, changed and new
 * rows apart. Clicks are wired on each bind and pass the whole row to the listener.
 */
package ch.brivono.synetor.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemDashboardInformationBinding
import ch.brivono.synetor.android.extensions.general.getColorFromHex
import ch.brivono.synetor.android.extensions.general.loadWithCorners
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.StaticInformation
import ch.brivono.synetor.app.redux.states.coverUrlString

/**
 * The context is only passed on to each bind call. Rows arrive through ListAdapter's submitList,
 * not through the constructor.
 */
class DashboardInformationAdapter(
    private val context: Context,
    private val listener: DashboardInformationListener
) : ListAdapter<InformationItemRow, DashboardInformationAdapter.DashboardInformationViewHolder>(
    diffCallback
) {

    class DashboardInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ViewItemDashboardInformationBinding.bind(itemView)

        /**
         * Picks the setup for the row's kind from the sealed row type and returns the layout's
         * root view.
         */
        fun bind(context: Context, item: InformationItemRow): View {
            when (item) {
                is InformationItemRow.InformationItem -> {
                    setupInformationItem(context, item)
                }
                is InformationItemRow.StaticInformation -> {
                    when (item.staticInformation) {
                        StaticInformation.DISTRICT_VD -> {
                            setupDistrictVaudItem()
                        } else -> {
                        }
                    }
                }
            }
            return binding.root
        }

        private fun setupInformationItem(context: Context, itemRow: InformationItemRow.InformationItem) {
            val informationItem = itemRow.informationItem

            binding.itemDashboardInformationImage.apply {
                visibility = View.VISIBLE
                loadWithCorners(context, informationItem.coverUrlString, false)
            }

            binding.itemDashboardInformationTitle.apply {
                text = informationItem.title
                // textColor is a hex string. When getColorFromHex yields null for it, the title
                // keeps the text colour the view already has.
                context.getColorFromHex(informationItem.textColor)?.also {
                    setTextColor(it)
                }
            }

            binding.itemDashboardInformationSubtitle.apply {
                text = informationItem.subtitle
                context.getColorFromHex(informationItem.textColor)?.also {
                    setTextColor(it)
                }
            }

            // The row background and the image card get the same colour so the card blends into
            // the row. If the hex string does not parse, neither is changed. The background is
            // mutated first, so the tint stays with this row and is not shared with the others.
            binding.root.background.mutate().also { drawable ->
                binding.root.context.getColorFromHex(informationItem.backgroundColor)
                    ?.also { color ->
                        drawable.setTint(color)
                        binding.itemDashboardInformationImageContainer.setCardBackgroundColor(color)
                    }
            }
        }


        /**
         * Fills the Vaud district row from app resources instead of item data: a fixed image,
         * fixed strings, the black_alpha_80 text colour and a dedicated background colour.
         */
        private fun setupDistrictVaudItem() {
            binding.itemDashboardInformationImage.apply {
                setImageResource(R.drawable.img_information_item_vaud)
            }

            binding.itemDashboardInformationTitle.apply {
                text = binding.root.context.getString(R.string.information_vaud_title)
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.black_alpha_80))
            }

            binding.itemDashboardInformationSubtitle.apply {
                text = binding.root.context.getString(R.string.information_vaud_row_subtitle)
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.black_alpha_80))
            }

            // The same colour goes to the mutated row background and to the image card, as for
            // information items, so this tint does not reach other rows.
            ContextCompat.getColor(
                binding.root.context,
                R.color.information_item_vaud_background_color
            ).also { color ->
                binding.root.background.mutate().setTint(color)
                binding.itemDashboardInformationImageContainer.setCardBackgroundColor(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardInformationViewHolder {
        return DashboardInformationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_dashboard_information,
                parent,
                false
            )
        )
    }

    /**
     * The click listener is replaced on every bind, so a recycled view always reports the row it
     * currently shows. The item is the one getItem returned at bind time.
     */
    override fun onBindViewHolder(holder: DashboardInformationViewHolder, position: Int) {
        getItem(position).also { item ->
            holder.bind(context, item)
            holder.itemView.setOnClickListener {
                listener.onInformationItemClicked(item)
            }
        }
    }

    /**
     * Reads the row at an adapter position from the submitted list. A position outside the list
     * throws IndexOutOfBoundsException.
     */
    fun getUnderItem(position: Int): InformationItemRow = currentList[position]
}

/**
 * Tells DiffUtil which rows are the same entry and whether their content changed. Rows of
 * different kinds are never the same entry.
 */
private val diffCallback = object : DiffUtil.ItemCallback<InformationItemRow>() {

    override fun areItemsTheSame(
        oldItem: InformationItemRow,
        newItem: InformationItemRow
    ): Boolean {
        // The kind check must come first, because the when below casts newItem to oldItem's kind
        // and would throw ClassCastException if the kinds differed. Example: an InformationItem
        // with identifier 5 and a StaticInformation row return false before any cast. Two
        // InformationItem rows with identifier 5 return true even if their titles differ.
        return (oldItem is InformationItemRow.InformationItem && newItem is InformationItemRow.InformationItem ||
                oldItem is InformationItemRow.StaticInformation && newItem is InformationItemRow.StaticInformation) &&
                when (oldItem) {
                    is InformationItemRow.InformationItem -> {
                        oldItem.informationItem.identifier ==
                                (newItem as InformationItemRow.InformationItem).informationItem.identifier
                    }
                    is InformationItemRow.StaticInformation -> {
                        oldItem.staticInformation ==
                                (newItem as InformationItemRow.StaticInformation).staticInformation
                    }
                }
    }

    override fun areContentsTheSame(
        oldItem: InformationItemRow,
        newItem: InformationItemRow
    ): Boolean {
        // Relies on the rows' equals, so only differences that equals compares make a row rebind.
        return oldItem == newItem
    }
}
