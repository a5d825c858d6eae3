package com.mirinix.hyprandroidcommon.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprDeregisterData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.BaseOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.GetRegistrationsOperation;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Runs the FIDO UAF get registrations operation for the passed in {@link HyprGetRegistrationsData}
 * and returns the found AAIDs to the caller inside a {@link HyprStatusResult}.
 */
@Keep
public final class HyprGetRegistrationsAaidsActivity extends HyprBaseActivity {

    /**
     * LogCat tag.
     */
    private final String logTag = "HYPR_CM_" + HyprGetRegistrationsAaidsActivity.class.getSimpleName();

    /**
     * The passed in get registrations data. The found AAIDs are set on it.
     */
    private HyprGetRegistrationsData registrationsData;

    /**
     * The get registrations operation that HyprGetRegistrationsAaidsActivity is managing.
     */
    private BaseOperation operation;

    /**
     * The {@link HyprPersona} object to use during the get registrations operation.
     */
    private HyprPersona persona;

    /**
     * Returns the get registrations data of the given activity.
     *
     * @param activity The activity holding the data.
     * @return the {@link HyprGetRegistrationsData} of the activity.
     */
    public static HyprGetRegistrationsData registrationsDataOf(HyprGetRegistrationsAaidsActivity activity) {
        return activity.registrationsData;
    }

    /**
     * Finishes the given activity with the given error status.
     *
     * @param activity         The activity to finish.
     * @param hyprStatusResult The terminal error object to return to the caller.
     */
    public static void finishWithError(HyprGetRegistrationsAaidsActivity activity, HyprStatusResult hyprStatusResult) {
        // Lets the anonymous callback finish through the private finishWithStatus.
        activity.finishWithStatus(hyprStatusResult);
    }

