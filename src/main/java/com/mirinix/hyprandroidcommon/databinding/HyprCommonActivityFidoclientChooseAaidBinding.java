/*
 * Gives typed access to the views of the hypr_common_activity_fidoclient_choose_aaid layout:
 * inflate builds the view tree and hands its root to bind, which checks for the required
 * FrameLayout child and returns an immutable holder, or throws naming the absent id.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonActivityFidoclientChooseAaidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentChooseAaidActivity;

  @NonNull
  public final RelativeLayout layoutChooseAaidActivity;

  @NonNull
  public static HyprCommonActivityFidoclientChooseAaidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonActivityFidoclientChooseAaidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, reaches bind; the parent
    // only lends layout params. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.hypr_common_activity_fidoclient_choose_aaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  private HyprCommonActivityFidoclientChooseAaidBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentChooseAaidActivity,
      @NonNull RelativeLayout layoutChooseAaidActivity) {
    this.rootView = rootView;
    this.fragmentChooseAaidActivity = fragmentChooseAaidActivity;
    this.layoutChooseAaidActivity = layoutChooseAaidActivity;
  }

  @NonNull
  public static HyprCommonActivityFidoclientChooseAaidBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.fragment_choose_aaid_activity;
      FrameLayout fragmentChooseAaidActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseAaidActivity == null) {
        break missingId;
      }

      // No search happens here: this field is the root itself, the same object as rootView.
      RelativeLayout layoutChooseAaidActivity = (RelativeLayout) rootView;

      return new HyprCommonActivityFidoclientChooseAaidBinding((RelativeLayout) rootView,
          fragmentChooseAaidActivity, layoutChooseAaidActivity);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
