/*
 * Binds the fourteen required views of the information modal layout to final typed fields, with
 * the top view reachable through getRoot. inflate builds the tree from R.layout.modal_information
 * and passes its root to bind, attaching it to a parent only on request. bind checks each id in a
 * fixed order and constructs the binding only once every view is found. An absent view stops the
 * process with a NullPointerException naming its resource. Among the fields, the footer and
 * toolbar are ConstraintLayouts nested under the root, and three entries are typed only as View.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ModalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton informationCloseButton;

  @NonNull
  public final AppCompatTextView informationCollapseTitle;

  @NonNull
  public final AppCompatTextView informationContent;

  /**
   * Typed RelativeLayout, so the view under this id must be that class or a subclass, whatever
   * role it plays.
   */
  @NonNull
  public final RelativeLayout informationContentButton;

  @NonNull
  public final NestedScrollView informationContentScrollView;

  /**
   * A ConstraintLayout found below the root, not the root itself, which is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout informationFooter;

  @NonNull
  public final RelativeLayout informationFooterButton;

  @NonNull
  public final AppCompatImageView informationHeaderImage;

  @NonNull
  public final AppCompatTextView informationSubtitle;

  @NonNull
  public final AppCompatTextView informationTitle;

  @NonNull
  public final ConstraintLayout informationToolbar;

  /**
   * The three toolbar entries declared as View accept any view class under their ids and offer
   * only View methods without a cast.
   */
  @NonNull
  public final View informationToolbarBackground;

  @NonNull
  public final View informationToolbarBackgroundOfBackground;

  @NonNull
  public final View informationToolbarSeparator;

  /**
   * Private, so bind is the only way in, and it passes nothing until all fourteen lookups have
   * succeeded.
   */
  private ModalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton informationCloseButton,
      @NonNull AppCompatTextView informationCollapseTitle,
      @NonNull AppCompatTextView informationContent,
      @NonNull RelativeLayout informationContentButton,
      @NonNull NestedScrollView informationContentScrollView,
      @NonNull ConstraintLayout informationFooter,
      @NonNull RelativeLayout informationFooterButton,
      @NonNull AppCompatImageView informationHeaderImage,
      @NonNull AppCompatTextView informationSubtitle, @NonNull AppCompatTextView informationTitle,
      @NonNull ConstraintLayout informationToolbar, @NonNull View informationToolbarBackground,
      @NonNull View informationToolbarBackgroundOfBackground,
      @NonNull View informationToolbarSeparator) {
    this.rootView = rootView;
    this.informationCloseButton = informationCloseButton;
    this.informationCollapseTitle = informationCollapseTitle;
    this.informationContent = informationContent;
    this.informationContentButton = informationContentButton;
    this.informationContentScrollView = informationContentScrollView;
    this.informationFooter = informationFooter;
    this.informationFooterButton = informationFooterButton;
    this.informationHeaderImage = informationHeaderImage;
    this.informationSubtitle = informationSubtitle;
    this.informationTitle = informationTitle;
    this.informationToolbar = informationToolbar;
    this.informationToolbarBackground = informationToolbarBackground;
    this.informationToolbarBackgroundOfBackground = informationToolbarBackgroundOfBackground;
    this.informationToolbarSeparator = informationToolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind was handed, never a parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ModalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent. Attaching happens on the
    // next lines, and a given parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.modal_information, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInformationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Fourteen checks run in this order and stop at the first gap. With information_content and
    // information_title both missing, the message names information_content, the third check, and
    // the title, the tenth, is never looked up.
    missingId: {
      id = R.id.information_close_button;
      // A null result means no view under rootView carries the id. A matching id on a view of
      // another class throws ClassCastException at this assignment instead.
      AppCompatImageButton informationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (informationCloseButton == null) {
        break missingId;
      }

      id = R.id.information_collapse_title;
      AppCompatTextView informationCollapseTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationCollapseTitle == null) {
        break missingId;
      }

      id = R.id.information_content;
      AppCompatTextView informationContent = ViewBindings.findChildViewById(rootView, id);
      if (informationContent == null) {
        break missingId;
      }

      id = R.id.information_content_button;
      RelativeLayout informationContentButton = ViewBindings.findChildViewById(rootView, id);
      if (informationContentButton == null) {
        break missingId;
      }

      id = R.id.information_content_scroll_view;
      NestedScrollView informationContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (informationContentScrollView == null) {
        break missingId;
      }

      id = R.id.information_footer;
      ConstraintLayout informationFooter = ViewBindings.findChildViewById(rootView, id);
      if (informationFooter == null) {
        break missingId;
      }

      id = R.id.information_footer_button;
      RelativeLayout informationFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (informationFooterButton == null) {
        break missingId;
      }

      id = R.id.information_header_image;
      AppCompatImageView informationHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (informationHeaderImage == null) {
        break missingId;
      }

      id = R.id.information_subtitle;
      AppCompatTextView informationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (informationSubtitle == null) {
        break missingId;
      }

      id = R.id.information_title;
      AppCompatTextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.information_toolbar;
      // Like informationFooter, this must be a ConstraintLayout, or the assignment throws
      // ClassCastException.
      ConstraintLayout informationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbar == null) {
        break missingId;
      }

      id = R.id.information_toolbar_background;
      View informationToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbarBackground == null) {
        break missingId;
      }

      id = R.id.information_toolbar_background_of_background;
      // Declared View, so this and the neighbouring background and separator lookups pass for any
      // view class.
      View informationToolbarBackgroundOfBackground = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbarBackgroundOfBackground == null) {
        break missingId;
      }

      id = R.id.information_toolbar_separator;
      View informationToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (informationToolbarSeparator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's top. Any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ModalInformationBinding((ConstraintLayout) rootView, informationCloseButton,
          informationCollapseTitle, informationContent, informationContentButton,
          informationContentScrollView, informationFooter, informationFooterButton,
          informationHeaderImage, informationSubtitle, informationTitle, informationToolbar,
          informationToolbarBackground, informationToolbarBackgroundOfBackground,
          informationToolbarSeparator);
    }
    // This turns the integer into a name such as
    // "ch.brivono.synetor.android:id/information_title", so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name keeps each @NonNull field tied to a real view and stops any
    // half-built binding from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
