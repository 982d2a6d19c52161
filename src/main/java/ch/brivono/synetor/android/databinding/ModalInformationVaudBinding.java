/*
 * Holds typed references to the views of the modal_information_vaud layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which looks up thirteen child
 * views by id and passes them to the private constructor. Once built, the object does not change:
 * every field is final and set once, so the references stay tied to the one view tree that was
 * bound. getRoot returns that tree's top view for the caller to display or attach.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ModalInformationVaudBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final RelativeLayout informationVaudCallButton;

  @NonNull
  public final AppCompatImageButton informationVaudCloseButton;

  @NonNull
  public final AppCompatTextView informationVaudCollapseTitle;

  @NonNull
  public final AppCompatTextView informationVaudContent;

  @NonNull
  public final NestedScrollView informationVaudContentScrollView;

  @NonNull
  public final AppCompatImageView informationVaudHeaderImage;

  @NonNull
  public final RecyclerView informationVaudRecyclerView;

  @NonNull
  public final AppCompatTextView informationVaudSubtitle;

  @NonNull
  public final AppCompatTextView informationVaudTitle;

  @NonNull
  public final ConstraintLayout informationVaudToolbar;

  /**
   * The three plain View fields accept any widget class with their ids. The typed fields above
   * need their layout element to be an instance of the declared class, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final View informationVaudToolbarBackground;

  @NonNull
  public final View informationVaudToolbarBackgroundOfBackground;

  @NonNull
  public final View informationVaudToolbarSeparator;

  /**
   * Private, so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookups.
   */
  private ModalInformationVaudBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout informationVaudCallButton,
      @NonNull AppCompatImageButton informationVaudCloseButton,
      @NonNull AppCompatTextView informationVaudCollapseTitle,
      @NonNull AppCompatTextView informationVaudContent,
      @NonNull NestedScrollView informationVaudContentScrollView,
      @NonNull AppCompatImageView informationVaudHeaderImage,
      @NonNull RecyclerView informationVaudRecyclerView,
      @NonNull AppCompatTextView informationVaudSubtitle,
      @NonNull AppCompatTextView informationVaudTitle,
      @NonNull ConstraintLayout informationVaudToolbar,
      @NonNull View informationVaudToolbarBackground,
      @NonNull View informationVaudToolbarBackgroundOfBackground,
      @NonNull View informationVaudToolbarSeparator) {
    this.rootView = rootView;
    this.informationVaudCallButton = informationVaudCallButton;
    this.informationVaudCloseButton = informationVaudCloseButton;
    this.informationVaudCollapseTitle = informationVaudCollapseTitle;
    this.informationVaudContent = informationVaudContent;
    this.informationVaudContentScrollView = informationVaudContentScrollView;
    this.informationVaudHeaderImage = informationVaudHeaderImage;
    this.informationVaudRecyclerView = informationVaudRecyclerView;
    this.informationVaudSubtitle = informationVaudSubtitle;
    this.informationVaudTitle = informationVaudTitle;
    this.informationVaudToolbar = informationVaudToolbar;
    this.informationVaudToolbarBackground = informationVaudToolbarBackground;
    this.informationVaudToolbarBackgroundOfBackground = informationVaudToolbarBackgroundOfBackground;
    this.informationVaudToolbarSeparator = informationVaudToolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalInformationVaudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInformationVaudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens in the next step so that the returned root is the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.modal_information_vaud, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInformationVaudBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first missing view. The order of lookups therefore decides which view is reported when
    // several are absent. For example, if both the title and the toolbar separator are absent,
    // lookups stop at information_vaud_title and the message names that id.
    missingId: {
      id = R.id.information_vaud_call_button;
      RelativeLayout informationVaudCallButton = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudCallButton == null) {
        break missingId;
      }

      id = R.id.information_vaud_close_button;
      AppCompatImageButton informationVaudCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudCloseButton == null) {
        break missingId;
      }

      id = R.id.information_vaud_collapse_title;
      AppCompatTextView informationVaudCollapseTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudCollapseTitle == null) {
        break missingId;
      }

      id = R.id.information_vaud_content;
      AppCompatTextView informationVaudContent = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudContent == null) {
        break missingId;
      }

      id = R.id.information_vaud_content_scroll_view;
      NestedScrollView informationVaudContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudContentScrollView == null) {
        break missingId;
      }

      id = R.id.information_vaud_header_image;
      AppCompatImageView informationVaudHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudHeaderImage == null) {
        break missingId;
      }

      id = R.id.information_vaud_recycler_view;
      RecyclerView informationVaudRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudRecyclerView == null) {
        break missingId;
      }

      id = R.id.information_vaud_subtitle;
      AppCompatTextView informationVaudSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudSubtitle == null) {
        break missingId;
      }

      id = R.id.information_vaud_title;
      AppCompatTextView informationVaudTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudTitle == null) {
        break missingId;
      }

      id = R.id.information_vaud_toolbar;
      ConstraintLayout informationVaudToolbar = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudToolbar == null) {
        break missingId;
      }

      id = R.id.information_vaud_toolbar_background;
      View informationVaudToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudToolbarBackground == null) {
        break missingId;
      }

      id = R.id.information_vaud_toolbar_background_of_background;
      View informationVaudToolbarBackgroundOfBackground = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudToolbarBackgroundOfBackground == null) {
        break missingId;
      }

      id = R.id.information_vaud_toolbar_separator;
      View informationVaudToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (informationVaudToolbarSeparator == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException even when all children were found.
      return new ModalInformationVaudBinding((ConstraintLayout) rootView, informationVaudCallButton,
          informationVaudCloseButton, informationVaudCollapseTitle, informationVaudContent,
          informationVaudContentScrollView, informationVaudHeaderImage, informationVaudRecyclerView,
          informationVaudSubtitle, informationVaudTitle, informationVaudToolbar,
          informationVaudToolbarBackground, informationVaudToolbarBackgroundOfBackground,
          informationVaudToolbarSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
