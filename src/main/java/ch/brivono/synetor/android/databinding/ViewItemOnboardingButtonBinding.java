/*
 * Turns the view_item_onboarding_button layout into a holder of its root and its one text view.
 * inflate parses the layout and passes the root to bind. bind finds the text view by ID and only
 * then casts the root to RelativeLayout.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_onboarding_button: a RelativeLayout root, inflated into OnboardingButton,
 * with a single text view.
 */
public final class ViewItemOnboardingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView onboardingButtonText;

  private ViewItemOnboardingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView onboardingButtonText) {
    this.rootView = rootView;
    this.onboardingButtonText = onboardingButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A parent, when given, only supplies layout parameters, and
    // addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_onboarding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingButtonBinding bind(@NonNull View rootView) {
    // With only one required view the check throws directly without a labeled block.
    int id = R.id.onboarding_button_text;
    AppCompatTextView onboardingButtonText = ViewBindings.findChildViewById(rootView, id);
    // The message carries the resource name of the text view's ID, so a renamed or removed ID
    // shows which view the layout lacks.
    if (onboardingButtonText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException here, after the text view has
    // been found.
    return new ViewItemOnboardingButtonBinding((RelativeLayout) rootView, onboardingButtonText);
  }
}
