/*
 * Wraps the hypr_common_layout_fragment_background_multiauth layout, whose root is itself an
 * ImageView, so getRoot() and imageFragmentBackground return the same view. Both inflate overloads
 * inflate the layout and end in bind, and an already inflated view can be passed to bind directly.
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

public final class HyprCommonLayoutFragmentBackgroundMultiauthBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageFragmentBackground;

  private HyprCommonLayoutFragmentBackgroundMultiauthBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageFragmentBackground) {
    this.rootView = rootView;
    this.imageFragmentBackground = imageFragmentBackground;
  }

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundMultiauthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundMultiauthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters without attaching the view;
    // attaching is done in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_layout_fragment_background_multiauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonLayoutFragmentBackgroundMultiauthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bound view; a root that is not an
    // ImageView fails here with ClassCastException.
    ImageView _root = (ImageView) rootView;
    ImageView imageFragmentBackground = _root;
    return new HyprCommonLayoutFragmentBackgroundMultiauthBinding((ImageView) rootView, imageFragmentBackground);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
