/*
 * Binds the hypr_common_view_button_single layout, exposing the LinearLayout hypr_button_single
 * and the TextView hypr_button_single_text under a RelativeLayout root. The inflate overloads end
 * in bind, which requires both children to be present and throws otherwise.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonViewButtonSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hyprButtonSingle;

  @NonNull
  public final TextView hyprButtonSingleText;

  private HyprCommonViewButtonSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hyprButtonSingle, @NonNull TextView hyprButtonSingleText) {
    this.rootView = rootView;
    this.hyprButtonSingle = hyprButtonSingle;
    this.hyprButtonSingleText = hyprButtonSingleText;
  }

  @NonNull
  public static HyprCommonViewButtonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewButtonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_button_single, parent, false);
    // Only this branch attaches the view, since the inflate call above passed false; parent must
    // be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewButtonSingleBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and id is updated before each, so a failure reports the first
    // missing view; if only the text view is absent, id is R.id.hypr_button_single_text when the
    // block exits.
    missingId: {
      id = R.id.hypr_button_single;
      LinearLayout hyprButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (hyprButtonSingle == null) {
        break missingId;
      }

      id = R.id.hypr_button_single_text;
      TextView hyprButtonSingleText = ViewBindings.findChildViewById(rootView, id);
      if (hyprButtonSingleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a missing child
      // is reported before a wrong root type.
      return new HyprCommonViewButtonSingleBinding((RelativeLayout) rootView, hyprButtonSingle,
          hyprButtonSingleText);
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
