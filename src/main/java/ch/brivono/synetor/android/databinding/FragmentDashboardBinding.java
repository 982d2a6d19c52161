/*
 * Binds the fragment_dashboard layout to nineteen typed child views plus its ConstraintLayout
 * root. Either inflate variant builds the view tree and passes its root to bind, which searches
 * below the root for each required id in a fixed sequence and builds the instance through the
 * private constructor only if every one is found. The fields are final and set once, so a binding
 * always describes the tree it was created from; a new tree needs a new bind or inflate call. A
 * missing id stops the sequence and throws a NullPointerException naming it.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * A view binding class for the layout file R.layout.fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The layout's root as passed to bind, returned by getRoot; kept private so callers reach it
     * only through that method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dashboardAppVersion;

    @NonNull
    public final AppCompatImageButton dashboardDistrictPastille;

    @NonNull
    public final FrameLayout dashboardFragmentContainer;

    /**
     * Declared as plain View, so only the View API is available on it without a cast; any view
     * class with this id satisfies the lookup.
     */
    @NonNull
    public final View dashboardHiddenBackground;

    @NonNull
    public final LinearLayoutCompat dashboardInformationAtipikMadeWithContainer;

    /**
     * Also a plain View; bind checks only that a view with this id exists, not what kind it is.
     */
    @NonNull
    public final View dashboardInformationGestureDetector;

    @NonNull
    public final RelativeLayout dashboardInformationTopToolbar;

    @NonNull
    public final AppCompatImageButton dashboardInformationsCollapseCloseButton;

    @NonNull
    public final ConstraintLayout dashboardInformationsConstraintContainer;

    @NonNull
    public final RecyclerView dashboardInformationsRecyclerView;

    @NonNull
    public final FrameLayout dashboardInformationsRootContainer;

    @NonNull
    public final AppCompatTextView dashboardInformationsTitle;

    @NonNull
    public final FrameLayout dashboardNoInternetFragmentContainer;

    /**
     * One of two RecyclerViews bound here; the binding only exposes them and sets no adapter or
     * layout manager on either.
     */
    @NonNull
    public final RecyclerView dashboardSpecialtiesRecyclerView;

    /**
     * Being non-null here means a view with this id exists somewhere below the root, not
     * necessarily as the root's direct child.
     */
    @NonNull
    public final SwipeRefreshLayout dashboardSwipeRefreshLayout;

    @NonNull
    public final AppCompatTextView dashboardTitle;

    @NonNull
    public final ConstraintLayout dashboardToolbar;

    @NonNull
    public final ConstraintLayout dashboardTopContentContainer;

    @NonNull
    public final View dashboardTopViewHeightGuide;

    private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dashboardAppVersion,
            @NonNull AppCompatImageButton dashboardDistrictPastille,
            @NonNull FrameLayout dashboardFragmentContainer, @NonNull View dashboardHiddenBackground,
            @NonNull LinearLayoutCompat dashboardInformationAtipikMadeWithContainer,
            @NonNull View dashboardInformationGestureDetector,
            @NonNull RelativeLayout dashboardInformationTopToolbar,
            @NonNull AppCompatImageButton dashboardInformationsCollapseCloseButton,
            @NonNull ConstraintLayout dashboardInformationsConstraintContainer,
            @NonNull RecyclerView dashboardInformationsRecyclerView,
            @NonNull FrameLayout dashboardInformationsRootContainer,
            @NonNull AppCompatTextView dashboardInformationsTitle,
            @NonNull FrameLayout dashboardNoInternetFragmentContainer,
            @NonNull RecyclerView dashboardSpecialtiesRecyclerView,
            @NonNull SwipeRefreshLayout dashboardSwipeRefreshLayout,
            @NonNull AppCompatTextView dashboardTitle, @NonNull ConstraintLayout dashboardToolbar,
            @NonNull ConstraintLayout dashboardTopContentContainer,
            @NonNull View dashboardTopViewHeightGuide) {
        this.rootView = rootView;
        this.dashboardAppVersion = dashboardAppVersion;
        this.dashboardDistrictPastille = dashboardDistrictPastille;
        this.dashboardFragmentContainer = dashboardFragmentContainer;
        this.dashboardHiddenBackground = dashboardHiddenBackground;
        this.dashboardInformationAtipikMadeWithContainer = dashboardInformationAtipikMadeWithContainer;
        this.dashboardInformationGestureDetector = dashboardInformationGestureDetector;
        this.dashboardInformationTopToolbar = dashboardInformationTopToolbar;
        this.dashboardInformationsCollapseCloseButton = dashboardInformationsCollapseCloseButton;
        this.dashboardInformationsConstraintContainer = dashboardInformationsConstraintContainer;
        this.dashboardInformationsRecyclerView = dashboardInformationsRecyclerView;
        this.dashboardInformationsRootContainer = dashboardInformationsRootContainer;
        this.dashboardInformationsTitle = dashboardInformationsTitle;
        this.dashboardNoInternetFragmentContainer = dashboardNoInternetFragmentContainer;
        this.dashboardSpecialtiesRecyclerView = dashboardSpecialtiesRecyclerView;
        this.dashboardSwipeRefreshLayout = dashboardSwipeRefreshLayout;
        this.dashboardTitle = dashboardTitle;
        this.dashboardToolbar = dashboardToolbar;
        this.dashboardTopContentContainer = dashboardTopContentContainer;
        this.dashboardTopViewHeightGuide = dashboardTopViewHeightGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater creates no layout params for the root and the
     * caller must supply them when adding it to a container.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to parent
        // while still returning the root itself; attaching here would return parent, which bind
        // would then search and cast instead.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants hold all nineteen ids, not only one returned by inflate;
     * the root must still be a ConstraintLayout for the cast before the return.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step records its id before searching, and a null result breaks out of this labeled
        // block past the return, leaving id on the first missing view; later ids are never
        // searched, so only one missing view is reported per call.
        missingId: {
            id = R.id.dashboard_app_version;
            // findChildViewById is generic, so the declared type here drives an unchecked cast: a
            // view with this id but an incompatible class throws ClassCastException on this
            // assignment rather than returning null.
            AppCompatTextView dashboardAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (dashboardAppVersion == null) {
                break missingId;
            }

            id = R.id.dashboard_district_pastille;
            AppCompatImageButton dashboardDistrictPastille = ViewBindings.findChildViewById(rootView, id);
            if (dashboardDistrictPastille == null) {
                break missingId;
            }

            id = R.id.dashboard_fragment_container;
            FrameLayout dashboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardFragmentContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_hidden_background;
            View dashboardHiddenBackground = ViewBindings.findChildViewById(rootView, id);
            if (dashboardHiddenBackground == null) {
                break missingId;
            }

            id = R.id.dashboard_information_atipik_made_with_container;
            LinearLayoutCompat dashboardInformationAtipikMadeWithContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationAtipikMadeWithContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_information_gesture_detector;
            View dashboardInformationGestureDetector = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationGestureDetector == null) {
                break missingId;
            }

            id = R.id.dashboard_information_top_toolbar;
            RelativeLayout dashboardInformationTopToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationTopToolbar == null) {
                break missingId;
            }

            id = R.id.dashboard_informations_collapse_close_button;
            AppCompatImageButton dashboardInformationsCollapseCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationsCollapseCloseButton == null) {
                break missingId;
            }

            id = R.id.dashboard_informations_constraint_container;
            ConstraintLayout dashboardInformationsConstraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationsConstraintContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_informations_recycler_view;
            RecyclerView dashboardInformationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationsRecyclerView == null) {
                break missingId;
            }

            id = R.id.dashboard_informations_root_container;
            FrameLayout dashboardInformationsRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationsRootContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_informations_title;
            AppCompatTextView dashboardInformationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInformationsTitle == null) {
                break missingId;
            }

            // Required like the rest; if this container is absent, bind throws here even when the
            // later views, such as the specialties list, are present.
            id = R.id.dashboard_no_internet_fragment_container;
            FrameLayout dashboardNoInternetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardNoInternetFragmentContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_specialties_recycler_view;
            RecyclerView dashboardSpecialtiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSpecialtiesRecyclerView == null) {
                break missingId;
            }

            id = R.id.dashboard_swipe_refresh_layout;
            SwipeRefreshLayout dashboardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.dashboard_title;
            AppCompatTextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitle == null) {
                break missingId;
            }

            id = R.id.dashboard_toolbar;
            ConstraintLayout dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dashboardToolbar == null) {
                break missingId;
            }

            id = R.id.dashboard_top_content_container;
            ConstraintLayout dashboardTopContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTopContentContainer == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nineteen ids were found.
            id = R.id.dashboard_top_view_height_guide;
            View dashboardTopViewHeightGuide = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTopViewHeightGuide == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; a different root type
            // throws ClassCastException here, after every lookup succeeded.
            return new FragmentDashboardBinding((ConstraintLayout) rootView, dashboardAppVersion,
                    dashboardDistrictPastille, dashboardFragmentContainer, dashboardHiddenBackground,
                    dashboardInformationAtipikMadeWithContainer, dashboardInformationGestureDetector,
                    dashboardInformationTopToolbar, dashboardInformationsCollapseCloseButton,
                    dashboardInformationsConstraintContainer, dashboardInformationsRecyclerView,
                    dashboardInformationsRootContainer, dashboardInformationsTitle,
                    dashboardNoInternetFragmentContainer, dashboardSpecialtiesRecyclerView,
                    dashboardSwipeRefreshLayout, dashboardTitle, dashboardToolbar,
                    dashboardTopContentContainer, dashboardTopViewHeightGuide);
        }
        // Reached only through a break, with id set to the missing view; e.g. if only
        // dashboard_title is absent, the first fifteen lookups succeed and the message ends with
        // <package>:id/dashboard_title. getResourceName throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
