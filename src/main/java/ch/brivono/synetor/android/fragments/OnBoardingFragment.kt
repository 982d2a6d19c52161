/*
 * Runs an onboarding pager whose pages report button taps back through OnboardingListener. This
 * fragment then moves between pages, asks for fine location and finishes through
 * OnBoardingViewModel. A page-change callback recolours the page indicator and cross-fades three
 * animated images according to the scroll offset. The flags set by the button handlers and the
 * rationale dialog are read when the permission result arrives. They decide whether onboarding
 * finishes or the pager jumps to page 2. Only mPositionChoiceDone is kept across recreation,
 * through the saved instance state.
 */
package ch.brivono.synetor.android.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.OnboardingListener
import ch.brivono.synetor.android.adapters.OnboardingViewAdapter
import ch.brivono.synetor.android.databinding.FragmentOnboardingBinding
import ch.brivono.synetor.android.extensions.general.dpToPx
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.android.utils.OnboardingButtonAction
import ch.brivono.synetor.android.utils.OnboardingUtil
import ch.brivono.synetor.app.viewmodels.OnBoardingViewModel

class OnBoardingFragment : Fragment(), OnboardingListener {

    companion object {
        fun newInstance(): OnBoardingFragment {
            val fragment = OnBoardingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "OnBoardingFragment"

        private const val INSTANCE_STATE_POSITION_CHOICE_DONE = "INSTANCE_STATE_POSITION_CHOICE_DONE"
        /**
         * Checked in onRequestPermissionsResult, so results for other request codes are ignored.
         */
        private const val FINE_LOCATION_PERMISSION_CODE = 1221
    }

    // This property is only valid between onCreateView and onDestroy.
    private val binding get() = requireNotNull(_binding)
    private var _binding: FragmentOnboardingBinding? = null
    private val viewModel = OnBoardingViewModel()

    /**
     * The setter forwards each value to the adapter so the pages can reflect it. Before
     * setupViewPager creates mAdapter, a write only stores the value.
     */
    private var mLocalisationGiven = false
        set(value) {
            field = value
            mAdapter?.updateLocalisationDone(value)
        }
    /**
     * Set when Continue is pressed on page 1, when location is declined in the dialog, or when a
     * permission result arrives with no finish pending. Once true, Finish completes without
     * location permission.
     */
    private var mPositionChoiceDone: Boolean = false
    /**
     * Marks that Finish was pressed without permission, so the permission result finishes
     * onboarding instead of jumping to page 2.
     */
    private var mFinishOngoing: Boolean = false
    private var mAdapter: OnboardingViewAdapter? = null

    private lateinit var mViewPager: ViewPager2
    /**
     * The page the scroll last settled on. It picks the animation branch on page 1 and freezes
     * image one while on page 2.
     */
    private var mCurrentPosition: Int = 0
    private var mPreviousOffset: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.setupStatusBar(MainStatusBarType.OnBoarding)
        setupUiViews()
        setupUiListeners()
    }

    override fun onStop() {
        (activity as? MainActivity)?.setupPositionManager()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(INSTANCE_STATE_POSITION_CHOICE_DONE, mPositionChoiceDone)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Falls back to false when there is no saved state, such as on first creation.
        mPositionChoiceDone = savedInstanceState?.getBoolean(INSTANCE_STATE_POSITION_CHOICE_DONE) ?: false
    }

    private fun setupUiViews() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val onboardingViewPager = binding.onboardingViewPager
        mViewPager = onboardingViewPager

