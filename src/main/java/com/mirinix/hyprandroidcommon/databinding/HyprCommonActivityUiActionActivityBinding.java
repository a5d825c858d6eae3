/*
 * Holds typed references into the hypr_common_activity_ui_action_activity layout. The inflate
 * overloads create the view tree and bind checks it, keeping the root RelativeLayout twice, as
 * rootView and activityLogin, plus the FrameLayout with id fragment_login_activity. A missing
 * FrameLayout throws instead of returning a partial holder.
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

public final class HyprCommonActivityUiActionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final FrameLayout fragmentLoginActivity;

  @NonNull
  public static HyprCommonActivityUiActionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonActivityUiActionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; because attachToRoot is false the return is the
    // inflated root, which the next lines attach when attachToParent is true.
    View root = inflater.inflate(R.layout.hypr_common_activity_ui_action_activity, parent, false);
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

  private HyprCommonActivityUiActionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLogin, @NonNull FrameLayout fragmentLoginActivity) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.fragmentLoginActivity = fragmentLoginActivity;
  }

  @NonNull
  public static HyprCommonActivityUiActionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root without a lookup, so it can never be the cause of the
      // missing-view exception.
      RelativeLayout activityLogin = (RelativeLayout) rootView;

      id = R.id.fragment_login_activity;
      // Null here when no view under the root carries fragment_login_activity.
      FrameLayout fragmentLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginActivity == null) {
        break missingId;
      }

      return new HyprCommonActivityUiActionActivityBinding((RelativeLayout) rootView, activityLogin,
          fragmentLoginActivity);
    }
    // The exception message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