    /**
     * Transactional error handler to consolidate error handling in one place for callbacks and final result interaction.
     *
     * @param hyprStatusResult The terminal error object to return to the caller. Value cannot be null.
     */
    private void finishWithStatus(@NonNull HyprStatusResult hyprStatusResult) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        // 10012 is the failure code throughout this class, and 10011 is the success code.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, resultIntent);
        // The full status is logged only when debug output is enabled.
        if (App.isShowDebug(this, -1)) {
            Log.e(logTag, "returnFailFinish hyprStatusResult:" + hyprStatusResult.toString());
        }
        finish();
    }

    /**
     * Restore all instance data.
     * <BR/>
     * Both the {@link #onCreate(Bundle)} and {@link #onRestoreInstanceState(Bundle)} lifecycle
     * methods call this method.
     *
     * @param bundle The Activity instance state {@link Bundle}. Nullable.
     */
    private void restoreState(Bundle bundle) {
        /*
          Get saved instance state and data.
         */
        final Intent intent = getIntent();
        // Saved state takes precedence. Only fields still null after this are filled from the
        // intent extras.
        if (bundle != null) {
            /*
              restore all instance data.
             */
            registrationsData = (HyprGetRegistrationsData) bundle.getSerializable("GET_REGISTRATIONS_DATA_KEY");
            operation = (BaseOperation) bundle.getSerializable("BASE_OPERATION_KEY");
            persona = (HyprPersona) bundle.getSerializable("HYPR_PERSONA_KEY");
        } else {
            // Without a bundle, every field starts as null, so all data must come from the intent.
            registrationsData = null;
            operation = null;
            persona = null;
        }
        /*
          check for passed in {@link HyprGetRegistrationsData} data.
         */
        if (registrationsData == null) {
            // A missing extra gives 116100. An extra that is present but holds null is caught by
            // the check below with 116102.
            if (!intent.hasExtra("INTENT_KEY_GET_REGS_DATA")) {
                final String msg = "restoreBundle INTENT_KEY_GET_REGS_DATA missing";
                HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203,
                        msg, 116100,
                        getString(R.string.hypr_error_display_act_getregaaids_opdata_missing),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithStatus(hyprStatusResult);
                return;
            }
            registrationsData = (HyprGetRegistrationsData) intent.getSerializableExtra("INTENT_KEY_GET_REGS_DATA");
        }
        // Covers both a null restored value and a null intent extra. Either way the activity
        // finishes, because everything later reads registrationsData.
        if (registrationsData == null) {
            final String msg = "restoreBundle mGetRegistrationsData is null at end";
            HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
            final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203,
                    msg, 116102,
                    getString(R.string.hypr_error_display_act_getregaaids_opdata_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            finishWithStatus(hyprStatusResult);
            return;
        }

        /*
          check for persona data.
         */
        if (persona == null) {
            // A missing persona extra gives 116103. The persona read from the intent is not
            // checked for null.
            if (!intent.hasExtra("INTENT_KEY_PERSONA_DATA")) {
                final String msg = "restoreBundle INTENT_KEY_HYPR_PERSONA missing";
                HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203,
                        msg, 116103,
                        getString(R.string.hypr_error_display_act_getregaaids_hyprpersona_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithStatus(hyprStatusResult);
                return;
            }
            persona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
        }
    }


    /**
     * Back is ignored, so the activity ends only through a result or error path.
     */
    @Override
    public final void onBackPressed() {
        // the back press is ignored.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreState may finish the activity, but onCreate does not return early when it does.
        restoreState(savedInstanceState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bundle is read again here, and it holds the same values that onCreate already
        // restored.
        restoreState(savedInstanceState);
    }

    /**
     * Save the Actitity state and data.
     *
     * @param saveState Store the Activity data in this object. Data stored must be Serializable.
     */
    @Override
    public final void onSaveInstanceState(Bundle saveState) {
        // save local data.
        saveState.putSerializable("GET_REGISTRATIONS_DATA_KEY", registrationsData);
        // These keys must match the ones read in restoreState, or restored fields stay null and
        // are refilled from the intent.
        saveState.putSerializable("BASE_OPERATION_KEY", operation);
        saveState.putSerializable("HYPR_PERSONA_KEY", persona);
        super.onSaveInstanceState(saveState);
    }

    /**
     * {@inheritDoc}
     *
     * <BR/><BR/>
     * Starts the get registrations operation for the passed in AAIDs.
     */
    @Override
    public final void onActivityResume() {
        super.onActivityResume();
        // Sets failure code 10012 as the default, so the caller sees a failure if the activity
        // ends before a success result replaces it.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, new Intent());    // default fail to return
        // An empty AAID list ends with 116104 before any operation is created.
        if (registrationsData.getAaids().size() == 0) {
            final String msg = "onActivityResume - no passed in aaids";
            HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
            final HyprStatusResult hyprStatusResultActResume = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1203, msg,
                    116104,
                    getString(R.string.hypr_error_display_act_getregaaids_actresume_getregdata_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            finishWithStatus(hyprStatusResultActResume);
            return;
        }
        // The requested AAIDs go through the deregistration AAID field, and the operation reports
        // back with HyprDeregisterData.
        HyprUafOperationData operationData = new HyprUafOperationData(HyprSetup.getHyprDataModel(this).getUserData(), Request.GetRegistrations, HyprSetup.getHyprDataModel(this).getUafFidoData(), null, null);
        operationData.setDeregAaids(registrationsData.getAaids());
        operationData.setPersona(persona);
        // A new operation is created on every resume. It is kept in the field so
        // onSaveInstanceState can store it and processFidoIntent can complete it.
        operation = new GetRegistrationsOperation();
        operation.startOperation(this, operationData, createCallback());
    }

    /**
     * {@inheritDoc}
     * <BR/>
     * Process the result of the started FIDO operation.
     *
     * @param requestCode  The request code of the operation we started.
     * @param resultCode   The result code from the operation.
     * @param resultIntent The intent data associated with the result of the operation.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Only request code 12110 is accepted. Any other code ends with 116105.
        if (requestCode != HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE) {
            final String msg = "onActivityResult invalid request code: " + requestCode;
            HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
            final HyprStatusResult hyprStatusResultReq = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203, msg,
                    116105,
                    getString(R.string.hypr_error_display_act_getregaaids_actresult_reqcode_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            finishWithStatus(hyprStatusResultReq);
            return;
        }

        // processedErrorResult has already finished the activity when it returns true. Only
        // RESULT_OK without a status extra reaches processFidoIntent.
        if (processedErrorResult(resultCode, resultIntent)) {
            return;
        }

        processFidoIntent(this, resultIntent);
    }

    /**
     * Process the {@link Intent} data of a valid operation result.
     *
     * @param activity     The caller activity, the {@link HyprBaseActivity}. Value cannot be null.
     * @param resultIntent The {@link Intent} data from the incoming operation.
     */
    private void processFidoIntent(@NonNull final HyprBaseActivity activity, @NonNull final Intent resultIntent) {
        // The extra must hold the exact name of a UafIntentType constant. Enum.valueOf throws on a
        // missing or unknown name rather than falling through to the default branch.
        UafIntentType uafIntentType = UafIntentType.valueOf(resultIntent.getStringExtra("UAFIntentType"));
        switch (uafIntentType) {
            case UAF_OPERATION_RESULT:
                // Checks are nested: a missing "message" extra gives 116109, a null or empty one
                // gives 116108, and a null operation gives 116107.
                if (resultIntent.hasExtra("message")) {
                    String messageExtra = resultIntent.getStringExtra("message");
                    if (!TextUtils.isEmpty(messageExtra)) {
                        if (operation == null) {
                            final String msg = "processFidoIntent mOperation was null.";
                            HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
                            final HyprStatusResult hyprStatusResultIntent = new HyprStatusResult(
                                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                    1203, msg,
                                    116107,
                                    getString(R.string.hypr_error_display_act_getregaaids_intent_op_null),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                            finishWithStatus(hyprStatusResultIntent);
                            return;
                        }
                        try {
                            // Completion reuses the operation's own stored data and gets a fresh
                            // callback, which reports the final result.
                            operation.completeOperation(activity, createCallback(), operation.getOperationData(), messageExtra);
                        } catch (HyprException e) {
                            // A HyprException already carries its status, so it is returned
                            // unchanged. A JSONException is mapped to 1004 / 116101.
                            finishWithStatus(e.getStatusResult());
                        } catch (JSONException e) {
                            final String msg = "processFidoIntent exception " + e.toString();
                            HyprSupportLog.addEntry(activity, 1L, msg, logTag, 66561L, e);
                            final HyprStatusResult hyprStatusResultException = new HyprStatusResult(
                                    HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004,
                                    msg, 116101,
                                    activity.getString(R.string.hypr_error_display_act_getregaaids_json_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                            finishWithStatus(hyprStatusResultException);
                        }
                        // Returns whether or not completion threw; any result from here comes
                        // through the callback or the catch blocks.
                        return;
                    }
                    final String msg = "processFidoIntent messageExtra was null.";
                    HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
                    final HyprStatusResult hyprStatusResultResIntent = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1203, msg,
                            116108,
                            getString(R.string.hypr_error_display_act_getregaaids_intent_msgextra_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    finishWithStatus(hyprStatusResultResIntent);
                    return;
                }
                final String msg = "processFidoIntent no UafMessage in intent data.";
                HyprSupportLog.addEntry(this, 1L, msg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResultRetIntent = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203,
                        msg, 116109,
                        getString(R.string.hypr_error_display_act_getregaaids_intent_uafmsg_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithStatus(hyprStatusResultRetIntent);
                break;

            default:
                // Any UafIntentType other than UAF_OPERATION_RESULT ends with 116110.
                final String finalMsg = "processFidoIntent invalid UafIntentType" + uafIntentType;
                HyprSupportLog.addEntry(this, 1L, finalMsg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResultIntentType = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT, 1203,
                        finalMsg, 116110,
                        getString(R.string.hypr_error_display_act_getregaaids_fidointent_type_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithStatus(hyprStatusResultIntentType);
                break;
        }
    }

    /**
     * Process the {@link HyprStatusResult} from a lower lever API call that we looked at for the
     * previous activity.
     *
     * @param resultCode   The result code from startActivityForResult().
     * @param resultIntent The data with the result. Can be null.
     * @return true if we handled the data and finished the Activity.
     */
    public final boolean processedErrorResult(int resultCode, @Nullable Intent resultIntent) {
        boolean isFailResponse = false;

        // A status result in the intent wins over resultCode. Any intent carrying one finishes the
        // activity, even with RESULT_OK, so a lower-level status is never ignored.
        if (resultIntent != null && resultIntent.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
            final HyprStatusResult compactHyprStatusResult = (HyprStatusResult) resultIntent.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            // Add link to lower level error for returning.
            final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1203, getString(R.string.hypr_error_check_lower_level_status));
            // A failed lower-level status is wrapped under an outer 1203 status. A null or
            // successful one counts as a missing error and gets display code 116106.
            if (compactHyprStatusResult != null && !compactHyprStatusResult.isSuccess()) {
                hyprStatusResult.setLowerLevelHyprStatusResult(compactHyprStatusResult);
            } else {
                // no lower level error status in the intent data.
                hyprStatusResult.setExtraInfo("processedErrorResult but intent data had no lower level error status.");
                hyprStatusResult.setDisplayCode(116106);
                hyprStatusResult.setDisplayText(getString(R.string.hypr_error_display_act_getregaaids_errres_nostatus));
                hyprStatusResult.setResolveAction(HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            }
            finishWithStatus(hyprStatusResult);
            isFailResponse = true;
        }
        /*
          if not error from lower level APIs then manage internally.
         */
        else {
            switch (resultCode){
                // Cancel maps to 1001 / 11100 with TRY_AGAIN, the only result here not resolved by
                // CONTACT_SUPPORT.
                case RESULT_CANCELED:
                    finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                            getString(R.string.hypr_error_display_default_operation_cancel),
                            11100,
                            getString(R.string.hypr_error_display_default_operation_cancel),
                            HyprStatusResult.ResolveAction.TRY_AGAIN));
                    isFailResponse= true;
                    break;
                // This is the only path that returns false, which lets onActivityResult go on to
                // process the FIDO intent.
                case RESULT_OK:
                    break;
                default:
                    //else error with no Status present.
                    final String errorNoStatusMsg = getString(R.string.hypr_error_check_lower_level_status);
                    HyprSupportLog.addEntry(this, 1L, errorNoStatusMsg, logTag, 66561L, null);
                    final HyprStatusResult hyprStatusResultErr = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1203, errorNoStatusMsg,
                            116106,
                            getString(R.string.hypr_error_display_act_getregaaids_errres_nostatus),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    finishWithStatus(hyprStatusResultErr);
                    isFailResponse = true;
                    break;
            }
        }

        return isFailResponse;
    }

    /**
     * Create the callback for this class.
     * <BR/><BR/>
     * This callback receives the result of the get registrations operation.
     *
     * @return the {@link HyprUserAgentCallback}. This is not null.
     */
    private HyprUserAgentCallback createCallback() {

        return new HyprUserAgentCallback() {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity) {
                final String msg = "getRegistrationsCallback onSuccess() not expected.";
                HyprSupportLog.addEntry(activity, 1L, msg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1203, msg,
                        116111,
                        getString(R.string.hypr_error_display_act_getregaaids_callback_suc_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithError(HyprGetRegistrationsAaidsActivity.this, hyprStatusResult);
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object response) {
                // Any response that is not HyprDeregisterData, including null, ends with 116112.
                if (response instanceof HyprDeregisterData) {
                    HyprDeregisterData data = (HyprDeregisterData) response;

                    // search for the DeregAaidKeys and set the aaids in the HyprGetRegistrationsData
                    List<String> aaidList = new ArrayList<>();
                    // Null or empty AAIDs are skipped. For example, keys with AAIDs "A", "" and
                    // "B" give ["A", "B"].
                    for (DeregAaidKey key : data.getDeregAaidKeys()) {
                        if (!TextUtils.isEmpty(key.getAaid())) {
                            aaidList.add(key.getAaid());
                        }
                    }
                    // Replaces the requested AAIDs with the found ones, so the caller gets back
                    // only the registered AAIDs.
                    registrationsDataOf(HyprGetRegistrationsAaidsActivity.this).setAaids(aaidList);
                    // Keeps the full key data next to the plain AAID list.
                    registrationsDataOf(HyprGetRegistrationsAaidsActivity.this).setAaidKeys(data);
                    final Intent finishIntent = new Intent();

                    //setup the status object with the extra data object to return to the caller.
                    HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
                    HyprStatusExtraData hyprStatusExtraData = new HyprStatusExtraData();
                    Map<String, HyprStatusExtraData.HyprAuthExtraData> extraData = new HashMap<>();

                    // The caller reads the updated registrations data under this key from the
                    // status extra data.
                    extraData.put("EXTRA_DATA_KEY_GET_REGISTRATIONS", registrationsDataOf(HyprGetRegistrationsAaidsActivity.this));
                    hyprStatusExtraData.setAuthExtraData(extraData);
                    hyprStatusResult.setStatusExtraData(hyprStatusExtraData);

                    finishIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
                    // This is the only path that sets success code 10011.
                    setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, finishIntent);
                    finish();
                    return;
                }

                final String msg = "getRegistrationsCallback onSuccess(object) not HyprDeregisterData";
                HyprSupportLog.addEntry(activity, 1L, msg, logTag, 66561L, null);
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1203, msg,
                        116112,
                        getString(R.string.hypr_error_display_act_getregaaids_deregcallback_inst_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithError(HyprGetRegistrationsAaidsActivity.this, hyprStatusResult);
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                finishWithError(HyprGetRegistrationsAaidsActivity.this, hyprStatusResult);
            }
        };
    }

}
