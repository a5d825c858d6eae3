/*
 * Binds a progress layout whose root RelativeLayout includes one large-spinner view, kept as a
 * nested HyprCommonFragmentProgressLargeSpinnerBinding. Both inflate overloads finish in bind.
 * bind looks the include up by id, passes it to the nested bind, and wraps the result together
 * with the root. If the include is missing, it throws a NullPointerException whose message names
 * the id.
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

public final class HyprCommonFragmentProgressBaseLargeSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HyprCommonFragmentProgressLargeSpinnerBinding layoutProgressLargeSpinner;

  @NonNull
  public static HyprCommonFragmentProgressBaseLargeSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentProgressBaseLargeSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hypr_common_fragment_progress_base_large_spinner, parent, false);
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

  private HyprCommonFragmentProgressBaseLargeSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull HyprCommonFragmentProgressLargeSpinnerBinding layoutProgressLargeSpinner) {
    this.rootView = rootView;
    this.layoutProgressLargeSpinner = layoutProgressLargeSpinner;
  }

  @NonNull
  public static HyprCommonFragmentProgressBaseLargeSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_progress_large_spinner;
      // A plain View suffices here because the view only feeds the nested binding's bind.
      View layoutProgressLargeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressLargeSpinner == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views, so this call can fail even when
      // the include itself was found.
      HyprCommonFragmentProgressLargeSpinnerBinding binding_layoutProgressLargeSpinner = HyprCommonFragmentProgressLargeSpinnerBinding.bind(layoutProgressLargeSpinner);

      return new HyprCommonFragmentProgressBaseLargeSpinnerBinding((RelativeLayout) rootView,
          binding_layoutProgressLargeSpinner);
    }
    // The layout has just one lookup, so this message always names
    // R.id.layout_progress_large_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
