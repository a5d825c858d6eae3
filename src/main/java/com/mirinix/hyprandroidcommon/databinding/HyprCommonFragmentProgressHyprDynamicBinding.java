/*
 * Wraps the inflated hypr_common_fragment_progress_hypr_dynamic layout and holds typed references
 * to its animated logo view and to a binding for an included bottom-text layout. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind directly on an existing view tree. bind resolves each child once, and the references never
 * change afterwards, so getRoot and the public fields can be read freely.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.GifImageView;

public final class HyprCommonFragmentProgressHyprDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView imgLogo;

  @NonNull
  public final HyprCommonViewLicenseAcceptedBottomTextBinding layoutStayTuned;

  @NonNull
  public static HyprCommonFragmentProgressHyprDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentProgressHyprDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.hypr_common_fragment_progress_hypr_dynamic, parent, false);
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

  private HyprCommonFragmentProgressHyprDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView imgLogo,
      @NonNull HyprCommonViewLicenseAcceptedBottomTextBinding layoutStayTuned) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutStayTuned = layoutStayTuned;
  }

  @NonNull
  public static HyprCommonFragmentProgressHyprDynamicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.img_logo;
      GifImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_stay_tuned;
      View layoutStayTuned = ViewBindings.findChildViewById(rootView, id);
      if (layoutStayTuned == null) {
        break missingId;
      }
      // The included layout is found as a plain view and wrapped by its own binding, whose bind
      // can throw for views missing inside it.
      HyprCommonViewLicenseAcceptedBottomTextBinding binding_layoutStayTuned = HyprCommonViewLicenseAcceptedBottomTextBinding.bind(layoutStayTuned);

      return new HyprCommonFragmentProgressHyprDynamicBinding((RelativeLayout) rootView, imgLogo,
          binding_layoutStayTuned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
