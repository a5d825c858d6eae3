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

/**
 * Action adapter is responsible for taking any supported operations and deploying them to the user agent.
 */
@Keep
public class HyprActionAdapter implements Serializable {

    // Counters stepped on every call; their parity picks the branch taken.
    private static int callCounter = 1;
    //Static Variables
    private static final long serialVersionUID = 42L;
    /**
     * These counters are static, so every adapter instance shares them.
     */
    private static int callParity;

    private ActivityResultData activityResultData;

    /**
     * This static entry point lets the callback built in createActionCallback reach
     * onCallbackSuccess on the given adapter.
     */
    public static void notifySuccess(HyprActionAdapter adapter, HyprBaseActivity activity) {
        int i = callCounter + 33;
        callParity = i % 128;
        int i1 = i % 2;
        adapter.onCallbackSuccess(activity);
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Returns the shared NetworkUtils instance.
     */
    @NonNull
    private static NetworkUtils getNetworkUtils() {
        int i = callParity + 27;
        callCounter = i % 128;
        if (i % 2 == 0) {
            NetworkUtils.getInstance();
            throw null;
        }
        NetworkUtils instance = NetworkUtils.getInstance();
        callParity = (callCounter + 59) % 128;
        return instance;
    }

    /**
     * Builds a user agent callback that reports failures to onActionFail and forwards success to this adapter.
     */
    @NonNull
    private HyprUA.HyprUACallback createActionCallback() {
        HyprActionAdapter adapter = this;
        // Failures are forwarded to onActionFail, and successes go through notifySuccess to
        // onCallbackSuccess; the success result itself is not passed on.
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            // These fields hide the outer class's counters of the same name inside this callback
            // body, so the steps in onFail and onSuccess never touch the adapter's statics.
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
        // Each counter step is reduced modulo 128, which keeps the value between 0 and 127; for
        // example, 125 + 7 = 132 becomes 4.
        callParity = (callCounter + 7) % 128;
        return callback;
    }

    /**
     * Runs the action currently set in the API action data. Any failure is logged and passed to onActionFail.
     * @param activity: The activity from which the action was requested.
     */
    private void processAction(@NonNull HyprBaseActivity activity) {
        try {
            HyprApiAction action = getDataModel((Context) activity).getHyprApiActionData().getAction();
            getActionDescription();
            HyprUserAgentOperation userAgent = HyprUserAgentOperation.getInstance();
            HyprUA hyprUA = getUserAgent();
            // Cases 3 to 6, 8, 15 and 20 dereference this profile and its current user profile
            // without a check, so they rely on both being present.
            HyprAppProfile curAppProfile = getDataModel((Context) activity).getAppProfiles().getCurAppProfile();

            // The null check must come before any call to ordinal(), because a null action would
            // otherwise raise NullPointerException, which the HyprException handler below does not
            // catch.
            if (action == null) {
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

            // Case labels are the values stored in the lookup table for each action ordinal, so
            // mapping a label back to an action depends on that table and not on the order the
            // enum declares its constants.
            switch (HyprActionAdapter$20.$SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[action.ordinal()]) {
                // Cases that only purge invalid events open no new event type of their own, while
                // cases that set an event type do not purge first.
                case 1:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    launchActionScreen((AppCompatActivity) activity);
                    return;
                case 2:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // Events are purged before obsolete apps, and both purges finish before the
                    // next screen or request starts.
                    purgeObsoleteApps(activity);
                    launchAutoAddApp((AppCompatActivity) activity);
                    return;
                case 3:
                    // Registration resets the session data before starting, just as the
                    // authenticate paths do, but it skips the version-control check.
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyReg);
                    prepareAction((Context) activity);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    startRegistration(activity, userAgent, hyprUA);
                    return;
                case 4:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyAuth);
                    prepareAction((Context) activity);
                    // The version check runs before hardReset, so a request denied by the version
                    // rules fails through the handler below and leaves the session data untouched.
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    // Cases 4, 5 and 6 differ only in the optional arguments: plain authenticate
                    // passes none, case 5 passes the user's offline UAF request, and case 6 passes
                    // the transaction text.
                    performFidoRequest(activity,
                            getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, null, null, null, userAgent);
                    return;
                case 5: {
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyAuth);
                    prepareAction((Context) activity);
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);

                    // The user profile is held in a variable so that the session reset and the
                    // offline request both come from the same profile.
                    HyprUserData curUserProfile = curAppProfile.getCurUserProfile();

                    curUserProfile.getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, null, null, curUserProfile.getOfflineFidoAuthUafRequest(), userAgent);
                    return;
                }
                case 6:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyTrans);
                    prepareAction((Context) activity);
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);

                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);

                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Authenticate, getDataModel((Context) activity).getHyprApiActionData().getTransactionText(), null, null, userAgent);
                    return;
                case 7:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.FidoOnlyDereg);
                    prepareAction((Context) activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.Deregister, null, null, null, userAgent);
                    return;
                case 8:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().hardReset(activity);
                    performFidoRequest(activity, getDataModel((Context) activity).getHyprApiActionData().getAaids(), Request.GetRegistrations, null, null, null, userAgent);
                    return;
                case 9:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.OOBDeviceReg);
                    prepareAction((Context) activity);
                    startOobDeviceRegistration(activity);
                    return;
                case 10:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.OOBDeviceReg);
                    prepareAction((Context) activity);
                    onAddOobDeviceSetup(activity);
                    return;
                case 11:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuth);
                    prepareAction((Context) activity);
                    startWorkstationAuth(activity, createCallback((Context) activity));
                    return;
                case 12:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationLock);
                    prepareAction((Context) activity);
                    startWorkstationLock(activity, createCallback((Context) activity));
                    return;
                case 13:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuthQrScan);
                    prepareAction((Context) activity);
                    startWorkstationQrAuth(activity);
                    return;
                case 14:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationAuthQrJson);
                    prepareAction((Context) activity);
                    startWorkstationQrAuth(activity);
                    return;
                case 15: {
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    // With FIDO2 auth enabled, the delete is recorded as an unpaired device;
                    // otherwise it is recorded as a mobile-initiated workstation delete.
                    if (curAppProfile.isFeatureEnabledFido2Auth(activity)) {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.OobDeviceUnpaired);
                    } else {
                        hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.MobileInitiatedWorkstationDelete);
                    }
                    prepareAction((Context) activity);
                    startMobileInitiatedDelete(activity);
                    return;
                }
                case 16:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.WorkstationInitiatedDelete);
                    prepareAction((Context) activity);
                    startWorkstationInitiatedDelete(activity);
                    return;
                case 17:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    runOperation(activity, userAgent);
                    return;
                case 18: {
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    // Offline token access is the only case here that also sets a fixed message on
                    // the event.
                    hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.OfflineTokenAccess);
                    hyprEvent.setMessage(activity, "Offline Token Usage");
                    prepareAction((Context) activity);
                    startOfflineTokenAccess(activity, createCallback((Context) activity));
                    return;
                }
                case 19:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.MobileInitiatedWebsiteDelete);
                    prepareAction((Context) activity);
                    startWebsiteDelete((AppCompatActivity) activity);
                    return;
                case 20: {
                    HyprSessionData curSessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    HyprEvent hyprEvent = getHyprEventForCurAction(activity);
                    HyprEvent.HyprEventType eventType = getDataModel((Context) activity).getHyprApiActionData().getEventType();
                    // The priority is an explicit SessionWebsiteAuth request, then a valid pending
                    // transaction, then plain website auth. The request flag is cleared to NotSet
                    // when it is used, so it applies to one website auth only.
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
                    startWebsiteAuth(activity, hyprEvent);
                    return;
                }
                case 21:
                    prepareAction((Context) activity);
                    runCallbackAction(activity, createCallback((Context) activity));
                    return;
                case 22:
                    // Unlike the other cases that set an event type, this one skips prepareAction
                    // and hands the user agent straight to the session auth.
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.SessionWebsiteAuth);
                    startSessionWebsiteAuth(activity, hyprUA);
                    return;
                case 23:
                    getHyprEventForCurAction(activity).setHyprEventType(activity, HyprEvent.HyprEventType.UniversalQrScan);
                    prepareAction((Context) activity);
                    startUniversalQrScan(activity);
                    return;
                case 24: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    purgeObsoleteApps(activity);
                    // This branch calls no prepareAction; the stored profile name is handed on
                    // as-is.
                    String mAddAppData = getDataModel((Context) activity).getHyprApiActionData().getUserProfileName();
                    processUserProfileName(activity, mAddAppData);
                    return;
                }
                case 25:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1301, "FUNCTIONALITY NOT IMPLEMENTED YET", 115010,
                            activity.getString(R.string.hypr_error_display_actionadapt_action_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                case 26:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    prepareAction((Context) activity);
                    launchViewScreen((AppCompatActivity) activity);
                    return;
                case 27:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // This case passes the URL attempt data, whereas case 30 passes the app
                    // profile database id instead.
                    handleAppRequest(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData());
                    return;
                case 28: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    HyprApiActionData apiActionData1 = getDataModel((Context) activity).getHyprApiActionData();
                    // Missing add-app data is reported with the same status code as a null action
                    // but with its own detail code, and it goes through the same failure path.
                    if (apiActionData1.getAddAppData() == null) {
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                1305, "processAction action AddAppData was null", 115012,
                                activity.getString(R.string.hypr_error_display_actionadapt_addapppro_data_empty),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    callCounter = (callParity + 109) % 128;
                    addApp(activity, apiActionData1.getAddAppData());
                    return;
                }
                case 29:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    purgeObsoleteApps(activity);
                    launchSetupScreen((AppCompatActivity) activity);
                    return;
                case 30: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    purgeObsoleteApps(activity);
                    String appProfileDbId = getDataModel((Context) activity).getHyprApiActionData().getAppProfileDbId();
                    handleAppRequest(activity, hyprUA, appProfileDbId);
                    return;
                }
                case 31:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    processUrlAttemptWithExtraInfo(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData(),
                            getDataModel((Context) activity).getHyprApiActionData().getExtraInfo());
                    return;
                case 32:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    processUrlAttempt(activity, hyprUA,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData());
                    return;
                case 33:
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    // The deregistration queue is processed together with the URL attempt data
                    // from the same API session.
                    processDeregQueue(activity, hyprUA, userAgent,
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpUrlAttemptData(),
                            getDataModel((Context) activity).getHyprApiSessionData().getHyprRpDeregQueue());
                    return;
                case 34:
                    runWithUserAgent(activity, hyprUA);
                    return;
                // An unrecognised action is only logged; onActionFail is not called, so no failure
                // reaches the caller.
                default: {
                    getDataModel((Context) activity).getHyprEvents().purgeInvalidHyprEvents(activity);
                    logMessage(activity, 1L,
                            "processAction invalid action: " + getDataModel((Context) activity).getHyprApiActionData().getAction(),
                            67585L,
                            null);
                    return;
                }
            }
        } catch (HyprException e) {
            // The result record is created here if it does not exist yet, and it is flagged as
            // populated before onActionFail runs, so failure handling always sees a non-null
            // record.
            ActivityResultData activityResultData = getActivityResultData();
            if (activityResultData == null) {
                activityResultData = new ActivityResultData();
                setActivityResultData(activityResultData);
            }
            activityResultData.setPopulatedFromActivityResult(true);
            // The exception's text is appended to the log message, and the exception itself is
            // passed along for the log entry.
            logMessage(activity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
            onActionFail(activity, e.getStatusResult());
        }
    }

    /**
     * This static entry point forwards to runUserAgent with the given activity, user agent,
     * callback and profile; the adapter argument is not used in the call.
     */
    public static void dispatchUserAgent(HyprActionAdapter adapter, HyprBaseActivity activity, HyprUA ua,
            HyprUA.HyprUACallback callback, HyprAppProfile profile) {
        int i = callCounter + 15;
        callParity = i % 128;
        int i1 = i % 2;
        runUserAgent(activity, ua, callback, profile);
        if (i1 != 0) {
            throw null;
        }
        callParity = (callCounter + 15) % 128;
    }

    /**
     * Acts only when a current event exists and its type is OfflineTokenAccess; a null or
     * different event is left unchanged.
     */
    private static void updateOfflineTokenEvent(@NonNull HyprBaseActivity activity) {
        HyprEvent curHyprEvent = getDataModel((Context) activity).getHyprEvents().getCurHyprEvent();
        if (curHyprEvent != null && curHyprEvent.getHyprEventType() == HyprEvent.HyprEventType.OfflineTokenAccess) {
            int i = callCounter + 47;
            callParity = i % 128;
            curHyprEvent.setSuccessful(activity, i % 2 == 0);
        }
        callParity = (callCounter + 55) % 128;
    }

}
