/*
 * Builds a developer test-options screen whose controls are filled and wired only while
 * HyprTestDataModel reports test mode. onViewCreated finds the views, and onResume calls
 * resumeViews, which loads stored values into each control and attaches the listeners. Save reads
 * every control through the private getters and writes the values to HyprTestDataModel,
 * HyprFeatureFlagDataModel and HyprSupportLog, then navigates back. The two spinner choices are
 * kept in the apiVersion and errorCodeOperation fields between the selection listeners and Save.
 * Each getter falls back to a fixed default when test mode is off, the view is missing, the text
 * is blank or parsing fails.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.devoptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.featureflag.HyprFeatureFlagDataModel;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep @SuppressLint("UseSwitchCompatOrMaterialCode")
public class HyprDevOptionsFragment extends HyprBaseFragment implements HyprBaseScreenView{

    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     * ResetPushTokenListener also reads this tag through getTag.
     */
    private final String tag = "HYPR_CM_" + getClass().getSimpleName();
    private EditText licenseUrlEdit;
    private Switch skipUiPromptsAndAuthSwitch;
    private Switch sslPinSwitch;
    private Switch skipUiPushSwitch;
    private Switch oobQrOrPinSwitch;
    private View buttonResetPushToken;
    private Switch featureNewQrSwitch;
    private Switch fido2BluetoothOnlySwitch;
    private Switch emptyFirebaseTokenSwitch;
    private Spinner errorCodeOperationSpinner;
    private EditText serverErrorCodeEdit;
    private EditText httpErrorCodeEdit;
    private Spinner apiVersionSpinner;
    private EditText supportLogSizeEdit;
    private EditText supportLogFilterEdit;
    private View buttonPrefsDbToAdb;
    private View buttonSupportLogToAdb;
    private View buttonSave;
    private View buttonCancel;
    private View buttonReset;
    /**
     * Holds the spinner position, not the label: position 0 is "1", so picking "4" stores 3. The
     * same number is read back and passed to setSelection.
     */
    private int apiVersion;
    /**
     * Holds the position in BaseOp.Operation.values(), which is the order the spinner lists them,
     * so it equals the chosen operation's ordinal.
     */
    private int errorCodeOperation;

    /**
     * BaseFragmentData must be Serializable for putSerializable. Because it is stored in the
     * fragment arguments, it is kept when the platform recreates the fragment.
     */
    public static HyprDevOptionsFragment newInstance(BaseFragmentData fragmentData) {
        Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", fragmentData);
        HyprDevOptionsFragment fragment = new HyprDevOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.hypr_common_fragment_dev_options;
    }

    @Override
    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * Returns false in every case. It clears the activity's back-pressed flag only when
     * getBaseActivity yields an activity.
     */
    @Override
    public boolean onBackPressedOverrideProcessed() {
        HyprBaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.setIsBackPressed(false);
        }
        return false;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so any unsaved edits in the fields are replaced by the stored
        // values, and the listeners are attached again.
        super.onResume();
        resumeViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreBundle(savedInstanceState);
        bindViews(view);
    }

    /**
     * findViewById returns null for an id the layout lacks, which is why resumeViews checks every
     * field before use.
     */
    private void bindViews(View view) {
        buttonPrefsDbToAdb = view.findViewById(R.id.button_prefs_db_to_adb);
        buttonSupportLogToAdb = view.findViewById(R.id.button_support_log_to_adb);
        buttonSave = view.findViewById(R.id.button_save);
        buttonCancel = view.findViewById(R.id.button_cancel);
        buttonReset = view.findViewById(R.id.button_reset);
        sslPinSwitch = view.findViewById(R.id.switch_dev_options_ssl_pin);
        licenseUrlEdit = view.findViewById(R.id.edittext_dev_options_license_url);
        skipUiPromptsAndAuthSwitch = view.findViewById(R.id.switch_dev_options_skip_ui_prompts_and_auth);
        skipUiPushSwitch = view.findViewById(R.id.switch_dev_options_skip_ui_push);
        oobQrOrPinSwitch = view.findViewById(R.id.switch_dev_options_oob_qr_or_pin);
        buttonResetPushToken = view.findViewById(R.id.button_reset_push_token);
        featureNewQrSwitch = view.findViewById(R.id.switch_dev_options_feature_new_qr);
        fido2BluetoothOnlySwitch = view.findViewById(R.id.switch_dev_options_fido2_bluetooth_only);
        emptyFirebaseTokenSwitch = view.findViewById(R.id.switch_dev_options_error_test_use_empty_firebase_token);
        errorCodeOperationSpinner = view.findViewById(R.id.edittext_dev_options_error_code_operation);
        serverErrorCodeEdit = view.findViewById(R.id.edittext_dev_options_server_error_code);
        httpErrorCodeEdit = view.findViewById(R.id.edittext_dev_options_http_error_code);
        apiVersionSpinner = view.findViewById(R.id.spinner_dev_options_api_version);
        supportLogSizeEdit = view.findViewById(R.id.edittext_dev_options_support_log_size);
        supportLogFilterEdit = view.findViewById(R.id.edittext_dev_options_support_log_filter);
    }

    private void resumeViews() {
        Log.e(tag, "resumeViews HyprTestDataModel.getInstance().isTestModeOn():" + HyprTestDataModel.getInstance().isTestModeOn());
        // When test mode is off, nothing is filled or wired, so Save, Cancel and Reset have no
        // click listeners and the controls keep their layout defaults.
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            HyprBaseActivity activity = getBaseActivity();
            if (activity == null) {
                return;
            }
            if (sslPinSwitch != null) {
                // The SSL state is read from the UAF FIDO data of HyprSetup's model, while Save
                // writes it through HyprTestDataModel.setSslOn.
                sslPinSwitch.setChecked(HyprSetup.getHyprDataModel(activity).getUafFidoData().isSslOn(activity));
            }
            if (licenseUrlEdit != null) {
                // If getLicenseDomainUrl throws HyprException, the failure is logged and the field
                // keeps whatever text it already had.
                try {
                    licenseUrlEdit.setText(HyprSetup.getHyprDataModel(activity).getUafFidoData().getLicenseDomainUrl(activity));
                } catch (HyprException exception) {
                    Log.e(tag, "resumeViews mEditTextLicenseUrl exception", exception);
                }
            }
            if (skipUiPromptsAndAuthSwitch != null) {
                skipUiPromptsAndAuthSwitch.setChecked(HyprTestDataModel.getInstance().isSkipUiIterationTest(activity));
            }
            if (skipUiPushSwitch != null) {
                skipUiPushSwitch.setChecked(HyprTestDataModel.getInstance().isSkipUiPushScreen(activity));
            }
            if (oobQrOrPinSwitch != null) {
                oobQrOrPinSwitch.setChecked(HyprTestDataModel.getInstance().isUseOobPin(activity));
            }
            if (buttonResetPushToken != null) {
                // setOnClickListener replaces any listener from an earlier resume, so one click
                // still starts one token deletion.
                buttonResetPushToken.setOnClickListener(new ResetPushTokenListener(this));
            }
            if (featureNewQrSwitch != null) {
                featureNewQrSwitch.setChecked(HyprFeatureFlagDataModel.getInstance().isUseNewQrScanner(activity));
                featureNewQrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Turning the switch on while the Firebase scanner is unavailable flips it
                        // back off and shows a toast. The nested setChecked(false) calls this
                        // listener again with isChecked false, which does nothing, so it does not
                        // loop.
                        if (!HyprFeatureFlagDataModel.getInstance().isFirebaseScannerAvailable(activity) && isChecked) {
                            getFeatureNewQrSwitch(HyprDevOptionsFragment.this).setChecked(false);
                            Toast.makeText(activity, R.string.hypr_barcode_2_firebase_scanner_not_available, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            if (fido2BluetoothOnlySwitch != null) {
                fido2BluetoothOnlySwitch.setChecked(HyprTestDataModel.getInstance().isFido2BluetoothOnly(activity));
                fido2BluetoothOnlySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Sets the switch to the state it already reports. CompoundButton only
                        // notifies listeners when the state changes, so this does not recurse.
                        getFido2BluetoothOnlySwitch(HyprDevOptionsFragment.this).setChecked(isChecked);
                    }
                });
            }
            if (emptyFirebaseTokenSwitch != null) {
                emptyFirebaseTokenSwitch.setChecked(HyprTestDataModel.getInstance().isUseEmptyFirebaseToken(activity));
            }
            if (errorCodeOperationSpinner != null) {
                // Labels come from the enum names in declaration order, so spinner position N is
                // the operation with ordinal N.
                List<String> list = new ArrayList<>();
                for (BaseOp.Operation operation : BaseOp.Operation.values()) {
                    list.add(operation.name());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, list);
                errorCodeOperationSpinner.setAdapter(dataAdapter);
                errorCodeOperation = HyprTestDataModel.getInstance().getErrorCodeOperation(activity);
                // The stored value is used directly as the spinner index, matching what
                // setErrorCodeOperation records on selection.
                errorCodeOperationSpinner.setSelection(errorCodeOperation);
                errorCodeOperationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only the field changes here; the choice is persisted when Save is
                        // pressed.
                        setErrorCodeOperation(HyprDevOptionsFragment.this, position);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            if (serverErrorCodeEdit != null) {
                // The stored integer is shown as text, and Save parses it back with
                // getServerErrorCode.
                serverErrorCodeEdit.setText(String.valueOf(HyprTestDataModel.getInstance().getServerErrorCode(activity)));
            }
            if (httpErrorCodeEdit != null) {
                httpErrorCodeEdit.setText(String.valueOf(HyprTestDataModel.getInstance().getHttpErrorCode(activity)));
            }
            if (apiVersionSpinner != null) {
                // Gives four fixed labels at positions 0 to 3. The stored API version is treated
                // as one of these positions.
                List<String> list = Arrays.asList("1", "2", "3", "4");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, list);
                apiVersionSpinner.setAdapter(dataAdapter);
                apiVersion = HyprTestDataModel.getInstance().getApiVersion(activity);
                apiVersionSpinner.setSelection(apiVersion);
                apiVersionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        setApiVersion(HyprDevOptionsFragment.this, position);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            if (supportLogSizeEdit != null) {
                supportLogSizeEdit.setText(String.valueOf(HyprSupportLog.getMaxLogBytes(activity)));
            }
            if (supportLogFilterEdit != null) {
                // The filter level is shown as a decimal long and parsed back by
                // getSupportLogFilter on Save.
                supportLogFilterEdit.setText(Long.toString(HyprSupportLog.getFilterLevel(activity)));
            }
            if (buttonPrefsDbToAdb != null) {
                buttonPrefsDbToAdb.setOnClickListener(new PrefsDumpClickListener(activity));
            }
            if (buttonSupportLogToAdb != null) {
                buttonSupportLogToAdb.setOnClickListener(new SupportLogToAdbClickListener(activity));
            }
            if (buttonSave != null) {
                buttonSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each value goes through a getter that applies its own default, for
                        // example true for SSL pinning when the switch is absent.
                        HyprTestDataModel.getInstance().setSslOn(activity,isSslPinChecked());
                        HyprTestDataModel.getInstance().setLicenseUrl(activity, getLicenseUrl());
                        // One switch drives two stored settings: the key-id saving flag and the
                        // skip-UI iteration test.
                        HyprTestDataModel.getInstance().setIsSaveKeyIds(activity, isSkipUiPromptsAndAuthChecked());
                        HyprTestDataModel.getInstance().setIsSkipUiIterationTest(activity, isSkipUiPromptsAndAuthChecked());
                        HyprTestDataModel.getInstance().setIsSkipUiPushScreen(activity, isSkipUiPushChecked());
                        HyprTestDataModel.getInstance().setUseOobPin(activity, isOobQrOrPinChecked());
                        // Reads the field set by the spinner listener rather than the spinner
                        // itself, so an unchanged spinner saves the value loaded in resumeViews.
                        HyprTestDataModel.getInstance().setErrorCodeOperation(activity, getErrorCodeOperation(HyprDevOptionsFragment.this));
                        HyprTestDataModel.getInstance().setServerErrorCode(activity, getServerErrorCode());
                        HyprTestDataModel.getInstance().setHttpErrorCode(activity, getHttpErrorCode());
                        HyprTestDataModel.getInstance().setApiVersion(activity, getApiVersion(HyprDevOptionsFragment.this));
                        HyprSupportLog.setMaxLogBytes(activity, getSupportLogSize());
                        HyprSupportLog.setFilterLevel(activity, getSupportLogFilter());
                        HyprTestDataModel.getInstance().setFido2BluetoothOnly(activity, isFido2BluetoothOnlyChecked());
                        HyprFeatureFlagDataModel.getInstance().setUseNewQrScanner(activity, isFeatureNewQrChecked());
                        HyprTestDataModel.getInstance().setUseEmptyFirebaseToken(activity, isEmptyFirebaseTokenChecked());
                        // Goes back and then clears the back-pressed flag, the same sequence that
                        // Cancel uses after saving nothing.
                        activity.onBackPressed();
                        activity.setIsBackPressed(false);
                    }
                });
            }
            if (buttonCancel != null) {
                buttonCancel.setOnClickListener(new CancelClickListener(activity));
            }
            if (buttonReset != null) {
                buttonReset.setOnClickListener(new ResetAppClickListener(activity));
            }
        }
    }

    /**
     * Deletes the Firebase push token on a background thread when clicked.
     */
    private static final class ResetPushTokenListener implements View.OnClickListener, Runnable {

        /**
         * Kept only to read the fragment's log tag in run.
         */
        private final HyprDevOptionsFragment fragment;

        ResetPushTokenListener(HyprDevOptionsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Runs the deletion on the shared App executor instead of the UI thread that delivers
            // clicks.
            App.getExecutorService().execute(this);
        }

        @Override
        public void run() {
            try {
                Log.e(getTag(fragment), "resumeViews mButtonResetPushToken onClick start FirebaseMessaging.getInstance().deleteToken()");
                // deleteToken returns a Task that is not awaited here, so the finish log marks
                // that the request was issued, not that it completed.
                FirebaseMessaging.getInstance().deleteToken();
                Log.e(getTag(fragment), "resumeViews mButtonResetPushToken onClick finish FirebaseMessaging.getInstance().deleteToken()");
            } catch (Exception exception) {
                Log.e(getTag(fragment), "resumeViews mButtonResetPushToken onClick exception", exception);
            }
        }
    }

    private static String getTag(HyprDevOptionsFragment fragment) {
        return fragment.tag;
    }

    /**
     * Assigns the spinner position to the field and returns it, for example 2 when the third
     * operation is picked.
     */
    private static int setErrorCodeOperation(HyprDevOptionsFragment fragment, int position) {
        return fragment.errorCodeOperation = position;
    }

    /**
     * Returns -1 when test mode is off, the field is missing, the trimmed text is empty, or
     * parsing throws. For example, " 500 " gives 500 and "abc" gives -1.
     */
    private int getServerErrorCode() {
        try {
            if (!HyprTestDataModel.getInstance().isTestModeOn()) {
                return -1;
            }
            if (serverErrorCodeEdit != null) {
                String codeString = serverErrorCodeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(codeString)) {
                    return Integer.parseInt(codeString);
                }
            }
        } catch (Exception exception) {
            Log.e(tag, "getServerErrorCode Exception", exception);
        }
        return -1;
    }

    /**
     * Uses the same rules as getServerErrorCode, applied to the HTTP field: "404" gives 404, and a
     * blank field or a value outside the int range gives -1.
     */
    private int getHttpErrorCode() {
        try {
            if (!HyprTestDataModel.getInstance().isTestModeOn()) {
                return -1;
            }
            if (httpErrorCodeEdit != null) {
                String codeString = httpErrorCodeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(codeString)) {
                    return Integer.parseInt(codeString);
                }
            }
        } catch (Exception exception) {
            Log.e(tag, "getServerErrorCode Exception", exception);
        }
        return -1;
    }

    /**
     * Parses the trimmed size text as a long, so "1048576" gives 1048576. Test mode off, a missing
     * field, blank text or an unparsable number all give -1.
     */
    private long getSupportLogSize() {
        try {
            if (!HyprTestDataModel.getInstance().isTestModeOn()) {
                return -1;
            }
            if (supportLogSizeEdit != null) {
                String size = supportLogSizeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(size)) {
                    return Long.parseLong(size);
                }
            }
        } catch (Exception exception) {
            Log.e(tag, "getSupportLogSize Exception", exception);
        }
        return -1;
    }

    /**
     * Uses the same fallbacks as getSupportLogSize: a filter level of "3" gives 3, and anything
     * unparsable gives -1.
     */
    private long getSupportLogFilter() {
        try {
            if (!HyprTestDataModel.getInstance().isTestModeOn()) {
                return -1;
            }
            if (supportLogFilterEdit != null) {
                String size = supportLogFilterEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(size)) {
                    return Long.parseLong(size);
                }
            }
        } catch (Exception exception) {
            Log.e(tag, "getSupportLogSize Exception", exception);
        }
        return -1;
    }

    /**
     * Defaults to false when test mode is off or the switch is missing.
     */
    private boolean isEmptyFirebaseTokenChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = emptyFirebaseTokenSwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return false;
    }


    /**
     * Gated on HyprFeatureFlagDataModel's test mode, unlike the other getters, which ask
     * HyprTestDataModel. Defaults to false.
     */
    private boolean isFeatureNewQrChecked() {
        if (HyprFeatureFlagDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = featureNewQrSwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return false;
    }

    /**
     * Defaults to true, both when test mode is off and when the switch is missing, so Save enables
     * both settings it feeds.
     */
    private boolean isSkipUiPromptsAndAuthChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            if (skipUiPromptsAndAuthSwitch == null) {
                return true;
            }
            return skipUiPromptsAndAuthSwitch.isChecked();
        }
        return true;
    }

    /**
     * Defaults to true when test mode is off or the switch is missing.
     */
    private boolean isSkipUiPushChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = skipUiPushSwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return true;
    }

    /**
     * Defaults to true when test mode is off or the switch is missing.
     */
    private boolean isOobQrOrPinChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = oobQrOrPinSwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return true;
    }

    /**
     * Defaults to false when test mode is off or the switch is missing.
     */
    private boolean isFido2BluetoothOnlyChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = fido2BluetoothOnlySwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return false;
    }

    /**
     * Defaults to true when test mode is off or the switch is missing.
     */
    private boolean isSslPinChecked() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            CompoundButton button = sslPinSwitch;
            if (button != null) {
                return button.isChecked();
            }
        }
        return true;
    }

    /**
     * Returns the trimmed URL, or "" when test mode is off, the field is missing or the text is
     * blank.
     */
    private String getLicenseUrl() {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            if (licenseUrlEdit != null) {
                String url = licenseUrlEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * Stores and returns the spinner position, for example 1 when "2" is picked.
     */
    private static int setApiVersion(HyprDevOptionsFragment fragment, int position) {
        return fragment.apiVersion = position;
    }

    /**
     * Static accessors like this one let the anonymous listeners reach private fields through an
     * explicit fragment reference.
     */
    private static Switch getFeatureNewQrSwitch(HyprDevOptionsFragment fragment) {
        return fragment.featureNewQrSwitch;
    }

    private static Switch getFido2BluetoothOnlySwitch(HyprDevOptionsFragment fragment) {
        return fragment.fido2BluetoothOnlySwitch;
    }

    private static int getErrorCodeOperation(HyprDevOptionsFragment fragment) {
        return fragment.errorCodeOperation;
    }

    private static int getApiVersion(HyprDevOptionsFragment fragment) {
        return fragment.apiVersion;
    }

}
