/*
 * Holds typed references to the view_item_center_item_schedules_schedule_line layout. Its root is
 * a RelativeLayout holding a days text, a LinearLayoutCompat for hours, and separate AM and PM
 * hour texts. The inflate methods delegate to bind, which resolves the four children by id in
 * order. bind then builds a binding that does not change, or throws a NullPointerException naming
 * the first missing id. getRoot here is narrowed to RelativeLayout instead of View.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ViewItemCenterItemSchedulesScheduleLineBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, matching the narrowed return type of getRoot and the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemScheduleHoursAm;

  @NonNull
  public final LinearLayoutCompat itemScheduleHoursContainer;

  @NonNull
  public final AppCompatTextView itemScheduleHoursPm;

  @NonNull
  public final AppCompatTextView itemScheduleLineDays;

  private ViewItemCenterItemSchedulesScheduleLineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemScheduleHoursAm,
      @NonNull LinearLayoutCompat itemScheduleHoursContainer,
      @NonNull AppCompatTextView itemScheduleHoursPm,
      @NonNull AppCompatTextView itemScheduleLineDays) {
    this.rootView = rootView;
    this.itemScheduleHoursAm = itemScheduleHoursAm;
    this.itemScheduleHoursContainer = itemScheduleHoursContainer;
    this.itemScheduleHoursPm = itemScheduleHoursPm;
    this.itemScheduleLineDays = itemScheduleLineDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCenterItemSchedulesScheduleLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCenterItemSchedulesScheduleLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, never the parent.
    View root = inflater.inflate(R.layout.view_item_center_item_schedules_schedule_line, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCenterItemSchedulesScheduleLineBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookup order is AM hours, hours container, PM hours, then days. For example, with only the
    // days text missing, the first three succeed and the message names item_schedule_line_days.
    missingId: {
      id = R.id.item_schedule_hours_am;
      AppCompatTextView itemScheduleHoursAm = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHoursAm == null) {
        break missingId;
      }

      id = R.id.item_schedule_hours_container;
      LinearLayoutCompat itemScheduleHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHoursContainer == null) {
        break missingId;
      }

      id = R.id.item_schedule_hours_pm;
      AppCompatTextView itemScheduleHoursPm = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHoursPm == null) {
        break missingId;
      }

      id = R.id.item_schedule_line_days;
      AppCompatTextView itemScheduleLineDays = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleLineDays == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound root is not a RelativeLayout.
      return new ViewItemCenterItemSchedulesScheduleLineBinding((RelativeLayout) rootView,
          itemScheduleHoursAm, itemScheduleHoursContainer, itemScheduleHoursPm, itemScheduleLineDays);
    }
    // getResourceName resolves the id that stopped the lookups into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
