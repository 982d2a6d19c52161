/*
 * Binds the view_item_establishment_header layout, whose root is a ConstraintLayout, to a
 * group-name text, an image and a title text. The inflate overloads inflate the layout and pass it
 * to bind. bind looks up the three children in order and throws on the first one that is absent,
 * so a returned binding never holds a null view.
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

public final class ViewItemEstablishmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView establishmentHeaderGroupName;

  /**
   * Only this field is an image. The group name and title are both AppCompatTextView, so only the
   * id, not the type, keeps the two text views apart.
   */
  @NonNull
  public final AppCompatImageView establishmentHeaderImage;

  @NonNull
  public final AppCompatTextView establishmentHeaderTitle;

  /**
   * Private, so only bind builds instances, after checking each view.
   */
  private ViewItemEstablishmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView establishmentHeaderGroupName,
      @NonNull AppCompatImageView establishmentHeaderImage,
      @NonNull AppCompatTextView establishmentHeaderTitle) {
    this.rootView = rootView;
    this.establishmentHeaderGroupName = establishmentHeaderGroupName;
    this.establishmentHeaderImage = establishmentHeaderImage;
    this.establishmentHeaderTitle = establishmentHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemEstablishmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemEstablishmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that layout params follow parent's type while
    // root stays the inflated view that bind expects.
    View root = inflater.inflate(R.layout.view_item_establishment_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemEstablishmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here, and id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.establishment_header_group_name;
      AppCompatTextView establishmentHeaderGroupName = ViewBindings.findChildViewById(rootView, id);
      if (establishmentHeaderGroupName == null) {
        break missingId;
      }

      id = R.id.establishment_header_image;
      AppCompatImageView establishmentHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (establishmentHeaderImage == null) {
        break missingId;
      }

      id = R.id.establishment_header_title;
      AppCompatTextView establishmentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (establishmentHeaderTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewItemEstablishmentHeaderBinding((ConstraintLayout) rootView,
          establishmentHeaderGroupName, establishmentHeaderImage, establishmentHeaderTitle);
    }
    // Example: if establishment_header_image is absent, the group-name lookup passes, id holds
    // R.id.establishment_header_image, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
