/*
 * Binds one inflated hypr_common_view_fidoclient_auth_list layout, a LinearLayout root with an
 * ImageView image_auth_png and two TextViews, text_auth_aaid and text_auth_name. inflate builds
 * the tree and hands it to bind, which requires all three children, casts the root and returns the
 * binding. Each binding points only at the children of the view it was made from, so each inflated
 * view needs its own.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewFidoclientAuthListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAuthPng;

  @NonNull
  public final TextView textAuthAaid;

  @NonNull
  public final TextView textAuthName;

  private HyprCommonViewFidoclientAuthListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAuthPng, @NonNull TextView textAuthAaid,
      @NonNull TextView textAuthName) {
    this.rootView = rootView;
    this.imageAuthPng = imageAuthPng;
    this.textAuthAaid = textAuthAaid;
    this.textAuthName = textAuthName;
  }

  @NonNull
  public static HyprCommonViewFidoclientAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewFidoclientAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_fidoclient_auth_list, parent, false);
    // The view is attached only here, after inflating without attaching, so parent may be null
    // when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewFidoclientAuthListBinding bind(@NonNull View rootView) {
    int id;
    // Three ordered lookups; on the first null the block exits with id naming that view, so if
    // text_auth_aaid and text_auth_name are both missing, only text_auth_aaid is reported.
    missingId: {
      id = R.id.image_auth_png;
      ImageView imageAuthPng = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthPng == null) {
        break missingId;
      }

      id = R.id.text_auth_aaid;
      TextView textAuthAaid = ViewBindings.findChildViewById(rootView, id);
      if (textAuthAaid == null) {
        break missingId;
      }

      id = R.id.text_auth_name;
      TextView textAuthName = ViewBindings.findChildViewById(rootView, id);
      if (textAuthName == null) {
        break missingId;
      }

      return new HyprCommonViewFidoclientAuthListBinding((LinearLayout) rootView, imageAuthPng,
          textAuthAaid, textAuthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
