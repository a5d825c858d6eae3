/*
 * Routes the action stored in the shared data model's HyprApiActionData to a progress screen or a
 * user-agent operation, and turns each outcome into the hosting activity's result. On each resume,
 * processActivityResult reads the stored ActivityResultData and decides whether to start
 * processAction, run it again, launch a cleanup activity or report a failure; processAction tags
 * the current HyprEvent and then branches on the action. Operations report back through callback
 * objects built in this class, and those callbacks end in onActionSuccess (result code 10011) or
 * onActionFail (10012). Several callbacks refresh a token on HTTP 401 or 403 through runOperation
 * before retrying. onActivityResult turns child activity results, keyed by request code, into a
 * new ActivityResultData shared with processActivityResult, so a failure stored by onActionFail is
 * acted on at the next onResume.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;
import java.io.Serializable;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBarcodeActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock.HyprUnlockMachineQrProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import java.util.concurrent.ExecutorService;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.certretrieve.HyprCertRetrieveProgressFragment;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprQrScanData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.LogSubmissionOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import java.util.HashMap;
import java.util.Map;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.lock.HyprLockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink.HyprDeeplinkAcceptRegistrationFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.offlineunlock.HyprOfflineUnlockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.TokenEndpointExchangeOp;
import java.util.ArrayList;
import java.util.List;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationProgressFragment;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpUrlAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.QrDataOp;
import java.net.HttpURLConnection;
import android.os.Bundle;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprActionActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprDeregAaidCleanupActivity;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.GetAuthenticationWithSessionIdOp;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprAddAppData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.CertRetrievalOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesRpAppsOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.SettingsOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.UpdatePushTokenBackgroundOp;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock.HyprUnlockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AuditBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AuditOp;
import android.app.Activity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QRFallbackActivity;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.useragent.HyprUafUserAgent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFidoClientResultData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.license.HyprOobLicenseDeviceSetupMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushpermission.HyprPushPermissionFragment;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppType;

/**
 * Action adapter is responsible for taking any supported operations and deploying them to the user agent.
 */
@Keep
public class HyprActionAdapter implements Serializable {

    // Counters stepped on every call; their parity picks the branch taken.
    private static int callCounter = 1;
    //Static Variables
    private static final long serialVersionUID = 42L;
    private static int callParity;

    /**
     * Result of the last child activity or stored failure, shared by onActivityResult,
     * onActionFail, processActivityResult and both onActionSuccess overloads. It stays null until
     * onCreate, setActivityResultData or one of the methods that create a result object on demand
     * assigns it. onActionFail finishes at once when it is null; otherwise it may store the
     * failure here and run onResume again.
     */
    private ActivityResultData activityResultData;

    /**
     * This static entry point lets the callback built in createActionCallback reach
     * onActionSuccess on the given adapter.
     */
    public static void notifySuccess(HyprActionAdapter adapter, HyprBaseActivity activity) {
        int i = callCounter + 33;
        callParity = i % 128;
        int i1 = i % 2;
        // Calls the one-argument onActionSuccess, which resets session and action state through
        // cleanupBeforeFinish and finishes the activity with result code 10011 and a newly built
        // success status; the status the callback received is not forwarded.
        adapter.onActionSuccess(activity);
        if (i1 != 0) {
            throw null;
        }
    }

    @NonNull
    private static NetworkUtils getNetworkUtils() {
        int i = callParity + 27;
        callCounter = i % 128;
        if (i % 2 == 0) {
            NetworkUtils.getInstance();
            throw null;
        }
        // The shared NetworkUtils instance. onActionFail asks it whether the network is available
        // before treating error code 1002 as a connectivity failure rather than an ordinary one.
        NetworkUtils instance = NetworkUtils.getInstance();
        callParity = (callCounter + 59) % 128;
        return instance;
    }

