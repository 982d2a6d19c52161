/*
 * Wraps the view_item_information_vaud layout so callers reach its icon, spacer and title through
 * fields instead of lookups. inflate parses the layout and passes the root to bind. bind looks up
 * each required child under the root and builds the holder only if all are found; otherwise it
 * throws and names the missing ID. The fields are final and set once, so a binding stays tied to
 * the views found when it was built.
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
 * Binding for view_item_information_vaud, one item of the Vaud sheet's horizontal list: a
 * LinearLayoutCompat root with a start spacer, an icon and a title.
 */
public final class ViewItemInformationVaudBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemInformationVaudIcon;

  @NonNull
  public final View itemInformationVaudMarginStart;

  @NonNull
  public final AppCompatTextView itemInformationVaudTitle;

  private ViewItemInformationVaudBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemInformationVaudIcon,
      @NonNull View itemInformationVaudMarginStart,
      @NonNull AppCompatTextView itemInformationVaudTitle) {
    this.rootView = rootView;
    this.itemInformationVaudIcon = itemInformationVaudIcon;
    this.itemInformationVaudMarginStart = itemInformationVaudMarginStart;
    this.itemInformationVaudTitle = itemInformationVaudTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInformationVaudBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInformationVaudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method adds the root by hand below, and only when
    // attachToParent is true. With a null parent that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_item_information_vaud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInformationVaudBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // error below names the first missing view. The order of checks is icon, margin start, title.
    missingId: {
      id = R.id.item_information_vaud_icon;
      AppCompatImageView itemInformationVaudIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationVaudIcon == null) {
        break missingId;
      }

      id = R.id.item_information_vaud_margin_start;
      View itemInformationVaudMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationVaudMarginStart == null) {
        break missingId;
      }

      id = R.id.item_information_vaud_title;
      AppCompatTextView itemInformationVaudTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationVaudTitle == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after every child is found, so a wrong root
      // type fails with ClassCastException rather than with the missing-view message.
      return new ViewItemInformationVaudBinding((LinearLayoutCompat) rootView,
          itemInformationVaudIcon, itemInformationVaudMarginStart, itemInformationVaudTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
