/*
 * Gives typed access to the hypr_common_barcode_manual_activity layout: a ConstraintLayout root
 * holding header texts, app name and PIN entry fields with labels, submit and cancel controls, two
 * Guidelines and a permission info area. bind looks up twelve required children one by one and
 * builds the holder only when all are present. The first id not found ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonBarcodeManualActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Guideline fieldsMarginEnd;

  @NonNull
  public final Guideline fieldsMarginStart;

  @NonNull
  public final TextView headerFirstTitle;

  @NonNull
  public final TextView headerSecondTitle;

  @NonNull
  public final EditText inputAppName;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final TextView labelAppName;

  @NonNull
  public final TextView labelPin;

  @NonNull
  public final TextView textPermissionInfo;

  @NonNull
  public final FrameLayout viewBackgroundPermission;

  @NonNull
  public static HyprCommonBarcodeManualActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonBarcodeManualActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root that bind casts.
    // Attaching happens afterwards only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.hypr_common_barcode_manual_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // The root type is ConstraintLayout, matching the cast at the end of bind.
    return rootView;
  }

  private HyprCommonBarcodeManualActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCancel, @NonNull Button buttonSubmit,
      @NonNull Guideline fieldsMarginEnd, @NonNull Guideline fieldsMarginStart,
      @NonNull TextView headerFirstTitle, @NonNull TextView headerSecondTitle,
      @NonNull EditText inputAppName, @NonNull EditText inputPin, @NonNull TextView labelAppName,
      @NonNull TextView labelPin, @NonNull TextView textPermissionInfo,
      @NonNull FrameLayout viewBackgroundPermission) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.fieldsMarginEnd = fieldsMarginEnd;
    this.fieldsMarginStart = fieldsMarginStart;
    this.headerFirstTitle = headerFirstTitle;
    this.headerSecondTitle = headerSecondTitle;
    this.inputAppName = inputAppName;
    this.inputPin = inputPin;
    this.labelAppName = labelAppName;
    this.labelPin = labelPin;
    this.textPermissionInfo = textPermissionInfo;
    this.viewBackgroundPermission = viewBackgroundPermission;
  }

  @NonNull
  public static HyprCommonBarcodeManualActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twelve lookups; after a break it still names the lookup
    // that failed, which is what the message after the block reports.
    missingId: {
      id = R.id.button_cancel;
      // button_cancel is taken as an ImageView here. The assignment casts the found view, so a
      // view under this id that is not an ImageView or a subclass throws ClassCastException
      // instead of the missing-view error.
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.fields_margin_end;
      // Both margin guidelines are required like any visible widget; an absent one aborts binding
      // the same way.
      Guideline fieldsMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (fieldsMarginEnd == null) {
        break missingId;
      }

      id = R.id.fields_margin_start;
      Guideline fieldsMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (fieldsMarginStart == null) {
        break missingId;
      }

      id = R.id.header_first_title;
      TextView headerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstTitle == null) {
        break missingId;
      }

      id = R.id.header_second_title;
      TextView headerSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSecondTitle == null) {
        break missingId;
      }

      id = R.id.input_app_name;
      // The EditText fields are checked before their labels, so if input_pin and label_pin are
      // both absent the error names input_pin.
      EditText inputAppName = ViewBindings.findChildViewById(rootView, id);
      if (inputAppName == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.label_app_name;
      TextView labelAppName = ViewBindings.findChildViewById(rootView, id);
      if (labelAppName == null) {
        break missingId;
      }

      id = R.id.label_pin;
      TextView labelPin = ViewBindings.findChildViewById(rootView, id);
      if (labelPin == null) {
        break missingId;
      }

      id = R.id.text_permission_info;
      TextView textPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionInfo == null) {
        break missingId;
      }

      id = R.id.view_background_permission;
      // The last check; passing it means all twelve children exist.
      FrameLayout viewBackgroundPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundPermission == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new HyprCommonBarcodeManualActivityBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSubmit, fieldsMarginEnd, fieldsMarginStart, headerFirstTitle, headerSecondTitle,
          inputAppName, inputPin, labelAppName, labelPin, textPermissionInfo,
          viewBackgroundPermission);
    }
    // getResourceName turns the numeric id into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
