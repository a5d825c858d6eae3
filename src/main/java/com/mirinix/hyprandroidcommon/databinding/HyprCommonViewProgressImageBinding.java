/*
 * Binds the hypr_common_view_progress_image layout, whose RelativeLayout root holds an ImageView
 * exposed as imgProgressLargeSpinnerIcon. inflate produces the view tree and passes it to bind.
 * bind verifies that the ImageView is present under the root, then wraps both in a holder whose
 * final fields are set once in the private constructor.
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

public final class HyprCommonViewProgressImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProgressLargeSpinnerIcon;

  public static @NonNull HyprCommonViewProgressImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewProgressImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_progress_image, parent, false);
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

  private HyprCommonViewProgressImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProgressLargeSpinnerIcon) {
    this.rootView = rootView;
    this.imgProgressLargeSpinnerIcon = imgProgressLargeSpinnerIcon;
  }

  public static @NonNull HyprCommonViewProgressImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_progress_large_spinner_icon;
      // The lookup searches the views under rootView for img_progress_large_spinner_icon. Its
      // generic return type is inferred as ImageView, so a view of an incompatible class under
      // that id fails with ClassCastException here.
      ImageView imgProgressLargeSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressLargeSpinnerIcon == null) {
        break missingId;
      }

      return new HyprCommonViewProgressImageBinding((RelativeLayout) rootView,
          imgProgressLargeSpinnerIcon);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
