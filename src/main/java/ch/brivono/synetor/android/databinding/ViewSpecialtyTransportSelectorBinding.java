/*
 * Inflates or binds the transport selector layout and looks up its four icon buttons and the
 * selection indicator by ID, exposing each as a final field. Both inflate overloads end in bind,
 * which requires all five children and fails with a NullPointerException naming the first one it
 * cannot find. The root is returned as the ConstraintLayout that bind casts it to, so callers can
 * apply constraint changes to it directly.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_specialty_transport_selector, inflated into SpecialtyTransportSelector: the four
 * transport buttons and the selection indicator under a ConstraintLayout root, which the selector
 * re-constrains with a ConstraintSet.
 */
public final class ViewSpecialtyTransportSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton transportSelectorBikeIc;

  @NonNull
  public final AppCompatImageButton transportSelectorBusIc;

  @NonNull
  public final AppCompatImageButton transportSelectorCarIc;

  /**
   * The indicator is bound as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View transportSelectorSelector;

  @NonNull
  public final AppCompatImageButton transportSelectorWalkIc;

  private ViewSpecialtyTransportSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton transportSelectorBikeIc,
      @NonNull AppCompatImageButton transportSelectorBusIc,
      @NonNull AppCompatImageButton transportSelectorCarIc, @NonNull View transportSelectorSelector,
      @NonNull AppCompatImageButton transportSelectorWalkIc) {
    this.rootView = rootView;
    this.transportSelectorBikeIc = transportSelectorBikeIc;
    this.transportSelectorBusIc = transportSelectorBusIc;
    this.transportSelectorCarIc = transportSelectorCarIc;
    this.transportSelectorSelector = transportSelectorSelector;
    this.transportSelectorWalkIc = transportSelectorWalkIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialtyTransportSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialtyTransportSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params for the root even though the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.view_specialty_transport_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialtyTransportSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bike, bus, car, selector, walk, and the first miss ends the search:
    // with both bus and walk absent, the error names bus.
    missingId: {
      id = R.id.transport_selector_bike_ic;
      AppCompatImageButton transportSelectorBikeIc = ViewBindings.findChildViewById(rootView, id);
      if (transportSelectorBikeIc == null) {
        break missingId;
      }

      id = R.id.transport_selector_bus_ic;
      AppCompatImageButton transportSelectorBusIc = ViewBindings.findChildViewById(rootView, id);
      if (transportSelectorBusIc == null) {
        break missingId;
      }

      id = R.id.transport_selector_car_ic;
      AppCompatImageButton transportSelectorCarIc = ViewBindings.findChildViewById(rootView, id);
      if (transportSelectorCarIc == null) {
        break missingId;
      }

      id = R.id.transport_selector_selector;
      View transportSelectorSelector = ViewBindings.findChildViewById(rootView, id);
      if (transportSelectorSelector == null) {
        break missingId;
      }

      id = R.id.transport_selector_walk_ic;
      AppCompatImageButton transportSelectorWalkIc = ViewBindings.findChildViewById(rootView, id);
      if (transportSelectorWalkIc == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout, and another root type
      // throws ClassCastException.
      return new ViewSpecialtyTransportSelectorBinding((ConstraintLayout) rootView,
          transportSelectorBikeIc, transportSelectorBusIc, transportSelectorCarIc,
          transportSelectorSelector, transportSelectorWalkIc);
    }
    // The numeric id is turned into its resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
