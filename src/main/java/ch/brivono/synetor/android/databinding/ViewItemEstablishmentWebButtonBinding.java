/*
 * Turns the view_item_establishment_web_button layout into a typed holder of its root view.
 * inflate parses the layout and hands the root to bind, which checks it and casts it to
 * RelativeLayout. bind can also wrap a root inflated elsewhere, and getRoot returns that same
 * root.
 */
package ch.brivono.synetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.brivono.synetor.android.R;

/**
 * Binding for view_item_establishment_web_button: a RelativeLayout root that the establishment
 * adapter makes clickable as a whole. No child is read from code, so the binding holds only the
 * root.
 */
public final class ViewItemEstablishmentWebButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewItemEstablishmentWebButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemEstablishmentWebButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemEstablishmentWebButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attaching off lets the parent build the layout parameters
    // while this method decides whether to attach. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_item_establishment_web_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemEstablishmentWebButtonBinding bind(@NonNull View rootView) {
    // No child lookups here, so this check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ViewItemEstablishmentWebButtonBinding((RelativeLayout) rootView);
  }
}
