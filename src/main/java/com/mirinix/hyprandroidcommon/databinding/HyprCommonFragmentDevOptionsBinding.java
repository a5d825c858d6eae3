/*
 * Binds the developer-options layout to typed fields, so callers can reach its buttons, text
 * inputs, spinners, switches and labels without looking up ids themselves. Either inflate overload
 * builds the view tree and passes the root to bind. bind looks up every required child by id and
 * passes them all to the private constructor, so an object is built only after every lookup
 * succeeds. A missing child stops bind with an exception naming the first absent id, and no partly
 * filled binding is ever returned. getRoot returns the same LinearLayout that bind received.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

/**
 * Holds one final reference per bound view. Each is set once in the constructor and never
 * reassigned, so an instance always reflects the single view tree it was bound to.
 */
public final class HyprCommonFragmentDevOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Button field is filled by assigning the looked-up view straight to Button, so the view
   * under the matching id must be a Button or a subclass.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPrefsDbToAdb;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonResetPushToken;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonSupportLogToAdb;

  /**
   * Declared as a Spinner even though its name starts with edittext. bind fills it from the view
   * with id edittext_dev_options_error_code_operation, so that view must be a Spinner.
   */
  @NonNull
  public final Spinner edittextDevOptionsErrorCodeOperation;

  @NonNull
  public final EditText edittextDevOptionsHttpErrorCode;

  @NonNull
  public final EditText edittextDevOptionsLicenseUrl;

  @NonNull
  public final EditText edittextDevOptionsServerErrorCode;

  @NonNull
  public final EditText edittextDevOptionsSupportLogFilter;

  @NonNull
  public final EditText edittextDevOptionsSupportLogSize;

  @NonNull
  public final Spinner spinnerDevOptionsApiVersion;

  /**
   * The Switch fields follow the same typing rule: the view under each matching id must be a
   * Switch for bind to assign it.
   */
  @NonNull
  public final Switch switchDevOptionsErrorTestUseEmptyFirebaseToken;

  @NonNull
  public final Switch switchDevOptionsFeatureNewQr;

  @NonNull
  public final Switch switchDevOptionsFido2BluetoothOnly;

  @NonNull
  public final Switch switchDevOptionsOobQrOrPin;

  @NonNull
  public final Switch switchDevOptionsSkipUiPromptsAndAuth;

  @NonNull
  public final Switch switchDevOptionsSkipUiPush;

  @NonNull
  public final Switch switchDevOptionsSslPin;

  /**
   * The TextView fields are labels found by id like the other views; none of them is optional.
   */
  @NonNull
  public final TextView textviewDevOptionsApiVersion;

  @NonNull
  public final TextView textviewDevOptionsErrorTestResetPushToken;

  @NonNull
  public final TextView textviewDevOptionsErrorTestUseEmptyFirebaseToken;

  @NonNull
  public final TextView textviewDevOptionsFeatureNewQr;

  @NonNull
  public final TextView textviewDevOptionsFido2BluetoothOnly;

  @NonNull
  public final TextView textviewDevOptionsHttpErrorCode;

  @NonNull
  public final TextView textviewDevOptionsLicenseUrl;

  @NonNull
  public final TextView textviewDevOptionsOobQrOrPin;

  @NonNull
  public final TextView textviewDevOptionsOperationForErrorCode;

  @NonNull
  public final TextView textviewDevOptionsServerErrorCode;

  @NonNull
  public final TextView textviewDevOptionsSkipUiPromptsAndAuth;

  @NonNull
  public final TextView textviewDevOptionsSkipUiPush;

  @NonNull
  public final TextView textviewDevOptionsSslPin;

  @NonNull
  public final TextView textviewDevOptionsSupportLogFilter;

  @NonNull
  public final TextView textviewDevOptionsSupportLogSize;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a non-null
   * view found in the same tree. Arguments arrive in field declaration order and are stored
   * unchanged.
   */
  private HyprCommonFragmentDevOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonPrefsDbToAdb, @NonNull Button buttonReset,
      @NonNull Button buttonResetPushToken, @NonNull Button buttonSave,
      @NonNull Button buttonSupportLogToAdb, @NonNull Spinner edittextDevOptionsErrorCodeOperation,
      @NonNull EditText edittextDevOptionsHttpErrorCode,
      @NonNull EditText edittextDevOptionsLicenseUrl,
      @NonNull EditText edittextDevOptionsServerErrorCode,
      @NonNull EditText edittextDevOptionsSupportLogFilter,
      @NonNull EditText edittextDevOptionsSupportLogSize,
      @NonNull Spinner spinnerDevOptionsApiVersion,
      @NonNull Switch switchDevOptionsErrorTestUseEmptyFirebaseToken,
      @NonNull Switch switchDevOptionsFeatureNewQr,
      @NonNull Switch switchDevOptionsFido2BluetoothOnly,
      @NonNull Switch switchDevOptionsOobQrOrPin,
      @NonNull Switch switchDevOptionsSkipUiPromptsAndAuth,
      @NonNull Switch switchDevOptionsSkipUiPush, @NonNull Switch switchDevOptionsSslPin,
      @NonNull TextView textviewDevOptionsApiVersion,
      @NonNull TextView textviewDevOptionsErrorTestResetPushToken,
      @NonNull TextView textviewDevOptionsErrorTestUseEmptyFirebaseToken,
      @NonNull TextView textviewDevOptionsFeatureNewQr,
      @NonNull TextView textviewDevOptionsFido2BluetoothOnly,
      @NonNull TextView textviewDevOptionsHttpErrorCode,
      @NonNull TextView textviewDevOptionsLicenseUrl,
      @NonNull TextView textviewDevOptionsOobQrOrPin,
      @NonNull TextView textviewDevOptionsOperationForErrorCode,
      @NonNull TextView textviewDevOptionsServerErrorCode,
      @NonNull TextView textviewDevOptionsSkipUiPromptsAndAuth,
      @NonNull TextView textviewDevOptionsSkipUiPush, @NonNull TextView textviewDevOptionsSslPin,
      @NonNull TextView textviewDevOptionsSupportLogFilter,
      @NonNull TextView textviewDevOptionsSupportLogSize) {
    // Storing the root lets getRoot return the top of the tree that all the other fields were
    // found in.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPrefsDbToAdb = buttonPrefsDbToAdb;
    this.buttonReset = buttonReset;
    this.buttonResetPushToken = buttonResetPushToken;
    this.buttonSave = buttonSave;
    this.buttonSupportLogToAdb = buttonSupportLogToAdb;
    this.edittextDevOptionsErrorCodeOperation = edittextDevOptionsErrorCodeOperation;
    this.edittextDevOptionsHttpErrorCode = edittextDevOptionsHttpErrorCode;
    this.edittextDevOptionsLicenseUrl = edittextDevOptionsLicenseUrl;
    this.edittextDevOptionsServerErrorCode = edittextDevOptionsServerErrorCode;
    this.edittextDevOptionsSupportLogFilter = edittextDevOptionsSupportLogFilter;
    this.edittextDevOptionsSupportLogSize = edittextDevOptionsSupportLogSize;
    this.spinnerDevOptionsApiVersion = spinnerDevOptionsApiVersion;
    this.switchDevOptionsErrorTestUseEmptyFirebaseToken = switchDevOptionsErrorTestUseEmptyFirebaseToken;
    this.switchDevOptionsFeatureNewQr = switchDevOptionsFeatureNewQr;
    this.switchDevOptionsFido2BluetoothOnly = switchDevOptionsFido2BluetoothOnly;
    this.switchDevOptionsOobQrOrPin = switchDevOptionsOobQrOrPin;
    this.switchDevOptionsSkipUiPromptsAndAuth = switchDevOptionsSkipUiPromptsAndAuth;
    this.switchDevOptionsSkipUiPush = switchDevOptionsSkipUiPush;
    this.switchDevOptionsSslPin = switchDevOptionsSslPin;
    this.textviewDevOptionsApiVersion = textviewDevOptionsApiVersion;
    this.textviewDevOptionsErrorTestResetPushToken = textviewDevOptionsErrorTestResetPushToken;
    this.textviewDevOptionsErrorTestUseEmptyFirebaseToken = textviewDevOptionsErrorTestUseEmptyFirebaseToken;
    this.textviewDevOptionsFeatureNewQr = textviewDevOptionsFeatureNewQr;
    this.textviewDevOptionsFido2BluetoothOnly = textviewDevOptionsFido2BluetoothOnly;
    this.textviewDevOptionsHttpErrorCode = textviewDevOptionsHttpErrorCode;
    this.textviewDevOptionsLicenseUrl = textviewDevOptionsLicenseUrl;
    this.textviewDevOptionsOobQrOrPin = textviewDevOptionsOobQrOrPin;
    this.textviewDevOptionsOperationForErrorCode = textviewDevOptionsOperationForErrorCode;
    this.textviewDevOptionsServerErrorCode = textviewDevOptionsServerErrorCode;
    this.textviewDevOptionsSkipUiPromptsAndAuth = textviewDevOptionsSkipUiPromptsAndAuth;
    this.textviewDevOptionsSkipUiPush = textviewDevOptionsSkipUiPush;
    this.textviewDevOptionsSslPin = textviewDevOptionsSslPin;
    this.textviewDevOptionsSupportLogFilter = textviewDevOptionsSupportLogFilter;
    this.textviewDevOptionsSupportLogSize = textviewDevOptionsSupportLogSize;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static HyprCommonFragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the three-argument overload
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than
    // parent. parent serves only to compute the root's layout parameters.
    View root = inflater.inflate(R.layout.hypr_common_fragment_dev_options, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means the returned object wraps the same root that now sits inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated copy of this layout. The cast of rootView to LinearLayout
   * happens only after every child lookup has succeeded.
   */
  @NonNull
  public static HyprCommonFragmentDevOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // resource id that was just not found. Reaching the return inside the block means nothing was
    // missing.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its result is cast to the declared type, so a view of another type under this id fails
      // at the assignment.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so the id reported on failure is the earliest
      // one in that order. For example, if both button_reset and button_save are missing, the
      // message names button_reset.
      id = R.id.button_prefs_db_to_adb;
      Button buttonPrefsDbToAdb = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrefsDbToAdb == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_reset_push_token;
      Button buttonResetPushToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPushToken == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_support_log_to_adb;
      Button buttonSupportLogToAdb = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupportLogToAdb == null) {
        break missingId;
      }

      // Looked up as a Spinner, which matches the field type rather than the id's prefix.
      id = R.id.edittext_dev_options_error_code_operation;
      Spinner edittextDevOptionsErrorCodeOperation = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsErrorCodeOperation == null) {
        break missingId;
      }

      // Each EditText lookup must find an EditText or a subclass, since the result is assigned to
      // that type.
      id = R.id.edittext_dev_options_http_error_code;
      EditText edittextDevOptionsHttpErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsHttpErrorCode == null) {
        break missingId;
      }

      id = R.id.edittext_dev_options_license_url;
      EditText edittextDevOptionsLicenseUrl = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsLicenseUrl == null) {
        break missingId;
      }

      id = R.id.edittext_dev_options_server_error_code;
      EditText edittextDevOptionsServerErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsServerErrorCode == null) {
        break missingId;
      }

      id = R.id.edittext_dev_options_support_log_filter;
      EditText edittextDevOptionsSupportLogFilter = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsSupportLogFilter == null) {
        break missingId;
      }

      id = R.id.edittext_dev_options_support_log_size;
      EditText edittextDevOptionsSupportLogSize = ViewBindings.findChildViewById(rootView, id);
      if (edittextDevOptionsSupportLogSize == null) {
        break missingId;
      }

      // Second Spinner lookup; both its id and its field name say spinner.
      id = R.id.spinner_dev_options_api_version;
      Spinner spinnerDevOptionsApiVersion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevOptionsApiVersion == null) {
        break missingId;
      }

      // Switch lookups follow the same pattern. Any one of them missing stops binding before the
      // TextView lookups start.
      id = R.id.switch_dev_options_error_test_use_empty_firebase_token;
      Switch switchDevOptionsErrorTestUseEmptyFirebaseToken = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsErrorTestUseEmptyFirebaseToken == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_feature_new_qr;
      Switch switchDevOptionsFeatureNewQr = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsFeatureNewQr == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_fido2_bluetooth_only;
      Switch switchDevOptionsFido2BluetoothOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsFido2BluetoothOnly == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_oob_qr_or_pin;
      Switch switchDevOptionsOobQrOrPin = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsOobQrOrPin == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_skip_ui_prompts_and_auth;
      Switch switchDevOptionsSkipUiPromptsAndAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsSkipUiPromptsAndAuth == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_skip_ui_push;
      Switch switchDevOptionsSkipUiPush = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsSkipUiPush == null) {
        break missingId;
      }

      id = R.id.switch_dev_options_ssl_pin;
      Switch switchDevOptionsSslPin = ViewBindings.findChildViewById(rootView, id);
      if (switchDevOptionsSslPin == null) {
        break missingId;
      }

      // TextView lookups come last, so a layout missing only a label fails after every button,
      // input, spinner and switch has been found.
      id = R.id.textview_dev_options_api_version;
      TextView textviewDevOptionsApiVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsApiVersion == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_error_test_reset_push_token;
      TextView textviewDevOptionsErrorTestResetPushToken = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsErrorTestResetPushToken == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_error_test_use_empty_firebase_token;
      TextView textviewDevOptionsErrorTestUseEmptyFirebaseToken = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsErrorTestUseEmptyFirebaseToken == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_feature_new_qr;
      TextView textviewDevOptionsFeatureNewQr = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsFeatureNewQr == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_fido2_bluetooth_only;
      TextView textviewDevOptionsFido2BluetoothOnly = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsFido2BluetoothOnly == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_http_error_code;
      TextView textviewDevOptionsHttpErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsHttpErrorCode == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_license_url;
      TextView textviewDevOptionsLicenseUrl = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsLicenseUrl == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_oob_qr_or_pin;
      TextView textviewDevOptionsOobQrOrPin = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsOobQrOrPin == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_operation_for_error_code;
      TextView textviewDevOptionsOperationForErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsOperationForErrorCode == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_server_error_code;
      TextView textviewDevOptionsServerErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsServerErrorCode == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_skip_ui_prompts_and_auth;
      TextView textviewDevOptionsSkipUiPromptsAndAuth = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsSkipUiPromptsAndAuth == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_skip_ui_push;
      TextView textviewDevOptionsSkipUiPush = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsSkipUiPush == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_ssl_pin;
      TextView textviewDevOptionsSslPin = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsSslPin == null) {
        break missingId;
      }

      id = R.id.textview_dev_options_support_log_filter;
      TextView textviewDevOptionsSupportLogFilter = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsSupportLogFilter == null) {
        break missingId;
      }

      // Last required lookup; passing it is the only way to reach the constructor call below.
      id = R.id.textview_dev_options_support_log_size;
      TextView textviewDevOptionsSupportLogSize = ViewBindings.findChildViewById(rootView, id);
      if (textviewDevOptionsSupportLogSize == null) {
        break missingId;
      }

      // The cast is the only place rootView's type is checked. Arguments must stay in the
      // constructor's parameter order: several neighbours share a type, so a swap would compile
      // but bind fields to the wrong views.
      return new HyprCommonFragmentDevOptionsBinding((LinearLayout) rootView, buttonCancel,
          buttonPrefsDbToAdb, buttonReset, buttonResetPushToken, buttonSave, buttonSupportLogToAdb,
          edittextDevOptionsErrorCodeOperation, edittextDevOptionsHttpErrorCode,
          edittextDevOptionsLicenseUrl, edittextDevOptionsServerErrorCode,
          edittextDevOptionsSupportLogFilter, edittextDevOptionsSupportLogSize,
          spinnerDevOptionsApiVersion, switchDevOptionsErrorTestUseEmptyFirebaseToken,
          switchDevOptionsFeatureNewQr, switchDevOptionsFido2BluetoothOnly,
          switchDevOptionsOobQrOrPin, switchDevOptionsSkipUiPromptsAndAuth,
          switchDevOptionsSkipUiPush, switchDevOptionsSslPin, textviewDevOptionsApiVersion,
          textviewDevOptionsErrorTestResetPushToken, textviewDevOptionsErrorTestUseEmptyFirebaseToken,
          textviewDevOptionsFeatureNewQr, textviewDevOptionsFido2BluetoothOnly,
          textviewDevOptionsHttpErrorCode, textviewDevOptionsLicenseUrl, textviewDevOptionsOobQrOrPin,
          textviewDevOptionsOperationForErrorCode, textviewDevOptionsServerErrorCode,
          textviewDevOptionsSkipUiPromptsAndAuth, textviewDevOptionsSkipUiPush,
          textviewDevOptionsSslPin, textviewDevOptionsSupportLogFilter,
          textviewDevOptionsSupportLogSize);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point; the caller receives only the exception carrying the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the concrete LinearLayout type rather than View, so callers get the root without
   * casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
