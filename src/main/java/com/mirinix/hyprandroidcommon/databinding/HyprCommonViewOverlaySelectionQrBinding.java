/*
 * Binds the hypr_common_view_overlay_selection_qr layout: a RelativeLayout root with an ImageView
 * exposed as imgInfo. The inflate overloads create the tree and route it through bind, which also
 * serves callers that already hold an inflated root. The holder keeps the root for getRoot.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewOverlaySelectionQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  public static @NonNull HyprCommonViewOverlaySelectionQrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewOverlaySelectionQrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not parent. When
    // attachToParent is true the root is added to parent explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.hypr_common_view_overlay_selection_qr, parent, false);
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

  private HyprCommonViewOverlaySelectionQrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
  }

  public static @NonNull HyprCommonViewOverlaySelectionQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      return new HyprCommonViewOverlaySelectionQrBinding((RelativeLayout) rootView, imgInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the labeled block, meaning the lookup for id returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
