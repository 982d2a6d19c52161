/*
 * Gives typed access to the nine child views of the specialty screen layout, held in final fields.
 * Both inflate overloads build the tree from R.layout.fragment_specialty and pass its top view to
 * bind. bind searches for each id in turn and constructs the binding only when every lookup
 * succeeds. The first missing id ends the search and is rethrown as a NullPointerException with
 * the readable resource name. The binding holds references only: after construction it reads
 * nothing from and changes nothing in the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;
import ch.brivono.synetor.android.views.specialty.SpecialtyTransportSelector;

public final class FragmentSpecialtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView specialtyAppNameIcon;

  @NonNull
  public final AppCompatImageButton specialtyBackButton;

  @NonNull
  public final AppCompatTextView specialtyCollapsedTitle;

  @NonNull
  public final AppCompatImageButton specialtyNoPositionButton;

  @NonNull
  public final RecyclerView specialtyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout specialtySwipeRefreshLayout;

  @NonNull
  public final RelativeLayout specialtyToolbar;

  /**
   * Declared as plain View, so only View methods are available without a cast, and bind accepts
   * any view class under this id.
   */
  @NonNull
  public final View specialtyToolbarSeparator;

  /**
   * A project view class, looked up like the framework widgets. The view under this id must be
   * this class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpecialtyTransportSelector specialtyTransportSelector;

  /**
   * Only bind calls this, after every argument has been found, so no field can hold null.
   */
  private FragmentSpecialtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView specialtyAppNameIcon,
      @NonNull AppCompatImageButton specialtyBackButton,
      @NonNull AppCompatTextView specialtyCollapsedTitle,
      @NonNull AppCompatImageButton specialtyNoPositionButton,
      @NonNull RecyclerView specialtyRecyclerView,
      @NonNull SwipeRefreshLayout specialtySwipeRefreshLayout,
      @NonNull RelativeLayout specialtyToolbar, @NonNull View specialtyToolbarSeparator,
      @NonNull SpecialtyTransportSelector specialtyTransportSelector) {
    this.rootView = rootView;
    this.specialtyAppNameIcon = specialtyAppNameIcon;
    this.specialtyBackButton = specialtyBackButton;
    this.specialtyCollapsedTitle = specialtyCollapsedTitle;
    this.specialtyNoPositionButton = specialtyNoPositionButton;
    this.specialtyRecyclerView = specialtyRecyclerView;
    this.specialtySwipeRefreshLayout = specialtySwipeRefreshLayout;
    this.specialtyToolbar = specialtyToolbar;
    this.specialtyToolbarSeparator = specialtyToolbarSeparator;
    this.specialtyTransportSelector = specialtyTransportSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because inflate with true would return parent instead of
    // this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_specialty, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialtyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order here decides which view is reported when several are missing. With both
    // back_button and toolbar absent, the message names specialty_back_button, because it is
    // checked second and the toolbar seventh.
    missingId: {
      id = R.id.specialty_app_name_icon;
      // findChildViewById gives null when no view under rootView carries the id. A view with the
      // id but the wrong class throws ClassCastException on assignment instead.
      AppCompatImageView specialtyAppNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialtyAppNameIcon == null) {
        break missingId;
      }

      id = R.id.specialty_back_button;
      AppCompatImageButton specialtyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (specialtyBackButton == null) {
        break missingId;
      }

      id = R.id.specialty_collapsed_title;
      AppCompatTextView specialtyCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialtyCollapsedTitle == null) {
        break missingId;
      }

      id = R.id.specialty_no_position_button;
      AppCompatImageButton specialtyNoPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (specialtyNoPositionButton == null) {
        break missingId;
      }

      id = R.id.specialty_recycler_view;
      RecyclerView specialtyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyRecyclerView == null) {
        break missingId;
      }

      id = R.id.specialty_swipe_refresh_layout;
      SwipeRefreshLayout specialtySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.specialty_toolbar;
      RelativeLayout specialtyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (specialtyToolbar == null) {
        break missingId;
      }

      id = R.id.specialty_toolbar_separator;
      // Typed View, so any widget with this id satisfies the lookup.
      View specialtyToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (specialtyToolbarSeparator == null) {
        break missingId;
      }

      id = R.id.specialty_transport_selector;
      SpecialtyTransportSelector specialtyTransportSelector = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTransportSelector == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all nine lookups pass, so a
      // wrong root type surfaces as ClassCastException, not as a missing view.
      return new FragmentSpecialtyBinding((ConstraintLayout) rootView, specialtyAppNameIcon,
          specialtyBackButton, specialtyCollapsedTitle, specialtyNoPositionButton,
          specialtyRecyclerView, specialtySwipeRefreshLayout, specialtyToolbar,
          specialtyToolbarSeparator, specialtyTransportSelector);
    }
    // This resolves to a readable name such as "ch.brivono.synetor.android:id/specialty_toolbar"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull promise on the fields: a layout lacking a view
    // fails here and never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
