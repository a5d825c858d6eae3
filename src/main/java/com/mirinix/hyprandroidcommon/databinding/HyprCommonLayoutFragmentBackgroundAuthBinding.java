/*
 * Binds the auth fragment background layout, which consists of one ImageView that serves both as
 * the root and as imageFragmentBackground.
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

public final class HyprCommonLayoutFragmentBackgroundAuthBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageFragmentBackground;

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundAuthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if any, only informs the root's layout params. When
    // it is true, the root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.hypr_common_layout_fragment_background_auth, parent, false);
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

  private HyprCommonLayoutFragmentBackgroundAuthBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageFragmentBackground) {
    this.rootView = rootView;
    this.imageFragmentBackground = imageFragmentBackground;
  }

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundAuthBinding bind(@NonNull View rootView) {
    // Null is checked explicitly, which gives a NullPointerException named after the parameter
    // instead of one from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done because the root is the image, and a non-ImageView root ends in
    // ClassCastException.
    ImageView imageFragmentBackground = (ImageView) rootView;

    return new HyprCommonLayoutFragmentBackgroundAuthBinding((ImageView) rootView,
        imageFragmentBackground);
  }
}
