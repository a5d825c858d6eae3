/*
 * Wraps the QR instructions layout in an object holding its RelativeLayout root and two TextViews
 * found by ID. Both inflate overloads build the view tree from the layout resource and hand it to
 * bind. bind looks up each child and throws if one is absent. Callers then read the public fields
 * and show getRoot wherever the layout belongs.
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

public final class HyprCommonBarcodeViewQrInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textBarcodeEntryText;

  @NonNull
  public final TextView textBarcodeTitle;

  @NonNull
  public static HyprCommonBarcodeViewQrInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonBarcodeViewQrInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent. It
    // is added to the parent afterwards only when asked; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.hypr_common_barcode_view_qr_instructions, parent, false);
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

  private HyprCommonBarcodeViewQrInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textBarcodeEntryText, @NonNull TextView textBarcodeTitle) {
    this.rootView = rootView;
    this.textBarcodeEntryText = textBarcodeEntryText;
    this.textBarcodeTitle = textBarcodeTitle;
  }

  @NonNull
  public static HyprCommonBarcodeViewQrInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still names the first
    // child not found. For example, if the entry text exists but the title does not, the message
    // names text_barcode_title.
    missingId: {
      id = R.id.text_barcode_entry_text;
      TextView textBarcodeEntryText = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeEntryText == null) {
        break missingId;
      }

      id = R.id.text_barcode_title;
      TextView textBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new HyprCommonBarcodeViewQrInstructionsBinding((RelativeLayout) rootView, textBarcodeEntryText, textBarcodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
