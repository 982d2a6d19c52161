/*
 * Gives typed access to the four required children of the view_item_onboarding layout. inflate
 * parses the layout under an optional parent. bind then searches the root for body, button
 * container, image and title in that order, and only when all four exist does it cast the root to
 * ConstraintLayout and build the holder. A missing child ends bind with a NullPointerException
 * naming that child's resource, so a layout edit that drops or renames an ID fails at inflate
 * time.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_onboarding, one onboarding page: image, title, body and the container that
 * the adapter fills with OnboardingButton views.
 */
public final class ViewItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView onboardingItemBody;

  @NonNull
  public final LinearLayoutCompat onboardingItemButtonContainer;

  @NonNull
  public final AppCompatImageView onboardingItemImage;

  @NonNull
  public final AppCompatTextView onboardingItemTitle;

  private ViewItemOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView onboardingItemBody,
      @NonNull LinearLayoutCompat onboardingItemButtonContainer,
      @NonNull AppCompatImageView onboardingItemImage,
      @NonNull AppCompatTextView onboardingItemTitle) {
    this.rootView = rootView;
    this.onboardingItemBody = onboardingItemBody;
    this.onboardingItemButtonContainer = onboardingItemButtonContainer;
    this.onboardingItemImage = onboardingItemImage;
    this.onboardingItemTitle = onboardingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for it. Attaching happens below
    // when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared throw, with id left at
    // the ID that was not found.
    missingId: {
      id = R.id.onboarding_item_body;
      AppCompatTextView onboardingItemBody = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemBody == null) {
        break missingId;
      }

      id = R.id.onboarding_item_button_container;
      LinearLayoutCompat onboardingItemButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemButtonContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_item_image;
      AppCompatImageView onboardingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemImage == null) {
        break missingId;
      }

      id = R.id.onboarding_item_title;
      AppCompatTextView onboardingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded. The cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ViewItemOnboardingBinding((ConstraintLayout) rootView, onboardingItemBody,
          onboardingItemButtonContainer, onboardingItemImage, onboardingItemTitle);
    }
    // Runs only after a break, so id is the first missing ID in lookup order; for a missing title
    // the message ends with the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
