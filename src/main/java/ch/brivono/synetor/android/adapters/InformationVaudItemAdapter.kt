/*
 * Shows the Vaud information entries as cards of a set width, each with an icon and a title taken
 * from resource ids. onBindViewHolder works out each card's width from itemWidth and passes it to
 * bind together with the position. Only the first card shows its start margin view.
 */
package ch.brivono.synetor.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemInformationVaudBinding
import ch.brivono.synetor.android.utils.InformationCantonItemData
import com.rd.utils.DensityUtils

class InformationVaudItemAdapter(
    val data: List<InformationCantonItemData>,
    val itemWidth: Int
) : RecyclerView.Adapter<InformationVaudItemAdapter.InformationVaudItemViewHolder>() {

    class InformationVaudItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ViewItemInformationVaudBinding.bind(itemView)

        /**
         * The width is written into the root's layout params, which overrides the width the layout
         * file gives.
         */
        fun bind(item: InformationCantonItemData, position: Int, width: Int): View {

            binding.root.context.also { context ->
                binding.root.apply {
                    layoutParams = layoutParams.apply {
                        this.width = width
                    }
                }

                binding.itemInformationVaudMarginStart.apply {
                    // Only position 0 shows the start margin view. Later cards hide it with GONE,
                    // so it takes no space.
                    visibility = if (position == 0) View.VISIBLE else View.GONE
                }

                binding.itemInformationVaudIcon.setImageResource(item.iconRes)
                binding.itemInformationVaudTitle.text = context.getString(item.textRes)
            }

            return binding.root
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationVaudItemViewHolder {
        return InformationVaudItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_information_vaud,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: InformationVaudItemViewHolder, position: Int) {
        // Each card gets half of itemWidth, and every card after the first also loses the pixel
        // size of 20 dp. Example: with itemWidth 1000 and 20 dp equal to 40 px, position 0 gets
        // 500 and position 1 gets 460.
        data[position].also { data ->
            holder.bind(data, position, itemWidth / 2 - if (position == 0) 0 else DensityUtils.dpToPx(20))
        }
    }
}
