/*
 * Shows a dashboard with a three-column grid of specialties and a list of information rows inside
 * a bottom panel that the user can drag or fling up to full screen height. A DashboardViewModel
 * supplies flows. Collectors that run while the view is at least STARTED push new lists into the
 * two recycler views and show or hide the child specialty and no-internet fragments. Touches on an
 * overlay view go to a GestureDetectorCompat that calls back into this class. Its scroll, fling
 * and tap callbacks resize the panel, fade a background, shift the list below a 56dp toolbar area
 * and switch list scrolling on or off. The panel's resting height is measured from a guide view
 * after layout, and every collapse animation returns to it.
 */
package ch.brivono.synetor.android.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.DashboardInformationAdapter
import ch.brivono.synetor.android.adapters.DashboardInformationListener
import ch.brivono.synetor.android.adapters.DashboardSpecialtyAdapter
import ch.brivono.synetor.android.adapters.DashboardSpecialtyListener
import ch.brivono.synetor.android.databinding.FragmentDashboardBinding
import ch.brivono.synetor.android.extensions.general.coloredString
import ch.brivono.synetor.android.extensions.general.dpToPx
import ch.brivono.synetor.android.extensions.general.getAppVersion
import ch.brivono.synetor.android.extensions.general.getScreenHeight
import ch.brivono.synetor.android.extensions.general.showAlertDialog
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.android.views.dialogfragment.AlertDialogFragment
import ch.brivono.synetor.android.views.dialogfragment.AlertType
import ch.brivono.synetor.android.views.utils.ScrollingHandleLinearLayoutManager
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.viewmodels.DashboardViewModel
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

/**
 * Acts as the click listener for both adapters and as the gesture listener for the panel overlay,
 * so all user input on the dashboard arrives through methods of this class.
 */
class DashboardFragment : BaseFragment(), DashboardSpecialtyListener, DashboardInformationListener, GestureDetector.OnGestureListener {

