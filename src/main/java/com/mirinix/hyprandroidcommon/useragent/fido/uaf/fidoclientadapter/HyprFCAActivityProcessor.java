/*
 * Drives one FIDO client adapter operation through a host activity and back. The first process
 * overload dispatches a pending FcaOperations entry: register, deregister and authenticate launch
 * HyprFidoClientActivity through HyprFidoClientManager, the two completion actions call
 * completionStatusStartActivity, reset asks the manager to reset the client for a persona, and
 * get-registrations starts its own activity. When a result arrives, the second overload optionally
 * strips display code prefixes, records a timestamp, logs the outcome, hands it to the callback
 * stored for that action, finishes the host activity with a result intent and marks the operation
 * done. The FcaOperations instance is the only state shared between the two calls; the result
 * overload reads the same action that the start overload dispatched.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprFidoClientActivity;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.activities.HyprGetRegistrationsAaidsActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; all per-operation state lives in the FcaOperations passed in, so one instance
 * can serve any operation.
 */
public final class HyprFCAActivityProcessor {

    /**
     * Starts the pending action once. Every resume of HyprFCAActivity comes here, so an action
     * that already started, or whose result was handed on, is not started again.
     */
    public final void process(@NonNull HyprBaseActivity activity, @NonNull FcaOperations operations, @NonNull HyprFidoClientManager fidoClientManager) {
        if (operations.isPending()) {
            // The started flag is set before dispatch, so it is already set even when
            // processAction ends the activity at once, as its default case does.
            operations.setStarted(true);
            processAction(activity, operations, fidoClientManager);
        }
    }

    /** Hands the client's result for the running action to its callback and ends the action. */
    public final void process(@NonNull HyprBaseActivity activity, @NonNull FcaOperations operations, @NonNull HyprStatusResult returnValues) {
        processActionResult(activity, operations, returnValues);
        // setDone runs after the callback and after finish() has been requested, since finish()
        // only schedules the activity's end and returns.
        operations.setDone();
    }

    //processAction takes all the ApiActions (requests that were sent) and filters them into different ways
    //to start activities or perform other actions that we need to process
    public final void processAction(@NonNull HyprBaseActivity activity, @NonNull FcaOperations apiAction, @NonNull HyprFidoClientManager fidoClientManager) {
        switch (apiAction.getAction()) {
            case Register:
                // Register, Deregister and Authenticate make the same call: the action itself is
                // not passed, only the request id, AAID and persona, with null as the second
                // argument.
                fidoClientManager.operationStartActivityForResult(activity, null, apiAction.getRequestId(), HyprFidoClientActivity.class, apiAction.getAaid(), apiAction.getPersona(activity));
                break;
            case Deregister:
                fidoClientManager.operationStartActivityForResult(activity, null, apiAction.getRequestId(), HyprFidoClientActivity.class, apiAction.getAaid(), apiAction.getPersona(activity));
                break;
            case Authenticate:
                fidoClientManager.operationStartActivityForResult(activity, null, apiAction.getRequestId(), HyprFidoClientActivity.class, apiAction.getAaid(), apiAction.getPersona(activity));
                break;
            case ResetApp:
                // No activity is launched here; the manager is asked to reset the client for this
                // operation's persona.
                fidoClientManager.resetFidoClientByPersona(activity, apiAction.getPersona(activity));
                break;
            case RegisterComplete: {
                // Non-silent completions pass 1000 as the timeout and silent ones pass 0; the
                // request name passed is the Request constant's name, here "Register".
                int timeout = !apiAction.isSilent() ? 1000 : 0;
                fidoClientManager.completionStatusStartActivity(activity, Request.Register.name(), timeout);
                break;
            }
            case AuthenticateComplete: {
                // Same timeout rule as RegisterComplete, with "Authenticate" as the request name.
                int timeout = !apiAction.isSilent() ? 1000 : 0;
                fidoClientManager.completionStatusStartActivity(activity, Request.Authenticate.name(), timeout);
                break;
            }
            case GetRegistrations: {
                Intent getRegistrationsActivity = new Intent(activity, HyprGetRegistrationsAaidsActivity.class);
                HyprGetRegistrationsData getRegistrationsData = new HyprGetRegistrationsData();
                // The target activity takes a list, but only this operation's single AAID is put
                // in it.
                List<String> aaids = new ArrayList<>();
                aaids.add(apiAction.getAaid());
                getRegistrationsData.setAaids(aaids);
                getRegistrationsActivity.putExtra("INTENT_KEY_GET_REGS_DATA", getRegistrationsData);
                getRegistrationsActivity.putExtra("INTENT_KEY_PERSONA_DATA", apiAction.getPersona(activity));
                // The request code lets the host's onActivityResult tell this result apart from
                // others.
                activity.startActivityForResult(getRegistrationsActivity, HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE);
                break;
            }
            default:
                // Logging is gated on the debug check, but the error result below is sent either
                // way.
                if(App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "processAction invalid action:" + apiAction.getAction());
                }
                // An unknown action ends the host activity with an error status whose display text
                // comes from a string resource and whose resolve action is CONTACT_SUPPORT.
                finishWithResult(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000,
                                "processAction HyprApiActionData action is invalid: " + apiAction.getAction(),
                                114150,
                                activity.getString(R.string.hypr_error_display_fca_act_invalid_action),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                break;
        }
    }

