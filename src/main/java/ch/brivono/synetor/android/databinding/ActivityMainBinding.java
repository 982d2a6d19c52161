/*
 * Binds the activity_main layout to typed fields. Either inflate variant builds the view tree and
 * hands its root to bind, which looks up three required children by id and creates an instance
 * only if all three are found. The root and the children are set once at construction, so an
 * instance always describes the tree it was bound from. A missing child makes bind throw a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails at the
 * cast.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * A view binding class for the layout file R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout mainErrorView;

    @NonNull
    public final FragmentContainerView mainFragmentContainer;

    @NonNull
    public final CardView mainLoadingView;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup returned non-null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout mainErrorView, @NonNull FragmentContainerView mainFragmentContainer,
            @NonNull CardView mainLoadingView) {
        this.rootView = rootView;
        this.mainErrorView = mainErrorView;
        this.mainFragmentContainer = mainFragmentContainer;
        this.mainLoadingView = mainLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent while still returning the layout's own root; attaching here would return parent
        // instead, and bind would cast and search that. When attachToParent is true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id,
        // skipping the return; e.g. if main_error_view is found but main_fragment_container is
        // not, main_loading_view is never searched and the message names
        // <package>:id/main_fragment_container.
        missingId: {
            id = R.id.main_error_view;
            RelativeLayout mainErrorView = ViewBindings.findChildViewById(rootView, id);
            if (mainErrorView == null) {
                break missingId;
            }

            id = R.id.main_fragment_container;
            FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentContainer == null) {
                break missingId;
            }

            id = R.id.main_loading_view;
            CardView mainLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (mainLoadingView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, mainErrorView,
                    mainFragmentContainer, mainLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
