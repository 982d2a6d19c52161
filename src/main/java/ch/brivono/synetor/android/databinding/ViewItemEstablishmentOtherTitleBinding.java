/*
 * Binds the view_item_establishment_other_title layout, whose root is a LinearLayoutCompat, to its
 * single required text view. Both inflate overloads end in bind, which throws if that view is
 * absent.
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

public final class ViewItemEstablishmentOtherTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView establishmentOtherCenterTitle;

  /**
   * Private, so only bind creates instances, after the text view has been found.
   */
  private ViewItemEstablishmentOtherTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView establishmentOtherCenterTitle) {
    this.rootView = rootView;
    this.establishmentOtherCenterTitle = establishmentOtherCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemEstablishmentOtherTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemEstablishmentOtherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The manual attach below keeps root as the
    // inflated view passed to bind.
    View root = inflater.inflate(R.layout.view_item_establishment_other_title, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemEstablishmentOtherTitleBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The null check throws directly,
    // using the same message form as the other bindings.
    int id = R.id.establishment_other_center_title;
    AppCompatTextView establishmentOtherCenterTitle = ViewBindings.findChildViewById(rootView, id);
    if (establishmentOtherCenterTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat, or the cast throws ClassCastException after the text
    // view has already been found.
    return new ViewItemEstablishmentOtherTitleBinding((LinearLayoutCompat) rootView,
        establishmentOtherCenterTitle);
  }
}
