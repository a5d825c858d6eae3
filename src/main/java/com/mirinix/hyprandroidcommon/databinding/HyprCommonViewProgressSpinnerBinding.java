/*
 * Wraps the hypr_common_view_progress_spinner layout, which exposes only its LinearLayout root and
 * no child views. inflate builds the tree and passes it to bind, which checks the root for null
 * and casts it. No id lookups take place, so no missing-view exception can arise.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewProgressSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public static @NonNull HyprCommonViewProgressSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewProgressSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_progress_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private HyprCommonViewProgressSpinnerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static @NonNull HyprCommonViewProgressSpinnerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a null root
    // a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HyprCommonViewProgressSpinnerBinding((LinearLayout) rootView);
  }
}
