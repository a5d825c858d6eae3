/*
 * Binds the multi-auth layout, whose root RelativeLayout is the only bound view. No child lookup
 * happens: bind checks rootView for null, casts it, and stores it both as the private root and as
 * hyprMultiAuthBackground.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentFidoclientMultiAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hyprMultiAuthBackground;

  private HyprCommonFragmentFidoclientMultiAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hyprMultiAuthBackground) {
    this.rootView = rootView;
    this.hyprMultiAuthBackground = hyprMultiAuthBackground;
  }

  @NonNull
  public static HyprCommonFragmentFidoclientMultiAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentFidoclientMultiAuthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.hypr_common_fragment_fidoclient_multi_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonFragmentFidoclientMultiAuthBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below, since casting null succeeds, and
    // would yield a binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout; any other view type fails here with ClassCastException.
    RelativeLayout hyprMultiAuthBackground = (RelativeLayout) rootView;

    return new HyprCommonFragmentFidoclientMultiAuthBinding((RelativeLayout) rootView,
        hyprMultiAuthBackground);
  }

  /**
   * Returns the same object as hyprMultiAuthBackground.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
