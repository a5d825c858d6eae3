/*
 * Binds the circle overlay layout, a RelativeLayout holding a CircleProgressSpinner and a
 * TransparentCircle, to typed fields. inflate builds the tree and delegates to bind, so both entry
 * points end in the same lookups and the same failure path. Once built, an instance only exposes
 * the views it was given.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.CircleProgressSpinner;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.TransparentCircle;

public final class HyprCommonCircleOverlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressSpinner circleProgressSpinner;

  @NonNull
  public final TransparentCircle transparentCircle;

  @NonNull
  public static HyprCommonCircleOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonCircleOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // the returned root stays the overlay itself. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.hypr_common_circle_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HyprCommonCircleOverlayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressSpinner circleProgressSpinner,
      @NonNull TransparentCircle transparentCircle) {
    this.rootView = rootView;
    this.circleProgressSpinner = circleProgressSpinner;
    this.transparentCircle = transparentCircle;
  }

  @NonNull
  public static HyprCommonCircleOverlayViewBinding bind(@NonNull View rootView) {
    int id;
    // The spinner is looked up first, then the circle, and the block stops at the first one
    // absent. id keeps the last searched value, so the exception below reports exactly that child.
    missingId: {
      id = R.id.circle_progress_spinner;
      // findChildViewById returns a result typed to the receiving variable. A view with this ID
      // that is not a CircleProgressSpinner therefore fails with a ClassCastException instead of
      // taking the missing-view path.
      CircleProgressSpinner circleProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSpinner == null) {
        break missingId;
      }

      id = R.id.transparent_circle;
      TransparentCircle transparentCircle = ViewBindings.findChildViewById(rootView, id);
      if (transparentCircle == null) {
        break missingId;
      }

      return new HyprCommonCircleOverlayViewBinding((RelativeLayout) rootView, circleProgressSpinner, transparentCircle);
    }
    // getResourceName turns the integer ID into its full resource name (package, type and entry)
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
