/*
 * Binds the activity background layout, which is a single ImageView, so the root and the
 * imageBackground field refer to the same view.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonLayoutActivityBackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public static HyprCommonLayoutActivityBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonLayoutActivityBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.hypr_common_layout_activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  private HyprCommonLayoutActivityBackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
  }

  @NonNull
  public static HyprCommonLayoutActivityBackgroundBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The background image is the root itself, so no child lookup is made. A root of any other
    // view type throws ClassCastException here.
    ImageView imageBackground = (ImageView) rootView;

    return new HyprCommonLayoutActivityBackgroundBinding((ImageView) rootView, imageBackground);
  }
}
