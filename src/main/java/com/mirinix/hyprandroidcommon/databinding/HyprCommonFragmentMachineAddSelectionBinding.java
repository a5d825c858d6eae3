/*
 * Binds the machine add-selection layout, holding its root RelativeLayout, seven child views and a
 * nested binding for the included cancel button. inflate creates the view tree and always finishes
 * in bind. bind performs eight lookups by id in a fixed order and throws a NullPointerException
 * naming the first id that is missing. The cancel-button child is not stored as a view; instead it
 * is passed to HyprCommonViewCancelButtonBinding.bind, and that nested binding is what the field
 * keeps.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentMachineAddSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final RelativeLayout buttonPin;

  @NonNull
  public final RelativeLayout buttonQr;

  /**
   * Holds the nested binding built from the included cancel-button view, not the view itself.
   */
  @NonNull
  public final HyprCommonViewCancelButtonBinding hyprCommonViewCancel;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final RelativeLayout layoutQr;

  @NonNull
  public static HyprCommonFragmentMachineAddSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentMachineAddSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_fragment_machine_add_selection, parent, false);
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

  private HyprCommonFragmentMachineAddSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContent, @NonNull RelativeLayout buttonPin,
      @NonNull RelativeLayout buttonQr,
      @NonNull HyprCommonViewCancelButtonBinding hyprCommonViewCancel, @NonNull ImageView imgPin,
      @NonNull ImageView imgQr, @NonNull RelativeLayout layoutPin, @NonNull RelativeLayout layoutQr) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.buttonPin = buttonPin;
    this.buttonQr = buttonQr;
    this.hyprCommonViewCancel = hyprCommonViewCancel;
    this.imgPin = imgPin;
    this.imgQr = imgQr;
    this.layoutPin = layoutPin;
    this.layoutQr = layoutQr;
  }

  @NonNull
  public static HyprCommonFragmentMachineAddSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.button_pin;
      RelativeLayout buttonPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPin == null) {
        break missingId;
      }

      id = R.id.button_qr;
      RelativeLayout buttonQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonQr == null) {
        break missingId;
      }

      id = R.id.hypr_common_view_cancel;
      // This lookup is typed as plain View because the view is only handed to the nested binding
      // and is never stored.
      View hyprCommonViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (hyprCommonViewCancel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, img_pin, img_qr,
      // layout_pin and layout_qr are never checked.
      HyprCommonViewCancelButtonBinding binding_hyprCommonViewCancel = HyprCommonViewCancelButtonBinding.bind(hyprCommonViewCancel);

      id = R.id.img_pin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      RelativeLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layout_qr;
      RelativeLayout layoutQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      return new HyprCommonFragmentMachineAddSelectionBinding((RelativeLayout) rootView,
          bottomContent, buttonPin, buttonQr, binding_hyprCommonViewCancel, imgPin, imgQr, layoutPin,
          layoutQr);
    }
    // This is reached only through a break, so id still holds the last value assigned, which is
    // the one whose lookup returned null. If img_qr is missing, for instance, every earlier lookup
    // has succeeded and the message ends with img_qr's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
