/*
 * Shows a full-height, non-draggable bottom sheet whose list, title and refresh spinner are driven
 * by flows from EstablishmentViewModel. onCreateDialog waits until the dialog is shown, then
 * expands the sheet, turns any collapse into a hide and any hide into dismiss, and sends the back
 * key to the view model. onViewCreated starts the flow collectors before configuring the refresh
 * layout and click listeners. The RecyclerView adapter is built on the first non-empty rows
 * emission and reused afterwards. Row actions come back through the EstablishmentListener
 * callbacks at the bottom.
 */
package ch.brivono.synetor.android.modals

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.establishment.EstablishmentAdapter
import ch.brivono.synetor.android.adapters.establishment.EstablishmentListener
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentCenterViewHolder
import ch.brivono.synetor.android.databinding.ModalEstablishmentBinding
import ch.brivono.synetor.android.extensions.general.openNavigation
import ch.brivono.synetor.android.extensions.general.openUrlInBrowser
import ch.brivono.synetor.android.extensions.general.scrollAppearsToolbarListener
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class EstablishmentModal : BottomSheetDialogFragment(), EstablishmentListener {

    companion object {

        const val TAG = "EstablishmentModal"

        /**
         * The argument bundle is attached empty, so nothing is read from arguments.
         */
        fun newInstance(): EstablishmentModal {
            val args = Bundle()
            return EstablishmentModal().apply {
                arguments = args
            }
        }
    }

    private var _binding: ModalEstablishmentBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Each fragment instance builds its own view model on first access, so a recreated fragment
     * starts with a fresh one.
     */
    private val mViewModel: EstablishmentViewModel by lazy { EstablishmentViewModel() }
    /**
     * Stays uninitialised until the first non-empty rows list arrives, and setupRecyclerView
     * checks isInitialized to choose between creating and reusing it.
     */
    private lateinit var mEstablishmentAdapter: EstablishmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ModalEstablishmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collectors only run once the lifecycle reaches STARTED, which is after this method
        // returns, so setupRefreshLayout's isRefreshing = false is applied before the first
        // isLoading value.
        setupDataObservers()
        setupUiViews()
        setupUiListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container can only be found once the dialog is shown, so all sheet setup is
        // deferred to this listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                setupFullHeight(bottomSheet)

                behavior.state = STATE_EXPANDED
                behavior.isDraggable = false
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {

                        when (newState) {
                            STATE_EXPANDED -> {
                                val activity = activity as? MainActivity
                                activity?.setupStatusBar(MainStatusBarType.Dark)
                            }
                            STATE_COLLAPSED -> {
                                // The sheet is never left collapsed; hiding it in turn reaches
                                // STATE_HIDDEN, which dismisses.
                                behavior.state = STATE_HIDDEN
                            }
                            STATE_HIDDEN -> {
                                dismiss()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Nothing
                    }
                })

                // back key is handled by the view model instead of the dialog's default handling
                bottomSheetDialog.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mViewModel.dismiss()
                        // Returning true consumes the back key, so the dialog's own cancel does
                        // not run; other keys return false and keep default handling.
                        true
                    } else {
                        false
                    }
                }
            }

        }

        return dialog
    }

    private fun setupDataObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle re-enters STARTED and is cancelled when
            // it drops below, while the outer scope ends with the view.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {

                    mViewModel.navigationTitle.collect { title ->
                        binding.establishmentNavigationTitle.text = title
                    }
                }

                launch {

                    // Empty lists are ignored, so the previously shown rows stay on screen rather
                    // than being cleared.
                    mViewModel.rows.collect { list ->
                        if (list.isNotEmpty()) {
                            setupRecyclerView(list)
                        }
                    }
                }

                launch {
                    mViewModel.isLoading.collect { loading ->
                        binding.establishmentSwipeRefreshLayout.isRefreshing = loading
                    }
                }
            }
        }
    }

    private fun setupUiViews() {
        setupRefreshLayout()
    }

    private fun setupRefreshLayout() = with(binding) {
        establishmentSwipeRefreshLayout.apply {
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.yellow_urgency,
                R.color.colorPrimaryDark
            )
            // The spinner stays off until isLoading emits.
            isRefreshing = false
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val bottomSheetLayoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill its parent instead of wrapping its content.
        bottomSheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = bottomSheetLayoutParams
    }

    internal fun setupRecyclerView(dataList: List<EstablishmentViewModel.Row>) = with(binding) {
        // For example, the first list of 5 rows builds the layout manager and adapter, and a later
        // list of 6 only goes through submitList on the same adapter.
        if (::mEstablishmentAdapter.isInitialized) {
            mEstablishmentAdapter.submitList(dataList)
        } else {
            establishmentRecyclerView.layoutManager = LinearLayoutManager(establishmentRecyclerView.context)
            mEstablishmentAdapter = EstablishmentAdapter(this@EstablishmentModal)
            establishmentRecyclerView.adapter = mEstablishmentAdapter
            // When an EstablishmentCenterViewHolder is recycled its map view is cleared before the
            // holder is reused.
            establishmentRecyclerView.setRecyclerListener { holder ->
                if (holder is EstablishmentCenterViewHolder) {
                    holder.clearMapView()
                }
            }
            establishmentRecyclerView.itemAnimator = DefaultItemAnimator()

            mEstablishmentAdapter.submitList(dataList)
        }
    }

    private fun setupUiListeners() = with(binding) {
        establishmentCloseButton.setOnClickListener {
            dismiss()
        }

        establishmentRecyclerView.scrollAppearsToolbarListener(
            80f,
            listOf(establishmentNavigationTitle, establishmentToolbarSeparator),
            null
        )

        establishmentSwipeRefreshLayout.setOnRefreshListener {
            // Only asks for new data; the spinner is then turned off through the isLoading
            // collector.
            mViewModel.refreshData()
        }
    }

    override fun dismiss() {
        // After dismissing, the view model is notified and the status bar is reset with no
        // argument, undoing the Dark style set on expand.
        super.dismiss()
        mViewModel.dismiss()

        (activity as? MainActivity)?.setupStatusBar()
    }

    override fun onItineraryButtonClicked(item: CenterItem) {
        // When the fragment is detached, context is null and the action is skipped.
        context?.run {
            // Missing coordinates fall back to 0.0 each, so latitude null with longitude 8.5 opens
            // navigation to (0.0, 8.5).
            openNavigation(item.latitude ?: 0.0, item.longitude ?: 0.0)
        }
    }

    override fun onWebButtonClicked(url: String) {
        context?.run {
            openUrlInBrowser(url)
        }
    }

    override fun onCenterItemExpandedOrCollapse(item: CenterItem) {
        // The view model, not the adapter, is handed the item whose expansion should toggle.
        mViewModel.expandOrCollapse(item)
    }
}
