/*
 * Shows the centers for one specialty as a list driven by SpecialtyViewModel, with a title header,
 * skeleton placeholders, open, recommended and closed-center sections. onViewCreated registers
 * flow collectors first, then view setup and listeners. Each rows or location-permission emission
 * rebuilds one list, header first, and hands it to a single adapter per view. User actions such as
 * back, pull-to-refresh, transport choice and center taps all go back to the view model. The
 * binding, and the mHeader setter that writes through it, are only usable between onCreateView and
 * onDestroyView.
 */
package ch.brivono.synetor.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.SpecialtyAdapter
import ch.brivono.synetor.android.adapters.SpecialtyAdapterItem
import ch.brivono.synetor.android.adapters.SpecialtyAdapterItemListener
import ch.brivono.synetor.android.databinding.FragmentSpecialtyBinding
import ch.brivono.synetor.android.extensions.general.scrollAppearsToolbarListener
import ch.brivono.synetor.android.extensions.general.showAlertDialog
import ch.brivono.synetor.android.views.dialogfragment.AlertDialogFragment
import ch.brivono.synetor.android.views.dialogfragment.AlertType
import ch.brivono.synetor.android.views.specialty.SpecialtyTransportSelectorListener
import ch.brivono.synetor.android.views.specialty.TransportType
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.launch

class SpecialtyFragment : BaseFragment(), SpecialtyAdapterItemListener, SpecialtyTransportSelectorListener {

    companion object {
        const val TAG = "SpecialtyFragment"
        /**
         * The Bundle is empty, so arguments is non-null but carries no keys.
         */
        fun newInstance() = SpecialtyFragment().apply {
            arguments = Bundle().apply {}
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold a view that
     * has been destroyed.
     */
    private var _binding: FragmentSpecialtyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so every use must
     * happen while the view exists.
     */
    private val binding: FragmentSpecialtyBinding get() = requireNotNull(_binding)

    /**
     * Created the first time setupRecyclerView runs for a view and reused for later emissions.
     */
    private lateinit var mAdapter: SpecialtyAdapter
    /**
     * Non-title rows in the order the view model emits them, without the header.
     */
    private var mCenterList: List<SpecialtyAdapterItem> = emptyList()
    /**
     * The setter writes the collapsed toolbar title through binding, so it may only be assigned
     * while the view exists. A header with no title row sets the text to null.
     */
    private var mHeader: SpecialtyAdapterItem? = null
        set(value) {
            field = value
            val specialty = value?.headerView?.specialty?.name
            binding.specialtyCollapsedTitle.text = specialty
        }

    /**
     * Built directly on first access, so each fragment instance holds its own view model.
     */
    private val viewModel: SpecialtyViewModel by lazy {
        SpecialtyViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // configure view binding
        _binding = FragmentSpecialtyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors only start once the lifecycle reaches STARTED, which is after
        // setupRefreshLayout has reset isRefreshing. A later loading state is therefore not
        // overwritten by that reset.
        setupDataObservers()
        setupUiViews()
        setupUiListeners()
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, including when the fragment returns from the background. A null
        // context skips the event.
        context?.let {
            FirebaseAnalytics.getInstance(it).apply {
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "Medigo - Specialty")
                }
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // region setup
    private fun setupDataObservers() {
        // observe specialty list
        viewLifecycleOwner.lifecycleScope.launch {
            // The four collectors are cancelled when the lifecycle drops below STARTED and
            // launched again on each start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.rows.collect {
                        // This is always a non-null item, even when no SpecialtyTitle row exists.
                        // In that case setupRecyclerView still puts an item with a null headerView
                        // at position 0.
                        mHeader = SpecialtyAdapterItem(
                            headerView = it.filterIsInstance<SpecialtyViewModel.Row.SpecialtyTitle>().firstOrNull()
                        )
                        // Every SpecialtyTitle row is dropped here because the first one already
                        // became mHeader. For example, rows [Title, Skeleton, Skeleton] give one
                        // header and two skeleton items, so the adapter receives three items.
                        mCenterList = it.mapNotNull { row ->
                            when (row) {
                                is SpecialtyViewModel.Row.SpecialtyTitle -> null
                                SpecialtyViewModel.Row.Skeleton -> SpecialtyAdapterItem(
                                    center = null, isSkeleton = true
                                )
                                is SpecialtyViewModel.Row.Center -> SpecialtyAdapterItem(
                                    center = row.centerItem, timeAndDistance = row.durationAndDistance
                                )
                                is SpecialtyViewModel.Row.ClosedCentersHeader -> SpecialtyAdapterItem(
                                    closeHeaderData = row.numberOfCenters
                                )
                                is SpecialtyViewModel.Row.RecommendedCenter -> SpecialtyAdapterItem(
                                    center = row.centerItem, timeAndDistance = row.durationAndDistance, isRecommended = true
                                )
                            }
                        }
                        setupRecyclerView()
                    }
                }
                launch {
                    viewModel.isLocationAuthorized.collect {
                        // Stored before setupRecyclerView so the adapter receives the new
                        // permission state.
                        mHasLocationPermission = it

                        // Exactly one of these is visible: the location button without permission,
                        // the transport selector with it.
                        binding.specialtyNoPositionButton.visibility = if(it) View.GONE else View.VISIBLE
                        binding.specialtyTransportSelector.visibility = if(it) View.VISIBLE else View.GONE
                        setupRecyclerView()
                    }
                }
                launch {
                    viewModel.isLoading.collect {
                        binding.specialtySwipeRefreshLayout.isRefreshing = it
                    }
                }
                launch {
                    viewModel.selectedTransportMode.collect {
                        binding.specialtyTransportSelector.setTransportMode(it)
                    }
                }
            }
        }
    }

