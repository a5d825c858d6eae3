/*
 * Binds the hypr_common_activity_fidoclient_multi_auth layout to typed fields. inflate creates the
 * tree and passes its root to bind, which requires a FrameLayout child with id
 * fragment_main_activity and wraps it with the root in an immutable holder. A missing child raises
 * NullPointerException.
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

public final class HyprCommonActivityFidoclientMultiAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final FrameLayout fragmentMainActivity;

  @NonNull
  public static HyprCommonActivityFidoclientMultiAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonActivityFidoclientMultiAuthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is supplied, then adds the root by hand; this keeps the
    // return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.hypr_common_activity_fidoclient_multi_auth, parent, false);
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

  private HyprCommonActivityFidoclientMultiAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLogin, @NonNull FrameLayout fragmentMainActivity) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.fragmentMainActivity = fragmentMainActivity;
  }

  @NonNull
  public static HyprCommonActivityFidoclientMultiAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error; activityLogin and rootView are one
      // object.
      RelativeLayout activityLogin = (RelativeLayout) rootView;

      id = R.id.fragment_main_activity;
      FrameLayout fragmentMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainActivity == null) {
        break missingId;
      }

      return new HyprCommonActivityFidoclientMultiAuthBinding((RelativeLayout) rootView, activityLogin,
          fragmentMainActivity);
    }
    // Only reached by break, with id still holding the missing fragment_main_activity id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
