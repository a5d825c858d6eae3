/*
 * Binds the combined progress layout, whose root RelativeLayout includes three progress views:
 * hypr-dynamic, large spinner and small spinner. Each is kept only as its own nested binding,
 * using the same nested classes as the single-spinner layouts above. inflate always ends in bind.
 * bind handles the three includes in that order, finding each by id and binding it before moving
 * to the next. The first missing id stops the work and is named in a NullPointerException.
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

public final class HyprCommonFragmentProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HyprCommonFragmentProgressHyprDynamicBinding layoutProgressHyprDynamic;

  @NonNull
  public final HyprCommonFragmentProgressLargeSpinnerBinding layoutProgressLargeSpinner;

  @NonNull
  public final HyprCommonFragmentProgressSmallSpinnerBinding layoutProgressSmallSpinner;

  @NonNull
  public static HyprCommonFragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.hypr_common_fragment_progress, parent, false);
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

  private HyprCommonFragmentProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull HyprCommonFragmentProgressHyprDynamicBinding layoutProgressHyprDynamic,
      @NonNull HyprCommonFragmentProgressLargeSpinnerBinding layoutProgressLargeSpinner,
      @NonNull HyprCommonFragmentProgressSmallSpinnerBinding layoutProgressSmallSpinner) {
    this.rootView = rootView;
    this.layoutProgressHyprDynamic = layoutProgressHyprDynamic;
    this.layoutProgressLargeSpinner = layoutProgressLargeSpinner;
    this.layoutProgressSmallSpinner = layoutProgressSmallSpinner;
  }

  @NonNull
  public static HyprCommonFragmentProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All three lookups share id, so after a break it names the include that was missing. If
    // layout_progress_large_spinner is absent, the hypr-dynamic binding has already been built and
    // is dropped when the exception is thrown.
    missingId: {
      id = R.id.layout_progress_hypr_dynamic;
      View layoutProgressHyprDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressHyprDynamic == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found. If this one throws, the large and
      // small spinner includes are never looked up.
      HyprCommonFragmentProgressHyprDynamicBinding binding_layoutProgressHyprDynamic = HyprCommonFragmentProgressHyprDynamicBinding.bind(layoutProgressHyprDynamic);

      id = R.id.layout_progress_large_spinner;
      View layoutProgressLargeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressLargeSpinner == null) {
        break missingId;
      }
      HyprCommonFragmentProgressLargeSpinnerBinding binding_layoutProgressLargeSpinner = HyprCommonFragmentProgressLargeSpinnerBinding.bind(layoutProgressLargeSpinner);

      id = R.id.layout_progress_small_spinner;
      View layoutProgressSmallSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSmallSpinner == null) {
        break missingId;
      }
      HyprCommonFragmentProgressSmallSpinnerBinding binding_layoutProgressSmallSpinner = HyprCommonFragmentProgressSmallSpinnerBinding.bind(layoutProgressSmallSpinner);

      // The three nested bindings are stored in the same order the lookups ran.
      return new HyprCommonFragmentProgressBinding((RelativeLayout) rootView,
          binding_layoutProgressHyprDynamic, binding_layoutProgressLargeSpinner,
          binding_layoutProgressSmallSpinner);
    }
    // Reached only through a break; normal completion returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
