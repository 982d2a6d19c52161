/*
 * Shows a ChargeIndicator as a tinted background, a status icon and an optional status text.
 * setupUiViews re-derives all three from the current charge on construction and after each
 * updateChargeData call. The text's visibility follows hasText, which updateChargeData changes.
 * The first expand slides the text in, and animationInProgress stops a second slide from starting
 * while one runs.
 */
package ch.brivono.synetor.android.views.specialty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ch.brivono.synetor.android.databinding.ViewSpecialtyChargeBinding
import ch.brivono.synetor.android.extensions.medigo.chargeBackgroundColorRes
import ch.brivono.synetor.android.extensions.medigo.chargeDrawableRes
import ch.brivono.synetor.android.extensions.medigo.chargeTextColorRes
import ch.brivono.synetor.android.extensions.medigo.chargeTextRes
import ch.brivono.synetor.app.redux.states.ChargeIndicator

class SpecialtyChargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    charge: ChargeIndicator = ChargeIndicator.CLOSE,
    var hasText: Boolean = false
) : ConstraintLayout(context, attrs) {

    private var animationInProgress: Boolean = false

    var charge: ChargeIndicator = charge

    private val binding: ViewSpecialtyChargeBinding = ViewSpecialtyChargeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupUiViews()
    }

    private fun setupUiViews() {

        // A null colour resource leaves the current tint in place.
        this.charge.chargeBackgroundColorRes()?.let { colorRes ->

                val color = ContextCompat.getColor(context, colorRes)

                // Tints the root's existing background, mutated first so other charge views keep
                // their own colour. The layout must give the root a background, since a null cannot
                // be held as a non-null Drawable.
                val d: Drawable = binding.root.background.mutate()
                d.setTint(color)

                binding.root.background = d

        }

        binding.specialtyItemCenterStatusText.let {
            it.visibility = if (hasText) VISIBLE else GONE
            // A null text resource clears the text rather than keeping the old one.
            it.text = this.charge.chargeTextRes()?.let { textResId -> it.context.getString(textResId) }

            this.charge.chargeTextColorRes()?.let { colorRes ->
                it.setTextColor(ContextCompat.getColor(it.context, colorRes))
            }
        }

        // A null drawable resource keeps whatever image the status view last had.
        this.charge.chargeDrawableRes()?.let { chargeDrawableId ->

            binding.specialtyItemCenterStatus.setImageResource(chargeDrawableId)

        }
    }

    fun updateChargeData(charge: ChargeIndicator?, isExpanded: Boolean) {
        // A null charge falls back to CLOSE, the constructor's default.
        this.charge = charge ?: ChargeIndicator.CLOSE

        // This branch runs when collapsing, when text is already shown, or while a slide is
        // running. Visibility is set from the old hasText, then hasText becomes isExpanded, and
        // setupUiViews below applies the new value. For example, collapsing sets hasText false and
        // ends with the text GONE.
        if (!isExpanded || hasText || animationInProgress) {
            binding.specialtyItemCenterStatusText.visibility = if (hasText) VISIBLE else GONE
            this.hasText = isExpanded
        } else {
            // Only reached when expanding without text and no slide running: the text starts
            // shifted right by its own width and moves back into place over 300 ms.
            val delayAnimation = TranslateAnimation(
                binding.specialtyItemCenterStatusText.width.toFloat(),  // fromXDelta
                0.toFloat(),  // toXDelta
                0.toFloat(),  // fromYDelta
                0.toFloat()
            ) // toYDelta

            delayAnimation.duration = 300 // 0.3 seconds
            delayAnimation.interpolator = AccelerateDecelerateInterpolator()

            delayAnimation.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationStart(animation: Animation) {
                    animationInProgress = true
                    binding.specialtyItemCenterStatusText.visibility = VISIBLE
                }

                // hasText turns true only here, so later expanded calls take the first branch and
                // keep the text visible.
                override fun onAnimationEnd(animation: Animation) {
                    animationInProgress = false
                    hasText = true
                }
            })

            binding.specialtyItemCenterStatusText.startAnimation(delayAnimation)
        }

        // Runs on both branches; after a slide is started, hasText is still false at this point.
        setupUiViews()
    }

    private abstract class AnimationListenerAdapter : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
