/*
 * Looks up the six required views of the establishment modal layout and exposes them as final
 * typed fields. inflate builds the tree from R.layout.modal_establishment, optionally attaches it,
 * and passes the top view to bind. bind checks ids one after another and constructs the binding
 * only when none is missing. When one is missing, it throws a NullPointerException carrying that
 * view's resource name.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

public final class ModalEstablishmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton establishmentCloseButton;

  @NonNull
  public final AppCompatTextView establishmentNavigationTitle;

  @NonNull
  public final RecyclerView establishmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout establishmentSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout establishmentToolbar;

  /**
   * Plain View type: any class of view with this id is accepted, and callers get only View
   * methods.
   */
  @NonNull
  public final View establishmentToolbarSeparator;

  /**
   * Reached only through bind, which passes nothing until all six views are found.
   */
  private ModalEstablishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton establishmentCloseButton,
      @NonNull AppCompatTextView establishmentNavigationTitle,
      @NonNull RecyclerView establishmentRecyclerView,
      @NonNull SwipeRefreshLayout establishmentSwipeRefreshLayout,
      @NonNull RelativeLayout establishmentToolbar, @NonNull View establishmentToolbarSeparator) {
    this.rootView = rootView;
    this.establishmentCloseButton = establishmentCloseButton;
    this.establishmentNavigationTitle = establishmentNavigationTitle;
    this.establishmentRecyclerView = establishmentRecyclerView;
    this.establishmentSwipeRefreshLayout = establishmentSwipeRefreshLayout;
    this.establishmentToolbar = establishmentToolbar;
    this.establishmentToolbarSeparator = establishmentToolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the layout's top view; a parent given to inflate is never returned.
    return rootView;
  }

  @NonNull
  public static ModalEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalEstablishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's root, which bind requires. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.modal_establishment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalEstablishmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow this order, so with several views absent only the first is named. Missing
    // both navigation_title and toolbar gives a message naming establishment_navigation_title,
    // checked second, before the toolbar, checked fifth.
    missingId: {
      id = R.id.establishment_close_button;
      // null means no view under rootView has this id. A found view of another class throws
      // ClassCastException when assigned, not a missing-view error.
      AppCompatImageButton establishmentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (establishmentCloseButton == null) {
        break missingId;
      }

      id = R.id.establishment_navigation_title;
      AppCompatTextView establishmentNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (establishmentNavigationTitle == null) {
        break missingId;
      }

      id = R.id.establishment_recycler_view;
      RecyclerView establishmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (establishmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.establishment_swipe_refresh_layout;
      SwipeRefreshLayout establishmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (establishmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.establishment_toolbar;
      RelativeLayout establishmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (establishmentToolbar == null) {
        break missingId;
      }

      id = R.id.establishment_toolbar_separator;
      View establishmentToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (establishmentToolbarSeparator == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException here.
      return new ModalEstablishmentBinding((ConstraintLayout) rootView, establishmentCloseButton,
          establishmentNavigationTitle, establishmentRecyclerView, establishmentSwipeRefreshLayout,
          establishmentToolbar, establishmentToolbarSeparator);
    }
    // This names the view, for example "ch.brivono.synetor.android:id/establishment_toolbar",
    // instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every @NonNull field backed by a real view; no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
