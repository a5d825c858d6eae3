package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QRFallbackActivity;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUafUserAgent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFidoClientResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import java.io.Serializable;

@Keep
public class HyprActionAdapter implements Serializable {
    // Flow counters shared with the rest of the class
    private static int sFlowCounter = 1;
    private static int sFlowCounterAlt;
    private ActivityResultData resultData;

    /**
     * Determines whether or not the setup needs to continue
     */
    public boolean isOobDeviceSetupRequired(@NonNull Context context) {
        try {
            // Any HyprException thrown by these debug-only getters is caught below, so with debug
            // on a failing data model also yields false.
            if (App.isShowDebug(context, -1L)) {
                getTag();
                getDataModel(context).getUafFidoData().getRelyingPartyType();
                getTag();
                getDataModel(context).getUafFidoData().isOobEnabled();
                getTag();
                getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isExistAndValidCurRemoteDevice();
                getTag();
                canAddRemoteDevice(context);
                getTag();
                getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isAddRemoteDeviceStateInProgress();
                getTag();
                getCurRpAppType(context);
            }
            // True only for RelayFido with OOB enabled, and only when there is no valid current
            // remote device and one can be added, or an add is already in progress.
            return getDataModel(context).getUafFidoData().getRelyingPartyType() == RelyingPartyType.RelayFido &&
                    getDataModel(context).getUafFidoData().isOobEnabled() &&
                    (
                            (!getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isExistAndValidCurRemoteDevice() && canAddRemoteDevice(context)) ||
                                    getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isAddRemoteDeviceStateInProgress()
                    );
        } catch (HyprException e) {
            // Any data model failure is read as "no setup needed", not passed on.
            return false;
        }
    }

