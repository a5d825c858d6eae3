/*
 * Binds the hypr_common_view_cancel_button layout: a RelativeLayout root containing a
 * RelativeLayout button_cancel and an ImageView img_cancel. Control runs from inflate to bind, and
 * bind throws with the resource name of the first child it cannot find.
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

public final class HyprCommonViewCancelButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonCancel;

  @NonNull
  public final ImageView imgCancel;

  private HyprCommonViewCancelButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonCancel, @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.imgCancel = imgCancel;
  }

  @NonNull
  public static HyprCommonViewCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching in the branch below means a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hypr_common_view_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button_cancel, then img_cancel, and each sets id first; when neither exists the
    // message names button_cancel, because the block is left at the first failure.
    missingId: {
      id = R.id.button_cancel;
      RelativeLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      return new HyprCommonViewCancelButtonBinding((RelativeLayout) rootView, buttonCancel,
          imgCancel);
    }
    // The resource name of the failing id, not its number, goes into the message, which makes the
    // missing view recognisable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
