/*
 * Binds the view_item_dashboard_specialty layout, whose root is a LinearLayoutCompat, to an icon,
 * a text view and a plain View field named itemDashboardSpecialtyMarginTop. bind resolves the
 * three children in that order and throws, naming the first missing id. The inflate overloads
 * inflate the layout and then delegate to bind.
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

public final class ViewItemDashboardSpecialtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dashboardSpecialtyIcon;

  @NonNull
  public final AppCompatTextView dashboardSpecialtyText;

  /**
   * Typed only as View, so a view of any class under this id passes the lookup. Callers get
   * nothing beyond View's own API through this field.
   */
  @NonNull
  public final View itemDashboardSpecialtyMarginTop;

  private ViewItemDashboardSpecialtyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dashboardSpecialtyIcon,
      @NonNull AppCompatTextView dashboardSpecialtyText,
      @NonNull View itemDashboardSpecialtyMarginTop) {
    this.rootView = rootView;
    this.dashboardSpecialtyIcon = dashboardSpecialtyIcon;
    this.dashboardSpecialtyText = dashboardSpecialtyText;
    this.itemDashboardSpecialtyMarginTop = itemDashboardSpecialtyMarginTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDashboardSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDashboardSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done separately so that root is
    // always the inflated view, never parent.
    View root = inflater.inflate(R.layout.view_item_dashboard_specialty, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDashboardSpecialtyBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out, leaving id set to the id that was searched
    // for.
    missingId: {
      id = R.id.dashboard_specialty_icon;
      AppCompatImageView dashboardSpecialtyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSpecialtyIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_specialty_text;
      AppCompatTextView dashboardSpecialtyText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSpecialtyText == null) {
        break missingId;
      }

      id = R.id.item_dashboard_specialty_margin_top;
      View itemDashboardSpecialtyMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (itemDashboardSpecialtyMarginTop == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. A layout whose root is another class, such as a
      // ConstraintLayout, throws ClassCastException here even when all three children exist.
      return new ViewItemDashboardSpecialtyBinding((LinearLayoutCompat) rootView,
          dashboardSpecialtyIcon, dashboardSpecialtyText, itemDashboardSpecialtyMarginTop);
    }
    // Example: if dashboard_specialty_text is absent, the icon lookup passes, id holds
    // R.id.dashboard_specialty_text, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