    companion object {
        const val TAG: String = "DashboardFragment"

        /**
         * Attaches an empty Bundle so that arguments is never null for this fragment.
         */
        fun newInstance(): DashboardFragment {
            val bundle = Bundle()
            val fragment = DashboardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; outside that window requireNotNull throws
     * IllegalArgumentException instead of returning null.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Created on first access, so each fragment instance keeps one view model across view
     * recreations.
     */
    private val viewModel by lazy { DashboardViewModel() }

    internal var mSpecialtyList: List<SpecialtyItem> = emptyList()
    private var mSpecialtyAdapter: DashboardSpecialtyAdapter? = null
    internal var mInformationList: List<InformationItemRow> = emptyList()
    private var mInformationAdapter: DashboardInformationAdapter? = null
    private lateinit var mInformationLayoutManager: ScrollingHandleLinearLayoutManager

    /**
     * Set by openSpecialtyFragment and closeSpecialtyFragment, and read by the back callback to
     * decide whether a press should pop the specialty.
     */
    private var mSpecialityFragmentIsVisible: Boolean = false

    /** Details view scroll management */
    private lateinit var informationGestureDetector: GestureDetectorCompat
    /**
     * Computed lazily on first use and then cached, so the activity must be attached by then; it
     * is the maximum panel height and the target of the open animation.
     */
    private val mScreenHeight: Int by lazy { (activity as Context).getScreenHeight() }

    /**
     * Resting panel height in pixels; it stays 0 until the first global layout pass after
     * setInformationRecyclerViewStartedPosition is called.
     */
    private var mInformationContainerStartedHeight: Int = 0

    /**
     * Created enabled, so the dispatcher routes back presses here; it acts only when the specialty
     * child is shown, popping it through a new SpecialtyViewModel.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (mSpecialityFragmentIsVisible) {
                SpecialtyViewModel().popSpeciality()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed automatically when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers only start collecting once the view lifecycle reaches STARTED, which is
        // after this method returns, so the views configured below exist before the first emission
        // is handled.
        setupDataObservers()
        setupUiViews()
        setupUiListeners()
    }

    override fun onStart() {
        super.onStart()

        // Refreshes on every start, so data is reloaded each time the fragment returns from the
        // background.
        viewModel.refreshData()
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setupStatusBar()
        }
    }

    override fun onStop() {
        super.onStop()

        // An alpha above 0.5 is the marker that the panel is expanded, so the panel is collapsed
        // back to its resting height before the screen is left.
        if (binding.dashboardInformationAtipikMadeWithContainer.alpha > 0.5f) {
            closeInformationModalAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    private fun setupDataObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels all collectors when the view drops below STARTED and relaunches them on
            // return; each flow gets its own launch so that one suspended collect does not block
            // the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.specialtyList.collect { speciality ->
                        mSpecialtyList = speciality
                        // Called on every emission; it swaps the data and also schedules a fresh
                        // measurement of the panel's resting height.
                        setupSpecialtyRecyclerView()
                    }
                }

                launch {
                    viewModel.informationList.collect { information ->
                        mInformationList = information

                        setupInformationRecyclerView()
                    }
                }

                launch {
                    // Drives the child specialty fragment entirely from state: a true value shows
                    // it and a false value hides it.
                    viewModel.isSpecialtyVisible.collect { isVisible ->
                        if(isVisible) openSpecialtyFragment() else closeSpecialtyFragment()
                    }
                }

                launch {
                    // An unreachable network shows the no-internet child; a reachable one hides it
                    // again.
                    viewModel.isReachable.collect { isReachable ->
                        if(isReachable) closeNoInternetFragment() else openNoInternetFragment()
                    }
                }

                launch {
                    // Besides storing the permission flag used by the district button, this swaps
                    // the district icon and gives it a back-button background only when location
                    // is not authorized.
                    viewModel.isLocationAuthorized.collect { isAuthorized ->
                        mHasLocationPermission = isAuthorized

                        context?.let { context ->
                            val drawable = if (isAuthorized) R.drawable.ic_vaud else R.drawable.ic_no_position
                            val background = if (isAuthorized) null else ContextCompat.getDrawable(context, R.drawable.background_back_button)

                            binding.dashboardDistrictPastille.apply {
                                setImageDrawable(ContextCompat.getDrawable(context, drawable))
                                this.background = background
                            }
                        }

                    }
                }
            }
        }
    }

    /** Views */
    private fun setupUiViews() {
        setupTitle()
        setupInformationScrollAnimations()
        setupAppVersion()
        setupRefreshLayout()
    }

    private fun setupAppVersion() {
        context.getAppVersion()?.let { version ->
            val versionText = getString(R.string.information_app_version, version)

            // Text is set only when getAppVersion returns a non-null version; otherwise the view
            // keeps its layout text.
            binding.dashboardAppVersion.text = String.format(versionText)
        }
    }

    private fun setupRefreshLayout() {
        binding.dashboardSwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.yellow_urgency,
            R.color.colorPrimaryDark
        )
    }

    private fun setupTitle() {
        context?.let { mContext ->
            val title = getString(R.string.dashboard_title)
            val titleColoredString = getString(R.string.dashboard_colored_title)
            // The dashboard_colored_title string is passed with the yellow_urgency color to
            // coloredString, and the result is set as SPANNABLE so its spans are kept.
            val titleColoredStringFormat = title.coloredString(
                ContextCompat.getColor(mContext, R.color.yellow_urgency),
                arrayOf(titleColoredString)
            )
            binding.dashboardTitle.apply {
                setText(titleColoredStringFormat, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * The identity check matters after the view is recreated: the stored adapter then belongs to
     * the old recycler, so a new grid and adapter are built instead of updating a detached one.
     */
    internal fun setupSpecialtyRecyclerView() {
        // The adapter and grid are created once for each view. Later emissions only swap the data.
        mSpecialtyAdapter?.takeIf { it === binding.dashboardSpecialtiesRecyclerView.adapter }?.let { adapter ->
            adapter.updateData(mSpecialtyList)
        } ?: run {
            binding.dashboardSpecialtiesRecyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                mSpecialtyAdapter = DashboardSpecialtyAdapter(mSpecialtyList, this@DashboardFragment)
                adapter = mSpecialtyAdapter
            }
        }

        // Grid content can change the height of the top area, so the panel's resting height is
        // measured again after the next layout.
        setInformationRecyclerViewStartedPosition()
    }

    internal fun setupInformationRecyclerView() {
        binding.dashboardInformationsRecyclerView.apply {
            // An empty list hides the recycler without clearing it, because the empty list is
            // never submitted below.
            visibility = if (mInformationList.isNotEmpty()) View.VISIBLE else View.GONE

            // On a recreated view the new recycler has no adapter, so both the layout manager and
            // the adapter are rebuilt here.
            if(adapter == null) {
                // The adapter and layout manager are created on the view's first emission only. The
                // layout manager is kept so scrolling can be enabled and disabled later.
                mInformationLayoutManager = ScrollingHandleLinearLayoutManager(context)
                layoutManager = mInformationLayoutManager
                mInformationAdapter = DashboardInformationAdapter(context, this@DashboardFragment)
                adapter = mInformationAdapter
            }
        }

        if(mInformationList.isNotEmpty()) mInformationAdapter?.submitList(mInformationList)
    }

    /** Details view scroll animations */
    private fun setupInformationScrollAnimations() {
        // Gives the panel its resting height after the first layout, before any specialty emission
        // arrives.
        setInformationRecyclerViewStartedPosition()

        context?.let { context ->
            informationGestureDetector = GestureDetectorCompat(context, this)
            // Returning true consumes every touch on the overlay, so views beneath it never
            // receive them; taps reach list items only through onSingleTapUp.
            binding.dashboardInformationGestureDetector.setOnTouchListener { _, event ->
                informationGestureDetector.onTouchEvent(event)

                true
            }
        }
    }

    /**
     * Adds a one-shot layout listener each time it is called; the resting height is the screen
     * height minus the guide's height minus 22dp.
     */
    private fun setInformationRecyclerViewStartedPosition() {
        binding.dashboardTopViewHeightGuide.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val context = context ?: return

                val topViewBottom = binding.dashboardTopViewHeightGuide.height
                // Example: a 2000 px screen, a 600 px guide and 22dp equal to 66 px at density 3
                // give a resting height of 1334 px.
                mInformationContainerStartedHeight = context.getScreenHeight() - topViewBottom - binding.dashboardTopViewHeightGuide.dpToPx(22f)
                binding.dashboardInformationsRootContainer.layoutParams.apply {
                    height = mInformationContainerStartedHeight
                    binding.dashboardInformationsRootContainer.layoutParams = this
                }
                // Removing the listener makes the measurement run once per call, not on every
                // later layout pass.
                binding.dashboardTopViewHeightGuide.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /** UI Listeners */
    private fun setupUiListeners() {
        binding.apply {
            // Collapses the panel the same way closeInformationModalAnimation does: height back to
            // resting, list margin back to 0, scrolling off and the overlay container hidden.
            dashboardInformationsCollapseCloseButton.setOnClickListener {
                animateHeightChange(
                    dashboardInformationsRootContainer,
                    dashboardInformationsRootContainer.layoutParams.height,
                    mInformationContainerStartedHeight
                )
                animateInformationToolbar(
                    dashboardInformationsRecyclerView,
                    dashboardInformationsRecyclerView.top,
                    0
                )
                handleInformationRecyclerViewScroll(false)
                dashboardInformationAtipikMadeWithContainer.apply {
                    visibility = View.GONE
                    alpha = 0.0F
                }

                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.setupStatusBar()
                }
            }

            // With location permission the canton dialog opens; without it the permission request
            // starts instead.
            dashboardDistrictPastille.setOnClickListener {
                if(mHasLocationPermission) {
                    openCantonDialogFragment()
                } else {
                    requestLocationPermission()
                }
            }

            dashboardSwipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshData()

                // Cleared right away, so the spinner disappears without waiting for refreshData to
                // finish.
                dashboardSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /* UI Actions */
    override fun onSpecialtyClicked(specialty: SpecialtyItem) {
        viewModel.selectSpecialty(specialty)
    }

    override fun onInformationItemClicked(item: InformationItemRow) {
        viewModel.selectInformation(item)
    }

    /* Fragment manager */
    internal fun openSpecialtyFragment() {
        // Reuses an existing tagged child by showing it; only the first open adds a new instance
        // to the container and the back stack. Either path marks the specialty as visible.
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag("SpecialtyFragment")?.let { fragment ->
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                show(fragment).commit()
            } ?: run {
                val specialtyFragment = SpecialtyFragment.newInstance()
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                add(
                    R.id.dashboard_fragment_container,
                    specialtyFragment,
                    "SpecialtyFragment"
                ).addToBackStack("SpecialtyFragment").commit()
            }

            mSpecialityFragmentIsVisible = true
        }
    }

    /**
     * Hides rather than removes, so the next open shows the same instance; the flag is cleared
     * even when no child was found.
     */
    internal fun closeSpecialtyFragment() {
        childFragmentManager.findFragmentByTag("SpecialtyFragment")?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                hide(fragment).commit()
            }
        }

        mSpecialityFragmentIsVisible = false
    }

    /**
     * A first open adds the child with top-slide animations; later opens show the hidden instance
     * with the left-right slide animations.
     */
    internal fun openNoInternetFragment() {
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag("NoInternetFragment")?.let { fragment ->
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                show(fragment).commit()
            } ?: run {
                val noInternetFragment = NoInternetFragment.newInstance()
                setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_top)
                add(
                    R.id.dashboard_no_internet_fragment_container,
                    noInternetFragment,
                    "NoInternetFragment"
                ).addToBackStack("NoInternetFragment").commit()
            }
        }
    }

    /**
     * Hides the no-internet child rather than removing it, so openNoInternetFragment later reuses
     * the same instance.
     */
    internal fun closeNoInternetFragment() {
        childFragmentManager.findFragmentByTag("NoInternetFragment")?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_top)
                hide(fragment).commit()
            }
        }
    }

    /* Dialog fragment */
    private fun openCantonDialogFragment() {
        // Opens the alert dialog in its Canton mode through the child fragment manager.
        val alertDialogFragment = AlertDialogFragment.newInstance(AlertType.Canton)
        childFragmentManager.showAlertDialog(alertDialogFragment)
    }

    /* Gesture listener */
    override fun onDown(e: MotionEvent): Boolean {
        // Reports the down event as handled so the detector treats it as the start of a gesture.
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    /**
     * The tap position on the overlay is used directly as recycler coordinates to find the child
     * under it; a row at a valid adapter position is handled like a list click.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val rv = binding.dashboardInformationsRecyclerView
        val child = rv.findChildViewUnder(e.x, e.y)
        child?.let {
            val position = rv.getChildAdapterPosition(it)
            if (position != RecyclerView.NO_POSITION) {
                val informationItem = mInformationAdapter?.getUnderItem(position)
                informationItem?.let { item ->
                    onInformationItemClicked(item)
                }
            }
        }

        // Reports the tap as handled unless the panel is at full screen height.
        return binding.dashboardInformationsRootContainer.layoutParams.height != mScreenHeight
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        /** Do not scroll if the height is maximum  */
        if (binding.dashboardInformationsRootContainer.layoutParams.height == mScreenHeight) {
            handleInformationRecyclerViewScroll(true)
            return false
        } else {
            handleInformationRecyclerViewScroll(false)
        }

        /** Set new modal height  */
        binding.dashboardInformationsRootContainer.apply {
            // distanceY is positive when the finger moves up, so the panel grows. Example: height
            // 1334 and distanceY 40 give 1374, clamped between the resting height and the screen
            // height.
            layoutParams.height = max(min(layoutParams.height + distanceY.toInt(), mScreenHeight), mInformationContainerStartedHeight)

            // Fraction of the way from resting to full height. Example: resting 1334, screen 2000
            // and height 1667 give 333 / 666 = 0.5.
            val alpha = (layoutParams.height - mInformationContainerStartedHeight).toFloat() / (mScreenHeight - mInformationContainerStartedHeight)
            binding.dashboardHiddenBackground.alpha = alpha
            binding.dashboardInformationAtipikMadeWithContainer.apply {
                // The overlay container shows only past the halfway point, and that threshold is
                // what onStop checks.
                if (alpha > 0.5f) {
                    visibility = View.VISIBLE
                    this.alpha = alpha
                } else {
                    visibility = View.GONE
                    this.alpha = alpha
                }
            }

            // On reaching full height the list is pushed 56dp down to clear the toolbar area; the
            // early return skips the second requestLayout.
            if (layoutParams.height == mScreenHeight && binding.dashboardInformationsRecyclerView.top != (this@apply).dpToPx(56f)) {
                animateInformationToolbar(
                    binding.dashboardInformationsRecyclerView,
                    binding.dashboardInformationsRecyclerView.top,
                    (this@apply).dpToPx(56f)
                )
                requestLayout()
                return true
            } else if (layoutParams.height != mScreenHeight && binding.dashboardInformationsRecyclerView.top != 0) {
                animateInformationToolbar(
                    binding.dashboardInformationsRecyclerView,
                    binding.dashboardInformationsRecyclerView.top,
                    0
                )
            }

            requestLayout()
        }

        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * An upward fling opens the panel unless it is already full height; any downward fling closes
     * it; a fling with equal y values changes nothing.
     */
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        /** Bottom to top gesture  */
        if (e1.y > e2.y
            && binding.dashboardInformationsRootContainer.layoutParams.height != mScreenHeight
        ) {
            openInformationModalAnimation()
        } else if (e1.y < e2.y) {
            closeInformationModalAnimation()
        }

        binding.dashboardInformationsRootContainer.requestLayout()

        return true
    }

    /** Information modal open animation */
    private fun openInformationModalAnimation() {
        animateHeightChange(
            binding.dashboardInformationsRootContainer,
            binding.dashboardInformationsRootContainer.layoutParams.height,
            mScreenHeight
        )
        animateInformationToolbar(
            binding.dashboardInformationsRecyclerView,
            binding.dashboardInformationsRecyclerView.top,
            binding.dashboardInformationsRootContainer.dpToPx(56f)
        )
        handleInformationRecyclerViewScroll(true)
        binding.dashboardInformationAtipikMadeWithContainer.apply {
            visibility = View.VISIBLE
            alpha = 1.0F
        }

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setupStatusBar(MainStatusBarType.Dark)
        }
    }

    /** Information modal close animation */
    private fun closeInformationModalAnimation() {
        animateHeightChange(
            binding.dashboardInformationsRootContainer,
            binding.dashboardInformationsRootContainer.layoutParams.height,
            mInformationContainerStartedHeight
        )
        animateInformationToolbar(
            binding.dashboardInformationsRecyclerView,
            binding.dashboardInformationsRecyclerView.top,
            0
        )
        handleInformationRecyclerViewScroll(false)
        binding.dashboardInformationAtipikMadeWithContainer.apply {
            visibility = View.GONE
            alpha = 0.0F
        }

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setupStatusBar()
        }
    }

    /**
     * Has effect only when the list content is taller than the screen; it then toggles scrolling
     * on the kept layout manager and raises the list to elevation 25 while scrolling is enabled.
     */
    private fun handleInformationRecyclerViewScroll(isEnable: Boolean) {
        if(informationRecyclerViewGoOverScreen()) {
            val elevation = if(isEnable) 25.0F else 0.0F
            mInformationLayoutManager.canScroll = isEnable
            binding.dashboardInformationsRecyclerView.elevation = elevation
        }
    }

    private fun informationRecyclerViewGoOverScreen(): Boolean {
        // Assumes 144dp per row. Example: 15 rows at density 3 give 15 * 432 = 6480 px, which
        // exceeds a 2000 px screen; without a context each row counts as 144 px.
        val totalInformationsItemSize = mInformationList.size * (context?.dpToPx(144f) ?: 144)

        return totalInformationsItemSize > mScreenHeight
    }

    /**
     * Animates over 300 ms and updates the background alpha on every frame with the same formula
     * as onScroll, so dragging and animating fade the background alike.
     */
    private fun animateHeightChange(view: View, startHeight: Int, endHeight: Int) {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            view.layoutParams.height = height

            val alpha = (height - mInformationContainerStartedHeight).toFloat() / (mScreenHeight - mInformationContainerStartedHeight)
            binding.dashboardHiddenBackground.alpha = alpha

            view.requestLayout()
        }
        animator.start()
    }

    /**
     * Animates the top margin over 300 ms; the view's layout params must be
     * ConstraintLayout.LayoutParams, or the cast throws ClassCastException.
     */
    private fun animateInformationToolbar(view: View, startMargin: Int, endMargin: Int) {
        val animator = ValueAnimator.ofInt(startMargin, endMargin)
        animator.duration = 300

        animator.addUpdateListener { animation ->
            val margin = animation.animatedValue as Int
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin
            view.layoutParams = params
            view.requestLayout()
        }

        animator.start()
    }

}
