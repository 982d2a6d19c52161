/*
 * Exposes the onboarding layout's six child views through typed final fields, so callers don't
 * have to look them up again. Each inflate overload builds the tree from
 * R.layout.fragment_onboarding and passes its top view to bind. bind looks up every required child
 * by id in a fixed order and builds the object only after all six are found. If any child is
 * absent, construction stops with a NullPointerException that names the resource. Nothing else is
 * stored, and the fields never change after the private constructor sets them.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ch.brivono.synetor.android.R;

import com.rd.PageIndicatorView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView onboardingAnimatedImageOne;

  @NonNull
  public final AppCompatImageView onboardingAnimatedImageThree;

  @NonNull
  public final AppCompatImageView onboardingAnimatedImageTwo;

  @NonNull
  public final PageIndicatorView onboardingPageIndicator;

  @NonNull
  public final AppCompatImageView onboardingTopBackground;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  /**
   * Private, so every instance comes from bind, which passes a view here only after finding it in
   * the tree.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView onboardingAnimatedImageOne,
      @NonNull AppCompatImageView onboardingAnimatedImageThree,
      @NonNull AppCompatImageView onboardingAnimatedImageTwo,
      @NonNull PageIndicatorView onboardingPageIndicator,
      @NonNull AppCompatImageView onboardingTopBackground, @NonNull ViewPager2 onboardingViewPager) {
    this.rootView = rootView;
    this.onboardingAnimatedImageOne = onboardingAnimatedImageOne;
    this.onboardingAnimatedImageThree = onboardingAnimatedImageThree;
    this.onboardingAnimatedImageTwo = onboardingAnimatedImageTwo;
    this.onboardingPageIndicator = onboardingPageIndicator;
    this.onboardingTopBackground = onboardingTopBackground;
    this.onboardingViewPager = onboardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root, where true would return parent.
    // Passing parent still lets the inflater give the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run one, three, two, indicator, top background, view pager, so only the first absent
    // view is reported. If image_two and the view pager are both missing, the message names
    // onboarding_animated_image_two.
    missingId: {
      id = R.id.onboarding_animated_image_one;
      // findChildViewById returns null when nothing under rootView has this id. Its generic result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException.
      AppCompatImageView onboardingAnimatedImageOne = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnimatedImageOne == null) {
        break missingId;
      }

      id = R.id.onboarding_animated_image_three;
      AppCompatImageView onboardingAnimatedImageThree = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnimatedImageThree == null) {
        break missingId;
      }

      id = R.id.onboarding_animated_image_two;
      AppCompatImageView onboardingAnimatedImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnimatedImageTwo == null) {
        break missingId;
      }

      id = R.id.onboarding_page_indicator;
      PageIndicatorView onboardingPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_top_background;
      AppCompatImageView onboardingTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopBackground == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, onboardingAnimatedImageOne,
          onboardingAnimatedImageThree, onboardingAnimatedImageTwo, onboardingPageIndicator,
          onboardingTopBackground, onboardingViewPager);
    }
    // This gives the full name, for example
    // "ch.brivono.synetor.android:id/onboarding_view_pager", so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull fields honest, because no binding is ever built with a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
