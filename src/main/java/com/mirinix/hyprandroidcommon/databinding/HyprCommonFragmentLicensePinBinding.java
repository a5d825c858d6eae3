/*
 * Wraps the inflated license-pin layout, whose root RelativeLayout is the only view it exposes,
 * through both getRoot and the fragmentLicensePin field. Callers either use inflate, which builds
 * the view tree and then hands its root to bind, or call bind directly on a view already inflated
 * from that layout.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentLicensePinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLicensePin;

  @NonNull
  public static HyprCommonFragmentLicensePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentLicensePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view is added by hand below, while a
    // given parent still supplies layout parameters. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.hypr_common_fragment_license_pin, parent, false);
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

  private HyprCommonFragmentLicensePinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLicensePin) {
    this.rootView = rootView;
    this.fragmentLicensePin = fragmentLicensePin;
  }

  @NonNull
  public static HyprCommonFragmentLicensePinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views to look up, so this field is the same object as rootView. The
    // cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout fragmentLicensePin = (RelativeLayout) rootView;

    return new HyprCommonFragmentLicensePinBinding((RelativeLayout) rootView, fragmentLicensePin
    );
  }
}