    public final void processActionResult(@NonNull HyprBaseActivity activity, @NonNull FcaOperations apiAction, @NonNull HyprStatusResult returnValues) {
        // Stripping runs first and changes returnValues in place, so the callback and the support
        // log entry below both see the shortened codes.
        if(isStripErrorCodePrefixEnabled(activity)) {
            //Strip the error code prefix from the display codes when the override enables it
            stripDisplayCodePrefix(activity, returnValues);
        }

        switch (apiAction.getAction()) {
            case Register: {
                // wasSuccessful is false whenever no callback is set, so the timestamp then
                // records a failure even if returnValues reports success; the same rule holds in
                // each case below.
                boolean wasSuccessful = apiAction.getRegisterCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_REG, 16777216L, wasSuccessful, getLogTag(), "FCA Register Response", "");
                if(apiAction.getRegisterCallback() != null) {
                    if (wasSuccessful) {
                        // The log entry is written before the callback runs, so it exists even if
                        // the callback throws.
                        addLogEntry(activity, 256L, getTag() + " Register Result isSuccess: true", 257L, null);
                        apiAction.getRegisterCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " Register Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getRegisterCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case Authenticate: {
                boolean wasSuccessful = apiAction.getAuthenticateCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_AUTH, 16777216L, wasSuccessful, getLogTag(), "FCA Authenticate Response", "");
                if(apiAction.getAuthenticateCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " Authenticate Result isSuccess: true", 257L, null);
                        apiAction.getAuthenticateCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " Authenticate Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getAuthenticateCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case Deregister: {
                boolean wasSuccessful = apiAction.getDeregisterCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_DEREG, 16777216L, wasSuccessful, getLogTag(), "FCA Deregister Finished", "");
                if(apiAction.getDeregisterCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " Deregister Result isSuccess: true", 257L, null);
                        apiAction.getDeregisterCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " Deregister Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getDeregisterCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case RegisterComplete: {
                boolean wasSuccessful = apiAction.getRegisterCompleteCallback() != null && returnValues.isSuccess();
                // The two completion cases pass null instead of wasSuccessful to the timestamp.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_REG_COMP, 16777216L, null, getLogTag(), "FCA Register Complete", "");
                if(apiAction.getRegisterCompleteCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " RegisterComplete Result isSuccess: true", 257L, null);
                        apiAction.getRegisterCompleteCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " RegisterComplete Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getRegisterCompleteCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case AuthenticateComplete: {
                boolean wasSuccessful = apiAction.getAuthenticateCompleteCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_AUTH_COMP, 16777216L, null, getLogTag(), "FCA Authenticate Complete", "");
                if(apiAction.getAuthenticateCompleteCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " AuthenticateComplete Result isSuccess: true", 257L, null);
                        apiAction.getAuthenticateCompleteCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " AuthenticateComplete Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getAuthenticateCompleteCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case GetRegistrations: {
                boolean wasSuccessful = apiAction.getGetRegistrationsCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_GET_REGISTRATIONS, 16777216L, wasSuccessful, getLogTag(), "FCA GetRegistrations Finished", "");
                if(apiAction.getGetRegistrationsCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " GetRegistrations Result isSuccess: true", 257L, null);
                        apiAction.getGetRegistrationsCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " GetRegistrations Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getGetRegistrationsCallback().onFail(returnValues);
                    }
                }
                break;
            }
            case ResetApp: {
                boolean wasSuccessful = apiAction.getResetCallback() != null && returnValues.isSuccess();
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.END_FCA_OP_DEREG, 16777216L, wasSuccessful, getLogTag(), "FCA Reset App Finished", "");
                if(apiAction.getResetCallback() != null) {
                    if (wasSuccessful) {
                        addLogEntry(activity, 256L, getTag() + " ResetApp Result isSuccess: true", 257L, null);
                        apiAction.getResetCallback().onSuccess(returnValues);
                    } else {
                        addLogEntry(activity, 1L, getTag() + " ResetApp Result isSuccess: false HyprStatusResult: " + returnValues.toString(), 65793L, null);
                        apiAction.getResetCallback().onFail(returnValues);
                    }
                }
                break;
            }
            default:
                // This branch checks isShowRelease, unlike the debug check in processAction's
                // default case.
                if(App.isShowRelease(activity, 65793L)) {
                    Log.e(getLogTag(), "processActionResult invalid action:" + apiAction.getAction());
                }
                HyprStatusResult error = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000,
                        "processActionResult HyprApiActionData action is invalid: " + apiAction.getAction(),
                        114150,
                        activity.getString(R.string.hypr_error_display_fca_act_invalid_action),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                addLogEntry(activity, 1L, getTag() + " Invalid ApiAction action: " + apiAction.getAction(), 65793L, null);
                finishWithResult(activity, error);
                // Returning skips the generic finish below, so the activity is finished only once,
                // with the error.
                return;
        }

        // The host's result is a fresh status, not returnValues, so codes and messages from the
        // client reach the caller only through the callback.
        HyprStatusResult data = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);

        // Extra data is carried over only when it holds at least one auth entry; otherwise the
        // fresh status keeps its own.
        if(returnValues.getStatusExtraData().getAuthExtraData().size() > 0) {
            data.setStatusExtraData(returnValues.getStatusExtraData());
        }

        finishWithResult(activity, data);
    }

    /**
     * Packs the status into an intent under "INTENT_KEY_HYPR_STATUS_RESULT" and ends the activity,
     * so whoever started it receives both in onActivityResult.
     */
    private static void finishWithResult(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult returnValues) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", returnValues);
        // 10011 marks a successful status and 10012 any other, which lets the caller branch
        // without unpacking the extra.
        int result = returnValues.isSuccess() ? 10011 : 10012;
        activity.setResult(result, intent);
        activity.finish();
    }

    private void addLogEntry(@NonNull Context context, long logtype, @NonNull String message, long supportLogType, @Nullable Exception e) {
        // Forwards to the support log with this class's log tag, so callers give only the two log
        // types, the message and an optional exception.
        HyprSupportLog.addEntry(context, logtype, message, getLogTag(), supportLogType, e);
    }

    /**
     * Reads a string resource rather than a boolean; any exception, such as a missing resource,
     * leaves the feature off.
     */
    private static boolean isStripErrorCodePrefixEnabled(@NonNull HyprBaseActivity activity) {
        boolean stripErrorCodePrefixEnabled = false;
        try {
            String stripErrorCodePrefixEnabledOverride = activity.getString(R.string.hypr_fca_strip_error_code_prefix_enabled_override);
            // Case is ignored: "true" or "TRUE" enables it, while "yes", "1" or an empty string do
            // not.
            if (!TextUtils.isEmpty(stripErrorCodePrefixEnabledOverride) && stripErrorCodePrefixEnabledOverride.toLowerCase().equals("true")) {
                stripErrorCodePrefixEnabled = true;
            }
        } catch (Exception e) {
            //stays disabled if the override can't be read
        }
        return stripErrorCodePrefixEnabled;
    }

    private void stripDisplayCodePrefix(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult returnValues) {
        //Removes the first two digits of the display code of this result and of every lower level result
        HyprStatusResult currentStatusResult = returnValues;
        boolean goDeeper;
        // Walks the chain of lower level results one per pass until a result has none, changing
        // each result's display code in place.
        do {
            goDeeper = false;
            int displayCode = currentStatusResult.getDisplayResult().getDisplayCode();
            // Codes of -1 and 0 are skipped and kept as they are.
            if(displayCode != -1){
                //First, strip and change the error code
                if(displayCode != 0) {
                    try {
                        // Drops the first two characters of the decimal text: 114150 becomes
                        // "4150" and then 4150, and 1005 becomes "05" and then 5, since the
                        // leading zero is lost in parsing.
                        String displayCodeStr = Integer.toString(displayCode).substring(2);
                        // A two-digit code such as 42 leaves an empty string and fails here, and a
                        // one-digit code such as 7 already fails in substring; both land in the
                        // catch and keep their value.
                        int newDisplayCode = Integer.valueOf(displayCodeStr);
                        currentStatusResult.getDisplayResult().setDisplayCode(newDisplayCode);
                    } catch (Exception e) {
                        //codes too short to carry a prefix are left as they are
                    }
                }
            }

            //Now, see if we need to go deeper
            if(currentStatusResult.getLowerLevelHyprStatusResult() != null) {
                //We have more to process
                goDeeper = true;
                // Moving to the lower level result is what lets the loop reach every nested
                // display code.
                currentStatusResult = currentStatusResult.getLowerLevelHyprStatusResult();
            }

        } while (goDeeper);
    }

    @NonNull
    private static String getTag() {
        return "HyprFCA";
    }

    @NonNull
    private static String getLogTag() {
        // Every Log and support log call here is tagged "HYPR_CM_HyprFCA", while support log
        // messages themselves start with the shorter "HyprFCA".
        return "HYPR_CM_" + getTag();
    }
}
