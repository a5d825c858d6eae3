/*
 * Binds the large-spinner progress layout. It covers a cancel control and a progress icon, each
 * reached through its own nested binding, an offline-pin button and its container, a circular
 * progress overlay and three stacked text lines. Both inflate overloads build the view tree and
 * hand it to bind, which looks up all eight children under the root in a fixed order and fails on
 * the first one that is absent. The resulting object keeps the root and those references
 * unchanged, so callers read the public fields directly instead of searching the tree again.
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
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.CircleProgressView;

public final class HyprCommonFragmentProgressLargeSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonOfflinePinStart;

  @NonNull
  public final HyprCommonViewCancelButtonBinding hyprCommonViewCancel;

  @NonNull
  public final HyprCommonViewProgressImageBinding imgProgressLargeSpinnerIcon;

  @NonNull
  public final RelativeLayout layoutOfflinePinButton;

  @NonNull
  public final CircleProgressView overlayCircleProgressLargeSpinner;

  @NonNull
  public final TextView textProgressLargeSpinnerBottom;

  @NonNull
  public final TextView textProgressLargeSpinnerMiddle;

  @NonNull
  public final TextView textProgressLargeSpinnerTop;

  @NonNull
  public static HyprCommonFragmentProgressLargeSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentProgressLargeSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while the root is added only on request. If attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.hypr_common_fragment_progress_large_spinner, parent, false);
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

  private HyprCommonFragmentProgressLargeSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonOfflinePinStart,
      @NonNull HyprCommonViewCancelButtonBinding hyprCommonViewCancel,
      @NonNull HyprCommonViewProgressImageBinding imgProgressLargeSpinnerIcon,
      @NonNull RelativeLayout layoutOfflinePinButton,
      @NonNull CircleProgressView overlayCircleProgressLargeSpinner,
      @NonNull TextView textProgressLargeSpinnerBottom,
      @NonNull TextView textProgressLargeSpinnerMiddle,
      @NonNull TextView textProgressLargeSpinnerTop) {
    this.rootView = rootView;
    this.buttonOfflinePinStart = buttonOfflinePinStart;
    this.hyprCommonViewCancel = hyprCommonViewCancel;
    this.imgProgressLargeSpinnerIcon = imgProgressLargeSpinnerIcon;
    this.layoutOfflinePinButton = layoutOfflinePinButton;
    this.overlayCircleProgressLargeSpinner = overlayCircleProgressLargeSpinner;
    this.textProgressLargeSpinnerBottom = textProgressLargeSpinnerBottom;
    this.textProgressLargeSpinnerMiddle = textProgressLargeSpinnerMiddle;
    this.textProgressLargeSpinnerTop = textProgressLargeSpinnerTop;
  }

  @NonNull
  public static HyprCommonFragmentProgressLargeSpinnerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both button_offline_pin_start and
      // text_progress_large_spinner_top are absent, only the first is named in the exception,
      // because the block is left at the first null.
      id = R.id.button_offline_pin_start;
      RelativeLayout buttonOfflinePinStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonOfflinePinStart == null) {
        break missingId;
      }

      id = R.id.hypr_common_view_cancel;
      View hyprCommonViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (hyprCommonViewCancel == null) {
        break missingId;
      }
      // The cancel include is wrapped in its own binding right after it is found, so an error
      // inside that included layout surfaces before the remaining lookups here run.
      HyprCommonViewCancelButtonBinding binding_hyprCommonViewCancel = HyprCommonViewCancelButtonBinding.bind(hyprCommonViewCancel);

      id = R.id.img_progress_large_spinner_icon;
      View imgProgressLargeSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressLargeSpinnerIcon == null) {
        break missingId;
      }
      HyprCommonViewProgressImageBinding binding_imgProgressLargeSpinnerIcon = HyprCommonViewProgressImageBinding.bind(imgProgressLargeSpinnerIcon);

      id = R.id.layout_offline_pin_button;
      RelativeLayout layoutOfflinePinButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflinePinButton == null) {
        break missingId;
      }

      id = R.id.overlay_circle_progress_large_spinner;
      CircleProgressView overlayCircleProgressLargeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (overlayCircleProgressLargeSpinner == null) {
        break missingId;
      }

      id = R.id.text_progress_large_spinner_bottom;
      TextView textProgressLargeSpinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (textProgressLargeSpinnerBottom == null) {
        break missingId;
      }

      id = R.id.text_progress_large_spinner_middle;
      TextView textProgressLargeSpinnerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressLargeSpinnerMiddle == null) {
        break missingId;
      }

      id = R.id.text_progress_large_spinner_top;
      TextView textProgressLargeSpinnerTop = ViewBindings.findChildViewById(rootView, id);
      if (textProgressLargeSpinnerTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even when all children were found.
      return new HyprCommonFragmentProgressLargeSpinnerBinding((RelativeLayout) rootView,
          buttonOfflinePinStart, binding_hyprCommonViewCancel, binding_imgProgressLargeSpinnerIcon,
          layoutOfflinePinButton, overlayCircleProgressLargeSpinner, textProgressLargeSpinnerBottom,
          textProgressLargeSpinnerMiddle, textProgressLargeSpinnerTop);
    }
    // The numeric ID left in id by the failed step is turned into its full resource name, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
