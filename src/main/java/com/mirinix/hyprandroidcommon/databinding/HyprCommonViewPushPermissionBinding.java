/*
 * Binds the hypr_common_view_push_permission layout: a RelativeLayout root with two Buttons,
 * buttonCancel and buttonOk, and two TextViews for the push title and description. inflate creates
 * the tree and delegates to bind, which resolves the four children in a fixed order and builds the
 * holder only when all are found. A failed lookup exits the labeled block, and the exception then
 * names the id that was being resolved.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewPushPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView hyprTextPushDesc;

  @NonNull
  public final TextView hyprTextPushTitle;

  public static @NonNull HyprCommonViewPushPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewPushPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_push_permission, parent, false);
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

  private HyprCommonViewPushPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk, @NonNull TextView hyprTextPushDesc,
      @NonNull TextView hyprTextPushTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.hyprTextPushDesc = hyprTextPushDesc;
    this.hyprTextPushTitle = hyprTextPushTitle;
  }

  public static @NonNull HyprCommonViewPushPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, ok, description, title, and the first absent view stops the search.
      // For example, with both buttons present but hypr_text_push_desc missing, id holds
      // R.id.hypr_text_push_desc at the break and the message names that entry, even if the title
      // is missing too.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.hypr_text_push_desc;
      TextView hyprTextPushDesc = ViewBindings.findChildViewById(rootView, id);
      if (hyprTextPushDesc == null) {
        break missingId;
      }

      id = R.id.hypr_text_push_title;
      TextView hyprTextPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (hyprTextPushTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a missing
      // child is reported before any ClassCastException from a wrong root type.
      return new HyprCommonViewPushPermissionBinding((RelativeLayout) rootView, buttonCancel,
          buttonOk, hyprTextPushDesc, hyprTextPushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
