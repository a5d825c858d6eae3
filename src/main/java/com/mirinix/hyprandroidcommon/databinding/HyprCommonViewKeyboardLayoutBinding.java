/*
 * Binds the hypr_common_view_keyboard_layout layout, whose root is a HyprKeyboardView, so
 * getRoot() and hyprKeyboardView return the same object. inflate delegates to bind, which rejects
 * a null view and casts it without any child lookup.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard.HyprKeyboardView;

public final class HyprCommonViewKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final HyprKeyboardView rootView;

  @NonNull
  public final HyprKeyboardView hyprKeyboardView;

  private HyprCommonViewKeyboardLayoutBinding(@NonNull HyprKeyboardView rootView,
      @NonNull HyprKeyboardView hyprKeyboardView) {
    this.rootView = rootView;
    this.hyprKeyboardView = hyprKeyboardView;
  }

  @NonNull
  public static HyprCommonViewKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_keyboard_layout, parent, false);
    // parent must be non-null when attachToParent is true, since inflate above only used it for
    // layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewKeyboardLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check matters because the casts below accept null and would otherwise
    // store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a HyprKeyboardView fails this cast with ClassCastException.
    HyprKeyboardView _root = (HyprKeyboardView) rootView;
    HyprKeyboardView hyprKeyboardView = _root;
    return new HyprCommonViewKeyboardLayoutBinding((HyprKeyboardView) rootView, hyprKeyboardView);
  }

  @Override
  @NonNull
  public HyprKeyboardView getRoot() {
    return rootView;
  }
}
