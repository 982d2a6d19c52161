/*
 * Shows a bottom sheet of information that opens at full height and is filled from the rows and
 * footer flows of an InformationViewModel. onCreateDialog configures the sheet's behaviour once
 * the dialog is shown, and onViewCreated starts the flow collectors and the click and scroll
 * listeners. The binding exists only between onCreateView and onDestroyView. Expanding the sheet
 * sets a dark status bar through MainActivity, and hiding or dismissing it restores the status
 * bar.
 */
package ch.brivono.synetor.android.modals

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.databinding.ModalInformationBinding
import ch.brivono.synetor.android.extensions.general.loadWithCorners
import ch.brivono.synetor.android.extensions.general.openUrlInBrowser
import ch.brivono.synetor.android.extensions.general.scrollAppearsToolbarListener
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.app.viewmodels.InformationViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class InformationModal : BottomSheetDialogFragment() {

    private var _binding: ModalInformationBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Built directly rather than through a ViewModelProvider, so every new fragment object gets
     * its own fresh view model.
     */
    private val mViewModel: InformationViewModel by lazy { InformationViewModel() }

    companion object {
        const val TAG = "InformationModal"

        fun newInstance(): InformationModal = InformationModal().apply {
            val args = Bundle()
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        _binding = ModalInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collectors only run once the view lifecycle reaches STARTED, so every binding view
        // already exists when a row arrives.
        setupDataObservers()
        setupUiViews()
        setupUiListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later binding reads will
        // throw instead of touching stale views.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // The sheet container is looked up only when the dialog is shown, since it exists
                // from then on; if it is missing, the sheet keeps its default behaviour.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) ?: return@setOnShowListener

                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, hiding goes straight from expanded to hidden instead of
                // stopping at the collapsed height.
                behavior.skipCollapsed = true
                behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                // dismiss() also resets the status bar, so on this path
                                // setupStatusBar() runs twice.
                                dismiss()
                                (activity as? MainActivity)?.setupStatusBar()
                            }

                            BottomSheetBehavior.STATE_EXPANDED -> {
                                (activity as? MainActivity)?.setupStatusBar(MainStatusBarType.Dark)
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                // A sheet that reaches the collapsed state is pushed on to hidden,
                                // which calls back into the STATE_HIDDEN branch and dismisses the
                                // dialog.
                                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                // The back key is handed to the view model instead of closing the dialog directly
                bottomSheetDialog.setOnKeyListener { _, keyCode, _ ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            mViewModel.dismiss()
                            // Returning true consumes the key, so the dialog's default back
                            // handling does not also cancel it.
                            true
                        }

                        else -> false
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // The view model is notified and the status bar is reset before the fragment is actually
        // removed by super.dismiss().
        mViewModel.dismiss()
        (activity as? MainActivity)?.setupStatusBar()
        super.dismiss()
    }

    private fun setupDataObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view falls below STARTED and restarts from the
            // flows when it returns, so the rows are applied again after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission re-applies every row in the list, and a row kind that is
                    // missing from a list leaves its view as an earlier emission set it.
                    mViewModel.rows.collect { rows ->
                        rows.forEach { row ->
                            when (row) {
                                is InformationViewModel.Row.Title -> setupTitle(row)
                                is InformationViewModel.Row.Button -> setupContentButton(row)
                                is InformationViewModel.Row.Subtitle -> setupSubtitle(row)
                                is InformationViewModel.Row.HeaderImage -> setupHeaderImageView(
                                    row
                                )

                                is InformationViewModel.Row.Content -> setupContent(row)
                                else -> {}
                            }
                        }
                    }
                }
                launch {
                    mViewModel.footer.collect { footer ->
                        (footer as? InformationViewModel.Footer.Button)?.run {
                            setupFooterButton(this)
                        }
                    }
                }
            }
        }
    }

    private fun setupHeaderImageView(headerImage: InformationViewModel.Row.HeaderImage) {
        binding.informationHeaderImage.apply {
            // Made visible whenever a header row arrives, even before the image has loaded.
            visibility = View.VISIBLE
            loadWithCorners(context, headerImage.urlString, true)
        }
    }

    private fun setupTitle(title: InformationViewModel.Row.Title) {
        binding.informationTitle.apply {
            // An empty title hides both the large title and the toolbar's collapse title, which
            // share the same text.
            visibility = if (title.title.isNotEmpty()) View.VISIBLE else View.GONE
            text = title.title
        }
        binding.informationCollapseTitle.apply {
            visibility = if (title.title.isNotEmpty()) View.VISIBLE else View.GONE
            text = title.title
        }
    }

    private fun setupSubtitle(subtitle: InformationViewModel.Row.Subtitle) {
        binding.informationSubtitle.apply {
            visibility = if (subtitle.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = subtitle.subtitle
        }
    }

    private fun setupContentButton(button: InformationViewModel.Row.Button) {
        binding.informationContentButton.apply {
            // The click listener is attached even when the link is empty; the button is then
            // hidden, so it cannot be clicked.
            visibility = if (button.link.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                activity?.openUrlInBrowser(button.link)
            }
        }
    }

    private fun setupFooterButton(button: InformationViewModel.Footer.Button?) {
        // The footer container is always shown here, while the button inside it is hidden when
        // there is no link.
        binding.informationFooter.visibility = View.VISIBLE
        binding.informationFooterButton.apply {
            // isNullOrEmpty covers both a null button and a null link, and hides the button in
            // either case.
            visibility = if (button?.link.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                button?.link?.also { link ->
                    activity?.openUrlInBrowser(link)
                }
            }
        }
    }

    private fun setupContent(content: InformationViewModel.Row.Content) {
        binding.informationContent.apply {
            visibility = View.VISIBLE
            // The SPANNABLE buffer keeps the spans that the HTML parsing produces, such as bold
            // text or links.
            setText(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and above the legacy mode is chosen explicitly. Older versions use
                    // the deprecated one-argument overload.
                    Html.fromHtml(content.content, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION") Html.fromHtml(content.content)
                },
                TextView.BufferType.SPANNABLE
            )
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The layout params are reassigned rather than only mutated, so that the sheet requests a
        // new layout with the MATCH_PARENT height.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
    }

    private fun setupUiListeners() {
        binding.informationCloseButton.setOnClickListener {
            // The close button only notifies the view model. It does not call dismiss() here.
            mViewModel.dismiss()
        }
        // The scroll view is given a threshold of 200f and the toolbar views, including the
        // collapse title filled in setupTitle.
        binding.informationContentScrollView.scrollAppearsToolbarListener(
            200f, listOf(
                binding.informationCollapseTitle,
                binding.informationToolbarSeparator,
                binding.informationToolbarBackground,
                binding.informationToolbarBackgroundOfBackground,
            )
        )
    }

    private fun setupUiViews() {
    }
}
