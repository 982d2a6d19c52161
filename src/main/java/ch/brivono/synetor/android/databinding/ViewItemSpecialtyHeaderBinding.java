/*
 * Binds the view_item_specialty_header layout to a holder with its subtitle, title and top image.
 * inflate parses the layout and passes the root to bind. bind looks up subtitle, title and image
 * in that order and builds the holder only when all three exist; otherwise it throws with the
 * first missing ID. The root is cast to ConstraintLayout last.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_specialty_header, the first row of the specialty list: the specialty icon,
 * its name and the count of open centers.
 */
public final class ViewItemSpecialtyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView specialtySubtitle;

  @NonNull
  public final AppCompatTextView specialtyTitle;

  @NonNull
  public final AppCompatImageView specialtyTopImage;

  private ViewItemSpecialtyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView specialtySubtitle, @NonNull AppCompatTextView specialtyTitle,
      @NonNull AppCompatImageView specialtyTopImage) {
    this.rootView = rootView;
    this.specialtySubtitle = specialtySubtitle;
    this.specialtyTitle = specialtyTitle;
    this.specialtyTopImage = specialtyTopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSpecialtyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSpecialtyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, if asked, happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_specialty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSpecialtyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set to the lookup that failed. If both title and
    // image are missing, the title is reported, because it is checked first.
    missingId: {
      id = R.id.specialty_subtitle;
      AppCompatTextView specialtySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (specialtySubtitle == null) {
        break missingId;
      }

      id = R.id.specialty_title;
      AppCompatTextView specialtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTitle == null) {
        break missingId;
      }

      id = R.id.specialty_top_image;
      AppCompatImageView specialtyTopImage = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTopImage == null) {
        break missingId;
      }

      // All three views are present at this point; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ViewItemSpecialtyHeaderBinding((ConstraintLayout) rootView, specialtySubtitle,
          specialtyTitle, specialtyTopImage);
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
