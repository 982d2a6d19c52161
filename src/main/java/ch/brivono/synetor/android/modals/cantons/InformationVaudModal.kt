/*
 * Shows a full-height bottom sheet with a rounded header image, a horizontal list of information
 * items, a close button and a call button. onCreateView inflates the binding, and onViewCreated
 * then loads the image, fills the list and wires the listeners. Once the dialog is shown,
 * onCreateDialog forces the sheet to full height and expanded state, and turns a collapse into a
 * hide, so a drag down closes it. The close button and the back key only call the view model's
 * dismiss, while dismiss() and the hidden state also reset the activity status bar. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package ch.brivono.synetor.android.modals.cantons

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.InformationVaudItemAdapter
import ch.brivono.synetor.android.databinding.ModalInformationVaudBinding
import ch.brivono.synetor.android.extensions.general.makeCall
import ch.brivono.synetor.android.extensions.general.getScreenWidth
import ch.brivono.synetor.android.extensions.general.scrollAppearsToolbarListener
import ch.brivono.synetor.android.utils.InformationCantonUtils
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.app.viewmodels.InformationViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class InformationVaudModal : BottomSheetDialogFragment() {

    private var _binding: ModalInformationVaudBinding? = null
    /**
     * requireNotNull throws if this is read before onCreateView or after onDestroyView, so every
     * caller must run while the view exists.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * The view model is created on first use and kept for the life of this fragment instance.
     */
    private val mViewModel by lazy { InformationViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ModalInformationVaudBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUiViews()
        setupUiListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy, and any later access
        // through binding fails fast.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet container only exists after the dialog is shown, so the size and state
            // changes wait for the show callback.
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        // The height is set to MATCH_PARENT before expanding, so the expanded
                        // state fills the whole screen.
                        setupFullHeight(bottomSheet)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Because collapsed is skipped, a downward drag moves the sheet from
                        // expanded straight to hidden.
                        behavior.skipCollapsed = true
                        behavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // Hidden is the end state of a drag down, so the fragment is
                                    // dismissed and the default status bar is restored.
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        this@InformationVaudModal.dismiss()
                                        (activity as? MainActivity)?.setupStatusBar()
                                    }
                                    // A fully open sheet switches the activity to the dark status
                                    // bar.
                                    BottomSheetBehavior.STATE_EXPANDED -> (activity as? MainActivity)?.setupStatusBar(
                                        MainStatusBarType.Dark
                                    )
                                    // A collapsed sheet is hidden right away
                                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.state =
                                        BottomSheetBehavior.STATE_HIDDEN
                                    else -> {}
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })

                        // Returning true consumes the back key, so the dialog's own cancel does
                        // not run, and only the view model's dismiss is called.
                        dialog.setOnKeyListener { _, keyCode, _ ->
                            when (keyCode) {
                                KeyEvent.KEYCODE_BACK -> {
                                    mViewModel.dismiss()
                                    true
                                }
                                else -> false
                            }
                        }
                    }
            }
        }
    }

    /**
     * The view model is told first and the status bar is reset before the fragment is removed by
     * super.dismiss().
     */
    override fun dismiss() {
        mViewModel.dismiss()
        (activity as? MainActivity)?.setupStatusBar()
        super.dismiss()
    }

    private fun setupUiViews() {
        setupTopImage()
        setupRecyclerView()
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The edited params are assigned back to the view, which makes it apply them on the next
        // layout pass.
        bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = this
        }
    }

    private fun setupTopImage() {
        // With no context, the fragment is not attached, so the image is skipped instead of
        // crashing.
        val context = this.context ?: return
        val imageResource = R.drawable.img_information_vaud
        // The 36dp radius is converted to pixels for the current screen, for example 72 px at
        // density 2.0.
        val cornerSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                36f,
                context.resources.displayMetrics
            )
                .toInt()

        // The drawable is center-cropped first, and only then are its top corners rounded with no
        // margin, so the rounding follows the cropped edges.
        Glide.with(this)
            .load(imageResource)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            cornerSize,
                            0,
                            RoundedCornersTransformation.CornerType.TOP
                        )
                    )
                )
            )
            .into(binding.informationVaudHeaderImage)
    }

    private fun setupRecyclerView() {
        val context = this.context ?: return
        // The adapter receives the screen width along with the fixed list of items.
        InformationVaudItemAdapter(
            InformationCantonUtils.InformationVaudItems,
            context.getScreenWidth()
        ).also { adapter ->
            binding.informationVaudRecyclerView.apply {
                // The horizontal layout is not reversed, so items run left to right in list order.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
        }
    }

    private fun setupUiListeners() {
        binding.apply {
            informationVaudCloseButton.setOnClickListener {
                mViewModel.dismiss()
            }
            informationVaudCallButton.setOnClickListener {
                // The number comes from a string resource, so it follows the app's localized
                // resources.
                val phoneNumber = getString(R.string.information_vaud_specialist_phone_number)
                activity?.makeCall(phoneNumber)
            }
        }.also {
            // The four toolbar views are passed to the scroll view extension together with the
            // 200f value.
            binding.apply {
                informationVaudContentScrollView.scrollAppearsToolbarListener(
                    200f,
                    listOf(
                        informationVaudCollapseTitle,
                        informationVaudToolbarSeparator,
                        informationVaudToolbarBackground,
                        informationVaudToolbarBackgroundOfBackground
                    )
                )
            }
        }
    }

    companion object {
        const val TAG = "InformationVaudModal"
        /**
         * Sets an empty arguments Bundle, so arguments is never null on a new instance.
         */
        fun newInstance() = InformationVaudModal().apply {
            arguments = Bundle()
        }
    }
}
