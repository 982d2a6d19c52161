/*
 * Inflates or binds the charge layout and looks up its icon and label children by ID once,
 * exposing them as final fields. Both inflate overloads end in bind, which checks every required
 * child and throws a NullPointerException naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_specialty_charge, inflated into SpecialtyChargeView: a LinearLayoutCompat root
 * whose background the view tints, with the charge icon and its label.
 */
public final class ViewSpecialtyChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView specialtyItemCenterStatus;

  @NonNull
  public final AppCompatTextView specialtyItemCenterStatusText;

  private ViewSpecialtyChargeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView specialtyItemCenterStatus,
      @NonNull AppCompatTextView specialtyItemCenterStatusText) {
    this.rootView = rootView;
    this.specialtyItemCenterStatus = specialtyItemCenterStatus;
    this.specialtyItemCenterStatusText = specialtyItemCenterStatusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialtyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialtyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root take its layout params from parent, while
    // adding it stays a separate step below.
    View root = inflater.inflate(R.layout.view_specialty_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialtyChargeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.specialty_item_center_status;
      AppCompatImageView specialtyItemCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterStatus == null) {
        break missingId;
      }

      id = R.id.specialty_item_center_status_text;
      AppCompatTextView specialtyItemCenterStatusText = ViewBindings.findChildViewById(rootView, id);
      if (specialtyItemCenterStatusText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, and any other root type throws ClassCastException
      // here.
      return new ViewSpecialtyChargeBinding((LinearLayoutCompat) rootView,
          specialtyItemCenterStatus, specialtyItemCenterStatusText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