    /**
     * A task has failed, handle the failure by finishing with the error or keeping it for later
     * @param hyprStatusResult The status result object describing the error details
     */
    public void onActionFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
        // Trace id and version rules are set before branching, so every path, including the finish
        // below with no result data, reports them.
        hyprStatusResult.setTraceId(getTraceIdFromCurHyprEvent(activity));
        hyprStatusResult.setVersionRules(getCurAppProfileVersionRules(activity));
        getDataModel(activity).logProfileTree(activity, getTag(), "onActionFail");
        ActivityResultData activityResultData = getActivityResultData();
        if (activityResultData != null) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getTag(), "onActionFail isPopulatedFromActivityResult:" + activityResultData.isPopulatedFromActivityResult());
            }
            // Only error code 1002 with no network keeps the activity open. Other codes finish or
            // defer as usual, even while offline.
            if (!getNetworkUtils().isNetworkAvailable(activity) && hyprStatusResult.getErrorCode() == 1002) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getTag(), "onActionFail Server returned error due to no internet");
                }
                // Activity doesn't need to finish if it's just no internet.
                handleNoInternet(activity);
                return;
            }
            // Deferral works in two passes: a failure not yet marked as populated is stored and
            // marked, so the next call for this result data finishes the activity.
            if (activityResultData.isPopulatedFromActivityResult()) {
                // Fail/finish right now.
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getTag(), "onActionFail finishing");
                }
                // The audit and state reset run before the result is set. setResult must come
                // before finish() so the caller receives 10012 with the status result.
                processAuditOnBackgroundThread(activity, hyprStatusResult);
                resetState(activity);
                logEvent(activity, 1L, "onActionFail" + " hyprStatusResult:" + hyprStatusResult, 67585L, null);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
                // Custom result code for the activity result
                activity.setResult(10012, resultIntent);
                activity.finish();
            } else {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getTag(), "onActionFail not finishing yet");
                }
                // The status and the populated flag are stored before the UI-thread handler is
                // posted, so the handler sees both.
                activityResultData.setHyprStatusResult(hyprStatusResult);
                activityResultData.setPopulatedFromActivityResult(true);
                activity.runOnUiThread(() -> handleActionFailOnUiThread(activity));
            }
        } else {
            // With no result data there is no network check and no deferral. The activity always
            // finishes at once.
            logEvent(activity, 1L,  "onActionFail" + " activityResultData null", 67585L, null);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
            activity.setResult(10012, resultIntent);
            activity.finish();
        }
    }

    /**
     * Handles the result of an activity launched from this adapter
     *
     * @param activity    Used to access app information
     * @param requestCode Available specification that routed the request to onActivityResult
     * @param resultCode  Indicates whether or not the activity was performed successfully
     * @param data        This intent may contain additional data from the finished activity
     */
    public final void onActivityResult(@NonNull HyprBaseActivity activity,
                                       int requestCode, int resultCode, @Nullable Intent data) {
        if (App.isShowDebug(activity, -1L)) {
            getTag();
            if (data != null) {
                getTag();
                data.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA");
            }
        }
        String statusText = "";
        if (data != null && data.hasExtra("message")) {
            statusText = data.getStringExtra("message");
        }
        if (data != null && data.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA")) {
            // The selected AAIDs are stored before the request-code dispatch, so the cleanup cases
            // below see them too.
            HyprFidoClientResultData hyprFidoClientResultData =
                    (HyprFidoClientResultData) data.getSerializableExtra("INTENT_KEY_FIDO_CLIENT_DATA");
            if (hyprFidoClientResultData != null) {
                getDataModel(activity).getUafFidoData()
                        .setCurrentOpAaids(hyprFidoClientResultData.getAaidsSelected());
            } else {
                logEvent(activity, 1L, "onActivityResult" + " hyprFidoClientResultData was null", 67585L, null);
            }
            if (App.isShowDebug(activity, -1L)) {
                getTag();
                getDataModel(activity).getUafFidoData().getCurrentOpAaids();
            }
        }
        // This fallback instance is never stored. Cleanup-state changes made on it in the cases
        // below are lost when no result data existed.
        ActivityResultData activityResultData = getActivityResultData();
        if (activityResultData == null) {
            activityResultData = new ActivityResultData();
        }
        // These request codes are handled whatever the status result says, and they return before
        // resultData is replaced.
        switch (requestCode) {
            case 15025: {
                HyprRpDeregQueue hyprRpDeregQueue = getDataModel(activity).getHyprApiSessionData().getHyprRpDeregQueue();
                // An empty queue means deregistration is done. Otherwise the next queued entry is
                // handled.
                if (hyprRpDeregQueue.isQueueEmpty()) {
                    onActionSuccess(activity);
                } else {
                    handleDeregQueue(activity, hyprRpDeregQueue);
                }
                return;
            }
            case 16010: {
                if (App.isShowDebug(activity, -1L)) {
                    getTag();
                    getTag();
                    activityResultData.getHyprStatusResult();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                return;
            }
            case 15075:
                if (App.isShowDebug(activity, -1L)) {
                    getTag();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                try {
                    // The current app is reset first and then its users. For 15075 the activity is
                    // recreated even if the reset threw.
                    getDataModel(activity).resetCurApp(activity);
                    getDataModel(activity).getAppProfiles().getCurAppProfile().resetAllUsersWhenDeregFails(activity);
                } catch (HyprException e) {
                    logEvent(activity, 1L, "onActivityResult" + " HYPR_RESET_APP_PROFILE_ACT_REQ_CODE failed exception: " + e, 67585L, e);
                }
                activity.recreate();
                return;
            case 16020:
                if (App.isShowDebug(activity, -1L)) {
                    getTag();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                try {
                    getDataModel(activity).resetCurApp(activity);
                    getDataModel(activity).getAppProfiles().getCurAppProfile().resetAllUsersWhenDeregFails(activity);
                } catch (HyprException e) {
                    logEvent(activity, 1L, "onActivityResult" + " HYPR_RESET_APP_DEREG_AAID_CLEANUP_ACT_REQ_CODE failed exception: " + e, 67585L, e);
                }
                return;
            default:
                break;
        }
        // A copy of the previous result is taken before resultData is replaced. It becomes the
        // "previous" result and the source for carrying over extra data.
        HyprStatusResult oldHyprStatusResult = null;
        if (resultData != null) {
            oldHyprStatusResult = resultData.getHyprStatusResult().copy();
        }
        HyprStatusResult hyprStatusResult = data != null && data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT") ?
                (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT") :
                null;

        if (hyprStatusResult == null) {
            hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        }

        // On success, carry over the previous result's extra data when it holds auth data
        if (hyprStatusResult.isSuccess()
                && oldHyprStatusResult != null
                && !oldHyprStatusResult.getStatusExtraData().getAuthExtraData().isEmpty()) {
            // The new result takes the previous extra data only when it succeeded and the previous
            // result held auth data.
            hyprStatusResult.setStatusExtraData(oldHyprStatusResult.getStatusExtraData());
        }

        // The new result data replaces the field and is also stored through setActivityResultData,
        // so both hold the same instance.
        resultData = new ActivityResultData(requestCode, resultCode, statusText, hyprStatusResult, true, null);
        resultData.setPrevHyprStatusResult(oldHyprStatusResult);
        setActivityResultData(resultData);

        if (App.isShowDebug(activity, -1L)) {
            getTag();
        }

        if (hyprStatusResult.isSuccess()) {
            switch (requestCode) {
                case 11090: {
                    activity.recreate();
                    return;
                }
                case 15110:
                case 15210: {
                    try {
                        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenCompleted(activity, true);
                    } catch (HyprException e) {
                        logEvent(activity, 1L, "onActivityResult" + " Adding a new machine failed exception: " + e, 67585L, e);
                    }
                    return;
                }
                case 13010: {
                    // A cancelled result code finishes with 10012 and an empty intent, even though
                    // the status reports success.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        activity.setResult(10012, new Intent());
                        activity.finish();
                    }
                    return;
                }
                // Success for 14070 and 15140 needs no further handling.
                case 14070: {
                    return;
                }
                case 15140: {
                    return;
                }
                case 15240:
                case 15241: {
                    try {
                        HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                        HyprSessionData sessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                        // QR fallback data is stored only when a result intent is present. 15240
                        // then expects QR data, and 15241 queues a QrFallback API action.
                        if (data != null) {
                            curAppProfile.setQrFallbackData((QrFallbackData) data.getParcelableExtra("INTENT_KEY_QR_FALLBACK_DATA"));
                        }
                        switch (requestCode) {
                            case 15240: {
                                sessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.ReceiveQrData);
                                break;
                            }
                            case 15241: {
                                getDataModel(activity).setHyprApiActionData(new HyprApiActionData(HyprApiAction.QrFallback));
                                break;
                            }
                        }
                    } catch (HyprException e) {
                        logEvent(activity, 1L, "onActivityResult" + " success QR Scan failed exception: " + e, 67585L, e);
                    }
                    return;
                }
                case 15120:
                case 15220: {
                    // An app link in the result finishes the action successfully
                    if (data != null && data.getData() != null && data.getData().toString() != null) {
                        String shortLink = data.getData().toString();

                        // Only links with this prefix end the action. Any other link falls through
                        // to the result-code check.
                        if (shortLink.startsWith("https://applink.example")) {
                            onActionSuccess(activity, shortLink, null);
                            return;
                        }
                    }
                    // Result code asking for the QR fallback
                    if (resultCode == 10014) {
                        try {
                            HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                            curAppProfile.setQRFallbackCause(getQrFallbackCause(data));
                            curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.QrFallbackData);
                        } catch (HyprException e) {
                            logEvent(activity, 1L, "onActivityResult" + " success QR Scan failed exception: " + e, 67585L, e);
                        }
                    }
                    return;
                }
                case 15310:
                case 15315: {
                    // An app link in the result finishes the action successfully
                    if (data != null && data.getData() != null && data.getData().toString() != null) {
                        String shortLink = data.getData().toString();

                        if (shortLink.startsWith("https://applink.example")) {
                            onActionSuccess(activity, shortLink, null);
                            return;
                        }
                    }
                    if (resultCode == 10014) {
                        // Start QR Fallback
                        resultData.setProcessActivityResult(true);
                        Intent intent = new Intent(activity, QRFallbackActivity.class);
                        // The flag tells the fallback screen whether scanning was refused for lack
                        // of permission.
                        boolean scanPermissionForbidden = getQrFallbackCause(data) == HyprApiActionData.QRFallbackCause.Permission;
                        activity.startActivityForResult(intent.putExtra(
                                        "INTENT_KEY_QR_SCAN_FORBIDDEN", scanPermissionForbidden),
                                15241);
                        return;
                    }
                    // With no app link and no fallback request, the flow moves on to its next
                    // step.
                    handleNextStep(activity);
                    return;
                }
                default: {
                    // Successful codes not listed here are handled by the user agent.
                    HyprUafUserAgent.getInstance().onActivityResult(activity, requestCode, resultCode, data);
                    return;
                }
            }
        }

        // Only failed results reach this point.
        switch (requestCode) {
            case 15110:
            case 15210: {
                try {
                    if (App.isShowDebug(activity, -1L)) {
                        getTag();
                    }
                    // Failure resets the flow to the OOB start screen. A cancel stops there
                    // without reporting a failure.
                    onResetToOobStartScreen(activity);
                } catch (HyprException e) {
                    logEvent(activity, 1L, "onActivityResult" + " onResetToOobStartScreen failed exception: " + e, 67585L, e);
                }
                if (!hyprStatusResult.isCancel()) {
                    if (App.isShowDebug(activity, -1L)) {
                        getTag();
                    }
                    onActionFail(activity, hyprStatusResult);
                }
                return;
            }
            case 15120:
            case 15220: {
                try {
                    // A failed add clears the add-remote-device state so that
                    // isOobDeviceSetupRequired no longer sees an add in progress.
                    getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                } catch (HyprException e) {
                    logEvent(activity, 1L, "onActivityResult" + " Adding a new machine failed exception: " + e, 67585L, e);
                }
                // Marking the result as populated first makes onActionFail finish the activity now
                // instead of storing the failure for later.
                resultData.setPopulatedFromActivityResult(true);
                if (App.isShowDebug(activity, -1L)) {
                    getTag();
                }
                onActionFail(activity, hyprStatusResult);
                return;
            }
            case 15310:
            case 15315: {
                // Marking the result as populated first makes onActionFail finish the activity now
                // instead of storing the failure for later.
                resultData.setPopulatedFromActivityResult(true);
                if (App.isShowDebug(activity, -1L)) {
                    getTag();
                }
                onActionFail(activity, hyprStatusResult);
                return;
            }
            default: {
                // A cancel replaces the display text and sets display code 11100 on the stored
                // result before the user agent handles it.
                if (hyprStatusResult.isCancel()) {
                    resultData.getHyprStatusResult().setDisplayText(activity.getString(R.string.hypr_error_display_default_operation_cancel));
                    resultData.getHyprStatusResult().setDisplayCode(11100);
                }
                HyprUafUserAgent.getInstance().onActivityResult(activity, requestCode, resultCode, data);
                return;
            }
        }
    }
}
