/*
 * Wraps the hypr_common_activity_license_pin layout, whose root RelativeLayout holds a single
 * required FrameLayout: inflate produces the tree, bind finds that child, and the resulting holder
 * keeps both references for getRoot and direct field access.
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

public final class HyprCommonActivityLicensePinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentLicensePinActivity;

  @NonNull
  public static HyprCommonActivityLicensePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonActivityLicensePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; attaching, if asked, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_activity_license_pin, parent, false);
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

  private HyprCommonActivityLicensePinBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentLicensePinActivity) {
    this.rootView = rootView;
    this.fragmentLicensePinActivity = fragmentLicensePinActivity;
  }

  @NonNull
  public static HyprCommonActivityLicensePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_license_pin_activity;
      // Null when no view below the root has this id, which leads to the break below.
      FrameLayout fragmentLicensePinActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLicensePinActivity == null) {
        break missingId;
      }

      // The root is cast only after the child has been found.
      return new HyprCommonActivityLicensePinBinding((RelativeLayout) rootView,
          fragmentLicensePinActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
