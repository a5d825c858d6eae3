/*
 * Binds the hypr_common_screen_header layout, a ConstraintLayout root holding a Guideline, a
 * cancel ImageView and a title logo ImageView, to typed fields. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each required child by ID and builds the binding
 * only when all are found; otherwise it throws, naming the first missing ID.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline cancelMargin;

  @NonNull
  public final ImageView hyprHeaderLayoutButtonCancel;

  @NonNull
  public final ImageView hyprTitleLogo;

  private HyprCommonScreenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline cancelMargin, @NonNull ImageView hyprHeaderLayoutButtonCancel,
      @NonNull ImageView hyprTitleLogo) {
    this.rootView = rootView;
    this.cancelMargin = cancelMargin;
    this.hyprHeaderLayoutButtonCancel = hyprHeaderLayoutButtonCancel;
    this.hyprTitleLogo = hyprTitleLogo;
  }

  @NonNull
  public static HyprCommonScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false applies the parent's layout parameters
    // without adding the view; the addView below does the attaching, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.hypr_common_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonScreenHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the ID that failed; for example, if
    // the cancel button is absent, the guideline lookup passes and the message names
    // hypr_header_layout_button_cancel.
    missingId: {
      id = R.id.cancel_margin;
      Guideline cancelMargin = ViewBindings.findChildViewById(rootView, id);
      if (cancelMargin == null) {
        break missingId;
      }

      id = R.id.hypr_header_layout_button_cancel;
      ImageView hyprHeaderLayoutButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (hyprHeaderLayoutButtonCancel == null) {
        break missingId;
      }

      id = R.id.hypr_title_logo;
      ImageView hyprTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (hyprTitleLogo == null) {
        break missingId;
      }

      return new HyprCommonScreenHeaderBinding((ConstraintLayout) rootView, cancelMargin,
          hyprHeaderLayoutButtonCancel, hyprTitleLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