    /**
     * Builds a user agent callback that reports failures to onActionFail and forwards success to this adapter.
     */
    @NonNull
    private HyprUA.HyprUACallback createActionCallback() {
        // Captured by the anonymous callback so that its onFail and onSuccess reach the adapter
        // that started the QR data operation in performQrDataOperation, the one caller of this
        // factory.
        HyprActionAdapter adapter = this;
        // Failures are forwarded to onActionFail, and successes go through notifySuccess to
        // onActionSuccess; the success result itself is not passed on.
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callCounter;
            private static int callParity = 1;

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult result) {
                int i = callParity + 35;
                callCounter = i % 128;
                if (i % 2 != 0) {
                    adapter.onActionFail(activity, result);
                    int i1 = 93 / 0;
                } else {
                    adapter.onActionFail(activity, result);
                }
                callParity = (callCounter + 75) % 128;
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult result) {
                callCounter = (callParity + 71) % 128;
                HyprActionAdapter.notifySuccess(adapter, activity);
                int i = callCounter + 107;
                callParity = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }
        };
        callParity = (callCounter + 7) % 128;
        return callback;
    }

    /**
     * Runs the action currently set in the API action data. Any failure is logged and passed to onActionFail.
     * @param activity: The activity from which the action was requested.
     */
    private void processAction(@NonNull HyprBaseActivity activity) {
        try {
            // The action is read from the shared data model rather than passed in, so
            // HyprApiActionData must already be stored before this runs. processActivityResult
            // only calls here after isActionValid passes, or for a transparent activity in the
            // StartFido delete state.
            HyprApiAction action = getDataModel((Context) activity).getHyprApiActionData().getAction();
            getLogTag();
            // userAgent is the HyprUserAgentOperation singleton, which this method passes to FIDO
            // requests, the pending check and machine status. hyprUA is the HyprUA singleton,
            // which it passes to features, settings, log, certificate, push token, session-id and
            // QR data operations.
            HyprUserAgentOperation userAgent = HyprUserAgentOperation.getInstance();
            HyprUA hyprUA = getUa();
            // Read once before the switch. A HyprException raised while getting the current app
            // profile is caught at the bottom and reported the same way as a failure from any
            // case.
            HyprAppProfile curAppProfile = getDataModel((Context) activity).getAppProfiles().getCurAppProfile();

            if (action == null) {
                // Status 1305 with the action-null display text. Throwing it here sends it through
                // the shared catch, which marks the result as populated so that onActionFail
                // finishes the activity instead of storing the error.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305,
                        "processAction action was null", 115011,
                        activity.getString(R.string.hypr_error_display_actionadapt_action_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            int i = callCounter + 59;
            callParity = i % 128;
            if (i % 2 != 0) {
                action.ordinal();
                throw null;
            }

            // The switch indexes a lookup array by the enum ordinal, so each case number is a
            // position in that array and not an ordinal of HyprApiAction. Identify the action
            // behind a case by the event type it sets or the method it calls.
            switch (HyprActionAdapter$20.$SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[action.ordinal()]) {
                // Purges stale events, then showDeleteMachineFragment shows or resumes the delete
                // progress screen in ResetAppProfile mode. This case sets no event type and does
                // not call prepareAction.
                case 1:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    showDeleteMachineFragment((AppCompatActivity) activity);
                    return;
                case 2:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // Events are purged, then a missing current app profile throws, before the
                    // next screen or request starts.
                    checkCurAppProfile(activity);
                    showAppDeleteProgress((AppCompatActivity) activity, HyprProgressFragmentData.OperationMode.ResetApp);
                    return;
                // Registration. The new event is tagged FidoOnlyReg and the current session is
                // hard reset. processWithRpVersionCheck then either queries features or settings
                // first, when the negotiated RP version is 4 or higher, or sends the register
                // request at once.
                case 3:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyReg);
                    prepareAction((Context) activity);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    processWithRpVersionCheck(activity, userAgent, hyprUA);
                    return;
                // Authentication. throwIfFailsVersionControlRules runs before the session reset,
                // so a blocked app version throws into the catch with the session untouched and no
                // FIDO request started.
                case 4:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyAuth);
                    prepareAction((Context) activity);
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    performFidoRequest(activity,
                            getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, null, null, null, userAgent);
                    return;
                // Same checks as plain authentication, but the current user's stored offline FIDO
                // authentication UAF request goes in the authenticationExtension slot of
                // performFidoRequest. The transaction and extra data slots stay null.
                case 5: {
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyAuth);
                    prepareAction((Context) activity);
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);

                    HyprUserData curUserProfile = curAppProfile.getCurUserProfile();

                    curUserProfile.getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, null, null, curUserProfile.getOfflineFidoAuthUafRequest(), userAgent);
                    return;
                }
                // Transaction confirmation. It uses the same version check and reset as
                // authentication and puts the action data's transaction text in the transaction
                // slot; the request type is still Request.Authenticate.
                case 6:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyTrans);
                    prepareAction((Context) activity);
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);

                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);

                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, getDataModel((Context) activity).getHyprApiActionData().getTransactionText(), null, null, userAgent);
                    return;
                // Deregistration skips the version check and the session reset. performFidoRequest
                // sends the action's aaids as the display hint and, when the list is non-empty,
                // also as the dereg list.
                case 7:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyDereg);
                    prepareAction((Context) activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Deregister, null, null, null, userAgent);
                    return;
                // GetRegistrations sets no event type. On success, getActionOperationCallback sees
                // this action and builds EXTRA_DATA_KEY_GET_REGISTRATIONS extra data from the
                // session's dereg keys before the session is reset.
                case 8:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.GetRegistrations, null, null, null, userAgent);
                    return;
                // OOB device registration. handleOobDeviceSetup checks, in this order, the start
                // screen, the pre-OOB setup screen and whether setup is still required, before it
                // shows the setup progress screen.
                case 9:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.OOBDeviceReg);
                    prepareAction((Context) activity);
                    handleOobDeviceSetup(activity);
                    return;
                // Also tagged OOBDeviceReg, but it skips those screen checks. onAddOobDeviceSetup
                // resumes or shows the pairing screen directly, possibly after deleting a lone
                // device that is not set up.
                case 10:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.OOBDeviceReg);
                    prepareAction((Context) activity);
                    onAddOobDeviceSetup(activity);
                    return;
                // getActionDbId yields the action's db id, else its machine profile db id, else an
                // empty string. unlockWorkstation makes that device current, or reports 1161 when
                // no remote device of the current user has the id.
                case 11:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuth);
                    prepareAction((Context) activity);
                    unlockWorkstation(activity, getActionDbId(activity));
                    return;
                // Lock uses the same db id lookup. lockRemoteDevice makes the device current and
                // shows or resumes the lock progress screen, or reports 1163 when the id is
                // unknown.
                case 12:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationLock);
                    prepareAction((Context) activity);
                    lockRemoteDevice(activity, getActionDbId(activity));
                    return;
                // The QR scan and QR JSON unlock actions differ only in event type. Both go
                // through addUnlockMachineQrFragment, which may switch the current remote device
                // to the first set-up domain before showing the screen.
                case 13:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuthQrScan);
                    prepareAction((Context) activity);
                    addUnlockMachineQrFragment(activity);
                    return;
                case 14:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuthQrJson);
                    prepareAction((Context) activity);
                    addUnlockMachineQrFragment(activity);
                    return;
                // Unpairing or workstation delete. The event type depends on the FIDO2 auth
                // feature of the current profile. Because the argument is a HyprBaseActivity, the
                // matching showDeleteMachineProgress overload shows the workstation delete title.
                case 15: {
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    if (curAppProfile.isFeatureEnabledFido2Auth(activity)) {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.OobDeviceUnpaired);
                    } else {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.MobileInitiatedWorkstationDelete);
                    }
                    prepareAction((Context) activity);
                    showDeleteMachineProgress(activity);
                    return;
                }
                // Workstation-initiated delete. resumeDeletePresenter runs a new
                // HyprDeleteMachineProgressPresenter directly instead of adding a progress
                // fragment.
                case 16:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationInitiatedDelete);
                    prepareAction((Context) activity);
                    resumeDeletePresenter(activity);
                    return;
                // Machine status for the profile named by the action's app profile db id, which
                // may differ from the current profile. checkAndPerformMachineStatus picks between
                // the no-token, token-exchange and stored-token paths.
                case 17:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    checkAndPerformMachineStatus(activity, userAgent);
                    return;
                case 18: {
                    // Offline token use. The event gets a fixed message before prepareAction.
                    // updateOfflineTokenEvent, which onActionSuccess runs, recognises this event
                    // type and updates the event's successful flag.
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.OfflineTokenAccess);
                    hyprEvent.setMessage(activity, "Offline Token Usage");
                    prepareAction((Context) activity);
                    processOfflineUnlock(activity, getActionDbId(activity));
                    return;
                }
                // The cast to AppCompatActivity selects the other showDeleteMachineProgress
                // overload, which uses the browser delete title. Both overloads add the screen in
                // DeleteRemoteDevice mode.
                case 19:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.MobileInitiatedWebsiteDelete);
                    prepareAction((Context) activity);
                    showDeleteMachineProgress((AppCompatActivity) activity);
                    return;
                case 20: {
                    // Push-driven website auth. The event type is chosen in this order. A
                    // SessionWebsiteAuth event type preset in the action data is used first and is
                    // then cleared to NotSet, so it applies to one push only. Otherwise a valid
                    // transaction in the session gives OOBWebsiteTransaction, and anything else
                    // gives WebsiteAuth.
                    HyprSessionData curSessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    HyprEvent.HyprEventType eventType = getDataModel((Context) activity).getHyprApiActionData().getEventType();
                    if (eventType == HyprEvent.HyprEventType.SessionWebsiteAuth) {
                        int i2 = callParity + 115;
                        callCounter = i2 % 128;
                        getDataModel((Context) activity).getHyprApiActionData().setEventType(HyprEvent.HyprEventType.NotSet);
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.SessionWebsiteAuth);
                        if (i2 % 2 == 0) {
                            throw null;
                        }
                    } else if (curSessionData.getTransactionData().isValid()) {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.OOBWebsiteTransaction);
                    } else {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.WebsiteAuth);
                    }
                    prepareAction((Context) activity);
                    handlePushEvent(activity, hyprEvent);
                    return;
                }
                // Pending authentication check. No event type is set; checkPendingAuth reports
                // 1164 when the remote device id is unknown.
                case 21:
                    prepareAction((Context) activity);
                    checkPendingAuth(activity, getActionDbId(activity));
                    return;
                case 22:
                    // Session-id authentication sets its event type but does not call
                    // prepareAction. getAuthenticationWithSessionId finds its own target profile
                    // from the action's RP URL, so the current profile is not what it uses.
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.SessionWebsiteAuth);
                    getAuthenticationWithSessionId(activity, hyprUA);
                    return;
                case 23:
                    // Universal QR scan launches HyprBarcodeActivity for a result. The outcome
                    // arrives in onActivityResult under request code 15310.
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.UniversalQrScan);
                    prepareAction((Context) activity);
                    startBarcodeActivity(activity);
                    return;
                case 24: {
                    // The user profile name from the action data is passed as
                    // addUserProfileAndSucceed's baseDomainUrl parameter. The action then finishes
                    // successfully with no further screen.
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    checkCurAppProfile(activity);
                    String mAddAppData = getDataModel((Context) activity).getHyprApiActionData().getUserProfileName();
                    addUserProfileAndSucceed(activity, mAddAppData);
                    return;
                }
                case 25:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    // This action always fails with status 1301, after the purge and prepareAction
                    // have run.
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1301, "FUNCTIONALITY NOT IMPLEMENTED YET", 115010,
                            activity.getString(R.string.hypr_error_display_actionadapt_action_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                case 26:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    // Shows or resumes the delete progress screen in DeleteUserProfile mode.
                    handleLoginFragment((AppCompatActivity) activity);
                    return;
                case 27:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // Feature sync across relying parties. The attempt data kept in the API
                    // session data records which db ids and URLs were already tried, so repeated
                    // calls skip them.
                    startRpOperations(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData());
                    return;
                case 28: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // AddAppData must be present. A null value fails with 1305 and the
                    // add-app-data-empty display text before any profile is created.
                    HyprApiActionData apiActionData1 = getDataModel((Context) activity).getHyprApiActionData();
                    if (apiActionData1.getAddAppData() == null) {
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                1305, "processAction action AddAppData was null", 115012,
                                activity.getString(R.string.hypr_error_display_actionadapt_addapppro_data_empty),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    callCounter = (callParity + 109) % 128;
                    addAppAndSucceed(activity, apiActionData1.getAddAppData());
                    return;
                }
                case 29:
                    // Delete app profile uses the same delete progress fragment as reset, in
                    // DeleteAppProfile mode.
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    checkCurAppProfile(activity);
                    showAppDeleteProgress((AppCompatActivity) activity, HyprProgressFragmentData.OperationMode.DeleteAppProfile);
                    return;
                case 30: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    checkCurAppProfile(activity);
                    // Logs are submitted for the app profile whose db id is in the action data,
                    // not necessarily the current one; checkCurAppProfile still requires a current
                    // profile first.
                    String appProfileDbId = getDataModel((Context) activity).getHyprApiActionData().getAppProfileDbId();
                    submitLogs(activity, hyprUA, appProfileDbId);
                    return;
                }
                case 31:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // The push token travels in the action data's extra info. An empty string
                    // there is logged, and the token-needed flag is set to true before the action
                    // succeeds.
                    pushTokenUpdate(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData(),
                            getDataModel((Context) activity).getHyprApiActionData().getExtraInfo());
                    return;
                case 32:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // Certificate retrieval for every eligible profile. retrieveAllPendingCerts
                    // shows its progress screen before it counts the devices.
                    retrieveAllPendingCerts(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData());
                    return;
                case 33:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // Refreshes all eligible profiles one after another. Machine ids queued for
                    // deregistration along the way are launched when the walk is done.
                    performOperations(activity, hyprUA, userAgent,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData(),
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpDeregQueue());
                    return;
                case 34:
                    // QR fallback data operation. There is no purge and no prepareAction, so only
                    // the current app profile read before the switch is required.
                    performQrDataOperation(activity, hyprUA);
                    return;
                default: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // An unknown action is only written to the support log. No result is set and
                    // the activity is not finished from here.
                    addSupportLogEntry(activity, 1L,
                            "processAction invalid action: " + getDataModel((Context) activity).getHyprApiActionData().getAction(),
                            67585L,
                            null);
                    return;
                }
            }
        } catch (HyprException e) {
            // Failures from every case end here. A missing result object is created and stored so
            // that marking it populated makes onActionFail finish the activity now, unless the
            // no-network branch for error 1002 applies first.
            ActivityResultData activityResultData = getActivityResultData();
            if (activityResultData == null) {
                activityResultData = new ActivityResultData();
                setActivityResultData(activityResultData);
            }
            activityResultData.setPopulatedFromActivityResult(true);
            addSupportLogEntry(activity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
            onActionFail(activity, e.getStatusResult());
        }
    }

    /**
     * Entry point for callbacks that need a token refresh. It runs runOperation with the shared
     * HyprUA, which starts the token endpoint exchange and sends any setup failure to
     * callback.onFail instead of throwing.
     */
    public static void dispatchUserAgent(HyprActionAdapter adapter, HyprBaseActivity activity, HyprUA ua,
            HyprUA.HyprUACallback callback, HyprAppProfile profile) {
        int i = callCounter + 15;
        callParity = i % 128;
        int i1 = i % 2;
        runOperation(activity, ua, callback, profile);
        if (i1 != 0) {
            throw null;
        }
        callParity = (callCounter + 15) % 128;
    }

    private static void updateOfflineTokenEvent(@NonNull HyprBaseActivity activity) {
        // Only an existing current event of type OfflineTokenAccess is changed; with no current
        // event, or an event of any other type, nothing is written.
        HyprEvent curHyprEvent = getDataModel((Context) activity).getHyprEvents().getCurHyprEvent();
        if (curHyprEvent != null && curHyprEvent.getHyprEventType() == HyprEvent.HyprEventType.OfflineTokenAccess) {
            int i = callCounter + 47;
            callParity = i % 128;
            curHyprEvent.setSuccessful(activity, i % 2 == 0);
        }
        callParity = (callCounter + 55) % 128;
    }

    // Flow counters: oddCounter always holds an odd value and evenCounter an even one
    private static int oddCounter = 1;
    private static int evenCounter;

    /**
     * Callback for the LogSubmissionOp started by submitLogs. Success finishes through the
     * one-argument onActionSuccess. Failure logs the display text when debug output is on and then
     * goes to onActionFail.
     */
    private HyprUA.HyprUACallback createLogCallback() {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private int evenCounter;
            private int oddCounter = 1;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(activity, -1L)) {
                    int i = oddCounter + 73;
                    evenCounter = i % 128;
                    if (i % 2 != 0) {
                        getLogTag();
                        throw null;
                    }
                    getLogTag();
                    oddCounter = (evenCounter + 95) % 128;
                }

                onActionSuccess(activity);
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 123) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "getLogSubmissionCallback onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }

                onActionFail(activity, hyprStatusResult);
                evenCounter = (oddCounter + 21) % 128;
            }
        };
        evenCounter = (oddCounter + 81) % 128;
        return callback;
    }

    /**
     * Innermost callback for session-id authentication.
     * getTryAuthOpAndRefreshTokenIfNeededCallback wraps it, and createSessionCallback uses it
     * again after a token refresh. Success finishes the action; failure writes a support log entry
     * and calls onActionFail.
     */
    private HyprUA.HyprUACallback createRefreshCallback() {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private int evenCounter;
            private int oddCounter = 1;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 17) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    evenCounter = (oddCounter + 35) % 128;
                    getLogTag();
                }

                onActionSuccess(activity);
                int i = oddCounter + 121;
                evenCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 51) % 128;
                addSupportLogEntry(activity, 1L, "getAuthenticationWithSessionIdCallback onFail", 67585L, null);

                onActionFail(activity, hyprStatusResult);
                evenCounter = (oddCounter + 51) % 128;
            }
        };
        int i = evenCounter + 123;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return callback;
    }

    private void addAcceptAuthenticationFragment(@NonNull HyprBaseActivity activity) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // The fragment class comes from a string resource and is built with its no-argument
        // constructor. A missing class, a constructor failure or a class that is not a
        // HyprPushNotificationAcceptAuthenticationFragment throws, and handlePushEvent then shows
        // the default screen instead.
        String className = activity.getString(R.string.hypr_accept_authentication_fragment_class_override);
        if (App.isShowDebug(activity, -1L)) {
            evenCounter = (oddCounter + 21) % 128;
            getLogTag();
            evenCounter = (oddCounter + 121) % 128;
        }
        Class reflectionClass = Class.forName(className);
        HyprPushNotificationAcceptAuthenticationFragment fragment = (HyprPushNotificationAcceptAuthenticationFragment)reflectionClass.newInstance();

        addFragmentUniqueByResId(activity, R.id.fragment_login_activity, fragment);
    }


    private void addUnlockMachineQrFragment(@NonNull HyprBaseActivity activity) throws HyprException {
        // The current user profile is read once; every remote device check below goes through its
        // remote device data.
        HyprUserProfile profile = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();
        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            profile.getDbId();
            oddCounter = (evenCounter + 79) % 128;
        }
        HyprRemoteDevice remoteDevice = profile.getRemoteDeviceDatas().getCurRemoteDevice();
        if (remoteDevice != null) {
            oddCounter = (evenCounter + 95) % 128;
        }
        // A missing current device, or one that is not a valid setup domain, triggers a switch to
        // the first available domain before the check is repeated.
        if (remoteDevice == null || !remoteDevice.isValidAndSetupDomain()) {
            /*
             * Switch over to the first setup domain
             */
            profile.getRemoteDeviceDatas().setCurRemoteDeviceToFirstDomainAvailable(activity);

            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
        }

        // Read again because the switch above may have made a different device current. Only this
        // second result decides whether to fail.
        remoteDevice = profile.getRemoteDeviceDatas().getCurRemoteDevice();

        if (remoteDevice == null || !remoteDevice.isValidAndSetupDomain()) {
            // Reports the failure through onActionFail and returns without showing the progress
            // screen.
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1161, "onUnlockWorkstationQr valid and setup domain account machine does not exist", 115016, activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            // Status 1161 uses the unlock-machine-not-exist display text, the same code that
            // unlockWorkstation reports for an unknown db id.
            onActionFail(activity, hyprStatusResult);
            return;
        }

        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            int i = evenCounter + 93;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                getLogTag();
                profile.getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
                throw null;
            }
            getLogTag();
            profile.getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
        }

        // A QR unlock progress screen already in the container is resumed rather than added again.
        // addFragmentUniqueByResId would skip an equal tag anyway, but this way the existing
        // screen receives onResume.
        if (f instanceof HyprUnlockMachineQrProgressFragment) {
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
            f.onResume();
        } else {
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprUnlockMachineQrProgressFragment.newInstance(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, new HyprStringConfig(activity).getUnlockingWorkstationText1(), "", activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, true)));
        }
    }

    private void showDeleteMachineProgress(@NonNull HyprBaseActivity activity) throws HyprException {
        // Workstation variant, chosen by the unpair or delete case because its argument is a
        // HyprBaseActivity. The AppCompatActivity overload further down shows the browser title
        // instead.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if (f instanceof HyprDeleteMachineProgressFragment) {
            /*
             * Already showing it, so just resume it;
             */
            if (App.isShowDebug(activity, -1L)) {
                oddCounter = (evenCounter + 1) % 128;
                getLogTag();
            }
            f.onResume();
        } else {
            evenCounter = (oddCounter + 41) % 128;
            if (App.isShowDebug(activity, -1L)) {
                evenCounter = (oddCounter + 103) % 128;
                getLogTag();
            }
            // The screen runs in DeleteRemoteDevice mode with the workstation delete title and the
            // please-wait footer.
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, activity.getString(R.string.hypr_progress_large_spinner_delete_workstation_top), "", activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, false, HyprProgressFragmentData.OperationMode.DeleteRemoteDevice)));
        }
    }

    public final void clearThenAddFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {

        try {
            // First step: add the fragment without a back-stack entry and without checking for an
            // existing tag, so calling this twice with the same tag adds two fragments.
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(anim_enter, anim_exit);
            beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            beginTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        /*
         * Clear the back stack
         */

        try {
            // Second step: pop as many entries as were counted before the loop. popBackStack is
            // queued and runs later, so the count does not drop while looping. For example, three
            // entries give three pop requests, while a single entry gives none because
            // popFragmentFromBackstack only pops when more than one entry exists.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            evenCounter = (oddCounter + 17) % 128;
            for (int i = 0; i < backStackEntryCount; i++) {
                evenCounter = (oddCounter + 15) % 128;
                popFragmentFromBackstack(activity);
            }
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        try {
            // Third step: an empty transaction whose only effect is a back-stack entry named by
            // the fragment's tag, so getCurrentFragment finds the new fragment on top. The tag is
            // already set because the add in the first step recorded it on the fragment. A failure
            // in this step returns early.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

            transaction.addToBackStack(singleFragment.getTag());

            transaction.commit();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
            return;
        }
        int i = oddCounter + 15;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }


    /**
     * Adds the fragment to the container and the back stack, unless a fragment with the same tag already exists
     *
     * @param activity        the activity hosting the fragment container
     * @param containerResId  the fragment container id within the activity layout to add the fragments
     * @param singleFragment  the caller supplied instance to display
     */
    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {
        evenCounter = (oddCounter + 13) % 128;
        try {
            // The duplicate check searches every fragment in the manager by getTagName(), not just
            // this container. A fragment whose commit has not run yet is not found.
            if (hasFragment(activity, singleFragment.getTagName())) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + singleFragment.getTagName());
                }
                return;
            }
            oddCounter = (evenCounter + 71) % 128;
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            // anim_enter and anim_exit apply to this add only. The pop animations stay unset,
            // unlike in the seven-argument overload.
            beginTransaction.setCustomAnimations(anim_enter, anim_exit);
            // The fragment is tagged with getTagName(), while the back-stack entry is named with
            // getLogTag(), which is read after add() in the same chain.
            beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).addToBackStack(singleFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // commitAllowingStateLoss lets the add go through after the activity state was saved.
            // The transaction runs later on the main thread.
            beginTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    /**
     * Pops the current fragment when more than one entry is on the back stack, then adds the new
     * fragment unless a fragment with the same tag already exists
     *
     * @param activity        the activity which displays the fragment container.
     * @param containerResId  the fragment container id within the activity layout to replace
     * @param singleFragment  the callerSupplied instance to display
     */
    public final void replaceFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {
        evenCounter = (oddCounter + 93) % 128;
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            // The top entry is popped only when two or more entries exist, so a single first
            // screen stays underneath the new fragment.
            if (supportFragmentManager.getBackStackEntryCount() > 1) {
                /*
                 * Pop the current fragment off the stack
                 */
                HyprBaseFragment currentFragment = getCurrentFragment(activity);
                if (currentFragment != null) {
                    evenCounter = (oddCounter + 31) % 128;
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                        currentFragment.getTagName();
                        currentFragment.getTag();
                    }
                    // The pop is queued, so the hasFragment check below still sees the popped
                    // fragment until the queue runs.
                    popFragmentFromBackstack(activity);
                }
            }

            // As in addFragmentUniqueByResId, the new fragment's tag names its back-stack entry,
            // which getCurrentFragment relies on to find the top fragment.
            if (!hasFragment(activity, singleFragment.getTagName())) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(anim_enter, anim_exit);
                beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).addToBackStack(singleFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                beginTransaction.commitAllowingStateLoss();
            } else {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "replaceFragmentUniqueByResId fragment already exists:" + singleFragment.getTagName());
                }
                oddCounter = (evenCounter + 107) % 128;
            }

        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }


    /**
     * The shared HyprUA instance that processAction passes down and that token refreshes through
     * dispatchUserAgent and runOperation use.
     */
    @NonNull
    public static HyprUA getUa() {
        int i = oddCounter + 125;
        evenCounter = i % 128;
        HyprUA instance;
        if (i % 2 != 0) {
            instance = HyprUA.getInstance();
            int quotient = 78 / 0;
        } else {
            instance = HyprUA.getInstance();
        }
        return instance;
    }

    private static void startBarcodeActivity(@NonNull final HyprBaseActivity activity) {
        // onActivityResult handles request code 15310. An app link finishes the action with that
        // link as payload, result code 10014 opens QRFallbackActivity, and any other success runs
        // onResume again.
        Intent intent = new Intent(activity, HyprBarcodeActivity.class);

        // The persona extra data carries only the alternate skin flag here, copied from
        // isUiSkinAlt2Enabled.
        HyprPersonaExtraData hyprPersonaExtraData = new HyprPersonaExtraData();
        if (hyprPersonaExtraData.isUiSkinAlt2Enabled(activity)) {
            oddCounter = (evenCounter + 113) % 128;
            hyprPersonaExtraData.setUiSkinAlt2(true);
        }

        try {
            // No scanner is started for a backgrounded activity. The activity handles the
            // HyprException itself, and this method returns without going through onActionFail.
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException e) {
            activity.handleHyprException(e);
            return;
        }

        intent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", hyprPersonaExtraData);
        activity.startActivityForResult(intent, 15310);
        int i = evenCounter + 21;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }


    /**
     * Database adapter from HyprSetup. This class uses it only for isFeatureEnabled checks keyed
     * by an app profile db id, each with false as the default.
     */
    @NonNull
    private static HyprDbAdapter getDbAdapter() {
        evenCounter = (oddCounter + 65) % 128;
        HyprDbAdapter hyprDbAdapter = HyprSetup.getHyprDbAdapter();
        int i = evenCounter + 47;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 98 / 0;
        }
        return hyprDbAdapter;
    }

    /**
     * App-wide executor from App; processAuditOnBackgroundThread hands audit work to it so that
     * the calling thread does not wait for the audit to be sent.
     */
    @NonNull
    private static ExecutorService getExecutorService() {
        evenCounter = (oddCounter + 21) % 128;
        ExecutorService executorService = App.getExecutorService();
        evenCounter = (oddCounter + 123) % 128;
        return executorService;
    }

    /**
     * Success with an optional payload and extra data. Unlike the one-argument overload, it resets
     * only the action data and the current remote device, not the session data or the QR payload.
     * The result carries result code 10011 and a HyprStatusResult under
     * INTENT_KEY_HYPR_STATUS_RESULT.
     */
    public void onActionSuccess(@NonNull final HyprBaseActivity activity, @NonNull String customLogSubmissionPayload, @Nullable HyprStatusExtraData hyprStatusExtraData) {
        evenCounter = (oddCounter + 59) % 128;
        // Read first, while the current event of this action is still in place.
        String curTraceId = getTraceIdFromCurHyprEvent(activity);


        getDataModel(activity).logProfileTree(activity, getLogTag(), "onActionSuccess");

        updateOfflineTokenEvent(activity);

        // Queued with a null status, so processAudit leaves the current event's fields as they are
        // and only purges and sends the cached events.
        processAuditOnBackgroundThread(activity, null);

        /*
         * Clean up the state after the operation no matter what
         */
        getDataModel(activity).getHyprApiActionData().reset();

        try {
            // A failure to reset the current remote device is logged, and the success result is
            // still returned.
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException e) {
            addSupportLogEntry(activity, 1L, "onActionSuccess exception: " + e, 67585L, e);
        }

        ActivityResultData activityResultData = getActivityResultData();

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
        }

        Intent intent = new Intent();
        HyprStatusResult finalSuccess = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);

        // Extra data from a stored activity result is copied first. A non-null hyprStatusExtraData
        // argument is applied further down and replaces it, so the argument wins when both are
        // present.
        if (activityResultData != null) {
            finalSuccess.setStatusExtraData(activityResultData.getHyprStatusResult().getStatusExtraData());
            oddCounter = (evenCounter + 111) % 128;
        }
        finalSuccess.setTraceId(curTraceId);
        finalSuccess.setVersionRules(getCurAppProfileVersionRules(activity));

        // Only a non-empty payload is stored. onActivityResult passes the app link string here,
        // while the other callers pass an empty string.
        if (!TextUtils.isEmpty(customLogSubmissionPayload)) {
            int i = oddCounter + 73;
            evenCounter = i % 128;
            if (i % 2 != 0) {
                finalSuccess.setSuccessPayload(customLogSubmissionPayload);
                int quotient = 67 / 0;
            } else {
                finalSuccess.setSuccessPayload(customLogSubmissionPayload);
            }
        }
        if (hyprStatusExtraData != null) {
            finalSuccess.setStatusExtraData(hyprStatusExtraData);
        }
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", finalSuccess);
        // 10011 is this class's success code; failures use 10012 and onCancel uses 0.
        activity.setResult(10011, intent);
        activity.finish();
        oddCounter = (evenCounter + 11) % 128;
    }

    // Step counters; their parity guards branches that are never meant to run.
    private static int counterPrimary = 1;
    private static int counterSecondary;

    /**
     * Chooses the next OOB setup step. The checks run in this order: a pending start screen, a
     * pending pre-OOB setup screen, then whether setup is still needed. A pending start screen
     * therefore wins even when the pre-OOB screen is also pending, and only when all three checks
     * pass does the setup progress screen appear.
     */
    private void handleOobDeviceSetup (@NonNull HyprBaseActivity baseActivity) throws HyprException {
        if (isStartScreenPending((AppCompatActivity) baseActivity)) {
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterPrimary + 105;
                counterSecondary = i % 128;
                if (i % 2 != 0) {
                    getLogTag();
                    int i1 = 37 / 0;
                } else {
                    getLogTag();
                }
            }
            // The default onOobStartScreen finishes the activity with error 1301; an app that uses
            // the start screen overrides it.
            onOobStartScreen(baseActivity);
            return;
        }
        if (isPreOobSetupRequired((Context) baseActivity)) {
            counterPrimary = (counterSecondary + 5) % 128;
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterSecondary + 107;
                counterPrimary = i % 128;
                if (i % 2 == 0) {
                    getLogTag();
                    throw null;
                }
                getLogTag();
            }
            onPreOobSetupScreen(baseActivity);
            // The start screen flag is written as false after the pre-OOB screen is handed off.
            setOobStartScreenCompleted(baseActivity, false);
            return;
        }
        // isOobDeviceSetupRequired returns false on any HyprException, so a profile read failure
        // also ends in status 1108 here.
        if (!isOobDeviceSetupRequired(baseActivity)) {
            String logMessage = "onInitialOobDeviceSetup Out Of Band Device Setup already completed";
            String secureTrace = baseActivity.getString(R.string.hypr_error_display_actionadapt_initoobdevsetup_already_setup);
            onActionFail(baseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108,
                    logMessage, 115013, secureTrace, HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            int i = counterPrimary + 69;
            counterSecondary = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        counterSecondary = (counterPrimary + 13) % 128;
        if (App.isShowDebug(baseActivity, -1L)) {
            counterSecondary = (counterPrimary + 69) % 128;
            getLogTag();
        }
        // Leads to onOobDeviceSetupProgress, which clears the back stack and adds the license
        // setup screen unless that screen is already showing.
        startOobDeviceSetup((AppCompatActivity) baseActivity);
    }

    private void startCertRetrieve (@NonNull HyprBaseActivity baseActivity) {
        // A certificate retrieval screen already in the container is left alone; this returns
        // without resuming it.
        final Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if (fragment instanceof HyprCertRetrieveProgressFragment) {
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterSecondary + 11;
                counterPrimary = i % 128;
                int i1 = i % 2;
                getLogTag();
                if (i1 == 0) {
                    int i2 = 1 / 0;
                }
            }
            int i = counterPrimary + 41;
            counterSecondary = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
            counterSecondary = (counterPrimary + 85) % 128;
        }
        try {
            // Any exception from the reflective override, including a class of the wrong type,
            // falls back to the default HyprCertRetrieveProgressFragment.
            addCertRetrieveFragment((AppCompatActivity) baseActivity);
        } catch (Exception e) {
            showCertRetrieveProgress((AppCompatActivity) baseActivity);
        }
    }

    @NonNull
    public static HyprDataModel getDataModel (@NonNull Context context) {
        counterPrimary = (counterSecondary + 11) % 128;
        // The model is fetched from HyprSetup on every call and never cached in the adapter, so
        // every method here works on the same shared state.
        final HyprDataModel hyprDataModel = HyprSetup.getHyprDataModel(context);
        int i = counterSecondary + 103;
        counterPrimary = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprDataModel;
    }

    @NonNull
    public final String getLogTag () {
        // Built from the runtime class, so a subclass logs under its own name; for this class the
        // tag is HYPR_CM_HyprActionAdapter.
        String tag = "HYPR_CM_" + getClass().getSimpleName();
        counterPrimary = (counterSecondary + 77) % 128;
        return tag;
    }

    /**
     * Runs on every resume and decides, from the stored ActivityResultData, what happens next. A
     * failed result with no cleanup state goes to onActionFail, and a failed result with a cleanup
     * state launches dereg cleanup or processErrorCleanup. A success flagged for processing runs
     * processAction again only on a transparent activity in the StartFido delete state. Any other
     * success clears the stored status and starts a valid action, or fails with 1000.
     */
    private void processActivityResult (@NonNull HyprBaseActivity baseActivity) throws HyprException {
        int i = counterSecondary + 83;
        counterPrimary = i % 128;
        if (i % 2 == 0) {
            getActivityResultData();
            throw null;
        }

        ActivityResultData activityResultData = getActivityResultData();
        if (activityResultData == null) {
            activityResultData = new ActivityResultData();
            setActivityResultData(activityResultData);
        }

        if (App.isShowDebug(baseActivity, -1L)) {
            int i1 = counterPrimary + 9;
            counterSecondary = i1 % 128;
            if (i1 % 2 != 0) {
                getLogTag();
                getDataModel(baseActivity).getHyprApiActionData();
                throw null;
            }
            getLogTag();
            getDataModel(baseActivity).getHyprApiActionData();
        }

        // An AddOobDeviceDereg result has its error code set to 0 before isSuccess is read below.
        if (activityResultData.getErrorCleanupState() == ActivityResultData.ErrorCleanupState.AddOobDeviceDereg) {
            activityResultData.getHyprStatusResult().setErrorCode(0);
        }
        if (!activityResultData.getHyprStatusResult().isSuccess()) {
            counterPrimary = (counterSecondary + 71) % 128;
            if (App.isShowDebug(baseActivity, -1L)) {
                int i1 = counterPrimary + 83;
                counterSecondary = i1 % 128;
                if (i1 % 2 != 0) {
                    getLogTag();
                    activityResultData.getErrorCleanupState();
                    int i2 = 39 / 0;
                } else {
                    getLogTag();
                    activityResultData.getErrorCleanupState();
                }
            }

            // With no cleanup pending, the failure is final: the processing flag is cleared and
            // onActionFail reports the stored status.
            if (activityResultData.getErrorCleanupState() == ActivityResultData.ErrorCleanupState.None) {
                activityResultData.setProcessActivityResult(false);
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    activityResultData.getHyprStatusResult();
                }
                onActionFail(baseActivity, activityResultData.getHyprStatusResult());
                return;
            }

            // Cleanup runs only while the action data is still valid; with an invalid action this
            // failed branch ends without further calls.
            final boolean actionValid = getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            if (actionValid) {
                final HyprApiAction hyprApiAction = getDataModel(baseActivity).getHyprApiActionData().getAction();
                if (hyprApiAction != null) {
                    switch (hyprApiAction) {
                        // The two Bluetooth HID actions launch the dereg AAID cleanup with their
                        // own request codes. onActivityResult resets the current app for 16020,
                        // and for 15075 it also recreates the activity.
                        case BLUETOOTH_HID_USER_DEREGISTRATION: {
                            launchDeregAaidCleanup(baseActivity, 16020);
                            int i1 = counterPrimary + 61;
                            counterSecondary = i1 % 128;
                            if (i1 % 2 != 0) {
                                throw null;
                            }
                            return;
                        }
                        case BLUETOOTH_HID_USER_LOGOUT:
                            launchDeregAaidCleanup(baseActivity, 15075);
                            return;
                        default:
                            // Other actions use the stored cleanup state; processErrorCleanup
                            // picks the step.
                            processErrorCleanup(baseActivity, activityResultData);
                            return;
                    }
                }
                processErrorCleanup(baseActivity, activityResultData);
                return;
            }
        } else if (activityResultData.isProcessActivityResult()) {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
                baseActivity.isTransparentActivity();
                getLogTag();
                getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                        .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
                getLogTag();
            }
            // The flag is cleared before the decision, so each flagged result is handled on one
            // resume only.
            activityResultData.setProcessActivityResult(false);
            // The action runs again only on a transparent activity whose delete state is
            // StartFido; any other flagged success just clears the flag.
            if (baseActivity.isTransparentActivity() &&
                    getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState()
                            == HyprSessionData.DeleteRemoteDeviceState.StartFido) {
                if (App.isShowDebug(baseActivity, -1L)) {
                    int i1 = counterPrimary + 117;
                    counterSecondary = i1 % 128;
                    if (i1 % 2 != 0) {
                        getLogTag();
                        int i2 = 55 / 0;
                    } else {
                        getLogTag();
                    }
                }
                processAction(baseActivity);
                return;
            }
        } else {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            activityResultData.resetStatusResult();
            activityResultData.setProcessActivityResult(false);

            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
                getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            }
            final boolean actionValid = getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            if (actionValid) {
                processAction(baseActivity);
                int i1 = counterSecondary + 1;
                counterPrimary = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return;
            }
            String logMessage = "onSteadyState HyprApiActionData action is invalid.";
            String secureTrace = baseActivity.getString(R.string.hypr_error_display_actionadapt_action_invalid);
            onActionFail(baseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, logMessage, 115010, secureTrace, HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * ResetAppDereg launches the dereg AAID cleanup under request code 16010, which
     * onActivityResult answers by clearing the cleanup state. AddOobDeviceDereg deregisters
     * through deregisterAndReset, which then reports the original failure. Any other state does
     * nothing.
     */
    private void processErrorCleanup(@NonNull HyprBaseActivity baseActivity, @NonNull ActivityResultData activityResultData) throws HyprException {
        counterPrimary = (counterSecondary + 9) % 128;
        if (App.isShowDebug(baseActivity, -1L)) {
            int i = counterSecondary + 101;
            counterPrimary = i % 128;
            if (i % 2 == 0) {
                getLogTag();
                int i1 = 11 / 0;
            } else {
                getLogTag();
            }
        }

        switch (activityResultData.getErrorCleanupState()) {
            case ResetAppDereg:
                launchDeregAaidCleanup(baseActivity, 16010);
                return;
            case AddOobDeviceDereg:
                deregisterAndReset(baseActivity, activityResultData.getHyprStatusResult());
                counterSecondary = (counterPrimary + 1) % 128;
                break;
            default:
                break;
        }
    }

    private void cleanupBeforeFinish (@NonNull HyprBaseActivity baseActivity) {
        // Session data is reset first, then the action data, then the current remote device and
        // the QR code payload. If the remote device reset throws, the QR payload is left as it is
        // and the error is only logged.
        getDataModel(baseActivity).getHyprApiSessionData().reset();
        getDataModel(baseActivity).getHyprApiActionData().reset();

        try {
            getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(baseActivity);
            getDataModel(baseActivity).getAppProfiles().getCurAppProfile().setQrCodePayload(new QrCodePayload());
        } catch (HyprException hyprException) {
            final String logMessage = "cleanupBeforeFinish exception: " + hyprException;
            addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, hyprException);
            return;
        }
        counterSecondary = (counterPrimary + 115) % 128;
    }

    public final void addSupportLogEntry (@NonNull Context context, long logLevel,
                              @NonNull String logMessage, long loggingSubComponent, @Nullable Exception exception) {
        counterSecondary = (counterPrimary + 119) % 128;
        // Most calls in this class pass level 1 and sub-component 67585; pushTokenUpdate passes
        // 1024 and 2049, and the accounts callback can pass level 0.
        HyprSupportLog.addEntry(context, logLevel, logMessage, getLogTag(), loggingSubComponent, exception);
        counterPrimary = (counterSecondary + 47) % 128;
    }

    /**
     * Callback for performFidoRequest and checkPendingAuth. Both outcomes replace the action data
     * with a fresh HyprApiActionData and reset the current session data before reporting.
     */
    private HyprUserAgentOperation.HyprOperationCallback getActionOperationCallback () {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackCounterPrimary = 1;
            private static int callbackCounterSecondary;

            @Override
            public final void onFail (@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprStatusResult hyprStatusResult) {

                final String logMessage = "getActionOperationCallback onSuccess hyprStatusResult: " + hyprStatusResult;
                addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, null);
                // Replaced before onActionFail runs, so a resume triggered by onActionFail reads
                // the fresh action data and not the failed action.
                getDataModel(baseActivity).setHyprApiActionData(new HyprApiActionData());

                try {
                    // If the session reset throws, that error is logged, and onActionFail still
                    // receives the original status rather than the reset error.
                    getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().reset(baseActivity);
                } catch (HyprException e) {
                    final String logMessage1 = "getActionOperationCallback onFail exception: " + e;
                    addSupportLogEntry(baseActivity, 1L, logMessage1, 67585L, e);
                    onActionFail(baseActivity, hyprStatusResult);
                    return;
                }
                callbackCounterPrimary = (callbackCounterSecondary + 103) % 128;
                onActionFail(baseActivity, hyprStatusResult);
            }

            @Override
            public final void onSuccess (@NonNull final HyprBaseActivity baseActivity) {
                callbackCounterPrimary = (callbackCounterSecondary + 25) % 128;
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    callbackCounterSecondary = (callbackCounterPrimary + 53) % 128;
                }
                HyprStatusExtraData hyprStatusExtraData = null;
                try {
                    final HyprSessionData hyprSessionData = getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    // Read while the action data still holds the original action and before the
                    // session reset. buildRegistrationsExtraData returns null for any action other
                    // than GetRegistrations.
                    hyprStatusExtraData = buildRegistrationsExtraData(hyprSessionData.getHyprDeregisterData().getDeregAaidKeys(), getDataModel(baseActivity).getHyprApiActionData().getAction());
                    hyprSessionData.reset(baseActivity);
                } catch (HyprException e) {
                    String logMessage = "getActionOperationCallback onSuccess exception: " + e;
                    addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, e);
                }
                getDataModel(baseActivity).setHyprApiActionData(new HyprApiActionData());
                // The payload is empty; only the registrations extra data, when it was built,
                // reaches the result.
                onActionSuccess(baseActivity, "", hyprStatusExtraData);
            }
        };
        counterPrimary = (counterSecondary + 69) % 128;
        return callback;
    }

    /**
     * Returns the QR scan outcome. The current profile's setup pin, web auth info and a copy of
     * its QR payload go into a HyprQrScanData stored under EXTRA_DATA_KEY_QR_SCAN_DATA, and the
     * three-argument onActionSuccess finishes with it. A HyprException is only logged, which
     * leaves the activity open.
     */
    private void completeQrScan (@NonNull HyprBaseActivity baseActivity) {
        int i = counterPrimary + 87;
        counterSecondary = i % 128;
        int i1 = i % 2;
        try {
            if (i1 == 0) {
                HyprAppProfile appProfile = getDataModel(baseActivity).getAppProfiles().getCurAppProfile();
                String pin = appProfile.getInitialOobDeviceSetupPin();
                String webAuthConstruct = appProfile.getWebAuthInfo();
                // copy() keeps the returned payload separate from the profile's own object.
                QrCodePayload qrCodePayload = appProfile.getQrCodePayload().copy();
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    getLogTag();
                    getLogTag();
                }
                HyprQrScanData hyprQrScanData = new HyprQrScanData();
                hyprQrScanData.setPin(pin);
                hyprQrScanData.setWebAuthInfo(webAuthConstruct);
                hyprQrScanData.setQrCodePayload(qrCodePayload);
                Map<String, HyprStatusExtraData.HyprAuthExtraData> map = new HashMap<>();
                map.put("EXTRA_DATA_KEY_QR_SCAN_DATA", hyprQrScanData);

                HyprStatusExtraData statusExtraData = new HyprStatusExtraData();
                statusExtraData.setAuthExtraData(map);
                onActionSuccess(baseActivity, "", statusExtraData);
            } else {
                HyprAppProfile appProfile = getDataModel(baseActivity).getAppProfiles().getCurAppProfile();
                appProfile.getInitialOobDeviceSetupPin();
                appProfile.getWebAuthInfo();
                appProfile.getQrCodePayload().copy();
                App.isShowDebug(baseActivity, -1L);
                throw null;
            }
        } catch (HyprException hyprException) {
            String logMessage = "onActivityResult success QR Scan failed exception: " + hyprException;
            addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, hyprException);
            return;
        }
        int i2 = counterPrimary + 35;
        counterSecondary = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private void addCertRetrieveFragment (@NonNull AppCompatActivity baseActivity) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        counterSecondary = (counterPrimary + 49) % 128;
        // The class name comes from the cert retrieval override resource. The instance is built
        // reflectively and added only when no fragment already holds its tag.
        String className = baseActivity.getString(R.string.hypr_cert_retrieval_fragment_class_override);

        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
            counterSecondary = (counterPrimary + 75) % 128;
        }
        HyprCertRetrieveProgressFragment fragment = (HyprCertRetrieveProgressFragment) Class.forName(className).newInstance();

        addFragmentUniqueByResId(baseActivity, R.id.fragment_login_activity, fragment);
    }

    /**
     * Short step into onOobDeviceSetupProgress, called by handleOobDeviceSetup once every setup
     * check has passed.
     */
    private void startOobDeviceSetup (@NonNull AppCompatActivity baseActivity) throws HyprException {
        counterPrimary = (counterSecondary + 81) % 128;
        onOobDeviceSetupProgress(baseActivity);
        int i = counterPrimary + 7;
        counterSecondary = i % 128;
        if (i % 2 != 0) {
            int i1 = 56 / 0;
        }
    }

    private void submitLogs (@NonNull HyprBaseActivity baseActivity, @NonNull HyprUA hUA,
                         @NonNull final String methodName) {
        try {
            // methodName holds an app profile db id here; processAction passes the action data's
            // app profile db id. A failed lookup goes straight to onActionFail without starting
            // the operation.
            final HyprAppProfile hyprAppProfile = getDataModel(baseActivity).getAppProfiles().getAppProfileByDbId(methodName);
            final LogSubmissionOp op = new LogSubmissionOp();
            // createLogCallback finishes the action on success and reports through onActionFail on
            // failure.
            hUA.performOperation(baseActivity, createLogCallback(), op, hyprAppProfile);
        } catch (HyprException hyprException) {
            onActionFail(baseActivity, hyprException.getStatusResult());
            return;
        }
        counterSecondary = (counterPrimary + 25) % 128;
    }

    /**
     * Browser variant of the delete progress screen, selected when the argument is typed as
     * AppCompatActivity. The layout and mode match the workstation variant; only the title
     * differs.
     */
    private void showDeleteMachineProgress(@NonNull final AppCompatActivity activity) throws HyprException {
        flowState = (flowSeed + 33) % 128;
        HyprDeleteMachineProgressFragment deleteMachineProgressFragment = null;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getDataModel((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if (fragment instanceof HyprDeleteMachineProgressFragment) {
            if (App.isShowDebug(activity, -1L)) {
                int i = flowSeed + 103;
                flowState = i % 128;
                if (i % 2 != 0) {
                    getLogTag();
                    int i1 = 38 / 0;
                } else {
                    getLogTag();
                }
            }

            fragment.onResume();
        } else {
            if (App.isShowDebug(activity, -1L)) {
                flowState = (flowSeed + 63) % 128;
                getLogTag();
                flowSeed = (flowState + 27) % 128;
            }

            deleteMachineProgressFragment =
                    HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            activity.getString(R.string.hypr_progress_large_spinner_delete_browser_top),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true, false,
                            HyprProgressFragmentData.OperationMode.DeleteRemoteDevice));

            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, deleteMachineProgressFragment);
        }
    }

    @NonNull
    private static HyprApiActionData.QRFallbackCause getQrFallbackCause (@Nullable Intent intent) {
        // Permission is returned only when the result intent carries INTENT_KEY_QR_SCAN_FORBIDDEN
        // set to true. A null intent, missing extras or a false flag all give Default.
        HyprApiActionData.QRFallbackCause cause;
        if (intent != null) {
            counterSecondary = (counterPrimary + 87) % 128;
            if (intent.getExtras() != null) {
                if (intent.getExtras().getBoolean("INTENT_KEY_QR_SCAN_FORBIDDEN", false)) {
                    return HyprApiActionData.QRFallbackCause.Permission;
                }
                cause = HyprApiActionData.QRFallbackCause.Default;
                counterPrimary = (counterSecondary + 63) % 128;
                return cause;
            }
        }
        cause = HyprApiActionData.QRFallbackCause.Default;
        counterSecondary = (counterPrimary + 81) % 128;
        return cause;
    }

    private static int controlFlowKey = 1;
    private static int controlFlowState;

    /**
     * Overload without animations, used by most screens in this class. It has the same tag check
     * and back-stack naming as the animated overload.
     */
    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {

        try
        {
            if( hasFragment(appCompatActivity, hyprBaseFragment.getTagName())) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    private boolean isStartScreenPending( @NonNull final AppCompatActivity context) throws HyprException {
        if( App.isShowDebug(context, -1L)) {
            getLogTag();
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenEnabled();
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenCompleted();
        }
        // True only when the start screen is enabled and not yet completed for the current user
        // profile. A profile read failure throws to handleOobDeviceSetup.
        boolean isStartScreenEnabled = getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenEnabled() && !getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenCompleted();
        return isStartScreenEnabled;
    }

    private void showQrPayloadProgress(@NonNull final HyprBaseActivity hyprBaseActivity) throws HyprException {

        // Any HyprProgressFragment already in the container is resumed, whatever its mode.
        // Otherwise a new one is added in ReceiveQrPayload mode with the manual QR title.
        Fragment progressFragment = hyprBaseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            getLogTag();
            getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if(!(progressFragment instanceof HyprProgressFragment)) {
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
            }
            addFragmentUniqueByResId( hyprBaseActivity, R.id.fragment_login_activity,
                    HyprProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_manual_qr_top),
                            "",
                            hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true,
                            false,
                            HyprProgressFragmentData.OperationMode.ReceiveQrPayload)));
        } else {
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
            }
            progressFragment.onResume();
        }
    }

	/**
	 * Plain operation callback for machine status. Success finishes the action; failure goes
	 * through the database id handling inside onFail.
	 */
	public final HyprUserAgentOperation.HyprOperationCallback createOperationCallback() {
		return new HyprUserAgentOperation.HyprOperationCallback() {

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity) {
				onActionSuccess(activity);
			}

			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				// Error 1162 whose extra data holds a HyprDbIdsDatas with at least one user
				// machine db id is handled by launchDeleteWorkstation rather than reported. A
				// failure there reports that exception's own status result.
				if (hyprStatusResult.getErrorCode() == 1162 && hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
					if (hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
						HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas)hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
						if (hyprDbIdsDatas != null) {
							if (hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
								try {
									launchDeleteWorkstation(activity, hyprDbIdsDatas);
									return;
								} catch (HyprException e) {
									onActionFail(activity, e.getStatusResult());
									return;
								}
							}
						}
					}
				}
				onActionFail(activity, hyprStatusResult);
			}

		};
	}
    private void showCertRetrieveProgress(@NonNull final AppCompatActivity appCompatActivity) {

        if( App.isShowDebug(appCompatActivity, -1L)) {
            getLogTag();
        }
        HyprBaseFragment newFragment = HyprCertRetrieveProgressFragment.newInstance(new HyprProgressFragmentData(
                HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                appCompatActivity.getString(R.string.hypr_progress_large_spinner_cert_retrieve_top),
                appCompatActivity.getString(R.string.hypr_progress_large_spinner_cert_retrieve_middle),
                "",
                true, false));
        // Default cert retrieval screen. It is added through the adapter that HyprSetup returns,
        // which is not necessarily this instance.
        HyprSetup.getHyprActionAdapter().addFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, newFragment);
    }


    /**
     * Same three steps as the animated overload but without custom animations: add without a
     * back-stack entry, pop the earlier entries, then record one entry named by the fragment's
     * tag.
     */
    public final void clearThenAddFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {
        try
        {
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        try
        {
            // pop as many entries as the back stack held before popping started
            int backStackEntryCount = appCompatActivity.getSupportFragmentManager().getBackStackEntryCount();
            for (int index = 0; index < backStackEntryCount; ++index) {
                popFragmentFromBackstack(appCompatActivity);
            }
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        try
        {
            //clear earlier fragment backstacks and add fragment to backstack
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(hyprBaseFragment.getTag());
            fragmentTransaction.commit();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    public final void replaceFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {
        try
        {
            // Mirrors the animated replace. The top entry is popped only when two or more entries
            // exist, and the pop is queued, so the tag check below still sees the popped fragment.
            if( appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                HyprBaseFragment currentFragmentBase = getCurrentFragment(appCompatActivity);
                if( currentFragmentBase != null) {
                    if( App.isShowDebug(appCompatActivity, -1L)) {
                        getLogTag();
                        currentFragmentBase.getTagName();
                        currentFragmentBase.getTag();
                    }

                    popFragmentFromBackstack(appCompatActivity);
                }
            }
            if( hasFragment(appCompatActivity, hyprBaseFragment.getTagName())) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "replaceFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

    }

    private void lockRemoteDevice(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull String remoteDeviceDbId) throws HyprException {

        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            getLogTag();
        }

        //validate the remoteDeviceDbId exists
        if( getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDeviceDbId)) {
            // The db id becomes the current remote device before the screen is shown, so later
            // steps that read the current device get this one.
            getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(hyprBaseActivity, remoteDeviceDbId);
            Fragment progressFragment = hyprBaseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
                getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getLockRemoteDeviceState();
            }

            // A lock progress screen already in the container is resumed rather than added again.
            if(!(progressFragment instanceof HyprLockMachineProgressFragment)) {

                if( App.isShowDebug(hyprBaseActivity, -1L)) {
                    getLogTag();
                }
                addFragmentUniqueByResId( hyprBaseActivity, R.id.fragment_login_activity,
                        HyprLockMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                                HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_lock_top),
                                "",
                                hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                true,
                                true)));
            } else {
                if( App.isShowDebug(hyprBaseActivity, -1L)) {
                    getLogTag();
                }
                progressFragment.onResume();
            }
        } else {
            // An unknown db id fails with 1163 and the lock-machine-not-exist display text, and no
            // screen is shown.
            onActionFail(hyprBaseActivity,
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1163,
                            "onLockWorkstation remoteDeviceDbId does not exist",
                            115017,
                            hyprBaseActivity.getString(R.string.hypr_error_display_actionadapt_lock_machine_not_exist),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    ));
        }
    }

    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment,
                                               final int fragmentAnimationEnter, final int fragmentAnimationExit, final int fragmentAnimationPopEnter, final int fragmentAnimationPopExit) {

        HyprBaseFragment currentFragment = null;
        try
        {

            // The current top fragment is read before the duplicate check and then hidden in the
            // same transaction as the add, so only the new fragment is visible. Popping this entry
            // reverses both steps and shows the hidden fragment again with the pop animations.
            currentFragment = getCurrentFragment(appCompatActivity);
            if(  hasFragment(appCompatActivity, hyprBaseFragment.getTagName()) ) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }

            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(fragmentAnimationEnter, fragmentAnimationExit, fragmentAnimationPopEnter, fragmentAnimationPopExit).add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag());
            if( currentFragment!= null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    /**
     * Success path used by most callbacks. It runs cleanupBeforeFinish, which also resets the
     * session data and the QR payload, then finishes with result code 10011. The success status
     * carries any stored extra data, the trace id and the version rules.
     */
    public void onActionSuccess(@NonNull final HyprBaseActivity hyprBaseActivity) {
        // Read before cleanup, while the current event is still available.
        final String curHyprEventTraceId = getTraceIdFromCurHyprEvent( hyprBaseActivity);

        getDataModel(hyprBaseActivity).logProfileTree(hyprBaseActivity, getLogTag(), "onActionSuccess");
        updateOfflineTokenEvent(hyprBaseActivity);
        //we send audit on background thread after authentication is successful
        processAuditOnBackgroundThread(hyprBaseActivity, null);
        cleanupBeforeFinish(hyprBaseActivity);
        ActivityResultData activityResultData = getActivityResultData();
        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            if( activityResultData != null)
            {
                getLogTag();
            } else {
                getLogTag();
            }
        }
        Intent iIntent = new Intent();
        HyprStatusResult hyprStatusResultSuccess = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        if( activityResultData != null) {
            hyprStatusResultSuccess.setStatusExtraData(activityResultData.getHyprStatusResult().getStatusExtraData());
        }
        hyprStatusResultSuccess.setTraceId(curHyprEventTraceId);
        hyprStatusResultSuccess.setVersionRules(getCurAppProfileVersionRules(hyprBaseActivity));
        iIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResultSuccess);
        hyprBaseActivity.setResult(10011, iIntent);
        hyprBaseActivity.finish();
    }


    /**
     * Background audit callback. The profile's cached events are deleted on success and on failure
     * alike, so a failed background audit does not leave them for the next send.
     */
    private HyprUA.HyprUABackgroundCallback createBackgroundCallback(@NonNull final String curAppProfileDbId) {
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public final void onSuccess(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                getDataModel(context).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(context, curAppProfileDbId);
                if( App.isShowDebug(context, -1L)) {
                    getLogTag();
                }
            }

            @Override
            public final void onFail(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                getDataModel(context).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(context, curAppProfileDbId);
                if( App.isShowDebug(context, -1L)) {
                    Log.e(getLogTag(), "sendAudit onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }
            }
        };
    }
    // Control-flow counters
    private static int primaryFlowCounter = 1;
    private static int secondaryFlowCounter;

    private ActivityResultData activityResult;

    /**
     * Shows the delete progress screen for an app-wide deletion (DeleteAppProfile or ResetApp),
     * or resumes it if it is already showing, as showDeleteMachineFragment does for ResetAppProfile.
     */
    private void showAppDeleteProgress(@NonNull AppCompatActivity activity, @NonNull HyprProgressFragmentData.OperationMode operationMode) {
        // A delete progress fragment already in the container is resumed in whatever mode it was
        // created; only when none exists is a new one added with operationMode.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if (fragment instanceof HyprDeleteMachineProgressFragment) {
            fragment.onResume();
            return;
        }
        addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance(
                new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                        activity.getString(R.string.hypr_progress_large_spinner_delete_user_top), "",
                        activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                        true, false, operationMode)));
    }

    private void showDeleteMachineFragment(@NonNull AppCompatActivity appCompatActivity) throws HyprException
    {
        // Reset-app-profile screen. It resumes an existing delete progress fragment or adds one in
        // ResetAppProfile mode with the delete-user title.
        final Fragment fragment = appCompatActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(appCompatActivity, -1))
        {
            getLogTag();
            getDataModel(appCompatActivity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if (fragment instanceof HyprDeleteMachineProgressFragment)
        {
            if (App.isShowDebug(appCompatActivity, -1))
            {
                getLogTag();
            }

            fragment.onResume();
        }
        else
        {
            if (App.isShowDebug(appCompatActivity, -1))
            {
                getLogTag();
            }

            addFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance
                    (new HyprProgressFragmentData
                            (
                                    HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                    appCompatActivity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                                    "",
                                    appCompatActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                    true,
                                    false,
                                    HyprProgressFragmentData.OperationMode.ResetAppProfile)
                    ));
        }
    }

    private void processWithRpVersionCheck(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprUA hyprUa)
    {
        try
        {
            // Any exception here, including a failed profile or version read, falls back to
            // registering at once.
            final HyprAppProfile hyprAppProfile = getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile();

            // Relying parties from version 4 on are asked for their features first
            if (hyprAppProfile.getNegotiatedRpVersion(hyprBaseActivity)>=4)
            {
                // This callback registers after the features or settings response. On the first
                // failure it asks for FeaturesOp once, then registers anyway.
                HyprUA.HyprUACallback hyprFeaturesopcallback = createOperationCallback(hyprUserAgentOperation, hyprUa);
                final List<String> appIds = new ArrayList<>();
                appIds.add(hyprAppProfile.getUafFidoData().getRpAppId());
                // The list holds only the current profile's RP app id, so
                // startFeaturesOrSettingsOp runs settings or features for that one id.
                startFeaturesOrSettingsOp(hyprBaseActivity, hyprUa, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), appIds, hyprFeaturesopcallback);
            }
            else
            {
                sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
            }
        }
        catch (Exception e)
        {
            sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
        }
    }

    /**
     * Callback between the features or settings step and registration. featuresRequested belongs
     * to this callback instance, so the FeaturesOp retry happens at most once. The retry passes
     * this same callback, so its outcome comes back here.
     */
    private HyprUA.HyprUACallback createOperationCallback(@NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprUA hyprUa)
    {
        return new HyprUA.HyprUACallback()
        {
            private boolean featuresRequested = false;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                try
                {
                    // The version rules are checked with RegDeniedLowVersion after the features
                    // response. A denial is logged, an existing result is marked populated, and
                    // onActionFail ends the action without registering.
                    HyprException.throwIfFailsVersionControlRules(hyprBaseActivity, HyprEvent.HyprEventType.RegDeniedLowVersion);
                    HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
                }
                catch (HyprException e)
                {
                    ActivityResultData activityResultData = HyprActionAdapter.this.getActivityResultData();
                    if (activityResultData != null)
                    {
                        activityResultData.setPopulatedFromActivityResult(true);
                    }
                    addSupportLogEntry(hyprBaseActivity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
                    HyprActionAdapter.this.onActionFail(hyprBaseActivity, e.getStatusResult());
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                // On the first failure the features are requested once before registering
                if (!featuresRequested)
                {
                    featuresRequested = true;
                    try
                    {
                        HyprAppProfile hyprAppProfile = HyprActionAdapter.getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile();
                        FeaturesOp featuresOp = new FeaturesOp();
                        hyprUa.performOperation(hyprBaseActivity, this, featuresOp, hyprAppProfile);
                    }
                    catch (HyprException e)
                    {
                        // If the FeaturesOp cannot be started, registration goes ahead at once.
                        HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
                    }
                    return;
                }
                HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
            }
        };
    }

    /**
     * Registers with the action's aaids through performFidoRequest. A HyprException marks an
     * existing result as populated, is logged, and fails the action. Unlike processAction's catch,
     * it does not create a result object when none exists; onActionFail then finishes through its
     * null branch.
     */
    public final void sendRegisterRequest(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUserAgentOperation hyprUserAgentOperation)
    {
        try
        {
            performFidoRequest(hyprBaseActivity, getDataModel(hyprBaseActivity).getHyprApiActionData().getAaids(), Request.Register, null, null, null, hyprUserAgentOperation);
        }
        catch (HyprException e)
        {
            ActivityResultData activityResultData = getActivityResultData();
            if (activityResultData != null)
            {
                activityResultData.setPopulatedFromActivityResult(true);
            }
            addSupportLogEntry(hyprBaseActivity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
            onActionFail(hyprBaseActivity, e.getStatusResult());
        }
    }

    private void showDeeplinkAcceptRegistration(@NonNull AppCompatActivity appCompatActivity)
    {
        if (App.isShowDebug(appCompatActivity, -1))
        {
            getLogTag();
        }

        // Default deeplink accept screen. It replaces the top fragment when two or more entries
        // are stacked.
        replaceFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, HyprDeeplinkAcceptRegistrationFragment.newInstance(new BaseFragmentData()));
    }

    private HyprUA.HyprUACallback createDeleteEventsCallback(@NonNull final String appProfileDbId)
    {
        // Foreground audit callback. After the AuditOp it deletes the profile's cached events on
        // success and failure alike, as the background version does.
        return new HyprUA.HyprUACallback()
        {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                HyprActionAdapter.getDataModel(hyprBaseActivity).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(hyprBaseActivity, appProfileDbId);
                if (App.isShowDebug(hyprBaseActivity, -1))
                {
                    getLogTag();
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                HyprActionAdapter.getDataModel(hyprBaseActivity).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(hyprBaseActivity, appProfileDbId);
                if (App.isShowDebug(hyprBaseActivity, -1))
                {
                    Log.e(getLogTag(), "sendAudit onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }
            }
        };
    }

    //
    // Static methods

    @Nullable
    public static HyprStatusExtraData buildRegistrationsExtraData(@NonNull List<DeregAaidKey> deregAaidKeys, @Nullable HyprApiAction hyprApiAction)
    {
        // Null for every action other than GetRegistrations. For GetRegistrations, the aaids of
        // valid dereg keys are collected in order; for example, keys A valid, B invalid and C
        // valid give [A, C], stored under EXTRA_DATA_KEY_GET_REGISTRATIONS. An empty key list
        // still yields extra data that holds an empty list.
        HyprStatusExtraData hyprStatusExtraData = null;
        if (hyprApiAction == HyprApiAction.GetRegistrations)
        {
            hyprStatusExtraData = new HyprStatusExtraData();

            final HyprGetRegistrationsData hyprGetRegistrationsData = new HyprGetRegistrationsData();
            List<String> aaids = new ArrayList<>();
            for (DeregAaidKey deregAaidKey : deregAaidKeys)
            {
                if (deregAaidKey.isValid())
                {
                    aaids.add(deregAaidKey.getAaid());
                }
            }
            hyprGetRegistrationsData.setAaids(aaids);
            final HashMap<String, HyprStatusExtraData.HyprAuthExtraData> dataMap = new HashMap<>();
            dataMap.put("EXTRA_DATA_KEY_GET_REGISTRATIONS", hyprGetRegistrationsData);
            hyprStatusExtraData.setAuthExtraData(dataMap);
        }

        return hyprStatusExtraData;
    }

    private static void startTokenEndpointExchange(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUA hyprUA, @NonNull final HyprAppProfile hyprAppProfile, @NonNull HyprUA.HyprUACallback callback) throws HyprException
    {
        // The exchange is signed for the current user's current remote device; without one it
        // throws before any network work.
        HyprRemoteDevice hyprRemoteDevice = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

        if (hyprRemoteDevice == null )
        {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 0x467, "actionadapter startTokenEndpointExhchangeOp hyprRemoteDevice null",    0x1bf5a, hyprBaseActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final String deviceSignKey = hyprRemoteDevice.generateHmacDeviceKey();

        // The HMAC input is the RP app id followed directly by the device id, with no separator;
        // for example, app id app1 and device id d7 give app1d7.
        final String hmacData = hyprAppProfile.getUafFidoData().getRpAppId() + hyprRemoteDevice.getDeviceId(hyprBaseActivity);

        // The key comes from the remote device's generateHmacDeviceKey. A null HMAC throws with
        // the same codes as the missing device case.
        final String hmac = HMAC.getTokenHmac(deviceSignKey, hmacData);

        if (hmac == null)
        {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 0x467, "actionadapter startTokenEndpointExhchangeOp hmac null",    0x1bf5a, hyprBaseActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final TokenEndpointExchangeOp exchangeOp = new TokenEndpointExchangeOp(hmac);

        // The exchange result goes to the caller's callback. runOperation turns any HyprException
        // thrown above into that callback's onFail.
        hyprUA.performOperation(hyprBaseActivity, callback, exchangeOp, hyprAppProfile);
    }

    //
    // Scoped methods

    /**
     * Shows the offline unlock progress for the given workstation.
     * @param activity The activity
     * @param remoteDbId The remote db id of the workstation
     * @throws HyprException SDK Exception
     */
    private void processOfflineUnlock(@NonNull HyprBaseActivity activity, @NonNull String remoteDbId) throws HyprException
    {
        if (App.isShowDebug(activity, -1))
        {
            getLogTag();
        }

        // An unknown db id fails with the unlock-machine-not-exist text, and no screen is shown.
        boolean exists = getDataModel(activity).getAppProfiles()
                .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDbId);
        if (!exists)
        {
            onActionFail(activity, new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    0x489,
                    "onOfflineUnlockWorkstation remoteDeviceDbId does not exist",
                    0x1c148,
                    activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

            return;
        }
        // Made current before the screen is shown, so the offline unlock works on this device.
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(activity,remoteDbId);

        final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1))
        {
            getLogTag();
            getDataModel(activity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
        }

        // An offline unlock screen already in the container is resumed instead of added again.
        if (fragment instanceof HyprOfflineUnlockMachineProgressFragment)
        {
            if (App.isShowDebug(activity, -1))
            {
                getLogTag();
            }

            fragment.onResume();
        }
        else
        {
            if (App.isShowDebug(activity, -1))
            {
                getLogTag();
            }

            HyprStringConfig hyprStringConfig = new HyprStringConfig(activity);

            HyprOfflineUnlockMachineProgressFragment progressFragment =  HyprOfflineUnlockMachineProgressFragment.newInstance(new HyprProgressFragmentData
                    (
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprStringConfig.getUnlockingWorkstationText1(),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true,
                            true)
            );

            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, progressFragment);
        }
    }

    private void checkAndPerformMachineStatus(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation)
    {
        try
        {
            // The profile comes from the action data's app profile db id, which may differ from
            // the current profile.
            final HyprAppProfile hyprAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByDbId(getDataModel(activity).getHyprApiActionData().getAppProfileDbId());
            // Without the ENDPOINT_API_SECURITY_TOKEN_DEVICE feature, which defaults to false, the
            // status runs without a token, with false as the final argument.
            if (!getDbAdapter().isFeatureEnabled(activity, hyprAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false))
            {
                hyprUserAgentOperation.performMachineStatus(activity, createOperationCallback(), hyprAppProfile, false);
            }
            else
            {
                // Without a stored token the token endpoint exchange runs first
                if (TextUtils.isEmpty(hyprAppProfile.getTokenId()) || TextUtils.isEmpty(hyprAppProfile.getToken()))
                {
                    // The token exchange runs first. createMachineStatusCallback then runs the
                    // status with true through createOperationCallback, or fails the action if the
                    // exchange fails.
                    runOperation(activity, getUa(), createMachineStatusCallback(hyprUserAgentOperation, hyprAppProfile), hyprAppProfile);
                }
                else
                {
                    // With a stored token id and token, the status runs with true directly and
                    // reports through createOperationCallback.
                    hyprUserAgentOperation.performMachineStatus(activity, createOperationCallback(), hyprAppProfile, true);
                }
            }
        }
        catch (HyprException hyprException)
        {
            // A HyprException from the profile lookup or from starting the status fails the action
            // with its own status.
            onActionFail(activity, hyprException.getStatusResult());
        }
    }
    // Counters that drive the parity checks spread through this class.
    private static int opaqueSeed = 1;
    private static int opaqueState;

    private void performQrDataOperation(@NonNull HyprBaseActivity baseActivity, @NonNull HyprUA ua) throws HyprException {
        int seed = opaqueSeed + 79;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            getDataModel((Context) baseActivity).getAppProfiles().getCurAppProfile().getQrFallbackData().getAppName().isEmpty();
            throw null;
        }
        // onActivityResult stores the QR fallback data on the current profile for request codes
        // 15240 and 15241.
        final HyprAppProfile appProfile = getDataModel((Context) baseActivity).getAppProfiles().getCurAppProfile();
        final QrFallbackData qrFallbackData = appProfile.getQrFallbackData();
        // An empty app name fails with 1016 before any request is sent; the same string serves as
        // both log text and display text.
        if (qrFallbackData.getAppName().isEmpty()) {
            final String errorString = baseActivity.getString(R.string.hypr_error_display_qr_cede_appname);
            final HyprStatusResult displayErrorResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1016,
                    errorString, 114071, errorString,
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            );

            onActionFail(baseActivity, displayErrorResult);
            return;
        }
        // showQrPayloadProgress is called only after performOperation returns without throwing. A
        // HyprException from either call propagates to the caller.
        ua.performOperation(baseActivity, createActionCallback(), new QrDataOp(qrFallbackData), appProfile);
        showQrPayloadProgress(baseActivity);
        opaqueState = (opaqueSeed + 31) % 128;
    }

    /**
     * Starts a token endpoint exchange for appProfile. A HyprException raised while preparing it,
     * such as a missing current remote device or a null HMAC, goes to displayCallback.onFail
     * instead of being thrown, so the caller always hears back through its callback.
     */
    private static void runOperation(@NonNull HyprBaseActivity baseActivity,
                               @NonNull HyprUA ua, @NonNull HyprUA.HyprUACallback displayCallback,
                               @NonNull HyprAppProfile appProfile) {
        int seed = opaqueState + 47;
        opaqueSeed = seed % 128;
        try {
            startTokenEndpointExchange(baseActivity, ua, appProfile, displayCallback);
        } catch (HyprException e) {
            displayCallback.onFail(baseActivity, e.getStatusResult());
            return;
        }
        if (seed % 2 == 0) {
            int unreachable = 13 / 0;
        }
        int next = opaqueState + 55;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void processProfile(
            @NonNull HyprBaseActivity baseActivity,
            @NonNull HyprUA ua,
            @NonNull HyprUserAgentOperation operation,
            @NonNull HyprRpDeregQueue rpDeregQueue,
            @NonNull HyprRpUrlAttemptData rpUrlAttemptData,
            @NonNull List<HyprAppProfile> hyprAppProfiles,
            @NonNull HyprUserAgentOperation.HyprOperationCallback displayCallback) {

        // rpUrlAttemptData.index selects the profile. performOperations sets it to 0 and
        // createAccountsCallback advances it, and it must be a valid index into hyprAppProfiles.
        final HyprAppProfile hyprAppProfile = hyprAppProfiles.get(rpUrlAttemptData.index);

        try {
            // With the token device feature on, a stored token id and token run the status with a
            // token through createRefreshingDeregCallback, and a missing id or token runs the
            // exchange first through createUaCallback. With the feature off, the status runs
            // without a token through createDeregQueueCallback.
            if (getDbAdapter().isFeatureEnabled(baseActivity, hyprAppProfile.getDbId(),
                    HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                if (!TextUtils.isEmpty(hyprAppProfile.getTokenId())) {
                    opaqueState = (opaqueSeed + 99) % 128;
                    if (!TextUtils.isEmpty(hyprAppProfile.getToken())) {
                        operation.performMachineStatus(baseActivity, createRefreshingDeregCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, true);
                        opaqueSeed = (opaqueState + 55) % 128;
                    } else {
                        runOperation(baseActivity, ua, createUaCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile);
                    }
                } else {
                    runOperation(baseActivity, ua, createUaCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile);
                }
            } else {
                operation.performMachineStatus(baseActivity, createDeregQueueCallback(hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, false);
                int seed = opaqueSeed + 63;
                opaqueState = seed % 128;
                if (seed % 2 != 0) {
                    int unreachable = 47 / 0;
                }
            }
        } catch (HyprException e) {
            // A failure to start the operation goes to displayCallback, which is the accounts
            // callback and moves on to the next profile.
            displayCallback.onFail(baseActivity, e.getStatusResult());
        }
    }

    /**
     * Callback for the token exchange in processProfile. On success the status runs with the new
     * token through a dereg-queue callback; if that throws, the dereg-queue callback's onFail
     * receives the exchange's own status, not the exception's. An exchange failure is logged and
     * passed to displayCallback.
     */
    private HyprUA.HyprUACallback createUaCallback(@NonNull HyprUserAgentOperation operation,
            @NonNull HyprAppProfile hyprAppProfile, @NonNull HyprRpDeregQueue rpDeregQueue, @NonNull HyprUserAgentOperation.HyprOperationCallback displayCallback) {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackSeed = 1;
            private static int callbackState;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                int seed = callbackState + 103;
                callbackSeed = seed % 128;
                addSupportLogEntry(baseActivity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onFail", 67585L, null);
                displayCallback.onFail(baseActivity, eStatus);
                int next = callbackState + 23;
                callbackSeed = next % 128;
                if (next % 2 == 0) {
                    int unreachable = 9 / 0;
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                callbackSeed = (callbackState + 93) % 128;
                try {
                    operation.performMachineStatus(baseActivity, createDeregQueueCallback(hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, true);
                } catch (HyprException e) {
                    addSupportLogEntry(baseActivity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onSuccess exception: " + e, 67585L, e);

                    createDeregQueueCallback(hyprAppProfile, rpDeregQueue, displayCallback)
                            .onFail(baseActivity, eStatus);
                }
            }
        };
        opaqueSeed = (opaqueState + 53) % 128;
        return callback;
    }

    /**
     * Callback shared by every profile in performOperations. Success and failure both advance
     * rpUrlAttemptData.index and process the next profile with this same callback, until
     * isCompleteSynchronized reports the current profile done; then launchDeregQueue runs. A
     * failure is logged but does not stop the walk. For example, with profiles P0 and P1, P0 runs
     * at index 0 and, if it is not reported complete, P1 runs at index 1.
     */
    private HyprUserAgentOperation.HyprOperationCallback createAccountsCallback(
            @NonNull HyprUA ua, @NonNull HyprUserAgentOperation operation, @NonNull HyprRpDeregQueue rpDeregQueue,
            @NonNull List<HyprAppProfile> hyprAppProfiles, @NonNull HyprRpUrlAttemptData rpUrlAttemptData)
    {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                int seed = callbackState + 91;
                callbackSeed = seed % 128;
                if (seed % 2 == 0) {
                    addSupportLogEntry(baseActivity, 0L, "refreshAccounts: fail" + eStatus, 67585L, null);
                    if (App.isShowDebug(baseActivity, -1L)) {
                        getLogTag();
                    }
                } else {
                    addSupportLogEntry(baseActivity, 1L, "refreshAccounts: fail" + eStatus, 67585L, null);
                    if (App.isShowDebug(baseActivity, -1L)) {
                        getLogTag();
                    }
                }

                if (rpUrlAttemptData.isCompleteSynchronized(baseActivity, hyprAppProfiles.get(rpUrlAttemptData.index).getDbId())) {
                    int next = callbackState + 103;
                    callbackSeed = next % 128;
                    launchDeregQueue(baseActivity, rpDeregQueue);
                    if (next % 2 == 0) {
                        int unreachable = 13 / 0;
                    }
                    callbackSeed = (callbackState + 19) % 128;
                } else {
                    ++rpUrlAttemptData.index;
                    processProfile(baseActivity, ua, operation, rpDeregQueue, rpUrlAttemptData, hyprAppProfiles, this);
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity) {
                int seed = callbackSeed + 119;
                callbackState = seed % 128;
                if (seed % 2 != 0) {
                    App.isShowDebug(baseActivity, -1L);
                    throw null;
                }
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    callbackSeed = (callbackState + 7) % 128;
                }

                if (!rpUrlAttemptData.isCompleteSynchronized(baseActivity, hyprAppProfiles.get(rpUrlAttemptData.index).getDbId())) {
                    ++rpUrlAttemptData.index;
                    processProfile(baseActivity, ua, operation, rpDeregQueue, rpUrlAttemptData, hyprAppProfiles, this);
                    return;
                }
                callbackState = (callbackSeed + 23) % 128;
                launchDeregQueue(baseActivity, rpDeregQueue);
            }
        };
        opaqueSeed = (opaqueState + 7) % 128;
        return callback;
    }

    /**
     * Callback for a machine status run with a token. A 401 or 403 refreshes the token and runs
     * the status again under createMachineStatusCallback. The success path there uses
     * createOperationCallback(), which has no refresh branch, so a second rejection fails the
     * action.
     */
    private HyprUserAgentOperation.HyprOperationCallback createOperationCallback(
            @NonNull HyprUserAgentOperation operation, @NonNull HyprAppProfile hyprAppProfile) {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                // 401 and 403 both mean the token must be refreshed. The retry goes through
                // createMachineStatusCallback using the shared getUa() instance.
                if (eStatus.getHttpExceptionErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                        || eStatus.getHttpExceptionErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    HyprActionAdapter.dispatchUserAgent(HyprActionAdapter.this, baseActivity, HyprActionAdapter.getUa(),
                            createMachineStatusCallback(operation, hyprAppProfile), hyprAppProfile);
                } else if (eStatus.getErrorCode() == 1162
                        && eStatus.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
                    // Error 1162 whose HyprDbIdsDatas holds at least one machine starts the delete
                    // workstation action. An empty or wrongly typed entry fails with the original
                    // status.
                    callbackState = (callbackSeed + 45) % 128;

                    if (eStatus.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                        final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) eStatus.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
                        if (hyprDbIdsDatas != null && hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                            int seed = callbackSeed + 121;
                            callbackState = seed % 128;
                            try {
                                launchDeleteWorkstation(baseActivity, hyprDbIdsDatas);
                            } catch (HyprException e) {
                                onActionFail(baseActivity, e.getStatusResult());
                                return;
                            }
                            if (seed % 2 != 0) {
                                int unreachable = 33 / 0;
                            }
                        } else {
                            onActionFail(baseActivity, eStatus);
                        }
                    } else {
                        onActionFail(baseActivity, eStatus);
                        callbackState = (callbackSeed + 53) % 128;
                    }
                } else {
                    onActionFail(baseActivity, eStatus);
                    callbackState = (callbackSeed + 53) % 128;
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity) {
                callbackSeed = (callbackState + 19) % 128;
                onActionSuccess(baseActivity);
                int seed = callbackSeed + 77;
                callbackState = seed % 128;
                if (seed % 2 != 0) {
                    throw null;
                }
            }
        };
        opaqueSeed = (opaqueState + 101) % 128;
        return callback;
    }

    private void handlePushEvent(@NonNull final HyprBaseActivity baseActivity, final HyprEvent hyprEvent) throws HyprException {
        // Read before the push payload is processed; it is used below to avoid stacking a second
        // prompt.
        Fragment currentFragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
        }
        // startPushPayloadProcessing consumes the pending payload and returns its id. The
        // registration payload id leads to a full account refresh through performOperations
        // instead of a prompt. The call throws when there is no remote device or no matching
        // device, or when the HMAC does not verify.
        if (startPushPayloadProcessing(baseActivity).equals("com.mirinix.shove.registration")) {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            performOperations(baseActivity, getUa(), HyprUserAgentOperation.getInstance(), getDataModel((Context) baseActivity).getHyprApiSessionData().getHyprRpUrlAttemptData(), getDataModel((Context) baseActivity).getHyprApiSessionData().getHyprRpDeregQueue());
            int seed = opaqueState + 93;
            opaqueSeed = seed % 128;
            if (seed % 2 == 0) {
                int unreachable = 51 / 0;
            }
            return;
        }

        final HyprSessionData hyprSessionData = getDataModel((Context) baseActivity).getAppProfiles().getCurAppProfile()
                .getCurUserProfile().getRemoteDeviceDatas()
                .getCurSessionData();

        // The login state is set to Start before either prompt is shown.
        hyprSessionData.setLoginToRemoteDeviceState(HyprSessionData.LoginToRemoteDeviceState.Start);

        if (App.isShowDebug(baseActivity, -1L)) {
            opaqueSeed = (opaqueState + 61) % 128;
            getLogTag();
            hyprSessionData.getTransactionData();
        }

        // A valid transaction in the session shows the transaction prompt, built from its amount,
        // type and text. The reflective override is tried first, and any exception falls back to
        // the default fragment.
        if (hyprSessionData.getTransactionData().isValid()) {
            if (!(currentFragment instanceof HyprPushNotificationAcceptTransactionFragment)
                    && !(currentFragment instanceof HyprPushNotificationProgressFragment)) {
                final HyprAcceptTransactionBaseFragmentData transactionBaseFragmentData = new HyprAcceptTransactionBaseFragmentData(hyprSessionData.getTransactionData().getAmount(),
                        hyprSessionData.getTransactionData().getType(), hyprSessionData.getTransactionData().getText());
                try {
                    showAcceptTransactionFragment(baseActivity, transactionBaseFragmentData);
                } catch (Exception e) {
                    showAcceptTransaction(baseActivity, transactionBaseFragmentData);
                }
                return;
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                int seed = opaqueState + 89;
                opaqueSeed = seed % 128;
                getLogTag();
                if (seed % 2 == 0) {
                    int unreachable = 23 / 0;
                }
                return;
            }
        } else {
            // Without a transaction, the authentication prompt is shown, unless an authentication
            // prompt or the push progress screen is already showing.
            if (!(currentFragment instanceof HyprPushNotificationAcceptAuthenticationFragment)
                    && !(currentFragment instanceof HyprPushNotificationProgressFragment)) {
                final String skippingOverrideJustBecauseItsFoo = baseActivity.getString(R.string.hypr_accept_transaction_prompt_skipping_override);
                boolean skippingOverride = false;
                // The skip applies only when the override resource reads true, in any letter case,
                // and the event is SessionWebsiteAuth. For example, the value TRUE with a
                // WebsiteAuth event still shows the prompt.
                if (!TextUtils.isEmpty(skippingOverrideJustBecauseItsFoo)) {
                    opaqueSeed = (opaqueState + 101) % 128;
                    if (skippingOverrideJustBecauseItsFoo.equalsIgnoreCase("true")) {
                        if (hyprEvent.getHyprEventType() == HyprEvent.HyprEventType.SessionWebsiteAuth) {
                            skippingOverride = true;
                        }
                    }
                }
                getLogTag();
                if (skippingOverride) {
                    final HyprPushNotificationAcceptAuthenticationPresenter presenter =
                            new HyprPushNotificationAcceptAuthenticationPresenter(() -> toBaseActivity(baseActivity));
                    presenter.onOk(baseActivity);
                    return;
                }
                try {
                    addAcceptAuthenticationFragment(baseActivity);
                } catch (Exception e) {
                    showPushNotificationAcceptAuthentication(baseActivity);
                }
                return;
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
        }
        int seed = opaqueState + 15;
        opaqueSeed = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
    }

    private void performFidoRequest(@NonNull HyprBaseActivity baseActivity, @Nullable List<String> hyprUafTransactionConfirmationDisplayHint, @NonNull Request request, @Nullable String transaction, @Nullable HyprPersonaExtraData extraData, @Nullable String authenticationExtension, @NonNull HyprUserAgentOperation operation) throws HyprException {
        int seed = opaqueSeed + 53;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            Request unusedRequest = Request.GetInfo;
            throw null;
        }
        List<String> deregisterAaids = null;
        // The aaids double as the dereg list only for Deregister with a non-empty list. For
        // example, Deregister with [A] sends [A] in both slots, while Authenticate with [A] sends
        // [A] and null.
        if (request == Request.Deregister && hyprUafTransactionConfirmationDisplayHint != null && hyprUafTransactionConfirmationDisplayHint.size() > 0) {
            opaqueSeed = (opaqueState + 125) % 128;
            deregisterAaids = hyprUafTransactionConfirmationDisplayHint;
        }
        // Every FIDO request here reports through getActionOperationCallback, which resets the
        // action and session data before finishing.
        operation.performOperation(baseActivity, request, hyprUafTransactionConfirmationDisplayHint, getActionOperationCallback(), deregisterAaids, transaction, extraData, authenticationExtension);
    }

    private void showDeeplinkAcceptFragment(
            @NonNull AppCompatActivity appCompatActivity)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        opaqueState = (opaqueSeed + 79) % 128;
        // The class name comes from the deeplink override resource, and the instance replaces the
        // top fragment. Any failure here makes onAddOobDeviceSetup show the default screen
        // instead.
        String className = appCompatActivity.getString(R.string.hypr_deeplink_accept_fragment_class_override);

        if (App.isShowDebug(appCompatActivity, -1L)) {
            getLogTag();
            opaqueState = (opaqueSeed + 27) % 128;
        }

        final HyprDeeplinkAcceptRegistrationFragment deeplinkAcceptRegistrationFragment = (HyprDeeplinkAcceptRegistrationFragment) (Class.forName(className).newInstance());

        replaceFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, deeplinkAcceptRegistrationFragment);
        int seed = opaqueSeed + 67;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    // counters that drive the class's branch guards
    private static int flowSeed = 1;
    private static int flowState;

    /**
     * Callback for a machine status run with a token during the account walk. A non-auth failure
     * with a 1162 response queues its machine ids on the dereg queue before the failure is
     * forwarded. A 401 or 403 refreshes the token and runs the status again through
     * createOperationRetryCallback, wrapped in a new callback of this kind.
     */
    private HyprUserAgentOperation.HyprOperationCallback createRefreshingDeregCallback(@NonNull final HyprUserAgentOperation userAgentOperation, @NonNull final HyprAppProfile appProfile, @NonNull final HyprRpDeregQueue deregQueue, @NonNull final HyprUserAgentOperation.HyprOperationCallback operationCallback) {
        final HyprActionAdapter hyprActionAdapter = this;
        final HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackFlowState;
            private static int callbackFlowSeed = 1;

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity) {
                callbackFlowState = (callbackFlowSeed + 87) % 128;
                operationCallback.onSuccess(activity);
                int i = callbackFlowSeed + 101;
                callbackFlowState = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                if (statusResult.getHttpExceptionErrorCode() != 401 && statusResult.getHttpExceptionErrorCode() != 403) {
                    if (statusResult.getErrorCode() == 1162 && statusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
                        int i = callbackFlowState + 97;
                        callbackFlowSeed = i % 128;
                        if (i % 2 == 0) {
                            final boolean isDbIdsData = statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas;
                            throw null;
                        }
                        if (statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                            final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");

                            // extract records to add to dereg queue
                            if (hyprDbIdsDatas != null && hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                                callbackFlowState = (callbackFlowSeed + 47) % 128;
                                // Queued against the profile being processed; launchDeregQueue
                                // starts these deregistrations after the walk ends.
                                deregQueue.addProfileMachineToQueue(activity, appProfile, hyprDbIdsDatas);
                            }
                        }
                    }
                    operationCallback.onFail(activity, statusResult);
                } else
                {
                    // unauthorized: refresh the access token, then retry the operation
                    HyprActionAdapter.dispatchUserAgent(hyprActionAdapter, activity, HyprActionAdapter.getUa(), HyprActionAdapter.createOperationRetryCallback(hyprActionAdapter, userAgentOperation, appProfile, deregQueue, operationCallback), appProfile);
                }
            }
        };
        flowState = (flowSeed + 57) % 128;
        return callback;
    }

    /**
     * Launches at most one queued deregistration per call. The first entry whose launch does not
     * throw starts HyprActionActivity under request code 15025, and onActivityResult calls back
     * here for the next entry. Entries whose launch throws are logged and dropped, and once the
     * queue is empty the action finishes successfully.
     */
    public final void launchDeregQueue(@NonNull final HyprBaseActivity activity, @NonNull final HyprRpDeregQueue deregQueue) {
        // loop through dereg queue in activity if anything exists in the queue
        while (!deregQueue.isQueueEmpty()) {

            // get next entry on before pop
            final Map.Entry<HyprAppProfile, HyprDbIdsDatas> mapEntry = deregQueue.getNextEntry();

            // this will hard keep the hyprRpDeregQueue in sync, used in activity process death
            deregQueue.removeEntry(mapEntry.getKey());
            getDataModel(activity).getHyprApiSessionData().setHyprRpDeregQueue(deregQueue);

            try {
                launchProfileDereg(activity, mapEntry.getValue(), mapEntry.getKey());
            } catch (HyprException hyprException) {
                addSupportLogEntry(activity, 1L, "launchDeregQueue hyprException: " + hyprException.toString(), 67585L, hyprException);
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                continue;
            }
            flowState = (flowSeed + 3) % 128;
            return;
        }

        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            onActionSuccess(activity);
            throw null;
        }
        onActionSuccess(activity);
    }

    /**
     * Forwards success unchanged. On error 1162 whose extra data holds a HyprDbIdsDatas with
     * machine ids, it queues those ids under sourceAppProfile before forwarding the failure.
     */
    public final HyprUserAgentOperation.HyprOperationCallback createDeregQueueCallback(@NonNull final HyprAppProfile sourceAppProfile, @NonNull final HyprRpDeregQueue hyprRpDeregQueue, @NonNull final HyprUserAgentOperation.HyprOperationCallback operationCallback) {
        final HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity) {
                operationCallback.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) {
                if (hyprStatusResult.getErrorCode() == 1162 && hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")
                        && hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                    final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");

                    // extract records to add to dereg queue
                    if (hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                        hyprRpDeregQueue.addProfileMachineToQueue(activity, sourceAppProfile, hyprDbIdsDatas);
                    }
                }
                operationCallback.onFail(activity, hyprStatusResult);
            }
        };
        flowSeed = (flowState + 53) % 128;
        return callback;
    }

    // shows the accept transaction fragment whose class name is configured in resources
    private void showAcceptTransactionFragment(@NonNull final HyprBaseActivity activity, @NonNull final HyprAcceptTransactionBaseFragmentData fragmentData)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        int i = flowSeed + 45;
        flowState = i % 128;
        String fragmentClassName;
        if (i % 2 != 0) {
            fragmentClassName = activity.getString(R.string.hypr_accept_transaction_fragment_class_override);
            final boolean showDebug = App.isShowDebug(activity, -1L);
            int guard = 88 / 0;
            if (showDebug) {
                getLogTag();
                flowState = (flowSeed + 35) % 128;
            }
        } else {
            fragmentClassName = activity.getString(R.string.hypr_accept_transaction_fragment_class_override);
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
                flowState = (flowSeed + 35) % 128;
            }
        }
        // The override class must be a HyprPushNotificationAcceptTransactionFragment; otherwise
        // the cast throws and handlePushEvent falls back to the default screen. The data goes into
        // the arguments bundle under FragmentDataState.
        final HyprPushNotificationAcceptTransactionFragment fragment = (HyprPushNotificationAcceptTransactionFragment) Class.forName(fragmentClassName)
                .newInstance();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", fragmentData);
        fragment.setArguments(bundle);
        // Added through the activity's own addFragmentUniqueByResId, not this adapter's.
        activity.addFragmentUniqueByResId(R.id.fragment_login_activity, fragment);
    }

    // db id of the current action, falling back to the machine profile db id
    private static String getActionDbId(@NonNull final Context context) {
        // A non-empty db id is returned as it is. For example, an empty db id with machine profile
        // db id m1 gives m1, and both empty give an empty string.
        final HyprApiActionData hyprApiActionData = getDataModel(context).getHyprApiActionData();
        String dbId;
        if (hyprApiActionData.getDbId().isEmpty()) {
            if (!hyprApiActionData.getMachineProfileDbId().isEmpty()) {
                flowSeed = (flowState + 87) % 128;
                dbId = hyprApiActionData.getMachineProfileDbId();
                flowState = (flowSeed + 81) % 128;
            } else {
                dbId = "";
            }
        } else {
            int i = flowState + 11;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                hyprApiActionData.getDbId();
                throw null;
            }
            dbId = hyprApiActionData.getDbId();
        }
        return dbId;
    }

    // starts the delete workstation action for one dereg queue entry
    private void launchProfileDereg(@NonNull final HyprBaseActivity activity, @NonNull final HyprDbIdsDatas hyprDbIdsDatas,
            @NonNull final HyprAppProfile appProfile) throws HyprException {
        flowState = (flowSeed + 65) % 128;
        // Read from the queued profile before the switch, so that profile's own current user is
        // selected once it becomes the current app profile.
        final String curUserProfileDbId = appProfile.getCurUserProfileDbId();
        if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 99) % 128;
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getLogTag();
            hyprDbIdsDatas.getAppProfileDbId();
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId();
            getLogTag();
            flowSeed = (flowState + 107) % 128;
        }
        // The app profile is switched using the db id inside hyprDbIdsDatas, which the queue
        // stored with this entry.
        HyprActionAdapter.getDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, hyprDbIdsDatas.getAppProfileDbId());
        HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, curUserProfileDbId);

        final Intent retryIntent = new Intent(activity, HyprActionActivity.class);
        final HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.StatusInitiatedDeleteWorkstation);
        actionData.setHyprDbIdsDatas(hyprDbIdsDatas);

        retryIntent.putExtra("INTENT_KEY_ACTION_DATA", actionData);

        // Request code 15025 makes onActivityResult continue with the next queued entry or finish
        // successfully.
        activity.startActivityForResult(retryIntent, 15025);
        int i = flowSeed + 65;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Wraps operationCallback. A 401 or 403 refreshes the token and retries the session-id auth
     * through createSessionCallback. Any other failure is logged and forwarded.
     */
    private HyprUA.HyprUACallback getTryAuthOpAndRefreshTokenIfNeededCallback(@NonNull final HyprUA userAgent, @NonNull final HyprUA.HyprUACallback operationCallback, @NonNull final GetAuthenticationWithSessionIdOp authenticationWithSessionIdOp, @NonNull final HyprAppProfile appProfile) throws HyprException {
        final HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackFlowState;
            private static int callbackFlowSeed = 1;

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                int i = callbackFlowSeed + 57;
                callbackFlowState = i % 128;
                if (i % 2 != 0) {
                    operationCallback.onSuccess(activity, statusResult);
                    throw null;
                }
                operationCallback.onSuccess(activity, statusResult);
                int i1 = callbackFlowSeed + 43;
                callbackFlowState = i1 % 128;
                if (i1 % 2 != 0) {
                    int guard = 99 / 0;
                }
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                // Status 401 and 403 both fall through to the token refresh; any other code is
                // logged and forwarded to operationCallback.
                if (statusResult.getHttpExceptionErrorCode() != 401) {
                    callbackFlowSeed = (callbackFlowState + 73) % 128;
                    if (statusResult.getHttpExceptionErrorCode() != 403) {
                        addSupportLogEntry(activity, 1L, "getTryAuthOpAndRefreshTokenIfNeededCallback onFail", 67585L, null);
                        operationCallback.onFail(activity, statusResult);
                        callbackFlowSeed = (callbackFlowState + 55) % 128;
                        return;
                    }
                }

                // unauthorized: refresh the access token, then retry the operation
                try {
                    // After the refresh, createSessionCallback runs the auth with
                    // operationCallback unwrapped, so a second rejection is not retried.
                    HyprActionAdapter.dispatchUserAgent(HyprActionAdapter.this, activity, HyprActionAdapter.getUa(), HyprActionAdapter.this.createSessionCallback(userAgent, operationCallback, authenticationWithSessionIdOp, appProfile), appProfile);
                } catch (HyprException hyprEx) {
                    addSupportLogEntry(activity, 1L, "getTryAuthOpAndRefreshTokenIfNeededCallback onFail", 67585L, null);
                    operationCallback.onFail(activity, statusResult);
                }
            }
        };
        flowState = (flowSeed + 65) % 128;
        return callback;
    }

    /**
     * Makes the first user machine of the given ids the current profile and starts the delete workstation action.
     */
    public final void launchDeleteWorkstation(@NonNull final HyprBaseActivity activity, @NonNull final HyprDbIdsDatas hyprDbIdsDatas) throws HyprException {
        flowState = (flowSeed + 91) % 128;
        // Only the first machine's user profile is selected, while the whole id list goes to the
        // new activity. The list must not be empty, and both callers check its size first.
        final String userProfileDbId = hyprDbIdsDatas.getHyprUserMachineDbIds().get(0).getUserProfileDbId();

        if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 109) % 128;
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getLogTag();
            hyprDbIdsDatas.getAppProfileDbId();
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId();
            getLogTag();
        }

        // set currently active user profile
        HyprActionAdapter.getDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, hyprDbIdsDatas.getAppProfileDbId());
        // The app profile is switched first because the user profile lookup is done on the new
        // current app profile.
        HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, userProfileDbId);

        // advertise push for device registeredUserProfile delete auth
        final Intent retryIntent = new Intent(activity, HyprActionActivity.class);
        final HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.StatusInitiatedDeleteWorkstation);
        actionData.setHyprDbIdsDatas(hyprDbIdsDatas);

        retryIntent.putExtra("INTENT_KEY_ACTION_DATA", actionData);

        // Request code 15025, the same one queued deregistrations use, so onActivityResult then
        // drains the dereg queue or finishes successfully.
        activity.startActivityForResult(retryIntent, 15025);
    }

    private void launchDeregAaidCleanup(@NonNull final AppCompatActivity activity, final int requestCode) throws HyprException {
        int i = flowState + 107;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            final boolean showDebug = App.isShowDebug(activity, -1L);
            int guard = 19 / 0;
            if (showDebug) {
                getLogTag();
            }
        } else if (App.isShowDebug(activity, -1L)) {
            getLogTag();
        }

        // The AAIDs are those recorded from the last FIDO client result in onActivityResult; the
        // persona comes from the current app profile.
        final Intent retryIntent = new Intent(activity, HyprDeregAaidCleanupActivity.class);
        final HyprUafOperationData uafOperationData = new HyprUafOperationData();
        uafOperationData.setDeregAaids(HyprActionAdapter.getDataModel(activity).getUafFidoData().getCurrentOpAaids());
        uafOperationData.setPersona(HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());

        retryIntent.putExtra("INTENT_KEY_OP_DATA", uafOperationData);

        try {
            // A backgrounded HyprBaseActivity handles the exception itself and nothing is started;
            // any other activity type gets the exception thrown.
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException hyprException) {
            if (activity instanceof HyprBaseActivity) {
                // if in background the activity will show an error and stop
                ((HyprBaseActivity) activity).handleHyprException(hyprException);
                return;
            }

            throw hyprException;
        }
        flowState = (flowSeed + 119) % 128;
        flowSeed = (flowState + 79) % 128;
        // This class passes 16010, 15075 or 16020 here. onActivityResult clears the cleanup state
        // for each of them and also resets the current app for the last two.
        activity.startActivityForResult(retryIntent, requestCode);
    }

    // authenticates with the session id for the app profile matching the action's rp url and app id
    private void getAuthenticationWithSessionId(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA hyprUA) throws HyprException {
        try {
            // The target profile is chosen by the action's RP URL and RP app id, falling back to
            // the first app id registered for that URL. A URL with no registered app id fails with
            // 1165.
            final String rpUrl = getDataModel(activity).getHyprApiActionData().getRpUrl();
            final List<String> rpAppIds = getDataModel(activity).getAppProfiles().getRpAppIdsByRpUrl(activity, rpUrl);
            if (rpAppIds.size() == 0) {
                onActionFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1165, "getAuthenticationWithSessionId no App Profile with the provided rpUrl exists", 114530, activity.getString(R.string.hypr_error_display_op_auth_with_session_id_device_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return;
            }
            final String rpAppId = getDataModel(activity).getHyprApiActionData().getRpAppId();
            final HyprAppProfile destAppProfile;
            if (!rpAppId.isEmpty()) {
                destAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, rpAppId);
            } else {
                destAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, rpAppIds.get(0));
            }
            final HyprUA.HyprUACallback hyprUACallback = createRefreshCallback();

            final String deviceId = getDataModel(activity).getDeviceId(activity);
            // The application session id travels in the action data's extra info.
            final String applicationSessionId = getDataModel(activity).getHyprApiActionData().getExtraInfo();

            final GetAuthenticationWithSessionIdOp getAuthenticationWithSessionIdOp = new GetAuthenticationWithSessionIdOp(deviceId, applicationSessionId, destAppProfile.isQRAuthProtectedEnabled(activity));

            final HyprUA.HyprUACallback hyprUACallback1 = getTryAuthOpAndRefreshTokenIfNeededCallback(hyprUA, hyprUACallback, getAuthenticationWithSessionIdOp, destAppProfile);

            // QR-protected auth needs both a token id and a token. Without them, the exchange runs
            // through runOperation and createSessionCallback performs the auth afterwards.
            // Otherwise the auth runs directly, wrapped so that a 401 or 403 triggers one refresh.
            if (destAppProfile.isQRAuthProtectedEnabled(activity)) {
                flowState = (flowSeed + 61) % 128;
                boolean hasToken = false;
                if (!TextUtils.isEmpty(destAppProfile.getTokenId())) {
                    flowState = (flowSeed + 99) % 128;
                    hasToken = !TextUtils.isEmpty(destAppProfile.getToken());
                }
                // protected QR auth without a token: obtain one first
                if (!hasToken) {
                    runOperation(activity, getUa(), createSessionCallback(hyprUA, hyprUACallback, getAuthenticationWithSessionIdOp, destAppProfile), destAppProfile);
                    return;
                }
            }
            hyprUA.performOperation(activity, hyprUACallback1, getAuthenticationWithSessionIdOp, destAppProfile);
        } catch (HyprException hyprException) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "getAuthenticationWithSessionId failed due to exception", hyprException);
            }

            onActionFail(activity, hyprException.getStatusResult());
        }
    }

    private static int stateCounter = 1;
    private static int lastCounter;

    /**
     * Deregisters, then reports topResult through onActionFail whatever the dereg outcome. The
     * dereg status itself appears only in debug log output, and only the success path resets the
     * current session data.
     */
    private void deregisterAndReset(@NonNull final HyprBaseActivity activity,
                                    @NonNull final HyprStatusResult topResult) throws HyprException {
        stateCounter = (lastCounter + 73) % 128;
        boolean isDebug_4 = App.isShowDebug(activity, -1L);
        if(isDebug_4) {
            stateCounter = (lastCounter + 95) % 128;
            getLogTag();
        }
        // Deregister, then reset the current session data and report the original failure
        final HyprActionAdapter adapter = this;
        HyprUserAgentOperation.getInstance().performOperation(activity,
                Request.Deregister,
                null,
                new HyprUserAgentOperation.HyprOperationCallback() {
                    private static int callbackState = 1;
                    private static int callbackCounter;

                    /*
                     * onDeregServerAaidCleanup
                     *    resets the current session data, then fails with the original result
                     *
                     */
                    @Override
                    public final void onSuccess(@NonNull HyprBaseActivity activity) {
                        if(App.isShowDebug(activity, -1L)) {
                            int i = callbackCounter + 35;
                            callbackState = i % 128;
                            if (i % 2 == 0) {
                                adapter.getLogTag();
                                throw null;
                            }
                            adapter.getLogTag();
                        }
                        try {
                            HyprActionAdapter.getDataModel((Context)activity)
                                    .getAppProfiles()
                                    .getCurAppProfile()
                                    .getCurUserProfile()
                                    .getRemoteDeviceDatas()
                                    .getCurSessionData().reset(activity);
                        } catch (HyprException e) {
                            String errMsg_1 = "onDeregServerAaidCleanup onSuccess failed resetting cursessiondata exception: " + e;
                            adapter.addSupportLogEntry(activity, 1L, errMsg_1, 67585L, e);
                        }
                        if(App.isShowDebug(activity, -1L)) {
                            adapter.getLogTag();
                        }
                        adapter.onActionFail(activity, topResult);
                        int i = callbackCounter + 109;
                        callbackState = i % 128;
                        if (i % 2 == 0) {
                            int i1 = 54 / 0;
                        }
                    }

                    @Override
                    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                        int i = callbackCounter + 67;
                        callbackState = i % 128;
                        if (i % 2 == 0) {
                            App.isShowDebug(activity, -1L);
                            throw null;
                        }
                        if(App.isShowDebug(activity, -1L)) {
                            Log.e(adapter.getLogTag(), "onDeregServerAaidCleanup onFail calling onActionFail not using this hyprStatusResult: "+hyprStatusResult);
                            Log.e(adapter.getLogTag(), "onDeregServerAaidCleanup onFail calling onActionFail is using this topHyprStatusResult: "+topResult);
                        }
                        adapter.onActionFail(activity, topResult);
                        int i1 = callbackCounter + 97;
                        callbackState = i1 % 128;
                        if (i1 % 2 == 0) {
                            throw null;
                        }
                    }

                },
                null,
                null,
                null,
                null);

    }

    /**
     * Reads the current user profile so that a missing app or user profile throws HyprException
     * into processAction's catch before the case does any further work.
     */
    private static void prepareAction(@NonNull final Context context) throws HyprException {
        stateCounter = (lastCounter + 103) % 128;
        getDataModel(context).getAppProfiles().getCurAppProfile().
                getCurUserProfile();

        stateCounter = (lastCounter + 23) % 128;
    }

    private void checkPendingAuth(@NonNull final HyprBaseActivity activity, @NonNull final String remoteDeviceDbId) throws HyprException {
        lastCounter = (stateCounter + 83) % 128;
        // An unknown remote device db id is logged and fails with 1164. Otherwise the check runs
        // on the current profile and reports through getActionOperationCallback.
        if(!getDataModel((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDeviceDbId)) {
            String errMsg = "onPendingAuthenticationCheck remoteDeviceDbId does not exist";
            addSupportLogEntry(activity, 1L, errMsg, 67585L, null);
            onActionFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1164, errMsg, 115020, activity.getString(R.string.hypr_error_display_actionadapt_pendauthcheck_machine_not_exist),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        HyprAppProfile hyprAppProfile = getDataModel((Context) activity).getAppProfiles().getCurAppProfile();
        HyprUserAgentOperation.getInstance().performPendingAuthenticationCheck(activity, getActionOperationCallback(), hyprAppProfile);
        int i = lastCounter + 119;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shows the delete progress screen in DeleteUserProfile mode, or resumes any delete progress
     * fragment already in the container.
     */
    private void handleLoginFragment(@NonNull AppCompatActivity activity) throws HyprException {

        // ask if fragment exists
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if(App.isShowDebug(activity, -1L)) {
            int i = stateCounter + 115;
            lastCounter = i % 128;
            if (i % 2 != 0) {
                getLogTag();
                getDataModel((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
                throw null;
            }
            getLogTag();
            getDataModel((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }
        if(!(fragment instanceof HyprDeleteMachineProgressFragment)) {
            if(App.isShowDebug(activity, -1L)) {
                lastCounter = (stateCounter + 99) % 128;
                getLogTag();
            }
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            activity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true, false, HyprProgressFragmentData.OperationMode.DeleteUserProfile)));
        } else {
            if(App.isShowDebug(activity, -1L)) {
                stateCounter = (lastCounter + 3) % 128;
                getLogTag();
                lastCounter = (stateCounter + 117) % 128;
            }
            fragment.onResume();
        }
    }

    /**
     * Prefers SettingsOp on the settings profile found for the URL and app ids. Without one, it
     * runs FeaturesRpAppsOp on the profile matched by the URL and the first app id. An empty id
     * list, or an exception while finding that profile, starts no operation, and the callback is
     * then not called.
     */
    private void startFeaturesOrSettingsOp(@NonNull final HyprBaseActivity activity,
                                           @NonNull final HyprUA hyprUserAgentOperation,
                                           @NonNull final String rpUrlOrHyprRpId,
                                           @NonNull final List<String> rpAppIds,
                                           @NonNull final HyprUA.HyprUACallback callback
    ) {
        int i = stateCounter + 101;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            rpAppIds.isEmpty();
            throw null;
        }
        if(!rpAppIds.isEmpty()) {
            HyprAppProfile settingsHyprAppProfile = getDataModel((Context) activity).getAppProfiles().getSettingsHyprAppProfile(
                    activity, rpUrlOrHyprRpId, rpAppIds);
            if(!!App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
            if(settingsHyprAppProfile != null) {
                hyprUserAgentOperation.performOperation(activity, callback, new SettingsOp(rpAppIds), settingsHyprAppProfile);
                return;
            }
            try {
                HyprAppProfile hyprAppProfile = getDataModel((Context) activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrlOrHyprRpId, rpAppIds.get(0));
                hyprUserAgentOperation.performOperation(activity, callback, new FeaturesRpAppsOp(rpAppIds), hyprAppProfile);
                return;
            } catch(Exception exception) {
                if(App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "startFeaturesOrSettingsOp ignoring exception", exception);
                }
            }
        }
        stateCounter = (lastCounter + 121) % 128;
    }

    /**
     * RP app ids registered for the profile's base domain URL. A HyprException gives an empty
     * list, which startFeaturesOrSettingsOp treats as nothing to do.
     */
    private static List<String> rpAppIdsFor(@NonNull Context context,
                                            @NonNull final HyprAppProfile hyprAppProfile) {
        int i = lastCounter + 41;
        stateCounter = i % 128;
        List<String> rpAppIdsByRpUrl;
        try {
            if (i % 2 == 0) {
                getDataModel(context).getAppProfiles().getRpAppIdsByRpUrl(context, hyprAppProfile.getUafFidoData().getBaseDomainUrl(context));
                throw null;
            }
            rpAppIdsByRpUrl = getDataModel(context).getAppProfiles().getRpAppIdsByRpUrl(context, hyprAppProfile.getUafFidoData().getBaseDomainUrl(context));
        } catch (HyprException e) {
            return new ArrayList<>();
        }
        stateCounter = (lastCounter + 123) % 128;
        return rpAppIdsByRpUrl;
    }

    private void retrieveAllPendingCerts(@NonNull final HyprBaseActivity activity,
                                         @NonNull final HyprUA hyprUserAgentOperation,
                                         @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts) {
        // The progress screen is shown before the devices are counted, so it appears even when
        // nothing needs retrieval.
        startCertRetrieve(activity);
        final List<HyprAppProfile> hyprAppProfiles = getDataModel((Context)activity).getAppProfiles().getAppProfiles();
        final ArrayList<HyprRemoteDevice> machinesListWithCerts = new ArrayList<>();
        for(HyprAppProfile hyprAppProfile : hyprAppProfiles) {
            int i = stateCounter + 107;
            lastCounter = i % 128;
            boolean isEligible = isProfileValid(activity, hyprAppProfile);
            if (i % 2 != 0) {
                int i1 = 14 / 0;
            }
            if(isEligible) {
                for(HyprUserProfile userProfile : hyprAppProfile.getUserProfiles()) {
                    lastCounter = (stateCounter + 27) % 128;
                    for(HyprRemoteDevice hyprRemoteDevice : userProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        int i1 = lastCounter + 55;
                        stateCounter = i1 % 128;
                        // A device is taken when it is marked for cert retrieval and was not
                        // attempted before. Its db id is recorded at once, so a later call skips
                        // it.
                        boolean isSetToRetrieveCert = hyprRemoteDevice.isSetToRetrieveCertInfo();
                        if (i1 % 2 == 0) {
                            int i2 = 45 / 0;
                        }
                        if (isSetToRetrieveCert &&
                                !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprRemoteDevice.getDbId())) {
                            machinesListWithCerts.add(hyprRemoteDevice);
                            hyprRpUrlAttempts.getAttemptedDbIds().add(hyprRemoteDevice.getDbId());
                        }
                    }
                }
            }
            lastCounter = (stateCounter + 73) % 128;
        }

        // One CertRetrievalOp is started per device, each with its own callback, and only the
        // callback that finds the set synchronized finishes the action. When no device is found,
        // the action succeeds at once.
        if(hyprRpUrlAttempts.getAttemptedDbIds().size() > 0 && machinesListWithCerts.size() > 0) {
            for(HyprRemoteDevice hyprRemoteDevice : machinesListWithCerts) {
                HyprUA.HyprUACallback callback = createUaCallback(hyprRemoteDevice.getDbId(), hyprRpUrlAttempts);
                try {
                    final HyprAppProfile hyprAppProfile = getDataModel((Context) activity).getAppProfiles().getAppProfileByMachineProfileDbId(hyprRemoteDevice.getDbId());
                    hyprUserAgentOperation.performOperation(activity, callback, new CertRetrievalOp(hyprRemoteDevice), hyprAppProfile);
                } catch(HyprException hyprException) {
                    addSupportLogEntry(activity, 1L, "onRetrieveAllPendingCerts hyprException: " + hyprException, 67585L, hyprException);
                }
            }
        } else {
            onActionSuccess(activity);
        }
    }

    private void addAppAndSucceed(@NonNull final HyprBaseActivity activity, @NonNull final HyprAddAppData hyprAddAppData) throws HyprException {
        int i = stateCounter + 105;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            onAddAppProfile(activity, hyprAddAppData);
            onActionSuccess(activity);
            throw null;
        }
        // The app profile is added and configured first. A HyprException there propagates to
        // processAction's catch, and onActionSuccess is not reached.
        onAddAppProfile(activity, hyprAddAppData);
        onActionSuccess(activity);
        int i1 = stateCounter + 43;
        lastCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 52 / 0;
        }
    }

    private void startRpOperations(@NonNull HyprBaseActivity activity, @NonNull HyprUA hyprUserAgentOperation, @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts) {
        List<HyprAppProfile> hyprAppProfiles = getDataModel((Context)activity).getAppProfiles().getAppProfiles();
        final ArrayList<HyprAppProfile> validProfiles = new ArrayList<>();
        // One profile per base domain URL is taken. It must be valid, have a valid RP type with
        // set-up machines, valid FIDO data and URL, a non-empty RP app id and RP version 4 or
        // higher, and neither its db id nor its URL may have been tried before. For example, with
        // two such profiles on the same URL, the first is taken and its URL recorded, so the
        // second is skipped.
        for(HyprAppProfile hyprAppProfile : hyprAppProfiles) {
            if(hyprAppProfile.isValid()) {
                int i = stateCounter + 95;
                lastCounter = i % 128;
                if (i % 2 != 0) {
                    hyprAppProfile.hasValidRpTypeWithSetupMachines();
                    throw null;
                }
                if(hyprAppProfile.hasValidRpTypeWithSetupMachines()) {
                    int i1 = lastCounter + 61;
                    stateCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        hyprAppProfile.getUafFidoData().isValid();
                        throw null;
                    }
                    if(hyprAppProfile.getUafFidoData().isValid() && hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(activity)) {
                        stateCounter = (lastCounter + 105) % 128;
                        if(!TextUtils.isEmpty(hyprAppProfile.getUafFidoData().getRpAppId())
                                && !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprAppProfile.getDbId())) {
                            int i2 = stateCounter + 93;
                            lastCounter = i2 % 128;
                            if (i2 % 2 != 0) {
                                hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                                throw null;
                            }
                            if(!hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks()) &&
                                    (hyprAppProfile.getNegotiatedRpVersion(activity) >= 4)) {
                                stateCounter = (lastCounter + 47) % 128;
                                hyprRpUrlAttempts.getAttemptedDbIds().add(hyprAppProfile.getDbId());
                                hyprRpUrlAttempts.getAttemptedRpUrls().add(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                                validProfiles.add(hyprAppProfile);
                                lastCounter = (stateCounter + 97) % 128;
                            }
                        }
                    }
                }
            }
            lastCounter = (stateCounter + 7) % 128;
        }
        // The sync starts only when this call picked at least one profile; otherwise the action
        // succeeds at once.
        if(hyprRpUrlAttempts.getAttemptedDbIds().size() > 0 &&
                hyprRpUrlAttempts.getAttemptedRpUrls().size() > 0 &&
                validProfiles.size() > 0){
            int i = stateCounter + 63;
            lastCounter = i % 128;
            if (i % 2 != 0) {
                validProfiles.iterator();
                throw null;
            }
            // perform features operation for each type
            for(HyprAppProfile hyprAppProfile : validProfiles) {
                // Each profile gets its own callback keyed by its db id, and the callback that
                // finds the attempt data complete finishes the action.
                HyprUA.HyprUACallback callback = createFeaturesSyncCallback(hyprAppProfile.getDbId(), hyprUserAgentOperation, hyprRpUrlAttempts);
                List<String> rpAppIds = rpAppIdsFor(activity, hyprAppProfile);
                startFeaturesOrSettingsOp(activity, hyprUserAgentOperation, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), rpAppIds, callback);
            }
        } else {
            onActionSuccess(activity);
        }
    }

    /* addUserProfileAndSucceed
     * 1. add user profile
     * 2. Succeed
     *
     */
    private void addUserProfileAndSucceed(@NonNull final HyprBaseActivity activity,
                                          @NonNull final String baseDomainUrl) throws HyprException {
        stateCounter = (lastCounter + 109) % 128;
        // The user profile is added to the current app profile. A HyprException here reaches
        // processAction's catch before onActionSuccess runs.
        getDataModel((Context)activity).getAppProfiles().getCurAppProfile().addUserProfileImpl(activity, baseDomainUrl);
        onActionSuccess(activity);
        int i = lastCounter + 33;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void pushTokenUpdate(@NonNull final HyprBaseActivity activity,
                                      @NonNull final HyprUA hyprUserAgentOperation,
                                      @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts,
                                      @NonNull final String pushToken) {
        // Finds the first device, across profiles and users, that is valid and set up, of a web RP
        // type, with OOB version 4 or higher, and not yet attempted. Its db id is recorded, the
        // token is sent in the background, and the method returns at once.
        if(!pushToken.isEmpty()) {
            for(HyprAppProfile hyprAppProfile : getDataModel((Context)activity).getAppProfiles().getAppProfiles()) {
                if(App.isShowDebug(activity, -1L)) {
                    getLogTag();
                    hyprAppProfile.getAppProfileName();
                    getLogTag();
                    hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks();
                    getLogTag();
                    hyprRpUrlAttempts.getAttemptedRpUrls();
                }
                if(hyprAppProfile.isValid() &&
                        hyprAppProfile.getUafFidoData().isValid()) {
                    int i = stateCounter + 73;
                    lastCounter = i % 128;
                    if (i % 2 != 0) {
                        hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                        throw null;
                    }
                    // A profile whose base URL has already received the token is skipped, so each
                    // URL gets one successful update.
                    if(!hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks())) {
                        for(HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                            if(App.isShowDebug(activity, -1L)) {
                                int i1 = stateCounter + 113;
                                lastCounter = i1 % 128;
                                getLogTag();
                                hyprUserProfile.getUserProfileName();
                                if (i1 % 2 != 0) {
                                    int i2 = 46 / 0;
                                }
                            }
                            for(HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                                int i1 = lastCounter + 87;
                                stateCounter = i1 % 128;
                                boolean showDebug = App.isShowDebug(activity, -1L);
                                if (i1 % 2 == 0) {
                                    int i2 = 26 / 0;
                                }
                                if(showDebug) {
                                    getLogTag();
                                    hyprRemoteDevice.getMachineLocalDisplayName();
                                    getLogTag();
                                    hyprRemoteDevice.isValidAndSetup();
                                    getLogTag();
                                    hyprRemoteDevice.getOobNegotiatedVersion();
                                    getLogTag();
                                    hyprRpUrlAttempts.getAttemptedDbIds();
                                }

                                if(hyprRemoteDevice.isValidAndSetup() &&
                                        !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprRemoteDevice.getDbId())) {
                                    int i2 = stateCounter + 15;
                                    lastCounter = i2 % 128;
                                    if (i2 % 2 != 0) {
                                        HyprRpAppType.isWeb(hyprRemoteDevice.getMachineType());
                                        throw null;
                                    }
                                    if(HyprRpAppType.isWeb(hyprRemoteDevice.getMachineType()) && hyprRemoteDevice.getOobNegotiatedVersion() >= 4) {
                                        if(App.isShowDebug(activity, -1L)) {
                                            getLogTag();
                                        }
                                        // The db id is recorded before sending, so a failed send
                                        // does not make the next call try this device again.
                                        hyprRpUrlAttempts.getAttemptedDbIds().add(hyprRemoteDevice.getDbId());
                                        /*
                                         * Send the push token to the device's relying party
                                         */
                                        UpdatePushTokenBackgroundOp updatePushTokenOp = new UpdatePushTokenBackgroundOp(pushToken, hyprRemoteDevice);
                                        // Returns right after starting the send, so the token flag
                                        // and success report below are not reached on this path;
                                        // createBackgroundCallback gets the same attempt data and token.
                                        hyprUserAgentOperation.performOperation(activity, createBackgroundCallback(activity, hyprUserAgentOperation, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), hyprRpUrlAttempts, pushToken), updatePushTokenOp, hyprAppProfile);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty token sends nothing. It is logged, and the token-needed flag below is set
            // to true.
            String errMsg = "pushToken empty, will refresh on next session";
            addSupportLogEntry(activity, 1024L, errMsg, 2049L, null);

        }
        // Reached once no device is left to update. The flag is true only when the token was
        // empty, and then the action succeeds.
        new HyprPnaData(activity).setIsUpdateFirebaseTokenNeeded(activity, pushToken.isEmpty());
        onActionSuccess(activity);
    }
	// Counters shared across the class's methods.
	private static int callCount = 1;

	/**
	 * Runs on the executor thread from processAuditOnBackgroundThread and only forwards to
	 * processAudit.
	 */
	private void onAuditResult(HyprBaseActivity currentActivity, HyprStatusResult result) {
		processAudit(currentActivity, result);
	}

	private static boolean hasFragment(@NonNull AppCompatActivity appCompatActivity, @NonNull String tag) {
		// Searches every fragment in the manager by tag; a fragment whose add has not run yet is
		// not found.
		return appCompatActivity.getSupportFragmentManager().findFragmentByTag(tag) != null;
	}

	public final void sendAudit(@NonNull HyprBaseActivity activity, @NonNull HyprUA hyprUA, @NonNull List<HyprEvent> hyprEvents) throws HyprException {
		try {
			// All events go in one AuditOp against the profile of the first event; processAudit
			// passes events of one profile only. createDeleteEventsCallback then deletes that
			// profile's events on either outcome.
			if (hyprEvents.size() > 0) {
				String hyprEventDbId = hyprEvents.get(0).getAppProfileDbId();
				HyprAppProfile appProfiles = getDataModel(activity).getAppProfiles().getAppProfileByDbId(hyprEventDbId);
				HyprUA.HyprUACallback callback = createDeleteEventsCallback(hyprEventDbId);
				hyprUA.performOperation(activity, callback, new AuditOp(hyprEvents), appProfiles);
				return;
			}

			if (App.isShowDebug(activity, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to hyprEvents size 0");
			}
		} catch (HyprException e) {
			// Only the non-empty branch can throw, so index 0 exists here; only that first event
			// is deleted.
			getDataModel(activity).getHyprEvents().deleteHyprEvent(activity, hyprEvents.get(0).getHyprEventDbId());
			if (App.isShowDebug(activity, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to exception, removing first hyprevent", e);
			}
		}
	}

	/**
	 * Background variant with the same batching. It takes a Context and uses
	 * createBackgroundCallback, which also deletes the profile's events on either outcome.
	 */
	private void sendAuditInBackground(@NonNull Context context, @NonNull HyprUA hyprUA, @NonNull List<HyprEvent> hyprEvents) throws HyprException {
		try {
			if (hyprEvents.size() > 0) {
				String hyprEventDbId = hyprEvents.get(0).getAppProfileDbId();
				HyprAppProfile hyprAppProfile = getDataModel(context).getAppProfiles().getAppProfileByDbId(hyprEventDbId);
				HyprUA.HyprUABackgroundCallback callback = createBackgroundCallback(hyprEventDbId);
				hyprUA.performOperation(context, callback, new AuditBackgroundOp(hyprEvents), hyprAppProfile);
				return;
			}
			if (App.isShowDebug(context, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to hyprEvents size 0");
			}
		} catch (HyprException e) {
			getDataModel(context).getHyprEvents().deleteHyprEvent(context, hyprEvents.get(0).getHyprEventDbId());
			if (App.isShowDebug(context, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to exception, removing first hyprevent", e);
			}
		}
	}

	private static boolean isProfileValid(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) {
		// A profile is eligible for certificate retrieval when it has a valid web registration.
		return hyprAppProfile.isValidWebReg(context);
	}

	/**
	 * Per-device callback for certificate retrieval. Every failure is logged. The action ends only
	 * once isCompleteSynchronized reports all attempts done, with success or failure taken from
	 * whichever device reports at that moment.
	 */
	private HyprUA.HyprUACallback createUaCallback(@NonNull String hyprRpDbId, @NonNull HyprRpUrlAttemptData hyprRpUrlAttemptData) {
		return new HyprUA.HyprUACallback() {
			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				addSupportLogEntry(activity, 1L, "onRetrieveAllPendingCerts onFail hyprStatusResult: " + hyprStatusResult, 67585L, null);
				boolean isCompleteSynchronized =  hyprRpUrlAttemptData.isCompleteSynchronized(activity, hyprRpDbId);
				if (isCompleteSynchronized)
				{
					if (App.isShowDebug(activity, -1L)) {
						getLogTag();
					}
					onActionFail(activity, hyprStatusResult);
				}
			}

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				boolean isCompleteSynchronized =  hyprRpUrlAttemptData.isCompleteSynchronized(activity, hyprRpDbId);
				if (isCompleteSynchronized)
				{
					if (App.isShowDebug(activity, -1L)) {
						getLogTag();
					}
					onActionSuccess(activity);
				}
			}

		};
	}

    /**
     * Determines whether or not the setup needs to continue
     */
    public boolean isOobDeviceSetupRequired(@NonNull Context context) {
        try {
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
                getDataModel(context).getUafFidoData().getRelyingPartyType();
                getLogTag();
                getDataModel(context).getUafFidoData().isOobEnabled();
                getLogTag();
                getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isExistAndValidCurRemoteDevice();
                getLogTag();
                canAddRemoteDevice(context);
                getLogTag();
                getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isAddRemoteDeviceStateInProgress();
                getLogTag();
                getCurRpAppType(context);
            }
            // Short-circuits in order. For example, a DirectFido relying party gives false without
            // reading the device state. RelayFido with OOB on, no valid current device and room
            // under the limit gives true, and so does an add already in progress.
            return getDataModel(context).getUafFidoData().getRelyingPartyType() == RelyingPartyType.RelayFido &&
                    getDataModel(context).getUafFidoData().isOobEnabled() &&
                    (
                            (!getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isExistAndValidCurRemoteDevice() && canAddRemoteDevice(context)) ||
                                    getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isAddRemoteDeviceStateInProgress()
                    );
        } catch (HyprException e) {
            return false;
        }
    }

	/**
	 * Do we need to show the pre-out of box login screen
	 */
	private boolean isPreOobSetupRequired(@NonNull Context context) throws HyprException {

		if (App.isShowDebug(context, -1L)){
			getLogTag();
			getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenEnabled();

			getLogTag();
			getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenCompleted();
		}

		// True only when the screen is enabled and not yet completed; a profile read failure
		// throws to handleOobDeviceSetup.
		if (getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenEnabled()){
			if (!getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenCompleted()) {
				return true;
			}
		}

		return false;

	}

	private void unlockWorkstation(@NonNull HyprBaseActivity activity, @NonNull String hyprRemoteDeviceDbId) throws HyprException {
		if (App.isShowDebug(activity, -1L)){
			getLogTag();
		}
		// The db id is made current before the unlock screen appears; an unknown id fails with
		// 1161.
		if (getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(hyprRemoteDeviceDbId)) {
			getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(activity, hyprRemoteDeviceDbId);
			Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

			if (App.isShowDebug(activity, -1L)) {
				getLogTag();
				getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
			}

			if (!(fragment instanceof HyprUnlockMachineProgressFragment)) {
				if (App.isShowDebug(activity, -1L)){
					getLogTag();
				}
				// Unlike the QR unlock screen, this one has an empty footer text.
				addFragmentUniqueByResId(activity, R.id.fragment_login_activity,
						HyprUnlockMachineProgressFragment.newInstance(
								new HyprProgressFragmentData(
										HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
										new HyprStringConfig(activity).getUnlockingWorkstationText1(),
										"",
										"",
										true,
										true
								)
						));

			} else {
				if (App.isShowDebug(activity, -1L)) {
					getLogTag();
				}
				fragment.onResume();
			}

		} else {
			HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1161, "onUnlockWorkstation remoteDeviceDbId does not exist", 115016,
					activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist),
					HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
			onActionFail(activity, hyprStatusResult);
		}
	}

	/**
	 * Token-refresh callback of createRefreshingDeregCallback: with the new token the machine status
	 * runs again under the same wrapping callback; a failed refresh goes to operationCallback.
	 */
	private static HyprUA.HyprUACallback createOperationRetryCallback(@NonNull final HyprActionAdapter adapter, @NonNull final HyprUserAgentOperation operation,
			@NonNull final HyprAppProfile appProfile, @NonNull final HyprRpDeregQueue deregQueue, @NonNull final HyprUserAgentOperation.HyprOperationCallback operationCallback) {
		return new HyprUA.HyprUACallback() {
			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				try {
					// The rerun is wrapped in a new refreshing callback, so a further 401 or 403
					// triggers another refresh.
					operation.performMachineStatus(activity, adapter.createRefreshingDeregCallback(operation, appProfile, deregQueue, operationCallback), appProfile, true);
				} catch (HyprException e) {
					operationCallback.onFail(activity, e.getStatusResult());
				}
			}

			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				operationCallback.onFail(activity, hyprStatusResult);
			}
		};
	}

	/**
	 * Token exchange callback for machine status. Success runs the status with the token through
	 * createOperationCallback(); if that throws, a new callback of that kind receives the
	 * exchange's status in onFail. An exchange failure is logged and fails the action.
	 */
	public final HyprUA.HyprUACallback createMachineStatusCallback(@NonNull final HyprUserAgentOperation hyprOperation, @NonNull final HyprAppProfile hyprAppProfile) {
		return new HyprUA.HyprUACallback() {

			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				addSupportLogEntry(activity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onFail", 67585L, null);
				onActionFail(activity, hyprStatusResult);
			}

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				try {
					hyprOperation.performMachineStatus(activity, createOperationCallback(), hyprAppProfile, true);
				} catch (HyprException e) {
					addSupportLogEntry(activity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onSuccess exception: " + String.valueOf(e), 67585L, e);
					createOperationCallback().onFail(activity, hyprStatusResult);
				}
			}

		};

	}

	private void performOperations(
			@NonNull HyprBaseActivity activity,
			@NonNull HyprUA hyprUa,
			@NonNull HyprUserAgentOperation hyprOperation,
			@NonNull HyprRpUrlAttemptData hyprRpUrlAttemptData,
			@NonNull HyprRpDeregQueue hyprRpDeregQueue) {
		// A profile is eligible when it is valid, has a valid RP type with set-up machines, valid
		// FIDO data and base URL, a non-empty RP app id, and a db id not yet attempted. Each
		// eligible profile is marked attempted before the walk starts.
		List<HyprAppProfile> arrayList = new ArrayList<>();
		List<HyprAppProfile> hyprAppProfiles = getDataModel(activity).getAppProfiles().getAppProfiles();

		for (HyprAppProfile hyprAppProfile : hyprAppProfiles) {
			if (hyprAppProfile.isValid() && hyprAppProfile.hasValidRpTypeWithSetupMachines() && hyprAppProfile.getUafFidoData().isValid() &&
					hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(activity) && !TextUtils.isEmpty(hyprAppProfile.getUafFidoData().getRpAppId()) &&
					!hyprRpUrlAttemptData.getAttemptedDbIds().contains(hyprAppProfile.getDbId())) // check no duplicates so we don't attempt again
			{
				hyprRpUrlAttemptData.getAttemptedDbIds().add(hyprAppProfile.getDbId());
				arrayList.add(hyprAppProfile);
			}
		}

		if (hyprRpUrlAttemptData.getAttemptedDbIds().size() > 0) {
			if (arrayList.size() > 0) {
				HyprUserAgentOperation.HyprOperationCallback operationCallback = createAccountsCallback(hyprUa, hyprOperation, hyprRpDeregQueue, arrayList, hyprRpUrlAttemptData);
				// The walk starts at index 0 of this call's list, and createAccountsCallback moves
				// the index forward.
				hyprRpUrlAttemptData.index = 0;
				processProfile(activity, hyprUa, hyprOperation, hyprRpDeregQueue, hyprRpUrlAttemptData, arrayList, operationCallback);
				return;
			}
		}

		// With no new eligible profile, the action succeeds at once.
		onActionSuccess(activity);
	}

	private void showAcceptTransaction(@NonNull HyprBaseActivity activity, @NonNull HyprAcceptTransactionBaseFragmentData data) {
		if (App.isShowDebug(activity, -1L)) {
			getLogTag();
		}
		// Default transaction prompt, used when the override class cannot be built.
		addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprPushNotificationAcceptTransactionFragment.newInstance(data));
	}

    public final HyprUA.HyprUACallback createSessionCallback(
            @NonNull final HyprUA ua,
            @NonNull final HyprUA.HyprUACallback callback,
            @NonNull final GetAuthenticationWithSessionIdOp operation,
            @NonNull final HyprAppProfile appProfile) throws HyprException
    {
        // Runs after a token refresh. Success performs the session-id auth with the unwrapped
        // callback, so a second 401 or 403 is not refreshed again; a refresh failure is logged and
        // forwarded.
        HyprUA.HyprUACallback getRefreshTokenForAuthenticationWithSessionIdCallback =
                new HyprUA.HyprUACallback() {
                    private static int callbackSeed = 1;
                    private static int callbackState;

                    @Override
                    public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                        callbackSeed = (callbackState + 35) % 128;
                        ua.performOperation(activity, callback, operation, appProfile);
                        int i = callbackSeed + 25;
                        callbackState = i % 128;
                        if (i % 2 != 0) {
                            throw null;
                        }
                    }

                    @Override
                    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                        callbackState = (callbackSeed + 105) % 128;
                        addSupportLogEntry(activity, 1L, "getRefreshTokenForAuthenticationWithSessionIdCallback onFail", 67585L, null);

                        callback.onFail(activity, statusResult);
                        int i = callbackSeed + 73;
                        callbackState = i % 128;
                        if (i % 2 != 0) {
                            throw null;
                        }
                    }
                };

        flowState = (flowSeed + 79) % 128;
        return getRefreshTokenForAuthenticationWithSessionIdCallback;
    }

    @Nullable
    public final ActivityResultData getActivityResultData() {
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Null until onCreate, setActivityResultData, or a method that creates a result object on
        // demand has run.
        return this.activityResultData;
    }

    private void resumeDeletePresenter(@NonNull final HyprBaseActivity activity) throws HyprException {
        flowSeed = (flowState + 19) % 128;
        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getDataModel((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        // A new presenter with a HyprDeleteWorkstationProgressView around the activity; no
        // fragment is added for this action.
        HyprDeleteMachineProgressPresenter deleteMachineProgressPresenter =
                new HyprDeleteMachineProgressPresenter(new HyprDeleteWorkstationProgressView(activity));

        // The presenter is resumed with the shared operation instance and the delete-workstation
        // progress view.
        deleteMachineProgressPresenter.onResume(activity, HyprUserAgentOperation.getInstance());
        flowSeed = (flowState + 69) % 128;
    }

    private void showPushNotificationAcceptAuthentication(@NonNull HyprBaseActivity activity) {
        int i = flowSeed + 65;
        flowState = i % 128;
        if (i % 2 != 0) {
            boolean showDebug = App.isShowDebug(activity, -1L);
            int i1 = 9 / 0;
            if (showDebug) {
                flowSeed = (flowState + 41) % 128;
                getLogTag();
                flowState = (flowSeed + 21) % 128;
            }
        } else if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 41) % 128;
            getLogTag();
            flowState = (flowSeed + 21) % 128;
        }
        // Default authentication prompt, used when the override class cannot be built.
        addFragmentUniqueByResId(activity, R.id.fragment_login_activity,
                HyprPushNotificationAcceptAuthenticationFragment.newInstance(new BaseFragmentData()));
    }

    private static HyprBaseActivity toBaseActivity(HyprBaseActivity activity) {
        int i = flowSeed + 35;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
        // Returns the activity unchanged; it serves as the supplier for the push presenter.
        return activity;
    }

    // Throws when there is no current app profile
    private static void checkCurAppProfile(@NonNull HyprBaseActivity activity) throws HyprException {
        flowState = (flowSeed + 91) % 128;
        getDataModel((Context) activity).getAppProfiles().getCurAppProfile();
        int i = flowSeed + 11;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 17 / 0;
        }
    }

    private void callOnResume(HyprBaseActivity activity) {
        int i = flowState + 91;
        flowSeed = i % 128;
        int parity = i % 2;
        // Runs onResume again, so processActivityResult acts on whatever result is stored at that
        // moment.
        onResume(activity);
        if (parity == 0) {
            throw null;
        }
    }

    private void reportNoNetwork(@NonNull HyprBaseActivity activity) {
        String title = activity.getString(R.string.hypr_error_display_no_network_title);
        addSupportLogEntry(activity, 1L, title, 67585L, null);
        // Reported as 1009 with NO_INTERNET. onActionFail takes its no-network branch only for
        // 1002, so this nested call goes on to finish or to store the result.
        onActionFail(activity,
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1009, title, 114080,
                        activity.getString(R.string.hypr_error_display_no_network_title),
                        HyprStatusResult.ResolveAction.NO_INTERNET));
        flowState = (flowSeed + 31) % 128;
    }

    /**
     * Background callback for one push token update. Success records the URL as attempted and
     * calls pushTokenUpdate again. Failure calls it again without recording the URL, but the
     * device db id was already recorded, so that device is not retried. The profileDbId parameter
     * receives the push token and passes it back as the token.
     */
    private HyprUA.HyprUABackgroundCallback createBackgroundCallback(
            @NonNull final HyprBaseActivity activity,
            @NonNull final HyprUA ua,
            @NonNull final String url,
            @NonNull final HyprRpUrlAttemptData attemptData,
            @NonNull final String profileDbId)
    {
        HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
            private static int callbackSeed = 1;
            private static int callbackState;

            @Override
            public final void onSuccess(@NonNull Context context, @NonNull HyprStatusResult statusResult) {
                callbackSeed = (callbackState + 49) % 128;
                attemptData.getAttemptedRpUrls().add(url);
                pushTokenUpdate(activity, ua, attemptData, profileDbId);
                int i = callbackSeed + 7;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    int i1 = 31 / 0;
                }
            }

            @Override
            public final void onFail(@NonNull Context context, @NonNull HyprStatusResult statusResult) {
                int i = callbackSeed + 19;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    pushTokenUpdate(activity, ua, attemptData, profileDbId);
                    int i1 = 9 / 0;
                } else {
                    pushTokenUpdate(activity, ua, attemptData, profileDbId);
                }
                int i2 = callbackState + 5;
                callbackSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 15 / 0;
                }
            }
        };

        flowState = (flowSeed + 55) % 128;
        return callback;
    }

    /**
     * Callback for the features or settings step of startRpOperations. The first failure retries
     * FeaturesOp once with this same callback. Later outcomes, failures included, finish the
     * action successfully once isCompleteSynchronized reports the set done, and the same
     * completion check applies when the retry cannot start.
     */
    private HyprUA.HyprUACallback createFeaturesSyncCallback(
            @NonNull final String profileDbId,
            @NonNull final HyprUA ua,
            @NonNull final HyprRpUrlAttemptData attemptData)
    {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackSeed = 1;
            private static int callbackState;
            private boolean featuresRetried = false;

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                int i = callbackSeed + 57;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                // On the first failure, run the features operation once more with this callback
                if (!featuresRetried) {
                    featuresRetried = true;
                    try {
                        HyprAppProfile appProfile = getDataModel((Context) activity).getAppProfiles()
                                .getAppProfileByDbId(profileDbId);
                        FeaturesOp featuresOp = new FeaturesOp();
                        ua.performOperation(activity, this, featuresOp, appProfile);
                        return;
                    } catch (HyprException e) {
                        if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                            HyprActionAdapter.this.onActionSuccess(activity);
                        }
                        return;
                    }
                }
                if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                    int i1 = callbackSeed + 61;
                    callbackState = i1 % 128;
                    if (i1 % 2 != 0) {
                        HyprActionAdapter.this.onActionSuccess(activity);
                        throw null;
                    }
                    HyprActionAdapter.this.onActionSuccess(activity);
                }
                callbackSeed = (callbackState + 1) % 128;
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                callbackState = (callbackSeed + 125) % 128;
                if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                    int i = callbackSeed + 45;
                    callbackState = i % 128;
                    if (i % 2 != 0) {
                        HyprActionAdapter.this.onActionSuccess(activity);
                        throw null;
                    }
                    HyprActionAdapter.this.onActionSuccess(activity);
                }
            }
        };

        flowState = (flowSeed + 97) % 128;
        return callback;
    }

    public final boolean clearToFragmentTag(@NonNull AppCompatActivity activity, @NonNull String tag) {
        // Returns false when no fragment has the tag.
        if (!hasFragment(activity, tag)) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "clearToFragmentTag tag:" + tag + " does not exist");
            }
            return false;
        }

        // Pops at most one entry, because the loop returns true after the first pop. If the top
        // fragment already has the tag, or no top fragment is found, it loops without popping and
        // returns true.
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount; i++) {
            flowSeed = (flowState + 83) % 128;
            HyprBaseFragment currentFragment = getCurrentFragment(activity);
            if (currentFragment != null) {
                flowSeed = (flowState + 73) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    flowState = (flowSeed + 89) % 128;
                    getLogTag();
                    currentFragment.getTagName();
                    currentFragment.getTag();
                    flowSeed = (flowState + 53) % 128;
                }
                if (!currentFragment.getTagName().equals(tag)) {
                    popFragmentFromBackstack(activity);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Returns the fragment whose tag equals the name of the top back-stack entry. This works
     * because each entry is added with the fragment's tag as its name, and add() records that tag
     * on the fragment before addToBackStack reads it. Returns null when the stack is empty or no
     * fragment holds that tag.
     */
    @Nullable
    public final HyprBaseFragment getCurrentFragment(@NonNull AppCompatActivity activity) {
        HyprBaseFragment curFragment = null;

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            flowSeed = (flowState + 25) % 128;
            final String tag =
                    activity.getSupportFragmentManager()
                    .getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            curFragment = (HyprBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            int i = flowSeed + 27;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        return curFragment;
    }


    /**
     * The second entry from the top: for example, entries A, B, C give B, and fewer than two
     * entries give null.
     */
    @Nullable
    public final HyprBaseFragment getPreviousFragment(@NonNull AppCompatActivity activity) {
        HyprBaseFragment curFragment = null;
        int i = flowSeed + 45;
        flowState = i % 128;

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            final String tag =
                    activity.getSupportFragmentManager()
                    .getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() -2).getName();
            curFragment = (HyprBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            int i1 = flowSeed + 89;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 79 / 0;
            }
        }

        return curFragment;
    }

    public final String getTraceIdFromCurHyprEvent(@NonNull final Activity activity) {
        HyprEvent curHyptstcEvent = getDataModel((Context) activity).getHyprEvents().getCurHyprEvent();

        // Returns an empty string when there is no current event.
        if (curHyptstcEvent != null) {
            flowState = (flowSeed + 45) % 128;
            return curHyptstcEvent.getTraceId();
        } else {
            int i = flowSeed + 95;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return "";
        }
    }

    public HyprVersionRules getCurAppProfileVersionRules(@NonNull final HyprBaseActivity activity) {
        HyprAppProfileData curAppProfile;

        try {
            curAppProfile = getDataModel((Context) activity).getAppProfiles().getCurAppProfile();

            // Version rules are returned only when the VERSION_CONTROL feature is enabled for the
            // current profile; otherwise, or after a logged exception, a new empty
            // HyprVersionRules is returned.
            if (getDbAdapter().isFeatureEnabled(
                    activity,
                    curAppProfile.getDbId(),
                    HyprFeatureData.HyprFeatureName.VERSION_CONTROL, false)) {
                flowSeed = (flowState + 1) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                    flowSeed = (flowState + 121) % 128;
                }

                return curAppProfile.getVersionRules();
            }
        } catch (HyprException e) {
            addSupportLogEntry(
                    activity,
                    1L,
                    "getCurAppProfileVersionRules exception: " + e, 67585L, e);
        }

        HyprVersionRules versionRules = new HyprVersionRules();
        int i = flowSeed + 125;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return versionRules;
    }

    @NonNull
    /**
     * True while the current relying party type is under its remote device limit.
     */
    private boolean canAddRemoteDevice(@NonNull Context context) {
        try {
            // verifyRemoteDeviceLimit signals a reached limit by throwing, and that is turned into
            // false here.
            getDataModel(context).getAppProfiles().verifyRemoteDeviceLimit(context, getCurRpAppType(context));
            return true;
        } catch (HyprException e) {
            return false;
        }
    }

    public HyprRpAppType getCurRpAppType(@NonNull Context context) {
        flowState = (flowSeed + 51) % 128;
        HyprRpAppType hyprRpAppType;
        try {
            // Returns None when the current profile cannot be read.
            hyprRpAppType = getDataModel(context).getAppProfiles().getCurAppProfile().getHyprRpAppType();
        } catch (HyprException e) {
            return HyprRpAppType.None;
        }
        flowSeed = (flowState + 107) % 128;
        return hyprRpAppType;
    }

    public final boolean isLicenseEnabled(@NonNull final Context context) throws HyprException {
        flowSeed = (flowState + 29) % 128;
        boolean licenseEnabled = getDataModel(context).getAppProfiles().getCurAppProfile().isLicenseEnabled();
        flowSeed = (flowState + 99) % 128;
        return licenseEnabled;
    }

    public final boolean isInitialOobDeviceSetupCompleted(@NonNull final Context context) throws HyprException {
        flowState = (flowSeed + 101) % 128;
        // True when any app profile has completed the initial setup, not only the current one.
        boolean anyInitialOobDeviceSetupCompleted = getDataModel(context).getAppProfiles()
                .isAnyInitialOobDeviceSetupCompleted();
        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return anyInitialOobDeviceSetupCompleted;
    }

    public boolean isInitialLicenseSetupRequired(@NonNull final Context context) {
        int i = flowState + 35;
        flowSeed = i % 128;
        return i % 2 == 0;
    }

    //region hypr Events
    public HyprEvent getHyprEventForCurAction(HyprBaseActivity activity) {
        // A plain new HyprEvent is returned when any exception occurs, including one from
        // createHyprEvent.
        HyprEvent hyprEvent = new HyprEvent();

        try {
            HyprEvent curHyprEvent = getDataModel((Context) activity).getHyprEvents().getCurHyprEvent();

            // The current event is reused only when shouldUseCurHyprEvent allows it, for actions
            // that add a remote device or for UnlockWorkstation. Otherwise a new NotSet event is
            // created and returned.
            if (curHyprEvent != null) {
                flowSeed = (flowState + 49) % 128;
                if (shouldUseCurHyprEvent(activity)) {
                    return curHyprEvent;
                }
            }

            hyprEvent = getDataModel((Context) activity).getHyprEvents().createHyprEvent(
                    activity,
                    HyprEvent.HyprEventType.NotSet, "");
            flowState = (flowSeed + 41) % 128;
        } catch (Exception e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(
                        getLogTag(),
                        "getHyprEventForCurAction ignoring exception:", e);
            }
        }

        return hyprEvent;
    }
    // Flow counters shared with the rest of the class
    private static int sFlowCounter = 1;
    private static int sFlowCounterAlt;
    private ActivityResultData resultData;

    /**
     * A task has failed, handle the failure by finishing with the error or keeping it for later
     * @param hyprStatusResult The status result object describing the error details
     */
    public void onActionFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
        // The trace id and version rules are set on the caller's object itself, before it is
        // stored or sent.
        hyprStatusResult.setTraceId(getTraceIdFromCurHyprEvent(activity));
        hyprStatusResult.setVersionRules(getCurAppProfileVersionRules(activity));
        getDataModel(activity).logProfileTree(activity, getLogTag(), "onActionFail");
        ActivityResultData activityResultData = getActivityResultData();
        if (activityResultData != null) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "onActionFail isPopulatedFromActivityResult:" + activityResultData.isPopulatedFromActivityResult());
            }
            // Checked before the populated flag, so error 1002 while offline goes through
            // reportNoNetwork instead of finishing here.
            if (!getNetworkUtils().isNetworkAvailable(activity) && hyprStatusResult.getErrorCode() == 1002) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "onActionFail Server returned error due to no internet");
                }
                // Activity doesn't need to finish if it's just no internet.
                reportNoNetwork(activity);
                return;
            }
            if (activityResultData.isPopulatedFromActivityResult()) {
                // Fail/finish right now.
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "onActionFail finishing");
                }
                // The failure status goes to the audit so the current event records it;
                // cleanupBeforeFinish then resets session and action data before the result is
                // set.
                processAuditOnBackgroundThread(activity, hyprStatusResult);
                cleanupBeforeFinish(activity);
                addSupportLogEntry(activity, 1L, "onActionFail" + " hyprStatusResult:" + hyprStatusResult, 67585L, null);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
                // Custom result code for the activity result
                activity.setResult(10012, resultIntent);
                activity.finish();
            } else {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "onActionFail not finishing yet");
                }
                activityResultData.setHyprStatusResult(hyprStatusResult);
                activityResultData.setPopulatedFromActivityResult(true);
                activity.runOnUiThread(() -> callOnResume(activity));
            }
        } else {
            // With no result object, the activity finishes with 10012 at once, without the audit
            // or cleanupBeforeFinish.
            addSupportLogEntry(activity, 1L,  "onActionFail" + " activityResultData null", 67585L, null);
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
            getLogTag();
            if (data != null) {
                getLogTag();
                data.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA");
            }
        }
        String statusText = "";
        // A message extra becomes the status text of the new ActivityResultData.
        if (data != null && data.hasExtra("message")) {
            statusText = data.getStringExtra("message");
        }
        // The AAIDs picked by the FIDO client are kept as the current operation's AAIDs;
        // launchDeregAaidCleanup reads them later.
        if (data != null && data.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA")) {
            HyprFidoClientResultData hyprFidoClientResultData =
                    (HyprFidoClientResultData) data.getSerializableExtra("INTENT_KEY_FIDO_CLIENT_DATA");
            if (hyprFidoClientResultData != null) {
                getDataModel(activity).getUafFidoData()
                        .setCurrentOpAaids(hyprFidoClientResultData.getAaidsSelected());
            } else {
                addSupportLogEntry(activity, 1L, "onActivityResult" + " hyprFidoClientResultData was null", 67585L, null);
            }
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
                getDataModel(activity).getUafFidoData().getCurrentOpAaids();
            }
        }
        ActivityResultData activityResultData = getActivityResultData();
        if (activityResultData == null) {
            activityResultData = new ActivityResultData();
        }
        // These request codes are handled before any new ActivityResultData is built, so they
        // leave the stored result in place.
        switch (requestCode) {
            // After a delete workstation activity returns, whatever its result, the next queued
            // deregistration is launched or the action succeeds.
            case 15025: {
                HyprRpDeregQueue hyprRpDeregQueue = getDataModel(activity).getHyprApiSessionData().getHyprRpDeregQueue();
                if (hyprRpDeregQueue.isQueueEmpty()) {
                    onActionSuccess(activity);
                } else {
                    launchDeregQueue(activity, hyprRpDeregQueue);
                }
                return;
            }
            // Reset-app dereg cleanup is done; only the cleanup state is cleared.
            case 16010: {
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                    getLogTag();
                    activityResultData.getHyprStatusResult();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                return;
            }
            // Bluetooth HID logout cleanup. It clears the cleanup state, resets the current app
            // and its users, and recreates the activity.
            case 15075:
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                try {
                    getDataModel(activity).resetCurApp(activity);
                    getDataModel(activity).getAppProfiles().getCurAppProfile().resetAllUsersWhenDeregFails(activity);
                } catch (HyprException e) {
                    addSupportLogEntry(activity, 1L, "onActivityResult" + " HYPR_RESET_APP_PROFILE_ACT_REQ_CODE failed exception: " + e, 67585L, e);
                }
                activity.recreate();
                return;
            // Bluetooth HID deregistration cleanup. It does the same reset as 15075 but does not
            // recreate the activity.
            case 16020:
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.None);
                try {
                    getDataModel(activity).resetCurApp(activity);
                    getDataModel(activity).getAppProfiles().getCurAppProfile().resetAllUsersWhenDeregFails(activity);
                } catch (HyprException e) {
                    addSupportLogEntry(activity, 1L, "onActivityResult" + " HYPR_RESET_APP_DEREG_AAID_CLEANUP_ACT_REQ_CODE failed exception: " + e, 67585L, e);
                }
                return;
            default:
                break;
        }
        HyprStatusResult oldHyprStatusResult = null;
        // The previous result comes from resultData, the object this method stored on its last
        // call; copy() keeps it apart from later edits.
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
            hyprStatusResult.setStatusExtraData(oldHyprStatusResult.getStatusExtraData());
        }

        // The new object becomes both resultData and the adapter's activityResultData, so
        // processActivityResult sees the flag changes made on resultData below.
        resultData = new ActivityResultData(requestCode, resultCode, statusText, hyprStatusResult, true, null);
        resultData.setPrevHyprStatusResult(oldHyprStatusResult);
        setActivityResultData(resultData);

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
        }

        if (hyprStatusResult.isSuccess()) {
            switch (requestCode) {
                // A successful 11090 result recreates the activity.
                case 11090: {
                    activity.recreate();
                    return;
                }
                // The start screen finished, so it is marked completed on the current user
                // profile.
                case 15110:
                case 15210: {
                    try {
                        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenCompleted(activity, true);
                    } catch (HyprException e) {
                        addSupportLogEntry(activity, 1L, "onActivityResult" + " Adding a new machine failed exception: " + e, 67585L, e);
                    }
                    return;
                }
                // For 13010, a cancelled result code finishes with 10012 and an empty intent; any
                // other result code just returns.
                case 13010: {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        activity.setResult(10012, new Intent());
                        activity.finish();
                    }
                    return;
                }
                case 14070: {
                    return;
                }
                case 15140: {
                    return;
                }
                // QR fallback result. The returned QrFallbackData is stored on the profile. 15240
                // moves the add-device state to QrData, and 15241 replaces the action with
                // QrFallback.
                case 15240:
                case 15241: {
                    try {
                        HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                        HyprSessionData sessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                        if (data != null) {
                            curAppProfile.setQrFallbackData((QrFallbackData) data.getParcelableExtra("INTENT_KEY_QR_FALLBACK_DATA"));
                        }
                        switch (requestCode) {
                            case 15240: {
                                sessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.QrData);
                                break;
                            }
                            case 15241: {
                                getDataModel(activity).setHyprApiActionData(new HyprApiActionData(HyprApiAction.QrFallback));
                                break;
                            }
                        }
                    } catch (HyprException e) {
                        addSupportLogEntry(activity, 1L, "onActivityResult" + " success QR Scan failed exception: " + e, 67585L, e);
                    }
                    return;
                }
                // An app link in the result finishes the action with that link as payload. Result
                // code 10014 instead sets the QR fallback cause and moves the add-device state to
                // QrFallback.
                case 15120:
                case 15220: {
                    // An app link in the result finishes the action successfully
                    if (data != null && data.getData() != null && data.getData().toString() != null) {
                        String shortLink = data.getData().toString();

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
                            curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.QrFallback);
                        } catch (HyprException e) {
                            addSupportLogEntry(activity, 1L, "onActivityResult" + " success QR Scan failed exception: " + e, 67585L, e);
                        }
                    }
                    return;
                }
                // Scanner result. An app link finishes the action with it. Result code 10014 flags
                // the result for processing and opens QRFallbackActivity under 15241 with the
                // permission flag. Anything else runs onResume again.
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
                        boolean scanPermissionForbidden = getQrFallbackCause(data) == HyprApiActionData.QRFallbackCause.Permission;
                        activity.startActivityForResult(intent.putExtra(
                                        "INTENT_KEY_QR_SCAN_FORBIDDEN", scanPermissionForbidden),
                                15241);
                        return;
                    }
                    callOnResume(activity);
                    return;
                }
                default: {
                    // Any other successful request goes to the UAF user agent.
                    HyprUafUserAgent.getInstance().onActivityResult(activity, requestCode, resultCode, data);
                    return;
                }
            }
        }

        switch (requestCode) {
            // The start screen failed. The OOB flow is reset to the start screen; a cancellation
            // is not reported, and any other failure fails the action.
            case 15110:
            case 15210: {
                try {
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                    }
                    onResetToOobStartScreen(activity);
                } catch (HyprException e) {
                    addSupportLogEntry(activity, 1L, "onActivityResult" + " onResetToOobStartScreen failed exception: " + e, 67585L, e);
                }
                if (!hyprStatusResult.isCancel()) {
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                    }
                    onActionFail(activity, hyprStatusResult);
                }
                return;
            }
            // Adding a machine failed. The add-device state is reset to None and the result marked
            // populated, so onActionFail finishes at once.
            case 15120:
            case 15220: {
                try {
                    getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                } catch (HyprException e) {
                    addSupportLogEntry(activity, 1L, "onActivityResult" + " Adding a new machine failed exception: " + e, 67585L, e);
                }
                resultData.setPopulatedFromActivityResult(true);
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                onActionFail(activity, hyprStatusResult);
                return;
            }
            case 15310:
            case 15315: {
                // Scanner failure. The result is marked populated so onActionFail finishes at
                // once.
                resultData.setPopulatedFromActivityResult(true);
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                onActionFail(activity, hyprStatusResult);
                return;
            }
            default: {
                // A cancelled result gets the default cancel display text and display code 11100
                // before the UAF user agent sees it.
                if (hyprStatusResult.isCancel()) {
                    resultData.getHyprStatusResult().setDisplayText(activity.getString(R.string.hypr_error_display_default_operation_cancel));
                    resultData.getHyprStatusResult().setDisplayCode(11100);
                }
                HyprUafUserAgent.getInstance().onActivityResult(activity, requestCode, resultCode, data);
                return;
            }
        }
    }

    // counters that drive the branching between equivalent code paths
    private static int branchCounter = 1;
    private static int branchState;

    public final void onCreate(){
        // Gives the adapter a result object from the start, so onActionFail uses its
        // store-and-resume path instead of finishing through its null branch.
        activityResultData = new ActivityResultData();
        branchState = (branchCounter + 3) % 128;
    }

    /**
     * Validates the given data and stores it as a new app profile.
     */
    public void onAddAppProfile(@NonNull final Activity activity, @NonNull final HyprAddAppData data) throws HyprException {
        branchCounter = (branchState + 81) % 128;
        // Invalid data fails with 1155, and the log text names the invalid cause.
        if (!data.isValid()) {
            final String message = "Add App Profile Failed due to:\n" + data.getInvalidCause();
            addSupportLogEntry(activity, 1L, message, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1155, message, 115023,
                    activity.getString(R.string.hypr_error_display_actionadapt_addapppro_data_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // An existing profile with the same name fails with 1302.
        if (getDataModel(activity).getAppProfiles().isAppProfileExists(data.getAppProfileName())) {
            addSupportLogEntry(activity, 1L, "onAddAppProfile an app profile by this name already exists", 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1302,
                    "onAddAppProfile an app profile by this name already exists", 115022,
                    activity.getString(R.string.hypr_error_display_actionadapt_addapppro_already_exists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The profile is created and its URL, ids and action ids stored before the RP type is
        // examined, so the default case throws after these writes.
        final HyprAppProfile profile = getDataModel(activity).getAppProfiles()
                .addAppProfile(activity, data.getAppProfileName(), data.getRpAppType());
        profile.getUafFidoData().setBaseDomainUrl(activity, data.getServerUrl());
        profile.getUafFidoData().setRpAppId(activity, data.getRpAppId());
        profile.getUafFidoData().setRpAppActionIdReg(activity, data.getActionIdReg());
        profile.getUafFidoData().setRpAppActionIdAuth(activity, data.getActionIdAuth());
        profile.getUafFidoData().setRpAppActionIdAuthStepUp(activity, data.getActionIdTransaction());
        // A version of 0 or below keeps the profile's default API version.
        if (data.getRpApiVersion() > 0) {
            profile.setRpDefaultApiVersion(activity, data.getRpApiVersion());
            branchState = (branchCounter + 113) % 128;
        }
        // Positions in the lookup table: 1 gives DirectFido without OOB; 2 gives RelayFido without
        // OOB; 3 and 4 give RelayFido with OOB, Firebase push and the GCM sender id; 5 gives
        // RelayFido with OOB and no push settings. Any other position throws 1155.
        switch (HyprActionAdapter$20.$SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[data.getRpAppType()
                .ordinal()]) {
            case 1:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.DirectFido);
                profile.getUafFidoData().setOobEnabled(activity, false);
                branchCounter = (branchState + 41) % 128;
                return;
            case 2:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, false);
                return;
            case 3:
            case 4:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, true);
                profile.setPushAppType(activity, HyprPushAppType.Firebase);
                profile.setFirebaseGcmSender(activity, data.getGcmSenderId());
                return;
            case 5:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, true);
                return;
            default: {
                final String message = "onAddAppProfile invalid rpAppType: " + data.getRpAppType();
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1155, message,
                        115021,
                        activity.getString(R.string.hypr_error_display_actionadapt_addapppro_rptype_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
    }

    /**
     * Shows the push permission screen for website-only apps, otherwise the device setup progress.
     */
    public void onPostOobSetupScreen(@NonNull final AppCompatActivity activity){
        branchCounter = (branchState + 89) % 128;
        // WebsiteOnly apps get the push permission screen on a cleared back stack; all others go
        // to the device setup progress screen.
        if(getCurRpAppType(activity).equals(HyprRpAppType.WebsiteOnly)){
            clearThenAddFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprPushPermissionFragment.newInstance(new BaseFragmentData()));
        }else{
            onOobDeviceSetupProgress(activity);
            branchState = (branchCounter + 97) % 128;
        }
    }

    /**
     * Must be overridden in the top-level app; by default the activity is finished with an error result.
     */
    public void onOobStartScreen(@NonNull final AppCompatActivity activity){
        Log.e(getLogTag(), "onOobStartScreen - if this is used, then it needs to be overwritten in top-level app.");
        final Intent intent = new Intent();
        // Error 1301 with result code 10012 tells the caller that the start screen is not
        // provided.
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT",
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1301, activity.getString(R.string.hypr_error_method_not_implemented) + " HyprActionAdapter - onOobStartScreen()",
                        115014, activity.getString(R.string.hypr_error_display_actionadapt_oobstartscreen_not_overriden), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        activity.setResult(10012, intent);
        activity.finish();
        branchState = (branchCounter + 99) % 128;
    }

    /**
     * Must be overridden in the top-level app; by default the activity is finished with an error result.
     */
    public void onPreOobSetupScreen(@NonNull final AppCompatActivity activity){
        Log.e(getLogTag(), "onPreOobSetupScreen - if this is used, then it needs to be overwritten in top-level app.");
        final Intent intent = new Intent();
        // Same as onOobStartScreen, with its own log and display texts.
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT",
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1301, activity.getString(R.string.hypr_error_method_not_implemented) + " HyprActionAdapter - onPreOobSetupScreen()",
                        115015, activity.getString(R.string.hypr_error_display_actionadapt_preoobsetupscreen_no_overriden), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        activity.setResult(10012, intent);
        activity.finish();
        final int step = branchState + 25;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Continues adding an OOB device: resumes the current setup screen or shows the pairing progress screen.
     */
    public void onAddOobDeviceSetup(@NonNull final AppCompatActivity activity) throws HyprException {
        final int step = branchState + 101;
        branchCounter = step % 128;
        final Fragment existingFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        final HyprUserData curUserProfile = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();
        final boolean showDeeplinkAccept = curUserProfile.getRemoteDeviceDatas().getCurSessionData().isShowDeeplinkAccept();
        if (step % 2 == 0) {
            int unused = 13 / 0;
        }

        // A pending deeplink accept whose screen is not showing is shown: the override fragment,
        // or the default screen when the override cannot be built.
        if(showDeeplinkAccept){
            if(!(existingFragment instanceof HyprDeeplinkAcceptRegistrationFragment)){
                branchCounter = (branchState + 125) % 128;
                try {
                    showDeeplinkAcceptFragment(activity);
                } catch (Exception ex) {
                    showDeeplinkAcceptRegistration(activity);
                    return;
                }
                branchCounter = (branchState + 43) % 128;
                return;
            }
            if (App.isShowDebug(activity, -1))
                getLogTag();
            existingFragment.onResume();
        } else if(existingFragment instanceof HyprOobLicenseDeviceSetupMachineProgressFragment){
            if (App.isShowDebug(activity, -1))
                getLogTag();
            existingFragment.onResume();
            return;
        } else {
            if (App.isShowDebug(activity, -1))
                getLogTag();
            // With exactly one device that is not valid and set up, the current remote device is
            // deleted and FIDO cleanup is flagged.
            if((curUserProfile.getRemoteDeviceDatas().getSize() == 1) && !(((HyprRemoteDevice) curUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData().get(0)).isValidAndSetup())){
                addSupportLogEntry(activity, 1L, "The machine is not valid and setup, deleting device. invalidDevice:" + ((HyprRemoteDevice) curUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData().get(0)).toDisplayText(activity), 67585L, null);
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setPrevRegFailedReqFidoCleanup(activity, true);
                curUserProfile.getRemoteDeviceDatas().deleteCurrentRemoteDevice(activity);
            }

            // The flag is consumed here: it is cleared and the add-device state set to
            // GetRegDeregFido before the pairing screen is added.
            if(curUserProfile.getRemoteDeviceDatas().getCurSessionData().isPrevRegFailedReqFidoCleanup()) {
                branchCounter = (branchState + 31) % 128;
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setPrevRegFailedReqFidoCleanup(activity, false);
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetRegDeregFido);
                branchCounter = (branchState + 85) % 128;
            }

            final HyprStringConfig hyprStringConfig = new HyprStringConfig(activity);
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprOobLicenseDeviceSetupMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprStringConfig.getPairingWorkstationTitleText(),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, false, HyprProgressFragmentData.OperationMode.AddLicenseSetup)));
        }
    }

    public final void onBackPressed(@NonNull final AppCompatActivity activity) {
        if (App.isShowDebug(activity, -1))
            getLogTag();
        // With two or more entries, the top fragment handles back itself and the one below
        // receives onRefresh; nothing is popped here. With one entry or none, the activity
        // finishes.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            final HyprBaseFragment currentFragment = getCurrentFragment(activity);
            if (App.isShowDebug(activity, -1)) {
                final int step = branchState + 21;
                branchCounter = step % 128;
                getLogTag();
                if (step % 2 == 0) {
                    int unused = 96 / 0;
                }
            }
            if (currentFragment != null) {
                currentFragment.onBackPressed();
                final HyprBaseFragment previousFragment = getPreviousFragment(activity);
                if (App.isShowDebug(activity, -1))
                    getLogTag();
                if (previousFragment != null) {
                    branchState = (branchCounter + 99) % 128;
                    previousFragment.onRefresh();
                }
            }
            return;
        }
        activity.finish();
    }

    /**
     * Finishes the activity with a cancelled result carrying the given status.
     */
    public final void onCancel(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        branchState = (branchCounter + 53) % 128;
        if (App.isShowDebug(activity, -1)) {
            Log.e(getLogTag(), "onCancel");
            branchState = (branchCounter + 41) % 128;
        }
        // The trace id and version rules are stamped on the given result before the audit and
        // cleanup.
        result.setTraceId(getTraceIdFromCurHyprEvent(activity));
        result.setVersionRules(getCurAppProfileVersionRules(activity));
        processAuditOnBackgroundThread(activity, result);
        cleanupBeforeFinish(activity);
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", result);
        // Result code 0 equals Activity.RESULT_CANCELED.
        activity.setResult(0, intent);
        activity.finish();
    }

    public final void onResetStartLicensing(@NonNull final AppCompatActivity activity) throws HyprException {
        final int step = branchCounter + 31;
        branchState = step % 128;
        if (step % 2 != 0) {
            App.isShowDebug(activity, -1);
            throw null;
        }
        if (App.isShowDebug(activity, -1)) {
            branchState = (branchCounter + 61) % 128;
            getLogTag();
        }
        // Clears the start screen flag, then performs the full reset to the start screen, which
        // clears it again.
        setOobStartScreenCompleted(activity, false);
        onResetToOobStartScreen(activity);
    }

    public final void onResetToOobStartScreen(@NonNull final AppCompatActivity activity) throws HyprException{
        branchCounter = (branchState + 119) % 128;
        if (App.isShowDebug(activity, -1)) {
            branchCounter = (branchState + 95) % 128;
            getLogTag();
            branchCounter = (branchState + 77) % 128;
        }
        // Full reset. The current remote device and the initial OOB setup are reset, all three
        // screen flags are cleared, and the RP type is set to None, so handleOobDeviceSetup starts
        // again from the start screen.
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
        getDataModel(activity).getAppProfiles().getCurAppProfile().resetInitialOobDeviceSetup(activity);
        setOobStartScreenCompleted(activity, false);
        setPreOobSetupScreenCompleted(activity, false);
        setPostOobSetupScreenCompleted(activity, false);
        getDataModel(activity).getAppProfiles().getCurAppProfile().setHyprRpAppType(activity, HyprRpAppType.None);
    }

    public final void onResetToPreOobSetupScreen(@NonNull final AppCompatActivity activity) throws HyprException {
        if (App.isShowDebug(activity, -1)) {
            final int step = branchCounter + 71;
            branchState = step % 128;
            getLogTag();
            if (step % 2 != 0) {
                int unused = 18 / 0;
            }
        }
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
        getDataModel(activity).getAppProfiles().getCurAppProfile().resetInitialOobDeviceSetup(activity);
        // Same reset, but the start screen stays completed, so handleOobDeviceSetup resumes at the
        // pre-OOB setup screen when that screen is enabled.
        setOobStartScreenCompleted(activity, true);
        setPreOobSetupScreenCompleted(activity, false);
        setPostOobSetupScreenCompleted(activity, false);
        getDataModel(activity).getAppProfiles().getCurAppProfile().setHyprRpAppType(activity, HyprRpAppType.None);
        branchCounter = (branchState + 83) % 128;
    }

    /**
     * Called from the activity's resume, and through callOnResume after onActionFail stores a
     * failure and after a plain scanner result.
     */
    public final void onResume(@NonNull final HyprBaseActivity activity) {
        final int step = branchState + 107;
        branchCounter = step % 128;
        try {
            // An activity result still pending when the activity resumes is processed. A
            // HyprException is only logged, so resuming never fails on it.
            processActivityResult(activity);
        } catch (HyprException ex) {
            addSupportLogEntry(activity, 1L, "onResume hyprException: " + ex, 67585L, null);
            return;
        }
        if (step % 2 == 0) {
            int unused = 5 / 0;
        }
    }

    public final void onOobDeviceSetupProgress(@NonNull final AppCompatActivity activity) {
        branchState = (branchCounter + 15) % 128;
        // An existing license setup screen is resumed. Otherwise the back stack is cleared and a
        // new screen added in InitialLicenseSetup mode with the HYPR_ONE_BLUE display.
        final Fragment existingFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        try {
            if (App.isShowDebug(activity, -1)) {
                getLogTag();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceState();
            }
        } catch (HyprException ex){
            addSupportLogEntry(activity, 1L, "onOobDeviceSetupProgress exception: " + ex, 67585L, ex);
        }

        if(existingFragment instanceof HyprOobLicenseDeviceSetupMachineProgressFragment){

            if (App.isShowDebug(activity, -1))
                getLogTag();
            existingFragment.onResume();
        } else {

            if (App.isShowDebug(activity, -1)) {
                getLogTag();
                branchState = (branchCounter + 91) % 128;
            }
            clearThenAddFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprOobLicenseDeviceSetupMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.HYPR_ONE_BLUE, HyprProgressFragmentData.OperationMode.InitialLicenseSetup)));
        }
    }

    public final void popFragmentFromBackstack(@NonNull final AppCompatActivity activity) {
        try {
            // The last entry is never popped; popBackStack is queued and runs later on the main
            // thread.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                final int step = branchCounter + 87;
                branchState = step % 128;
                activity.getSupportFragmentManager().popBackStack();
                if (step % 2 != 0) {
                    throw null;
                }
            }
        } catch (IllegalStateException ex) {
            if (App.isShowDebug(activity, -1)) {
                Log.e(getLogTag(), "popFragmentFromBackstack exception", ex);
                branchState = (branchCounter + 35) % 128;
            }
            final int step = branchState + 45;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Runs processAudit on the shared executor. onActionSuccess passes null, while onActionFail
     * and onCancel pass their result so that the current event records it.
     */
    public final void processAuditOnBackgroundThread(@NonNull final HyprBaseActivity activity, @Nullable final HyprStatusResult statusResult)
    {
        oddCounter = (evenCounter + 45) % 128;
        getExecutorService().execute(() ->
        {
            onAuditResult(activity, statusResult);
        });
        evenCounter = (oddCounter + 11) % 128;
    }

    public final void processAudit(@NonNull final HyprBaseActivity activity, @Nullable final HyprStatusResult statusResult)
    {
        try
        {
            if (App.isShowDebug(activity, -1L))
            {
                evenCounter = (oddCounter + 69) % 128;
                getLogTag();
            }
            // update the current hyprEvent from the statusResult.
            final HyprEvent hyprEvent = getDataModel(activity).getHyprEvents().getCurHyprEvent();
            if (hyprEvent != null && statusResult != null)
            {
                hyprEvent.setCurHyprEventByStatusResult(activity, statusResult);
            }

            // Invalid events are purged before the profile's events are collected, so only valid
            // ones are sent.
            getDataModel(activity).getHyprEvents().purgeInvalidHyprEvents(activity);

            if (App.isShowDebug(activity, -1L))
            {
                int next = oddCounter + 89;
                evenCounter = next % 128;
                if (next % 2 != 0)
                {
                    getLogTag();
                    throw null;
                }
                getLogTag();
            }
            // Only events of the current app profile are sent; events of other profiles stay
            // cached.
            final List<HyprEvent> hyprEvents = getDataModel(activity).getHyprEvents().getAllHyprEventsByAppProfileDbId(activity, getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId());
            if (App.isShowDebug(activity, -1L))
            {
                getLogTag();
                hyprEvents.size();
            }
            if (hyprEvents.size() > 0)
            {
                sendAudit(activity, getUa(), hyprEvents);
            }
            else
            {
                if (App.isShowDebug(activity, -1L))
                {
                    int next = oddCounter + 51;
                    evenCounter = next % 128;
                    if (next % 2 != 0)
                    {
                        Log.e(getLogTag(), "processAudit not sending event since AppProfileDbId not match to any cached events");
                        throw null;
                    }
                    Log.e(getLogTag(), "processAudit not sending event since AppProfileDbId not match to any cached events");
                }
            }
        } catch (HyprException hyprException)
        {
            if (App.isShowDebug(activity, -1L))
            {
                Log.e(getLogTag(), "processAudit hyprException", hyprException);
                oddCounter = (evenCounter + 67) % 128;
            }
        }
    }

    // call from background thread.
    public final void sendExistingAuditsBackground(@NonNull final Context context)
    {
        try
        {
            // The current profile's cached events are sent with the background callback, which
            // deletes them afterwards.
            final List<HyprEvent> hyprEvents = getDataModel(context).getHyprEvents().getAllHyprEventsByAppProfileDbId(context, getDataModel(context).getAppProfiles().getCurAppProfile().getDbId());
            if (App.isShowDebug(context, -1L))
            {
                getLogTag();
                hyprEvents.size();
            }
            if (hyprEvents.size() > 0)
            {
                sendAuditInBackground(context, getUa(), hyprEvents);
            }
            else
            {
                if (App.isShowDebug(context, -1L))
                {
                    evenCounter = (oddCounter + 109) % 128;
                    Log.e(getLogTag(), "sendExistingAudits not sending event since AppProfileDbId not match to any cached events");
                    evenCounter = (oddCounter + 123) % 128;
                }
            }
        } catch (HyprException hyprException)
        {
            if (App.isShowDebug(context, -1L))
            {
                Log.e(getLogTag(), "sendExistingAudits hyprException", hyprException);
            }
        }
    }

    public final void setActivityResultData(@NonNull final ActivityResultData activityResultData)
    {
        int counter = evenCounter;
        // Replaces the stored object; processAction, processActivityResult and onActivityResult
        // call this.
        this.activityResultData = activityResultData;
        oddCounter = (counter + 115) % 128;
    }

    public final void setActivityResultDataError(@Nullable final HyprStatusResult hyprStatusResult)
    {
        int next = oddCounter + 5;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            activityResultData.setHyprStatusResult(hyprStatusResult);
            throw null;
        }
        // Writes into the stored object, so onCreate or setActivityResultData must have run first.
        activityResultData.setHyprStatusResult(hyprStatusResult);
    }

    public final  void setOobStartScreenCompleted(@NonNull final Context context, final boolean isComplete) throws HyprException
    {
        oddCounter = (evenCounter + 3) % 128;
        // Writes the start screen flag of the current user profile, which handleOobDeviceSetup
        // reads through isStartScreenPending.
        getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenCompleted(context, isComplete);
        int next = evenCounter + 31;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * The enabled flag is stored on the pre-OOB setup screen setting of the current user profile.
     */
    public final  void setPreOobSetupScreenEnabled(@NonNull final Context context, final boolean isEnabled) throws HyprException
    {
        int next = evenCounter + 85;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPreOobSetupScreenEnabled(context, isEnabled);
            int trap = 64 / 0;
        }
        else
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPreOobSetupScreenEnabled(context, isEnabled);
        }
    }

    public final  void setPreOobSetupScreenCompleted(@NonNull final Context context, final boolean isComplete) throws HyprException
    {
        int next = evenCounter + 61;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            App.isShowDebug(context, -1L);
            throw null;
        }
        if (App.isShowDebug(context, -1L))
        {
            getLogTag();
        }
        // Writes the pre-OOB completed flag that isPreOobSetupRequired reads.
        getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPreOobSetupScreenCompleted(context, isComplete);
        int after = evenCounter + 67;
        oddCounter = after % 128;
        if (after % 2 == 0)
        {
            throw null;
        }
    }

    public final  void setPostOobSetupScreenCompleted(@NonNull final AppCompatActivity activity, final boolean isComplete) throws HyprException
    {
        int next = oddCounter + 67;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenCompleted(activity, isComplete);
            throw null;
        }
        // Writes the post-OOB completed flag of the current user profile.
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenCompleted(activity, isComplete);
        int after = evenCounter + 101;
        oddCounter = after % 128;
        if (after % 2 == 0)
        {
            int trap = 16 / 0;
        }
    }

    public final  void setPostOobSetupScreenEnabled(@NonNull final Context context, final boolean isEnabled) throws HyprException
    {
        int next = oddCounter + 5;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenEnabled(context, isEnabled);
            int trap = 54 / 0;
        }
        else
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenEnabled(context, isEnabled);
        }
    }

    public String startPushPayloadProcessing(@NonNull final HyprBaseActivity activity) throws HyprException
    {
        String newPushPayloadId = "";

        if (App.isShowDebug(activity, -1L))
        {
            int next = evenCounter + 105;
            oddCounter = next % 128;
            if (next % 2 == 0)
            {
                getLogTag();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
                int trap = 70 / 0;
            }
            else
            {
                getLogTag();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
            }
        }

        // No remote device at all fails with 1108 before the payload is touched.
        if (getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() > 0)
        {
            // While an earlier push is being handled, the payload is left in place and an empty id
            // is returned, which handlePushEvent treats as an ordinary prompt.
            HyprSessionData tempSessionData = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

            // don't start another auth again before the previous is done.
            if(!tempSessionData.isOobPushAuthorizationStarted())
            {
                evenCounter = (oddCounter + 111) % 128;
                // before we do anything, we should stop other payloads from processing.
                tempSessionData.setOobPushAuthorizationStarted(true);

                // The payload and its id are read, then the stored payload is reset, so each push
                // is consumed once.
                String newPushPayload = getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().getPayload();
                newPushPayloadId = getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().getPayloadId();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().resetPayload();

                if (App.isShowDebug(activity, -1L))
                {
                    oddCounter = (evenCounter + 85) % 128;
                    getLogTag();
                    getLogTag();
                }

                // The registration payload id skips the device lookup and HMAC check and is
                // returned as it is.
                if ( ! newPushPayloadId.equals("com.mirinix.shove.registration"))
                {
                    getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setServerOobPushPayloadShove(activity, newPushPayloadId, newPushPayload);

                    // get the corresponding remote device.
                    final HyprRemoteDevice hyprRemoteDevice = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceFromPush(activity, newPushPayloadId, newPushPayload);
                    // A missing device, or a device whose service HMAC does not match the session
                    // data, clears the started flag so that a later push can start, then throws.
                    if (hyprRemoteDevice != null)
                    {
                        evenCounter = (oddCounter + 109) % 128;
                        // verify that the hmac matches.
                        if (hyprRemoteDevice.isValidServiceHmac(activity, tempSessionData))
                        {
                            if (App.isShowDebug(activity, -1L))
                            {
                                getLogTag();
                                tempSessionData.toDisplayText();
                            }
                        }
                        else
                        {
                            addSupportLogEntry(activity, 1L, "startPushPayloadProcessing invalid hmac", 67585L, null);

                            tempSessionData.setOobPushAuthorizationStarted(false);
                            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108, "startPushPayloadProcessing invalid hmac", 115019, activity.getString(R.string.hypr_error_display_actionadapt_push_hmac_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    }
                    else
                    {
                        addSupportLogEntry(activity, 1L, "startPushPayloadProcessing remote device not found - push failed", 67585L, null);

                        tempSessionData.setOobPushAuthorizationStarted(false);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1110, "startPushPayloadProcessing remote device not found - push failed", 115018,  activity.getString(R.string.hypr_error_display_actionadapt_push_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
            }
            else
            {
                if (App.isShowDebug(activity, -1L))
                {
                    getLogTag();
                }
                oddCounter = (evenCounter + 61) % 128;
            }
        }
        else
        {
            addSupportLogEntry(activity, 1L, "startPushPayloadProcessing no remote devices setup - push failed", 67585L, null);

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108, "startPushPayloadProcessing no remote devices setup - push failed", 115018, activity.getString(R.string.hypr_error_display_actionadapt_push_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        return newPushPayloadId;
    }

    public boolean shouldUseCurHyprEvent(@NonNull final Activity activity)
    {
        boolean shouldHandle = false;

        evenCounter = (oddCounter + 35) % 128;
        // False when there is no action. Actions that add a remote device always reuse the current
        // event; among other actions only UnlockWorkstation does.
        HyprApiAction hyprApiAction = getDataModel(activity).getHyprApiActionData().getAction();
        if (hyprApiAction != null)
        {
            if ( ! HyprApiAction.isAddingRemoteDevice(hyprApiAction))
            {
                int next = oddCounter + 37;
                evenCounter = next % 128;
                if (next % 2 != 0)
                {
                    int trap = 28 / 0;
                }
                shouldHandle = hyprApiAction == HyprApiAction.UnlockWorkstation;
            }
            else
            {
                shouldHandle = true;
            }
            if (shouldHandle)
            {
                oddCounter = (evenCounter + 105) % 128;
            }
        }

        return shouldHandle;
    }
}
