/*
 * Binds the small-spinner progress layout, whose only tracked child is a circular progress view.
 * inflate builds the tree and passes it to bind, which resolves that single child and keeps it
 * alongside the root.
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
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.CircleProgressView;

public final class HyprCommonFragmentProgressSmallSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView overlayCircleProgressLargeSpinner;

  @NonNull
  public static HyprCommonFragmentProgressSmallSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentProgressSmallSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument overload's path, attachment is done manually after inflation, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_fragment_progress_small_spinner, parent, false);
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

  private HyprCommonFragmentProgressSmallSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView overlayCircleProgressLargeSpinner) {
    this.rootView = rootView;
    this.overlayCircleProgressLargeSpinner = overlayCircleProgressLargeSpinner;
  }

  @NonNull
  public static HyprCommonFragmentProgressSmallSpinnerBinding bind(@NonNull View rootView) {
    // With only one lookup, no labelled block is needed: a missing view throws straight away, with
    // its ID turned into a resource name for the message.
    int id = R.id.overlay_circle_progress_large_spinner;
    CircleProgressView overlayCircleProgressLargeSpinner = ViewBindings.findChildViewById(rootView, id);
    if (overlayCircleProgressLargeSpinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new HyprCommonFragmentProgressSmallSpinnerBinding((RelativeLayout) rootView,
        overlayCircleProgressLargeSpinner);
  }
}
