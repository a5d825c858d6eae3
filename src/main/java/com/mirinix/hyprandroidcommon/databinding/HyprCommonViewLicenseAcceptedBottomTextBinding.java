/*
 * Wraps the views of the hypr_common_view_license_accepted_bottom_text layout in a typed holder,
 * with a RelativeLayout root and one TextView reached through textStayTuned. Either inflate
 * overload builds the view tree and passes it to bind, which looks up the child and constructs the
 * holder. bind can also be called directly on a tree inflated elsewhere.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewLicenseAcceptedBottomTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textStayTuned;

  public static @NonNull HyprCommonViewLicenseAcceptedBottomTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewLicenseAcceptedBottomTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create the root's layout params, and
    // it returns the inflated root rather than parent, which bind needs. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_view_license_accepted_bottom_text, parent, false);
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

  private HyprCommonViewLicenseAcceptedBottomTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textStayTuned) {
    this.rootView = rootView;
    this.textStayTuned = textStayTuned;
  }

  public static @NonNull HyprCommonViewLicenseAcceptedBottomTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_stay_tuned;
      TextView textStayTuned = ViewBindings.findChildViewById(rootView, id);
      if (textStayTuned == null) {
        break missingId;
      }

      return new HyprCommonViewLicenseAcceptedBottomTextBinding((RelativeLayout) rootView,
          textStayTuned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