        // The adapter starts with localisation not done; later writes to mLocalisationGiven update
        // it through the setter.
        mAdapter = OnboardingViewAdapter(data = OnboardingUtil.onboardingPages, localisationDone = false, listener = this)
        onboardingViewPager.adapter = mAdapter
        // Keeps up to two pages on each side of the current one created, so swiping does not
        // rebind neighbouring pages.
        onboardingViewPager.offscreenPageLimit = 2
        onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indicator colour per page: red for 0, yellow for 1, and green for 2 and any
                // higher position.
                val selectedColorId = when(position) {
                    0 -> R.color.red_600
                    1 -> R.color.yellow_500
                    2 -> R.color.green_600
                    else -> R.color.green_600
                }
                val indicator = binding.onboardingPageIndicator
                val color = ContextCompat.getColor(indicator.context, selectedColorId)
                indicator.setSelectedColor(color)
                indicator.setSelection(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the page to the left of the swipe and positionOffset runs from 0 to
                // 1 toward the next page. For example, position 0 with offset 0.3 gives image one
                // alpha 0.7 and image two alpha 0.3, with image two lifted by 0.3 of its lift
                // distance.
                when (position) {
                    0 -> {
                        animateImageOne(1 - positionOffset)
                        animateImageTwo(positionOffset)
                        animateImageThree(0f)
                    }
                    1 -> {
                        // Between pages 1 and 2: after settling on page 2 the fade always runs
                        // toward image three. Otherwise the direction comes from comparing the
                        // offset with the previous callback.
                        when (mCurrentPosition) {
                            2 -> {
                                animateImageOne(0f)
                                animateImageTwo(1 - positionOffset)
                                animateImageThree(positionOffset)
                            }
                            else -> {
                                // A falling offset is treated as moving back, so image one fades
                                // in as the offset rises and image two fades out; a rising offset
                                // fades toward image three.
                                if (mPreviousOffset > positionOffset) {
                                    animateImageOne(positionOffset)
                                    animateImageTwo(1 - positionOffset)
                                    animateImageThree(0f)
                                } else {
                                    animateImageOne(0f)
                                    animateImageTwo(1 - positionOffset)
                                    animateImageThree(positionOffset)
                                }
                            }
                        }
                     }
                    2 -> {
                        animateImageOne(0f)
                        animateImageTwo(positionOffset)
                        animateImageThree(1 - positionOffset)
                    }
                }
                mPreviousOffset = positionOffset

                // An offset below 0.001 counts as settled on position; only then does
                // mCurrentPosition change.
                if (positionOffset < 0.001) {
                    mCurrentPosition = position
                }
            }
        })
    }

    private fun animateImageOne(positionOffset: Float) {
        // While settled on page 2, image one keeps whatever alpha it had.
        if (mCurrentPosition != 2) {
            binding.onboardingAnimatedImageOne.alpha = positionOffset
        }
    }

    private fun animateImageTwo(positionOffset: Float) {
        // Image two rises by up to 220 dp at full offset. Without a context it falls back to 220
        // unconverted, so offset 0.5 gives translationY -110.
        val liftDistance = context?.dpToPx(220f) ?: 220
        binding.onboardingAnimatedImageTwo.translationY = -(liftDistance * positionOffset)
        binding.onboardingAnimatedImageTwo.alpha = positionOffset
    }

    private fun animateImageThree(positionOffset: Float) {
        binding.onboardingAnimatedImageThree.alpha = positionOffset
    }

    private fun setupUiListeners() {}

    override fun onButtonClicked(buttonAction: OnboardingButtonAction, pagePosition: Int) {
        when (buttonAction) {
            OnboardingButtonAction.Continue -> {
                // Continue on page 1 records the position choice as made, then every Continue
                // advances one page with animation.
                if (pagePosition == 1) {
                    mPositionChoiceDone = true
                }
                mViewPager.setCurrentItem(pagePosition + 1, true)
            }
            OnboardingButtonAction.GetLocalisation -> {
                // With the permission already granted, the pager jumps to page 2 and localisation
                // is marked given. Otherwise a request starts, and its result moves the pager.
                if (hasLocationPermission()) {
                    mViewPager.setCurrentItem(2, true)
                    mLocalisationGiven = true
                } else {
                    requestLocationPermission()
                }
            }
            OnboardingButtonAction.Finish -> {
                // Finish completes right away if a choice was recorded or permission is held.
                // Otherwise it flags the finish as pending so the permission result completes it.
                if (mPositionChoiceDone || hasLocationPermission()) {
                    viewModel.finishOnBoarding()
                } else {
                    mFinishOngoing = true
                    requestLocationPermission()
                }
            }
            else -> { }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        // The rationale dialog appears only when the platform asks for an explanation; otherwise
        // the system prompt opens directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showRationaleDialog()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_CODE)
        }
    }

    private fun showRationaleDialog() {
        // Accepting sends the request and marks localisation given at once, before the result
        // arrives.
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.localisation_alert_title))
            .setMessage(getString(R.string.localisation_alert_message))
            .setPositiveButton(getString(R.string.localisation_accept_button)) { di, _ ->
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_CODE)
                mLocalisationGiven = true
                di.dismiss()
            }
            .setNegativeButton(getString(R.string.localisation_decline_button)) { di, _ ->
                di.dismiss()
                // Declining jumps to the last page without sending a request, and counts as the choice.
                mViewPager.setCurrentItem(2, true)
                mPositionChoiceDone = true
            }
            .create()
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The grant result is not read. A pending Finish completes onboarding, and otherwise the
        // pager goes to page 2 with the position choice recorded.
        if (requestCode == FINE_LOCATION_PERMISSION_CODE) {
            if (mFinishOngoing) {
                viewModel.finishOnBoarding()
            } else {
                mViewPager.setCurrentItem(2, true)
                mPositionChoiceDone = true
            }
        }
    }
}
