/*
 * Shows onboarding pages in a RecyclerView, one OnboardingData per row, each inflated from the
 * same layout and filled in by OnboardingViewHolder. The adapter keeps a localisationDone flag
 * that decides the button set of the second page at bind time. updateLocalisationDone changes the
 * flag and rebinds every row. Button clicks reach the shared OnboardingListener through the
 * OnboardingButton views that the holder builds.
 */
package ch.brivono.synetor.android.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemOnboardingBinding
import ch.brivono.synetor.android.extensions.general.isSmallScreen
import ch.brivono.synetor.android.utils.OnboardingData
import ch.brivono.synetor.android.utils.OnboardingUtil
import ch.brivono.synetor.android.views.onboarding.OnboardingButton

class OnboardingViewAdapter(
    var data: List<OnboardingData>,
    var localisationDone: Boolean,
    val listener: OnboardingListener
) : RecyclerView.Adapter<OnboardingViewAdapter.OnboardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.view_item_onboarding, parent, false)
        return OnboardingViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val data = data[position]
        // if second page then update buttons, otherwise default
        if (position == 1) {
            // This writes into the shared OnboardingData item itself, so the chosen buttons stay
            // on that object. Every other position keeps whatever buttonList it already holds.
            data.buttonList = if(localisationDone) OnboardingUtil.continueButton else OnboardingUtil.pageTwoButtons
        }
        holder.bind(data, listener)
    }

    fun updateLocalisationDone(isGiven: Boolean) {
        this@OnboardingViewAdapter.localisationDone = isGiven
        // notifyDataSetChanged rebinds all rows, so page two picks up the new button set at once.
        notifyDataSetChanged()
    }

    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ViewItemOnboardingBinding.bind(itemView)

        fun bind(item: OnboardingData, listener: OnboardingListener): View {
            val context = binding.root.context

            binding.onboardingItemImage.setImageResource(item.imageRes)

            // Small screens get 32 sp titles and 15 sp bodies, other screens get 40 sp and 17 sp.
            val isSmallScreen = context.isSmallScreen()

            binding.onboardingItemTitle.run {
                text = context.getString(item.titleRes)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if(isSmallScreen) 32f else 40f)
            }

            binding.onboardingItemBody.run {
                text = context.getString(item.descriptionRes)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if(isSmallScreen) 15f else 17f)
            }

            binding.onboardingItemButtonContainer.run {

                // Holders are recycled, so the previous page's buttons must be cleared first, or
                // the new buttons would pile up after them.
                removeAllViews()

                // Each button is told the page position of its item, so the listener can tell
                // which page it came from.
                for (button in item.buttonList) {
                    addView(OnboardingButton(
                        context,
                        position = item.pagePosition,
                        data = button,
                        listener = listener))
                }
            }

            return binding.root
        }
    }
}
