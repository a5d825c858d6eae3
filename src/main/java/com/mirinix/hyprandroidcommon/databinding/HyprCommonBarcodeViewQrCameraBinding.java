/*
 * Binds the hypr_common_barcode_view_qr_camera layout: a RelativeLayout root holding a
 * GraphicOverlay, a FrameLayout, a CameraSourcePreview and a TextureView.
 * HyprCommonBarcodeActivityCaptureBinding.bind passes its included camera_barcode view here, so
 * that view must be a RelativeLayout with all four children. Otherwise this bind throws and the
 * enclosing binding fails too.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.CameraSourcePreview;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.GraphicOverlay;

public final class HyprCommonBarcodeViewQrCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final FrameLayout layoutBarcode2;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextureView textureBarcode2;

  @NonNull
  public static HyprCommonBarcodeViewQrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonBarcodeViewQrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; when attachToParent is true the root is then
    // added to a parent that must not be null.
    View root = inflater.inflate(R.layout.hypr_common_barcode_view_qr_camera, parent, false);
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

  private HyprCommonBarcodeViewQrCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull FrameLayout layoutBarcode2,
      @NonNull CameraSourcePreview preview, @NonNull TextureView textureBarcode2) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.layoutBarcode2 = layoutBarcode2;
    this.preview = preview;
    this.textureBarcode2 = textureBarcode2;
  }

  @NonNull
  public static HyprCommonBarcodeViewQrCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run graphicOverlay, layout_barcode_2, preview, texture_barcode_2. The earliest
    // absent id is the one reported, since id is overwritten just before each search.
    missingId: {
      id = R.id.graphicOverlay;
      // The assignment casts the found view to GraphicOverlay, so a different view class under
      // this id gives ClassCastException.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.layout_barcode_2;
      FrameLayout layoutBarcode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode2 == null) {
        break missingId;
      }

      id = R.id.preview;
      // The same holds for CameraSourcePreview: the id must be on a view of that class or a
      // subclass.
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.texture_barcode_2;
      TextureView textureBarcode2 = ViewBindings.findChildViewById(rootView, id);
      if (textureBarcode2 == null) {
        break missingId;
      }

      // The root cast comes last, after all four children have been found.
      return new HyprCommonBarcodeViewQrCameraBinding((RelativeLayout) rootView, graphicOverlay,
          layoutBarcode2, preview, textureBarcode2);
    }
    // Only reached via break from one of the four checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
