/*
 * Wraps the hypr_numeric_keyboard_view_layout tree. inflate() inflates it, and bind() checks for
 * the single HyprNumericKeyboardView child, then returns a binding whose root and overlay fields
 * refer to the same ConstraintLayout. A missing keyboard view makes bind() throw a
 * NullPointerException carrying the resource name of its ID, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard.HyprNumericKeyboardView;

public final class HyprNumericKeyboardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind() passes the root for both.
   */
  @NonNull
  public final ConstraintLayout hyprKeyboardOverlay;

  @NonNull
  public final HyprNumericKeyboardView hyprKeyboardView;

  private HyprNumericKeyboardViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hyprKeyboardOverlay,
      @NonNull HyprNumericKeyboardView hyprKeyboardView) {
    this.rootView = rootView;
    this.hyprKeyboardOverlay = hyprKeyboardOverlay;
    this.hyprKeyboardView = hyprKeyboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyprNumericKeyboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprNumericKeyboardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind() gets the layout's own root. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_numeric_keyboard_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprNumericKeyboardViewLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the overlay.
    ConstraintLayout hyprKeyboardOverlay = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // This is the only lookup, because the overlay was taken from the root above. The assignment
      // throws ClassCastException if the view with this ID is not a HyprNumericKeyboardView.
      id = R.id.hypr_keyboard_view;
      HyprNumericKeyboardView hyprKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (hyprKeyboardView == null) {
        break missingId;
      }

      return new HyprNumericKeyboardViewLayoutBinding((ConstraintLayout) rootView,
          hyprKeyboardOverlay, hyprKeyboardView);
    }
    // Here id always holds the keyboard view's ID, as it is the only one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
