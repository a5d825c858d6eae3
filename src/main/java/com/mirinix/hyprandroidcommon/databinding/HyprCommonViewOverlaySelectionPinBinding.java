/*
 * Binds the hypr_common_view_overlay_selection_pin layout: a RelativeLayout root containing one
 * ImageView with id img_info. inflate creates the tree and delegates to bind. bind resolves the
 * ImageView among the views under the root and either returns the holder or throws, naming the
 * absent id.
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

public final class HyprCommonViewOverlaySelectionPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read through R.id.img_info; the QR overlay holder looks up the same id, but each lookup only
   * searches under the root it is given, so the two holders never share a view.
   */
  @NonNull
  public final ImageView imgInfo;

  public static @NonNull HyprCommonViewOverlaySelectionPinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewOverlaySelectionPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_overlay_selection_pin, parent, false);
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

  private HyprCommonViewOverlaySelectionPinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
  }

  public static @NonNull HyprCommonViewOverlaySelectionPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      return new HyprCommonViewOverlaySelectionPinBinding((RelativeLayout) rootView, imgInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
