/*
 * Builds one onboarding button from an OnboardingButtonData. The inflated text view gets the
 * label, an optional leading icon and a colour chosen by button type. The root gets the matching
 * background. A click reports the data's action, together with the position given to the
 * constructor, to the listener.
 */
package ch.brivono.synetor.android.views.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import ch.brivono.synetor.android.adapters.OnboardingListener
import ch.brivono.synetor.android.databinding.ViewItemOnboardingButtonBinding
import ch.brivono.synetor.android.utils.OnboardingButtonData
import ch.brivono.synetor.android.utils.backgroundDrawableRes
import ch.brivono.synetor.android.utils.textColorRes

class OnboardingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val data: OnboardingButtonData? = null,
    private val position: Int = 0,
    val listener: OnboardingListener? = null
) : RelativeLayout(context, attrs) {


    private val binding: ViewItemOnboardingButtonBinding = ViewItemOnboardingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupViews()
    }

    private fun setupViews() {
        // Without data, the inflated layout is left as it is and no click listener is set.
        data ?: return

        with(binding) {
            this.onboardingButtonText.let {
                it.setText(it.context.getString(data.textRes))
                // A null iconRes gives a null drawable, so the text shows no leading icon.
                val buttonDrawable = data.iconRes?.let { iconRes ->
                    ContextCompat.getDrawable(it.context, iconRes)
                }
                it.setCompoundDrawablesWithIntrinsicBounds(buttonDrawable, null, null, null)
                it.setTextColor(ContextCompat.getColor(it.context, data.buttonType.textColorRes()))

                it.setPadding(48, 4, 48, 4)
            }

            this.root.let {

                it.background = ContextCompat.getDrawable(
                        it.context,
                        data.buttonType.backgroundDrawableRes()
                )

                val lp = it.layoutParams

                it.gravity = Gravity.CENTER

                it.layoutParams = lp

                // Clicks do nothing when no listener was passed; otherwise the constructor's
                // position is sent along with the action.
                it.setOnClickListener {
                    listener?.onButtonClicked(data.action, position)
                }
            }
        }
    }



}
