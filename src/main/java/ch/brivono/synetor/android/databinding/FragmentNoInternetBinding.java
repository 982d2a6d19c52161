/*
 * Binds the fragment_no_internet layout to its root and three required children: a guide view, a
 * retry text view and a toolbar. Either inflate variant builds the tree and hands its root to
 * bind, which looks up the three ids below the root and constructs the instance only if all are
 * present. Otherwise it throws a NullPointerException that names the first missing id. The fields
 * are final, so a binding always refers to the tree it was created from.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * A view binding class for the layout file R.layout.fragment_no_internet.
 */
public final class FragmentNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View, so bind only checks that a view with this id exists, whatever its class.
     */
    @NonNull
    public final View noInternetCenterVerticalGuide;

    /**
     * Bound as AppCompatTextView; a view with this id of an incompatible class makes bind fail
     * with ClassCastException at its lookup.
     */
    @NonNull
    public final AppCompatTextView noInternetRetryButton;

    @NonNull
    public final ConstraintLayout noInternetToolbar;

    /**
     * Private; bind calls it only once all three lookups returned non-null.
     */
    private FragmentNoInternetBinding(@NonNull ConstraintLayout rootView,
            @NonNull View noInternetCenterVerticalGuide,
            @NonNull AppCompatTextView noInternetRetryButton,
            @NonNull ConstraintLayout noInternetToolbar) {
        this.rootView = rootView;
        this.noInternetCenterVerticalGuide = noInternetCenterVerticalGuide;
        this.noInternetRetryButton = noInternetRetryButton;
        this.noInternetToolbar = noInternetToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the layout root with layout params
        // suited to parent; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoInternetBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step sets id before searching, so a break leaves id on the first missing view; e.g.
        // if the guide is found but no_internet_retry_button is not, the toolbar is never looked
        // up and the message names the button's id.
        missingId: {
            id = R.id.no_internet_center_vertical_guide;
            View noInternetCenterVerticalGuide = ViewBindings.findChildViewById(rootView, id);
            if (noInternetCenterVerticalGuide == null) {
                break missingId;
            }

            id = R.id.no_internet_retry_button;
            AppCompatTextView noInternetRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (noInternetRetryButton == null) {
                break missingId;
            }

            id = R.id.no_internet_toolbar;
            ConstraintLayout noInternetToolbar = ViewBindings.findChildViewById(rootView, id);
            if (noInternetToolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new FragmentNoInternetBinding((ConstraintLayout) rootView,
                    noInternetCenterVerticalGuide, noInternetRetryButton, noInternetToolbar);
        }
        // getResourceName turns the numeric id into package:type/entry form for the message and
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
