/*
 * Binds the dialog_fragment_alert layout to typed fields for six required children: a cancel view,
 * an image, two buttons, a subtitle and a title. Either inflate variant builds the tree and passes
 * its root to bind, which looks each child up by id below the root and calls the private
 * constructor only when all six are found. The root and children are kept unchanged for the
 * instance's lifetime, and getRoot returns the root exactly as passed to bind. A missing child
 * stops the lookups and throws a NullPointerException naming its id.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * A view binding class for the layout file R.layout.dialog_fragment_alert.
 */
public final class DialogFragmentAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get just the View API on it; the lookup in bind accepts a
     * view of any class with this id.
     */
    @NonNull
    public final View alertDialogCancelView;

    @NonNull
    public final AppCompatImageView alertDialogImage;

    @NonNull
    public final AppCompatButton alertDialogSimpleButton;

    @NonNull
    public final AppCompatButton alertDialogSolidButton;

    @NonNull
    public final AppCompatTextView alertDialogSubtitle;

    @NonNull
    public final AppCompatTextView alertDialogTitle;

    private DialogFragmentAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull View alertDialogCancelView,
            @NonNull AppCompatImageView alertDialogImage,
            @NonNull AppCompatButton alertDialogSimpleButton,
            @NonNull AppCompatButton alertDialogSolidButton,
            @NonNull AppCompatTextView alertDialogSubtitle, @NonNull AppCompatTextView alertDialogTitle) {
        this.rootView = rootView;
        this.alertDialogCancelView = alertDialogCancelView;
        this.alertDialogImage = alertDialogImage;
        this.alertDialogSimpleButton = alertDialogSimpleButton;
        this.alertDialogSolidButton = alertDialogSolidButton;
        this.alertDialogSubtitle = alertDialogSubtitle;
        this.alertDialogTitle = alertDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater create layout params suited to
     * parent while still returning the layout root rather than parent; attachToParent true
     * requires a non-null parent for addView.
     */
    @NonNull
    public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAlertBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each lookup first records its id, so a break leaves id on the first child not found;
        // e.g. with the cancel view and image present but alert_dialog_simple_button missing, the
        // solid button, subtitle and title are never searched and the error names that button's
        // id.
        missingId: {
            id = R.id.alert_dialog_cancel_view;
            View alertDialogCancelView = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogCancelView == null) {
                break missingId;
            }

            id = R.id.alert_dialog_image;
            // findChildViewById is generic, so the declared type drives an unchecked cast: a view
            // with this id but an incompatible class throws ClassCastException on this assignment
            // instead of yielding null.
            AppCompatImageView alertDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogImage == null) {
                break missingId;
            }

            id = R.id.alert_dialog_simple_button;
            AppCompatButton alertDialogSimpleButton = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogSimpleButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_solid_button;
            AppCompatButton alertDialogSolidButton = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogSolidButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_subtitle;
            AppCompatTextView alertDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.alert_dialog_title;
            AppCompatTextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogTitle == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all six lookups succeeded.
            return new DialogFragmentAlertBinding((ConstraintLayout) rootView, alertDialogCancelView,
                    alertDialogImage, alertDialogSimpleButton, alertDialogSolidButton,
                    alertDialogSubtitle, alertDialogTitle);
        }
        // getResourceName turns the numeric id back into package:type/entry form for a readable
        // message; it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
