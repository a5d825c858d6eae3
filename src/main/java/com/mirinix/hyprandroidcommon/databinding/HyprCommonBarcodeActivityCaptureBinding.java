/*
 * Binds the hypr_common_barcode_activity_capture layout: a root RelativeLayout with a border
 * image, cancel and fallback buttons, a logo, a title text and an included camera section. bind
 * looks up each required child in a fixed order. It hands the included section's root to
 * HyprCommonBarcodeViewQrCameraBinding.bind so its own children are checked too, and only then
 * builds the holder. The first absent id stops binding with NullPointerException.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonBarcodeActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeBorder;

  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final Button buttonFallback;

  @NonNull
  public final HyprCommonBarcodeViewQrCameraBinding cameraBarcode;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RelativeLayout layoutBarcodeActivity;

  @NonNull
  public final TextView textBarcodeTitle;

  @NonNull
  public static HyprCommonBarcodeActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonBarcodeActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root; the parent, when given,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.hypr_common_barcode_activity_capture, parent, false);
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

  private HyprCommonBarcodeActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeBorder, @NonNull ImageButton buttonCancel,
      @NonNull Button buttonFallback,
      @NonNull HyprCommonBarcodeViewQrCameraBinding cameraBarcode, @NonNull ImageView imageLogo,
      @NonNull RelativeLayout layoutBarcodeActivity, @NonNull TextView textBarcodeTitle) {
    this.rootView = rootView;
    this.barcodeBorder = barcodeBorder;
    this.buttonCancel = buttonCancel;
    this.buttonFallback = buttonFallback;
    this.cameraBarcode = cameraBarcode;
    this.imageLogo = imageLogo;
    this.layoutBarcodeActivity = layoutBarcodeActivity;
    this.textBarcodeTitle = textBarcodeTitle;
  }

  @NonNull
  public static HyprCommonBarcodeActivityCaptureBinding bind(@NonNull View rootView) {
    // Checks run in field order, so with several views absent the error names the earliest; for
    // example, with both button_cancel and image_logo missing it reports button_cancel.
    int id;
    missingId: {
      id = R.id.barcode_border;
      ImageView barcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBorder == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      // The found view is cast to ImageButton at this assignment, so a view of another type under
      // this id throws ClassCastException.
      ImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_fallback;
      Button buttonFallback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFallback == null) {
        break missingId;
      }

      id = R.id.camera_barcode;
      // Kept as a plain View because it is the root of an included layout, not a single widget.
      View cameraBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cameraBarcode == null) {
        break missingId;
      }
      // The included section is bound before image_logo is looked up. If a view inside it is
      // absent, the nested bind throws its own NullPointerException directly, so this method's
      // error text never reports those ids.
      HyprCommonBarcodeViewQrCameraBinding binding_cameraBarcode = HyprCommonBarcodeViewQrCameraBinding.bind(cameraBarcode);

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // The root itself, so layoutBarcodeActivity and rootView are the same RelativeLayout.
      RelativeLayout layoutBarcodeActivity = (RelativeLayout) rootView;

      id = R.id.text_barcode_title;
      TextView textBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeTitle == null) {
        break missingId;
      }

      return new HyprCommonBarcodeActivityCaptureBinding((RelativeLayout) rootView, barcodeBorder,
          buttonCancel, buttonFallback, binding_cameraBarcode, imageLogo, layoutBarcodeActivity,
          textBarcodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
