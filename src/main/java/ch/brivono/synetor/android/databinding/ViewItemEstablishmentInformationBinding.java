/*
 * Binds the view_item_establishment_information layout, whose root is a LinearLayoutCompat, to a
 * title and a description text view. bind checks the description first and then the title, and
 * throws naming whichever is missing first. The inflate overloads create the view tree and
 * delegate to bind.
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

public final class ViewItemEstablishmentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView establishmentInformationDescription;

  @NonNull
  public final AppCompatTextView establishmentInformationTitle;

  /**
   * Private, so instances come only from bind, after both text views have been found.
   */
  private ViewItemEstablishmentInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView establishmentInformationDescription,
      @NonNull AppCompatTextView establishmentInformationTitle) {
    this.rootView = rootView;
    this.establishmentInformationDescription = establishmentInformationDescription;
    this.establishmentInformationTitle = establishmentInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemEstablishmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemEstablishmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, rather than through inflate, keeps root as the inflated view.
    // inflate with attach set to true returns parent instead.
    View root = inflater.inflate(R.layout.view_item_establishment_information, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemEstablishmentInformationBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so if both are absent the error names the
    // description.
    missingId: {
      id = R.id.establishment_information_description;
      AppCompatTextView establishmentInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (establishmentInformationDescription == null) {
        break missingId;
      }

      id = R.id.establishment_information_title;
      AppCompatTextView establishmentInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (establishmentInformationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise the cast throws ClassCastException.
      return new ViewItemEstablishmentInformationBinding((LinearLayoutCompat) rootView,
          establishmentInformationDescription, establishmentInformationTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
