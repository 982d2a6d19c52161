/*
 * Holds typed references to the view_item_center_item_schedules layout: a ConstraintLayout root
 * with a LinearLayoutCompat container and a top separator view. The inflate methods load the
 * layout and delegate to bind. bind finds both children by id and constructs the unchanging
 * binding, or throws naming the first id it could not find.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ViewItemCenterItemSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat itemScheduleSchedulesContainer;

  @NonNull
  public final View itemScheduleTopSeparator;

  private ViewItemCenterItemSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemScheduleSchedulesContainer,
      @NonNull View itemScheduleTopSeparator) {
    this.rootView = rootView;
    this.itemScheduleSchedulesContainer = itemScheduleSchedulesContainer;
    this.itemScheduleTopSeparator = itemScheduleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCenterItemSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCenterItemSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching, if asked, is done
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_center_item_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCenterItemSchedulesBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // If the container is missing, the separator is never looked up and the message names
    // item_schedule_schedules_container.
    missingId: {
      id = R.id.item_schedule_schedules_container;
      LinearLayoutCompat itemScheduleSchedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleSchedulesContainer == null) {
        break missingId;
      }

      id = R.id.item_schedule_top_separator;
      View itemScheduleTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleTopSeparator == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ViewItemCenterItemSchedulesBinding((ConstraintLayout) rootView,
          itemScheduleSchedulesContainer, itemScheduleTopSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
