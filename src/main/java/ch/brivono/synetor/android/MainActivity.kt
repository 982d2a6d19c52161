/*
 * Keeps the app's single activity in step with RootViewModel. Network reachability, the
 * fine-location permission and position fixes flow into the view model, and its modal list and
 * error state flow back out as bottom sheets, onboarding navigation and a timed error bar.
 * onCreate builds the two monitors before it registers the lifecycle collectors, so the collectors
 * find them non-null when they first run at STARTED. onResume restarts the monitors and onPause
 * stops them. The set of shown modal tags and the onboarding flag are shared by updateModals,
 * removeModalsNotInList and back handling, and the flag survives recreation through the
 * saved-state bundle.
 */
package ch.brivono.synetor.android

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import ch.brivono.synetor.android.databinding.ActivityMainBinding
import ch.brivono.synetor.android.extensions.general.presentIfNotDisplayed
import ch.brivono.synetor.android.extensions.medigo.name
import ch.brivono.synetor.android.extensions.medigo.toModalTags
import ch.brivono.synetor.android.modals.EstablishmentModal
import ch.brivono.synetor.android.modals.InformationModal
import ch.brivono.synetor.android.modals.cantons.InformationVaudModal
import ch.brivono.synetor.android.utils.MainStatusBarType
import ch.brivono.synetor.android.utils.NetworkMonitor
import ch.brivono.synetor.android.utils.UserPositionManager
import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.Position
import ch.brivono.synetor.app.viewmodels.RootViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lokalise.sdk.LokaliseContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Bundle key under which the onboarding flag is saved as a Boolean.
         */
        const val INSTANCE_STATE_CURRENT_FRAGMENT = "INSTANCE_STATE_CURRENT_FRAGMENT"
    }

    internal lateinit var binding: ActivityMainBinding
    /**
     * True while the nav host shows the onboarding destination; it swallows back presses and stops
     * updateModals from navigating to onboarding again on every emission that still has OnBoarding
     * on top.
     */
    private var mIsCurrentOnBoarding = false
    /**
     * Tags taken from the last list passed to updateModals; removeModalsNotInList diffs the next
     * list against this set to decide what to dismiss.
     */
    private var mCurrentModalTags = mutableSetOf<String>()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    internal var networkManager: NetworkMonitor? = null
    internal var userPositionManager: UserPositionManager? = null
    /**
     * Constructed directly on first access rather than obtained from a ViewModelProvider, so each
     * activity instance holds its own view model state.
     */
    internal val rootViewModel: RootViewModel by lazy { RootViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fixing the orientation to portrait means rotation never recreates the activity.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        // Logged on every onCreate, so an activity that is recreated logs another app open.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MEDIGO Analytics Android")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)

        // Read here as well as in onRestoreInstanceState: the collectors of setupDataObservers
        // first run at onStart, which comes before it.
        mIsCurrentOnBoarding = savedInstanceState?.getBoolean(INSTANCE_STATE_CURRENT_FRAGMENT) ?: false

        // Both managers must exist before setupDataObservers, because its collectors reach them
        // through safe calls and would collect nothing if they were still null.
        setupPositionManager()
        setupNetworkManager()
        setupStatusBar()
        setupDataObservers()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While onboarding is shown the press is ignored; otherwise the default back handling
        // runs.
        if (mIsCurrentOnBoarding) {
            // Prevent the user from leaving OnBoarding
        } else {
            super.onBackPressed()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here makes every resource lookup done through this activity
        // pass through the Lokalise wrapper.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    fun setupNetworkManager() {
        // The monitor object is kept across pause and resume; only the callback registration is
        // repeated.
        if (networkManager == null) {
            networkManager = NetworkMonitor(this)
        }
        networkManager?.registerNetworkCallback()
    }

    fun setupPositionManager() {
        if (userPositionManager == null) {
            // On first creation any earlier position held in the view model is cleared before new
            // fixes start arriving.
            rootViewModel.updateUserPosition(null)
            userPositionManager = UserPositionManager(this).apply {
                startLocationUpdates()
            }
        } else {
            // Later calls, such as the one from onResume, reuse the existing manager and only
            // restart its updates.
            userPositionManager!!.apply {
                startLocationUpdates()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Paired with the reads in onCreate and onRestoreInstanceState so the back-press block and
        // the onboarding guard survive recreation.
        outState.putBoolean(INSTANCE_STATE_CURRENT_FRAGMENT, mIsCurrentOnBoarding)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mIsCurrentOnBoarding = savedInstanceState.getBoolean(INSTANCE_STATE_CURRENT_FRAGMENT, false)
    }


    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a permission granted or revoked in system settings while
        // the app was in the background reaches the view model.
        checkLocationPermission()
        setupPositionManager()
        setupNetworkManager()
    }

    override fun onPause() {
        // Undoes what onResume set up, so no network callback or location updates run while the
        // activity is paused.
        networkManager?.unregisterNetworkCallback()
        userPositionManager?.stopLocationUpdates()
        super.onPause()
    }


    private fun setupDataObservers() {
        lifecycleScope.launch {
            // The inner coroutines start each time the lifecycle reaches STARTED and are cancelled
            // when it drops below it, so no state is collected while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect Modals
                launch {
                    rootViewModel.modals.collect { modals ->
                        updateModals(modals)
                    }
                }

                // Collect Error
                launch {
                    rootViewModel.error.collect { error ->
                        setupErrorView(error == GlobalError.Network)
                    }
                }

                // Observe network status
                launch {
                    // Every availability value is forwarded unchanged; the view model decides what
                    // a change of reachability means.
                    networkManager?.isNetworkAvailable?.collect { isAvailable ->
                        rootViewModel.updateReachability(isAvailable)
                    }
                }

                // Observe location updates
                launch {
                    userPositionManager?.locationFlow?.collect { location ->
                        val position = location?.let {
                            Position(
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        }
                        rootViewModel.updateUserPosition(position)
                    }
                }
            }
        }
    }

    fun checkLocationPermission() {
        rootViewModel.updateUserLocationAuthorization(hasLocationPermission())
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a user who granted coarse location alone is
     * reported as not authorized.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Dark gives a black bar with light icons; Main and OnBoarding give a prune bar with dark
     * icons. The icon appearance can only be applied once the decor view has been laid out.
     */
    fun setupStatusBar(type: MainStatusBarType = MainStatusBarType.Main) {
        // The window must draw the system bar backgrounds for the statusBarColor assignments below
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        when (type) {
            MainStatusBarType.Dark -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.black)

                val decor = window.decorView
                // If the decor is laid out and has no layout pending, the appearance is applied at
                // once; otherwise it waits for the next layout pass.
                if (ViewCompat.isLaidOut(decor) && !decor.isLayoutRequested) {
                    when {
                        // On R and later the insets controller clears only the light-status-bar
                        // bit; from M to Q, setting systemUiVisibility to 0 clears every flag;
                        // below M the icon colour is left unchanged.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            val insetsController = window.insetsController
                            insetsController?.setSystemBarsAppearance(
                                0, // Remove appearance (light status bar content)
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            window.decorView.systemUiVisibility = 0
                        }
                    }
                } else {
                    decor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first, so the listener acts on a single layout pass and does
                            // not pile up across repeated setupStatusBar calls.
                            view.removeOnLayoutChangeListener(this)


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val insetsController = window.insetsController
                                insetsController?.setSystemBarsAppearance(
                                    0, // Remove appearance (light status bar content)
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                                )
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                window.decorView.systemUiVisibility = 0
                            }
                        }
                    })
                }
            }

            MainStatusBarType.OnBoarding, MainStatusBarType.Main -> {
                // OnBoarding uses prune_100 and Main uses prune_50; both ask for dark status bar
                // icons.
                val isOnBoarding = (type == MainStatusBarType.OnBoarding)

                val color = if (isOnBoarding) {
                    ContextCompat.getColor(this, R.color.prune_100)
                } else {
                    ContextCompat.getColor(this, R.color.prune_50)
                }

                window.statusBarColor = color

                val decor = window.decorView
                if (ViewCompat.isLaidOut(decor) && !decor.isLayoutRequested) {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            val insetsController = window.insetsController
                            insetsController?.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            // Assigning this value replaces every other system UI visibility flag
                            // rather than adding to them.
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                } else {
                    decor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot, like the listener in the Dark branch.
                            view.removeOnLayoutChangeListener(this)

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val insetsController = window.insetsController
                                insetsController?.setSystemBarsAppearance(
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                                )
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Shows or hides the error bar; each show also starts a timer that hides it again and clears
     * the error in the view model.
     */
    internal fun setupErrorView(isDisplay: Boolean) {
        //Update visibility of error bar using view binding
        binding.mainErrorView.visibility = if (isDisplay) View.VISIBLE else View.GONE

        if(isDisplay) {
            lifecycleScope.launch {
                // The bar stays visible for 3000 ms, i.e. 3 seconds, and the coroutine is
                // cancelled if the activity is destroyed first.
                delay(3000)

                withContext(Dispatchers.Main) {
                    binding.mainErrorView.visibility = View.GONE
                    rootViewModel.clearError()
                }
            }
        }
    }

    internal fun updateModals(modalList: List<ModalState>) {
        // The screen name comes from the last modal; for an empty list the template prints null,
        // giving "Medigo - null".
        val analytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Medigo - ${modalList.lastOrNull()?.name()}")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // An empty list dismisses every tracked modal, leaves onboarding if it is tracked, and
        // returns without presenting anything.
        if(modalList.isEmpty()) {
            removeModalsNotInList(emptySet())
            return
        }

        val currentModalTags = modalList.toModalTags()
        // Dismissal runs before presentation, so a list in which one modal was removed and another
        // became top is handled in a single pass.
        removeModalsNotInList(currentModalTags)

        // We will always display the top modal in the list
        val topModal = modalList.lastOrNull()

        // Only the last entry is presented; lower entries keep their tags in mCurrentModalTags, so
        // they are not dismissed, but they are not presented here either.
        when (topModal) {
            is ModalState.EstablishmentModal -> {
                val establishmentModal =
                    EstablishmentModal.newInstance()
                establishmentModal.presentIfNotDisplayed(supportFragmentManager, "EstablishmentModal")
            }

            is ModalState.InformationModal -> {
                // The row's subclass picks which sheet is shown: a general information sheet or
                // the Vaud information sheet.
                when(topModal.informationRow) {
                    is InformationItemRow.InformationItem -> {
                        val informationModal =
                            InformationModal.newInstance()
                        informationModal.presentIfNotDisplayed(
                            supportFragmentManager,
                            "InformationModal"
                        )
                    }
                    is InformationItemRow.StaticInformation -> {
                        val informationVaudModal =
                            InformationVaudModal.newInstance()
                        informationVaudModal.presentIfNotDisplayed(
                            supportFragmentManager,
                            "InformationVaudModal"
                        )
                    }
                }

            }

            is ModalState.OnBoarding -> {
                // The flag keeps repeated emissions with OnBoarding on top from pushing the
                // onboarding destination more than once.
                if(!mIsCurrentOnBoarding) {
                    // Present OnBoarding
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment

                    navHostFragment.navController.navigate(R.id.action_dashboardFragment_to_onBoardingFragment)
                    mIsCurrentOnBoarding = true
                }
            }

            else -> {} // Do nothing
        }
    }

    /**
     * Computes the set difference between tracked and new tags. For example, tracked
     * {EstablishmentModal, InformationModal} and new {EstablishmentModal} dismiss only
     * InformationModal.
     */
    private fun removeModalsNotInList(updatedModalTags: Set<String>) {
        // Get modals to remove (current modals not in the updated list)
        val modalsToRemove = mCurrentModalTags.toSet() - updatedModalTags.toSet()

        // The onboarding tag names a navigation destination, not a dialog, so it is left by
        // navigating back to the dashboard instead of by a dismiss.
        modalsToRemove.forEach { tag ->
            if(tag == "OnBoardingFragment") {
                // Dismiss OnBoarding
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment

                navHostFragment.navController.navigate(R.id.action_onBoardingFragment_to_dashboardFragment)
                mIsCurrentOnBoarding = false
            } else {
                // Normal modal, dialog fragment
                val fragment = supportFragmentManager.findFragmentByTag(tag) as? BottomSheetDialogFragment
                // A tag with no fragment, or one that is not a BottomSheetDialogFragment, is
                // skipped without error.
                fragment?.dismiss()
            }
        }

        // Update the current modals set with the new list
        mCurrentModalTags = updatedModalTags.toMutableSet()
    }

}
