/*
 * Binds the hypr_common_view_result layout, whose RelativeLayout root holds a success group and a
 * failure group, each a LinearLayout plus an ImageView and a TextView. inflate builds the tree and
 * passes it to bind. bind resolves all six children in order and constructs the holder from them.
 * Every one of the six is required, so a holder that exists carries both groups.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFailure;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final LinearLayout layoutFailure;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final TextView textFailure;

  @NonNull
  public final TextView textSuccess;

  public static @NonNull HyprCommonViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent while returning the root itself for bind.
    View root = inflater.inflate(R.layout.hypr_common_view_result, parent, false);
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

  private HyprCommonViewResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFailure, @NonNull ImageView imageSuccess,
      @NonNull LinearLayout layoutFailure, @NonNull LinearLayout layoutSuccess,
      @NonNull TextView textFailure, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.imageFailure = imageFailure;
    this.imageSuccess = imageSuccess;
    this.layoutFailure = layoutFailure;
    this.layoutSuccess = layoutSuccess;
    this.textFailure = textFailure;
    this.textSuccess = textSuccess;
  }

  public static @NonNull HyprCommonViewResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image_failure, image_success, layout_failure, layout_success, text_failure,
      // text_success, and id tracks the current one. If only text_success is absent, five lookups
      // succeed and the exception names text_success.
      id = R.id.image_failure;
      ImageView imageFailure = ViewBindings.findChildViewById(rootView, id);
      if (imageFailure == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.layout_failure;
      // Views are found among the root's descendants at any depth, so these LinearLayouts and the
      // image and text views can be located even if the images and texts sit inside them.
      LinearLayout layoutFailure = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailure == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.text_failure;
      TextView textFailure = ViewBindings.findChildViewById(rootView, id);
      if (textFailure == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      return new HyprCommonViewResultBinding((RelativeLayout) rootView, imageFailure, imageSuccess,
          layoutFailure, layoutSuccess, textFailure, textSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
