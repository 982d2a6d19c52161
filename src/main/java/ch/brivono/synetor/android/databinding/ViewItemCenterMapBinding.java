/*
 * Binds the view_item_center_map layout to typed fields, so callers reach its map, marker,
 * itinerary button and four transport rows without calling findViewById themselves. Callers either
 * use one of the two inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every required child by id in a fixed order and throws on the
 * first one that is absent. A returned binding therefore holds non-null references for all
 * nineteen child fields plus the root. All fields are final and set once in the private
 * constructor, so a binding stays tied to one inflated view tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.brivono.synetor.android.R;

import com.google.android.gms.maps.MapView;

public final class ViewItemCenterMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout before
   * construction, so a root of any other type never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MapView draws nothing until its owner forwards lifecycle calls such as onCreate and onResume
   * to it. The binding only holds the reference and makes none of those calls.
   */
  @NonNull
  public final MapView itemCenterMapMapView;

  @NonNull
  public final CardView itemCenterMapMapViewContainer;

  @NonNull
  public final RelativeLayout itemCenterMapMarkerContainer;

  @NonNull
  public final AppCompatImageView itemCenterMapMarkerImage;

  @NonNull
  public final RelativeLayout itemCenterMapTransportContainer;

  /**
   * Typed as a CardView, not a button class, so any click handling for it is set on the card
   * itself.
   */
  @NonNull
  public final CardView itemMapMarkerButton;

  @NonNull
  public final AppCompatImageButton mapItineraryButton;

  /**
   * Bike, bus, car and walk each have the same three fields: a LinearLayoutCompat row, an
   * AppCompatImageView icon and an AppCompatTextView text. Each of these is looked up by its own
   * id rather than taken from the row.
   */
  @NonNull
  public final LinearLayoutCompat mapTransportBike;

  @NonNull
  public final AppCompatImageView mapTransportBikeIcon;

  @NonNull
  public final AppCompatTextView mapTransportBikeText;

  @NonNull
  public final LinearLayoutCompat mapTransportBus;

  @NonNull
  public final AppCompatImageView mapTransportBusIcon;

  @NonNull
  public final AppCompatTextView mapTransportBusText;

  @NonNull
  public final LinearLayoutCompat mapTransportCar;

  @NonNull
  public final AppCompatImageView mapTransportCarIcon;

  @NonNull
  public final AppCompatTextView mapTransportCarText;

  @NonNull
  public final LinearLayoutCompat mapTransportWalk;

  @NonNull
  public final AppCompatImageView mapTransportWalkIcon;

  @NonNull
  public final AppCompatTextView mapTransportWalkText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewItemCenterMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView itemCenterMapMapView, @NonNull CardView itemCenterMapMapViewContainer,
      @NonNull RelativeLayout itemCenterMapMarkerContainer,
      @NonNull AppCompatImageView itemCenterMapMarkerImage,
      @NonNull RelativeLayout itemCenterMapTransportContainer,
      @NonNull CardView itemMapMarkerButton, @NonNull AppCompatImageButton mapItineraryButton,
      @NonNull LinearLayoutCompat mapTransportBike, @NonNull AppCompatImageView mapTransportBikeIcon,
      @NonNull AppCompatTextView mapTransportBikeText,
      @NonNull LinearLayoutCompat mapTransportBus, @NonNull AppCompatImageView mapTransportBusIcon,
      @NonNull AppCompatTextView mapTransportBusText,
      @NonNull LinearLayoutCompat mapTransportCar, @NonNull AppCompatImageView mapTransportCarIcon,
      @NonNull AppCompatTextView mapTransportCarText,
      @NonNull LinearLayoutCompat mapTransportWalk, @NonNull AppCompatImageView mapTransportWalkIcon,
      @NonNull AppCompatTextView mapTransportWalkText) {
    this.rootView = rootView;
    this.itemCenterMapMapView = itemCenterMapMapView;
    this.itemCenterMapMapViewContainer = itemCenterMapMapViewContainer;
    this.itemCenterMapMarkerContainer = itemCenterMapMarkerContainer;
    this.itemCenterMapMarkerImage = itemCenterMapMarkerImage;
    this.itemCenterMapTransportContainer = itemCenterMapTransportContainer;
    this.itemMapMarkerButton = itemMapMarkerButton;
    this.mapItineraryButton = mapItineraryButton;
    this.mapTransportBike = mapTransportBike;
    this.mapTransportBikeIcon = mapTransportBikeIcon;
    this.mapTransportBikeText = mapTransportBikeText;
    this.mapTransportBus = mapTransportBus;
    this.mapTransportBusIcon = mapTransportBusIcon;
    this.mapTransportBusText = mapTransportBusText;
    this.mapTransportCar = mapTransportCar;
    this.mapTransportCarIcon = mapTransportCarIcon;
    this.mapTransportCarText = mapTransportCarText;
    this.mapTransportWalk = mapTransportWalk;
    this.mapTransportWalkIcon = mapTransportWalkIcon;
    this.mapTransportWalkText = mapTransportWalkText;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to ConstraintLayout. Adding it to a
   * hierarchy is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_*
   * attributes on the layout's root are dropped. The root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewItemCenterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCenterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params matching
    // parent's type without attaching. Attaching by hand afterwards keeps root as the inflated
    // view. Passing true instead would make inflate return parent, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.view_item_center_map, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCenterMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // The lookups run in the fixed order below, and the first null breaks out of the block. Later
    // ids are never checked, so each call reports at most one missing view.
    missingId: {
      id = R.id.item_center_map_map_view;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the declared type on assignment, so a view of a different class under
      // this id throws ClassCastException instead of the missing-view error.
      MapView itemCenterMapMapView = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterMapMapView == null) {
        break missingId;
      }

      id = R.id.item_center_map_map_view_container;
      CardView itemCenterMapMapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterMapMapViewContainer == null) {
        break missingId;
      }

      id = R.id.item_center_map_marker_container;
      RelativeLayout itemCenterMapMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterMapMarkerContainer == null) {
        break missingId;
      }

      id = R.id.item_center_map_marker_image;
      AppCompatImageView itemCenterMapMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterMapMarkerImage == null) {
        break missingId;
      }

      id = R.id.item_center_map_transport_container;
      RelativeLayout itemCenterMapTransportContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterMapTransportContainer == null) {
        break missingId;
      }

      id = R.id.item_map_marker_button;
      CardView itemMapMarkerButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMapMarkerButton == null) {
        break missingId;
      }

      id = R.id.map_itinerary_button;
      AppCompatImageButton mapItineraryButton = ViewBindings.findChildViewById(rootView, id);
      if (mapItineraryButton == null) {
        break missingId;
      }

      id = R.id.map_transport_bike;
      LinearLayoutCompat mapTransportBike = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBike == null) {
        break missingId;
      }

      id = R.id.map_transport_bike_icon;
      AppCompatImageView mapTransportBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBikeIcon == null) {
        break missingId;
      }

      id = R.id.map_transport_bike_text;
      AppCompatTextView mapTransportBikeText = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBikeText == null) {
        break missingId;
      }

      id = R.id.map_transport_bus;
      LinearLayoutCompat mapTransportBus = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBus == null) {
        break missingId;
      }

      id = R.id.map_transport_bus_icon;
      AppCompatImageView mapTransportBusIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBusIcon == null) {
        break missingId;
      }

      id = R.id.map_transport_bus_text;
      AppCompatTextView mapTransportBusText = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportBusText == null) {
        break missingId;
      }

      id = R.id.map_transport_car;
      LinearLayoutCompat mapTransportCar = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportCar == null) {
        break missingId;
      }

      id = R.id.map_transport_car_icon;
      AppCompatImageView mapTransportCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportCarIcon == null) {
        break missingId;
      }

      id = R.id.map_transport_car_text;
      AppCompatTextView mapTransportCarText = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportCarText == null) {
        break missingId;
      }

      id = R.id.map_transport_walk;
      LinearLayoutCompat mapTransportWalk = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportWalk == null) {
        break missingId;
      }

      id = R.id.map_transport_walk_icon;
      AppCompatImageView mapTransportWalkIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportWalkIcon == null) {
        break missingId;
      }

      id = R.id.map_transport_walk_text;
      AppCompatTextView mapTransportWalkText = ViewBindings.findChildViewById(rootView, id);
      if (mapTransportWalkText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, and that check happens
      // only after every child has been found.
      return new ViewItemCenterMapBinding((ConstraintLayout) rootView, itemCenterMapMapView,
          itemCenterMapMapViewContainer, itemCenterMapMarkerContainer, itemCenterMapMarkerImage,
          itemCenterMapTransportContainer, itemMapMarkerButton, mapItineraryButton,
          mapTransportBike, mapTransportBikeIcon, mapTransportBikeText, mapTransportBus,
          mapTransportBusIcon, mapTransportBusText, mapTransportCar, mapTransportCarIcon,
          mapTransportCarText, mapTransportWalk, mapTransportWalkIcon, mapTransportWalkText);
    }
    // Reached only through a break, with id still set to the failed lookup. Example: if
    // map_transport_bus_icon is absent, the first eleven lookups pass and id holds
    // R.id.map_transport_bus_icon. getResourceName then turns that id into its full name in
    // package:type/entry form. The label and this local share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name, rather than leaving a null field, means a layout change
    // that drops a required view breaks at bind time instead of at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
