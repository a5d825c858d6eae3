/*
 * Binds the barcode-scanning activity layout. Its FrameLayout root holds a cancel button, an
 * included camera view wrapped in its own binding, a logo, an activity container, a rim frame and
 * a title text. inflate creates the tree and routes it into bind, which resolves the six children
 * in order and stops at the first missing one, naming it in a NullPointerException. After
 * construction all references are final, so the object hands out the same views for as long as it
 * is kept.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonHuaweiScanningActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonCancel;

  @NonNull
  public final HyprCommonBarcodeViewQrCameraBinding cameraBarcode;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RelativeLayout layoutBarcodeActivity;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView textBarcodeTitle;

  @NonNull
  public static HyprCommonHuaweiScanningActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonHuaweiScanningActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.hypr_common_huawei_scanning_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private HyprCommonHuaweiScanningActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonCancel,
      @NonNull HyprCommonBarcodeViewQrCameraBinding cameraBarcode,
      @NonNull ImageView imageLogo, @NonNull RelativeLayout layoutBarcodeActivity,
      @NonNull FrameLayout rim, @NonNull TextView textBarcodeTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.cameraBarcode = cameraBarcode;
    this.imageLogo = imageLogo;
    this.layoutBarcodeActivity = layoutBarcodeActivity;
    this.rim = rim;
    this.textBarcodeTitle = textBarcodeTitle;
  }

  @NonNull
  public static HyprCommonHuaweiScanningActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // The search covers views beneath the root, not the root itself, so an ID placed on the root
      // element would not be found.
      id = R.id.button_cancel;
      RelativeLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.camera_barcode;
      View cameraBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cameraBarcode == null) {
        break missingId;
      }
      // The camera include is bound through its own binding class immediately, so a view missing
      // inside it throws from that nested bind before image_logo is checked.
      HyprCommonBarcodeViewQrCameraBinding binding_cameraBarcode = HyprCommonBarcodeViewQrCameraBinding.bind(cameraBarcode);

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_barcode_activity;
      RelativeLayout layoutBarcodeActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeActivity == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.text_barcode_title;
      TextView textBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the type getRoot returns.
      return new HyprCommonHuaweiScanningActivityBinding((FrameLayout) rootView, buttonCancel,
          binding_cameraBarcode, imageLogo, layoutBarcodeActivity, rim, textBarcodeTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
