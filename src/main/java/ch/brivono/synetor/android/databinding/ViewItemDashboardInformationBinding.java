/*
 * Binds the view_item_dashboard_information layout, whose root is a ConstraintLayout, to final
 * fields for its image, image container, title, subtitle and text container. Both inflate
 * overloads inflate the layout and hand the result to bind. bind checks the five children in a
 * fixed order and throws on the first one absent, so a returned binding never holds a null view.
 * Each binding stays tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ViewItemDashboardInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemDashboardInformationImage;

  /**
   * The image and its CardView container are separate required fields, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final CardView itemDashboardInformationImageContainer;

  @NonNull
  public final AppCompatTextView itemDashboardInformationSubtitle;

  @NonNull
  public final LinearLayoutCompat itemDashboardInformationTextContainer;

  @NonNull
  public final AppCompatTextView itemDashboardInformationTitle;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private ViewItemDashboardInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemDashboardInformationImage,
      @NonNull CardView itemDashboardInformationImageContainer,
      @NonNull AppCompatTextView itemDashboardInformationSubtitle,
      @NonNull LinearLayoutCompat itemDashboardInformationTextContainer,
      @NonNull AppCompatTextView itemDashboardInformationTitle) {
    this.rootView = rootView;
    this.itemDashboardInformationImage = itemDashboardInformationImage;
    this.itemDashboardInformationImageContainer = itemDashboardInformationImageContainer;
    this.itemDashboardInformationSubtitle = itemDashboardInformationSubtitle;
    this.itemDashboardInformationTextContainer = itemDashboardInformationTextContainer;
    this.itemDashboardInformationTitle = itemDashboardInformationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the layout's root are dropped, because the
   * inflater has no container type to build them for.
   */
  @NonNull
  public static ViewItemDashboardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDashboardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that layout params follow parent's type while
    // root stays the inflated view. Attaching through inflate would return parent instead.
    View root = inflater.inflate(R.layout.view_item_dashboard_information, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDashboardInformationBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.item_dashboard_information_image;
      // Returns null when no view under rootView has this id. The generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException here.
      AppCompatImageView itemDashboardInformationImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardInformationImage == null) {
        break missingId;
      }

      id = R.id.item_dashboard_information_image_container;
      CardView itemDashboardInformationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardInformationImageContainer == null) {
        break missingId;
      }

      id = R.id.item_dashboard_information_subtitle;
      AppCompatTextView itemDashboardInformationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardInformationSubtitle == null) {
        break missingId;
      }

      id = R.id.item_dashboard_information_text_container;
      LinearLayoutCompat itemDashboardInformationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardInformationTextContainer == null) {
        break missingId;
      }

      id = R.id.item_dashboard_information_title;
      AppCompatTextView itemDashboardInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardInformationTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ViewItemDashboardInformationBinding((ConstraintLayout) rootView,
          itemDashboardInformationImage, itemDashboardInformationImageContainer,
          itemDashboardInformationSubtitle, itemDashboardInformationTextContainer,
          itemDashboardInformationTitle);
    }
    // Example: if item_dashboard_information_subtitle is absent, the image and image container
    // lookups pass, id holds R.id.item_dashboard_information_subtitle, and its full resource name
    // is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
