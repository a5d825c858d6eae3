/*
 * Binds the hypr_common_view_fidoclient_multi_auth layout, whose RelativeLayout root holds a
 * Button, an ImageView, a LinearLayout and a TextView that bind looks up by ID. Both inflate
 * overloads inflate the layout and pass the root to bind. bind returns a binding only when all
 * four children are found and otherwise throws NullPointerException naming the first ID that
 * failed.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewFidoclientMultiAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button hyprButtonOk;

  @NonNull
  public final ImageView hyprImageTitleIcon;

  @NonNull
  public final LinearLayout hyprLayoutTitle;

  @NonNull
  public final TextView hyprTextMultiAuthTitle;

  private HyprCommonViewFidoclientMultiAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button hyprButtonOk, @NonNull ImageView hyprImageTitleIcon,
      @NonNull LinearLayout hyprLayoutTitle, @NonNull TextView hyprTextMultiAuthTitle) {
    this.rootView = rootView;
    this.hyprButtonOk = hyprButtonOk;
    this.hyprImageTitleIcon = hyprImageTitleIcon;
    this.hyprLayoutTitle = hyprLayoutTitle;
    this.hyprTextMultiAuthTitle = hyprTextMultiAuthTitle;
  }

  @NonNull
  public static HyprCommonViewFidoclientMultiAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewFidoclientMultiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_fidoclient_multi_auth, parent, false);
    // Inflation above never attaches the view; this branch does, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewFidoclientMultiAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, title icon, title layout, then title text, and id is reassigned before
    // each so the exception names the view that broke the chain.
    missingId: {
      id = R.id.hypr_button_ok;
      Button hyprButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (hyprButtonOk == null) {
        break missingId;
      }

      id = R.id.hypr_image_title_icon;
      ImageView hyprImageTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (hyprImageTitleIcon == null) {
        break missingId;
      }

      id = R.id.hypr_layout_title;
      LinearLayout hyprLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (hyprLayoutTitle == null) {
        break missingId;
      }

      // Reaching this lookup means the first three children exist; if it returns null, id is
      // R.id.hypr_text_multi_auth_title and that name is reported.
      id = R.id.hypr_text_multi_auth_title;
      TextView hyprTextMultiAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (hyprTextMultiAuthTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, only once every child is non-null.
      return new HyprCommonViewFidoclientMultiAuthBinding((RelativeLayout) rootView, hyprButtonOk,
          hyprImageTitleIcon, hyprLayoutTitle, hyprTextMultiAuthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
