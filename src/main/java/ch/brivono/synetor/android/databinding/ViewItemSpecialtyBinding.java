/*
 * Holds typed references to the thirteen required children of the view_item_specialty layout in
 * final fields, so callers read them without searching the view tree again. inflate parses the
 * layout and hands the root to bind. bind looks up every child in alphabetical order of its ID and
 * stops at the first missing one; only when all are present does it cast the root to
 * ConstraintLayout and call the private constructor. A missing child makes bind throw
 * NullPointerException naming that ID, so a partial binding is never returned.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_specialty, one center row of the specialty list: the recommended badge, the
 * center card (name, charge container, distance, open and close status) and the skeleton loader
 * image.
 */
public final class ViewItemSpecialtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, it is public and final: the constructor sets it once from the view
   * bind found, and nothing reassigns it.
   */
  @NonNull
  public final AppCompatImageButton specialtyInformationButton;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View specialtyItemBottomMargin;

  @NonNull
  public final ConstraintLayout specialtyItemCenterContainer;

  @NonNull
  public final LinearLayoutCompat specialtyItemCenterDistancesContainer;

  @NonNull
  public final AppCompatTextView specialtyItemCenterDistancesDuration;

  @NonNull
  public final AppCompatTextView specialtyItemCenterName;

  @NonNull
  public final FrameLayout specialtyItemCenterStatusContainer;

  @NonNull
  public final AppCompatTextView specialtyItemCloseStatus;

  @NonNull
  public final AppCompatTextView specialtyItemOpenStatus;

  /**
   * Also a plain View; nothing narrower than View is needed by this binding.
   */
  @NonNull
  public final View specialtyItemRecommendedBackground;

  @NonNull
  public final LinearLayoutCompat specialtyItemRecommendedContainer;

  @NonNull
  public final AppCompatTextView specialtyItemStatusSeparator;

  @NonNull
  public final AppCompatImageView specialtyLoaderImage;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a non-null view
   * found under the root.
   */
  private ViewItemSpecialtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton specialtyInformationButton,
      @NonNull View specialtyItemBottomMargin,
      @NonNull ConstraintLayout specialtyItemCenterContainer,
      @NonNull LinearLayoutCompat specialtyItemCenterDistancesContainer,
      @NonNull AppCompatTextView specialtyItemCenterDistancesDuration,
      @NonNull AppCompatTextView specialtyItemCenterName,
      @NonNull FrameLayout specialtyItemCenterStatusContainer,
      @NonNull AppCompatTextView specialtyItemCloseStatus,
      @NonNull AppCompatTextView specialtyItemOpenStatus,
      @NonNull View specialtyItemRecommendedBackground,
      @NonNull LinearLayoutCompat specialtyItemRecommendedContainer,
      @NonNull AppCompatTextView specialtyItemStatusSeparator,
      @NonNull AppCompatImageView specialtyLoaderImage) {
    this.rootView = rootView;
    this.specialtyInformationButton = specialtyInformationButton;
    this.specialtyItemBottomMargin = specialtyItemBottomMargin;
    this.specialtyItemCenterContainer = specialtyItemCenterContainer;
    this.specialtyItemCenterDistancesContainer = specialtyItemCenterDistancesContainer;
    this.specialtyItemCenterDistancesDuration = specialtyItemCenterDistancesDuration;
    this.specialtyItemCenterName = specialtyItemCenterName;
    this.specialtyItemCenterStatusContainer = specialtyItemCenterStatusContainer;
    this.specialtyItemCloseStatus = specialtyItemCloseStatus;
    this.specialtyItemOpenStatus = specialtyItemOpenStatus;
    this.specialtyItemRecommendedBackground = specialtyItemRecommendedBackground;
    this.specialtyItemRecommendedContainer = specialtyItemRecommendedContainer;
    this.specialtyItemStatusSeparator = specialtyItemStatusSeparator;
    this.specialtyLoaderImage = specialtyLoaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The manual addView below attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_specialty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSpecialtyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was not found. If a layout lacks both the name and the loader image, only the name is
    // reported, because it is checked earlier.
    missingId: {
      id = R.id.specialty_information_button;
      AppCompatImageButton specialtyInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (specialtyInformationButton == null) {
        break missingId;
      }

      id = R.id.specialty_item_bottom_margin;
      View specialtyItemBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemBottomMargin == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_container;
      // findChildViewById searches all descendants of the root, so the views nested in this
      // container are also found from the root by the later lookups.
      ConstraintLayout specialtyItemCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterContainer == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_distances_container;
      LinearLayoutCompat specialtyItemCenterDistancesContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterDistancesContainer == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_distances_duration;
      AppCompatTextView specialtyItemCenterDistancesDuration = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterDistancesDuration == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_name;
      AppCompatTextView specialtyItemCenterName = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterName == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_status_container;
      FrameLayout specialtyItemCenterStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterStatusContainer == null) {
        break missingId;
      }

      id = R.id.specialty_item_close_status;
      AppCompatTextView specialtyItemCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCloseStatus == null) {
        break missingId;
      }

      id = R.id.specialty_item_open_status;
      AppCompatTextView specialtyItemOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemOpenStatus == null) {
        break missingId;
      }

      id = R.id.specialty_item_recommended_background;
      View specialtyItemRecommendedBackground = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemRecommendedBackground == null) {
        break missingId;
      }

      id = R.id.specialty_item_recommended_container;
      LinearLayoutCompat specialtyItemRecommendedContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemRecommendedContainer == null) {
        break missingId;
      }

      id = R.id.specialty_item_status_separator;
      AppCompatTextView specialtyItemStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemStatusSeparator == null) {
        break missingId;
      }

      id = R.id.specialty_loader_image;
      AppCompatImageView specialtyLoaderImage = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLoaderImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Five of them are AppCompatTextView, so
      // swapping two would still compile but store the wrong views in the fields.
      return new ViewItemSpecialtyBinding((ConstraintLayout) rootView, specialtyInformationButton,
          specialtyItemBottomMargin, specialtyItemCenterContainer,
          specialtyItemCenterDistancesContainer, specialtyItemCenterDistancesDuration,
          specialtyItemCenterName, specialtyItemCenterStatusContainer, specialtyItemCloseStatus,
          specialtyItemOpenStatus, specialtyItemRecommendedBackground,
          specialtyItemRecommendedContainer, specialtyItemStatusSeparator, specialtyLoaderImage);
    }
    // Reached only after a break; the resource name of the first missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
