/*
 * Binds the test-mode license-pin layout: it inflates or accepts a root RelativeLayout, finds six
 * required child views by id, and keeps them in public final fields beside the root. Because
 * inflate always ends in bind, both routes run the same checks. bind looks the children up in a
 * fixed order and stops at the first one that is absent. It then throws a NullPointerException
 * whose message names that id's resource, so no binding object is built unless every child is
 * found.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentLicensePinTestModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RelativeLayout fragmentLicensePin;

  @NonNull
  public final EditText ixroZaTestMode;

  @NonNull
  public final RelativeLayout layoutMovableParent;

  @NonNull
  public final LinearLayout layoutPinInstructionsText;

  @NonNull
  public final View viewBottomAnchor;

  @NonNull
  public final View viewPinEntryTextBuffer;

  @NonNull
  public static HyprCommonFragmentLicensePinTestModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentLicensePinTestModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so with true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.hypr_common_fragment_license_pin_test_mode, parent, false);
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

  private HyprCommonFragmentLicensePinTestModeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOk, @NonNull RelativeLayout fragmentLicensePin,
      @NonNull EditText ixroZaTestMode, @NonNull RelativeLayout layoutMovableParent,
      @NonNull LinearLayout layoutPinInstructionsText, @NonNull View viewBottomAnchor,
      @NonNull View viewPinEntryTextBuffer) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.fragmentLicensePin = fragmentLicensePin;
    this.ixroZaTestMode = ixroZaTestMode;
    this.layoutMovableParent = layoutMovableParent;
    this.layoutPinInstructionsText = layoutPinInstructionsText;
    this.viewBottomAnchor = viewBottomAnchor;
    this.viewPinEntryTextBuffer = viewPinEntryTextBuffer;
  }

  @NonNull
  public static HyprCommonFragmentLicensePinTestModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, leaving id set
    // to the view that was missing; only the return inside the block avoids the throw. For
    // example, if button_ok exists but hypr_pin_test_mode does not, id equals
    // R.id.hypr_pin_test_mode when control reaches the throw.
    missingId: {
      id = R.id.button_ok;
      // findChildViewById infers its return type from the variable. A view of a different class
      // under this id therefore fails with ClassCastException here rather than yielding null.
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // fragmentLicensePin is not looked up but is the root itself, so the root must be a
      // RelativeLayout or this cast throws.
      RelativeLayout fragmentLicensePin = (RelativeLayout) rootView;

      id = R.id.hypr_pin_test_mode;
      EditText ixroZaTestMode = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaTestMode == null) {
        break missingId;
      }

      id = R.id.layout_movable_parent;
      RelativeLayout layoutMovableParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovableParent == null) {
        break missingId;
      }

      id = R.id.layout_pin_instructions_text;
      LinearLayout layoutPinInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinInstructionsText == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchor;
      View viewBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.view_pin_entry_text_buffer;
      View viewPinEntryTextBuffer = ViewBindings.findChildViewById(rootView, id);
      if (viewPinEntryTextBuffer == null) {
        break missingId;
      }

      return new HyprCommonFragmentLicensePinTestModeBinding((RelativeLayout) rootView, buttonOk,
          fragmentLicensePin, ixroZaTestMode, layoutMovableParent, layoutPinInstructionsText,
          viewBottomAnchor, viewPinEntryTextBuffer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
