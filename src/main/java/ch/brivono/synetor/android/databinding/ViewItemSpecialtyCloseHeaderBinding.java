/*
 * Exposes the root and the single title view of the view_item_specialty_close_header layout.
 * inflate parses the layout and, when asked, adds the root to a parent. bind finds the title under
 * the root before casting the root to LinearLayoutCompat, and a missing title ends in a
 * NullPointerException that names its ID.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_specialty_close_header: a LinearLayoutCompat root with the title shown
 * above the closed centers.
 */
public final class ViewItemSpecialtyCloseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView specialtyCloseCenterHeaderTitle;

  private ViewItemSpecialtyCloseHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView specialtyCloseCenterHeaderTitle) {
    this.rootView = rootView;
    this.specialtyCloseCenterHeaderTitle = specialtyCloseCenterHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSpecialtyCloseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSpecialtyCloseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_item_specialty_close_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSpecialtyCloseHeaderBinding bind(@NonNull View rootView) {
    // With only one required view the check throws directly without a labeled block.
    int id = R.id.specialty_close_center_header_title;
    AppCompatTextView specialtyCloseCenterHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (specialtyCloseCenterHeaderTitle == null) {
      // Converts the numeric ID to its resource name so the message identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the lookup, so a root of another type throws ClassCastException
    // here instead.
    return new ViewItemSpecialtyCloseHeaderBinding((LinearLayoutCompat) rootView,
        specialtyCloseCenterHeaderTitle);
  }
}