    private fun setupUiViews() {
        setupRefreshLayout()
    }

    private fun setToolbar() {
        binding.apply {
            specialtyAppNameIcon.alpha = 1f
            specialtyCollapsedTitle.alpha = 0f
            specialtyToolbarSeparator.alpha = 0f
        }
    }

    private fun setupRefreshLayout() {
        // The spinner cycles through these colors while refreshing.
        binding.specialtySwipeRefreshLayout.apply {
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.yellow_urgency,
                R.color.colorPrimaryDark
            )
            isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        // Header first, then centers, so the header is always at index 0 when present.
        val centerList = mutableListOf<SpecialtyAdapterItem>()
        mHeader?.let { centerList.add(it) }
        centerList.addAll(mCenterList)

        // The adapter is created only once for each view; later emissions only swap its data, so
        // the RecyclerView keeps the same adapter instance.
        if (::mAdapter.isInitialized && binding.specialtyRecyclerView.adapter === mAdapter) {
            mAdapter.updateData(centerList, mHasLocationPermission)
        } else {
            // After the view is recreated, mAdapter still points at the old view's adapter while
            // the new RecyclerView has none, so the identity check sends that case here to build a
            // fresh adapter.
            with(binding.specialtyRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                mAdapter = SpecialtyAdapter(centerList, mHasLocationPermission, this@SpecialtyFragment)
                adapter = mAdapter
            }
        }
    }

    private fun setupUiListeners() {
        binding.specialtyBackButton.setOnClickListener { viewModel.popSpeciality() }
        binding.specialtyNoPositionButton.setOnClickListener { requestLocationPermission() }
        binding.specialtyRecyclerView.apply {
            scrollAppearsToolbarListener(
                offsetSize = 160f,
                showingViews = listOf<View>(binding.specialtyToolbarSeparator, binding.specialtyCollapsedTitle),
                hidingViews = listOf(binding.specialtyAppNameIcon)
            )
        }
        // The spinner is not stopped here; it follows the isLoading collector.
        binding.specialtySwipeRefreshLayout.setOnRefreshListener { viewModel.refreshData() }
        binding.specialtyTransportSelector.apply { setupTransportSelectorListener(this@SpecialtyFragment) }
    }

    override fun onSpecialtyClicked(center: CenterItem?) {
        // Skeleton items carry a null center, so tapping them does nothing.
        center?.let { viewModel.selectCenter(it) }
    }

    override fun onInformationButtonClicked() {
        showInformationModal()
    }

    private fun showInformationModal() {
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        val alertDialog = AlertDialogFragment.newInstance(AlertType.InformationRecommendation)
        childFragmentManager.showAlertDialog(alertDialog = alertDialog)
    }

    override fun onTransportTypeSelected(transportType: TransportType) {
        // Converts the selector's TransportType into the view model's mode. The selector then
        // shows the result through the selectedTransportMode collector.
        viewModel.selectTransportMode(transportType.toTransportMode())
    }
}
