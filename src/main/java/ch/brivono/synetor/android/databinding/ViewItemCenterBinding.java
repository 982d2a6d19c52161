/*
 * Holds typed references to the views of the view_item_center layout. Its root is a
 * ConstraintLayout whose children include CenterItemMapView, CenterItemSchedulesView and
 * SpecialtyChargeView widgets and a FlexboxLayout. Both inflate methods funnel into bind, which
 * resolves eleven child views by id in a fixed order and hands them to the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. The resulting object
 * never changes after construction, so one instance belongs to exactly one inflated tree.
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
import ch.brivono.synetor.android.views.centers.CenterItemMapView;
import ch.brivono.synetor.android.views.centers.CenterItemSchedulesView;
import ch.brivono.synetor.android.views.specialty.SpecialtyChargeView;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewItemCenterBinding implements ViewBinding {
  /**
   * Private; callers reach it via getRoot, which returns the ConstraintLayout type rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView centerItemAddress;

  /**
   * Typed as plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View centerItemCollapsedBottomMargin;

  /**
   * The custom view fields are typed with their own classes. The layout elements with these ids
   * must be instances of those classes, or bind fails on assignment with a ClassCastException.
   */
  @NonNull
  public final CenterItemMapView centerItemMapView;

  @NonNull
  public final CenterItemSchedulesView centerItemSchedulesContainer;

  @NonNull
  public final SpecialtyChargeView itemCenterChargeView;

  @NonNull
  public final AppCompatTextView itemCenterCloseStatus;

  @NonNull
  public final AppCompatTextView itemCenterDescription;

  @NonNull
  public final FlexboxLayout itemCenterIsOpenContainer;

  @NonNull
  public final AppCompatTextView itemCenterOpenStatus;

  @NonNull
  public final AppCompatTextView itemCenterStatusSeparator;

  @NonNull
  public final AppCompatTextView itemCenterTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so all stored references are non-null.
   */
  private ViewItemCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView centerItemAddress, @NonNull View centerItemCollapsedBottomMargin,
      @NonNull CenterItemMapView centerItemMapView,
      @NonNull CenterItemSchedulesView centerItemSchedulesContainer,
      @NonNull SpecialtyChargeView itemCenterChargeView,
      @NonNull AppCompatTextView itemCenterCloseStatus,
      @NonNull AppCompatTextView itemCenterDescription,
      @NonNull FlexboxLayout itemCenterIsOpenContainer,
      @NonNull AppCompatTextView itemCenterOpenStatus,
      @NonNull AppCompatTextView itemCenterStatusSeparator,
      @NonNull AppCompatTextView itemCenterTitle) {
    this.rootView = rootView;
    this.centerItemAddress = centerItemAddress;
    this.centerItemCollapsedBottomMargin = centerItemCollapsedBottomMargin;
    this.centerItemMapView = centerItemMapView;
    this.centerItemSchedulesContainer = centerItemSchedulesContainer;
    this.itemCenterChargeView = itemCenterChargeView;
    this.itemCenterCloseStatus = itemCenterCloseStatus;
    this.itemCenterDescription = itemCenterDescription;
    this.itemCenterIsOpenContainer = itemCenterIsOpenContainer;
    this.itemCenterOpenStatus = itemCenterOpenStatus;
    this.itemCenterStatusSeparator = itemCenterStatusSeparator;
    this.itemCenterTitle = itemCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, while a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.view_item_center, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCenterBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, so each call reports at most one
    // missing view.
    missingId: {
      id = R.id.center_item_address;
      AppCompatTextView centerItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (centerItemAddress == null) {
        break missingId;
      }

      id = R.id.center_item_collapsed_bottom_margin;
      View centerItemCollapsedBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (centerItemCollapsedBottomMargin == null) {
        break missingId;
      }

      id = R.id.center_item_map_view;
      CenterItemMapView centerItemMapView = ViewBindings.findChildViewById(rootView, id);
      if (centerItemMapView == null) {
        break missingId;
      }

      id = R.id.center_item_schedules_container;
      CenterItemSchedulesView centerItemSchedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerItemSchedulesContainer == null) {
        break missingId;
      }

      id = R.id.item_center_charge_view;
      SpecialtyChargeView itemCenterChargeView = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterChargeView == null) {
        break missingId;
      }

      id = R.id.item_center_close_status;
      AppCompatTextView itemCenterCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterCloseStatus == null) {
        break missingId;
      }

      id = R.id.item_center_description;
      AppCompatTextView itemCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterDescription == null) {
        break missingId;
      }

      id = R.id.item_center_is_open_container;
      FlexboxLayout itemCenterIsOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterIsOpenContainer == null) {
        break missingId;
      }

      id = R.id.item_center_open_status;
      AppCompatTextView itemCenterOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterOpenStatus == null) {
        break missingId;
      }

      id = R.id.item_center_status_separator;
      AppCompatTextView itemCenterStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterStatusSeparator == null) {
        break missingId;
      }

      id = R.id.item_center_title;
      AppCompatTextView itemCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterTitle == null) {
        break missingId;
      }

      // Casting rootView requires the bound root to be a ConstraintLayout.
      return new ViewItemCenterBinding((ConstraintLayout) rootView, centerItemAddress,
          centerItemCollapsedBottomMargin, centerItemMapView, centerItemSchedulesContainer,
          itemCenterChargeView, itemCenterCloseStatus, itemCenterDescription,
          itemCenterIsOpenContainer, itemCenterOpenStatus, itemCenterStatusSeparator,
          itemCenterTitle);
    }
    // Reached only by breaking out of the labeled block. The full resource name of id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
