/*
 * Drives the machine-pairing progress screen. It turns a scanned or directly supplied out-of-band
 * payload into the current app profile, derives the setup pin and runs the relying-party device
 * setup. It then runs the FIDO registration and, when the feature is on, a token endpoint
 * exchange. Each step hands off through a callback built here; the callback's success and failure
 * branches move the current session's add or delete remote-device state and report to the shared
 * action adapter. All profile and session data is read fresh through getHyprDataModel, so each
 * step works on whatever app profile, user profile and session are current when it runs. Several
 * methods only log when debug output is on; their own messages say a subclass must override them.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprActionAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprPushNotificationAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.TokenEndpointExchangeOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.LocationUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds on the generic progress presenter and uses its inherited mFragmentData for the operation
 * mode. The step counters below are static, so all instances and all callbacks built here share
 * them.
 */
public class HyprMachineProgressPresenter extends HyprProgressPresenter {
    // Step counters updated throughout; some branches fail depending on their parity.
    private static int curState = 1;
    private static int prevState;
    /**
     * Each counter pair below is written only inside one kind of anonymous callback: the FIDO
     * operation, FIDO registrations, OOB setup and token exchange callbacks respectively.
     */
    private static int fidoOpCurState = 1;
    private static int fidoOpPrevState;
    private static int fidoRegsCurState = 1;
    private static int fidoRegsPrevState;
    private static int oobSetupCurState = 1;
    private static int oobSetupPrevState;
    private static int tokenExchangeCurState = 1;
    private static int tokenExchangePrevState;
    /**
     * Uses the runtime class name, so a subclass logs under its own name with the same "HYPR_CM_"
     * prefix.
     */
    private final String tag = "HYPR_CM_" + this.getClass().getSimpleName();

    /**
     * Picks the API version both sides can handle: the smallest of a fixed cap of 4, the machine's
     * API version and the server's maximum. onOobAppProfileSetupFromQr stores the result in the
     * current session as the OOB negotiated version.
     */
    private static int negotiateApiVersion(@NonNull QrCodePayload payload) throws HyprException {
        curState = (prevState + 77) % 128;
        int machApiVer = payload.getMachineAPIVersion();
        int rpApiVer = payload.getServerMaxAPIVersion();
        // Worked example: machine version 3 and server maximum 5 give min(min(4, 3), 5) = 3, while
        // machine 6 and server 5 give min(4, 5) = 4, so the cap wins whenever both sides are
        // newer.
        int minApiVer = Math.min((Math.min(4, machApiVer)), rpApiVer);
        curState = (prevState + 115) % 128;
        return minApiVer;
    }

    public HyprMachineProgressPresenter(@NonNull HyprProgressView view) {
        super(view);
    }

    /**
     * Chooses the pin sent to the relying party during OOB setup from three sources, in this
     * order. First is the plain pin when the stored QR payload is a valid registration. Next is
     * the encrypted pin, if one was stored through setOobRegDirectPinEnc. Last is a hex SHA-256 of
     * the plain pin. It only reads the current profile, so onOobRpDeviceSetup has to call it
     * before it clears the pin, the encrypted pin and the payload.
     */
    public String getOobPin(@NonNull HyprBaseActivity hyprActivity)
            throws HyprException, NullPointerException, UnsupportedEncodingException {

        // The debug block reads the payload's state without using the values; the real choice is
        // made below.
        if(App.isShowDebug(hyprActivity, -1L)){
            int i = prevState + 69;
            curState = i % 128;
            getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getQrCodePayload().isValidQrReg();
            getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getQrCodePayload();
            if (i % 2 == 0) {
                int mark = 31 / 0;
            }
        }

        String oobPin = "";
        HyprAppProfile appProfile = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();

        // A valid QR registration means the pin arrived in the scanned payload, and it is sent as
        // is, without hashing.
        if (appProfile.getQrCodePayload().isValidQrReg()) {
            int i = curState + 81;
            prevState = i % 128;
            if (i % 2 != 0) {
                getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPin();
                throw null;
            }
            oobPin = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPin();
        } else {
            // An encrypted pin stored by setOobRegDirectPinEnc takes precedence over the plain pin
            // and is passed through unchanged.
            if (!appProfile.getInitialOobDeviceSetupPinEnc().isEmpty()) {
                int i = curState + 49;
                prevState = i % 128;
                if (i % 2 != 0) {
                    appProfile.getInitialOobDeviceSetupPinEnc();
                    throw null;
                }
                oobPin = appProfile.getInitialOobDeviceSetupPinEnc();
            } else {
                // Reached when the payload is not a valid registration and no encrypted pin is
                // stored, for example after setOobRegDirectPayload was given a plain, non-JSON pin
                // string.
                String initialOobDeviceSetupPin =
                        getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().
                                getInitialOobDeviceSetupPin();
                // In this third case the plain pin is never sent; only its SHA-256 digest,
                // rendered as hex text, leaves this method.
                byte[] oobPinSha = BasicTlvUtils.computeSha256(initialOobDeviceSetupPin);
                oobPin = BasicTlvUtils.byteArrayToHexString(oobPinSha);
            }
        }
        App.isShowDebug(hyprActivity, -1L);
        int i = prevState + 53;
        curState = i % 128;
        if (i % 2 == 0) {
            int mark = 6 / 0;
        }
        return oobPin;
    }

    /**
     * Starts a token endpoint exchange for the current remote device. The token is an HMAC keyed
     * with the device's generated HMAC key over the relying-party app id followed directly by the
     * device id. The operation's outcome arrives through cb, not as a return value. A missing
     * device or a null HMAC is logged and thrown as a HyprException with code 1127 and
     * CONTACT_SUPPORT; both callers catch it and pass its status to the callback's onFail.
     */
    private void performTokenEndpointExchange(@NonNull HyprBaseActivity hyprActivity,
                                              @NonNull HyprUA hyprUA,
                                              @NonNull HyprAppProfile appProfile,
                                              @NonNull HyprUA.HyprUACallback cb)
            throws HyprException {
        int i = prevState + 71;
        curState = i % 128;
        if (i % 2 == 0) {
            appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
            throw null;
        }

        HyprRemoteDevice curRemoteDevice =
                appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
        if (curRemoteDevice != null) {
            String deviceKey = curRemoteDevice.generateHmacDeviceKey();
            String rpAppId = appProfile.getUafFidoData().getRpAppId();
            String remoteDeviceId = curRemoteDevice.getDeviceId(hyprActivity);
            // The signed message is a plain concatenation with no separator: app id "rpA" and
            // device id "dev7" give "rpAdev7" as the HMAC input.
            String tokenHmac = HMAC.getTokenHmac(deviceKey, rpAppId + remoteDeviceId);

            // The exchange is handed to the user agent only when an HMAC was produced.
            if (tokenHmac != null) {
                TokenEndpointExchangeOp op = new TokenEndpointExchangeOp(tokenHmac);
                hyprUA.performOperation(hyprActivity, cb, op, appProfile);
                prevState = (curState + 3) % 128;
            } else {
                // A null HMAC gets the same status code and display text as a missing device; only
                // the logged message tells the two cases apart.
                String hyprError = "machineprogress startTokenEndpointExhchangeOp hmac null";
                HyprSupportLog.addEntry(hyprActivity,
                        1L,
                        hyprError,
                        tag, 67585L, null);
                throw new HyprException(
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                1127,
                                hyprError,
                                114522, hyprActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } else {
            // No current remote device means there is no key to sign with, so the exchange cannot
            // start.
            String hyprError = "machineprogress startTokenEndpointExhchangeOp hyprRemoteDevice null";
            HyprSupportLog.addEntry(hyprActivity,
                    1L,
                    hyprError,
                    tag, 67585L, null);
            throw new HyprException(
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1127,
                            hyprError,
                            114522, hyprActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Entry point after FIDO registration completes. Reads the ENDPOINT_API_SECURITY_TOKEN_DEVICE
     * feature for the current profile, defaulting to false. When the feature is on, it runs the
     * exchange and the callback decides the next step. When it is off, it soft-resets the current
     * remote device and calls the callback's onSuccess itself, so both paths end in the same
     * success handling. Any HyprException is logged and routed to onFail, including failures
     * reading the profile or the feature flag.
     */
    public void startRegCompTokenEndpointExchange(@NonNull HyprBaseActivity hyprActivity,
                                                   @NonNull HyprUA hyprUA) {
        HyprUA.HyprUACallback hyprUACallback = getRegCompTokenEndpointExchangeCallback();
        try {
            HyprAppProfile appProfile =
                    getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();

            boolean isFeatureEnabledTokenDevice = HyprSetup.getHyprDbAdapter().isFeatureEnabled(hyprActivity,
                    appProfile.getDbId(),
                    HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false);

            if(isFeatureEnabledTokenDevice){
                curState = (prevState + 67) % 128;

                // Failures raised before the exchange starts surface as a HyprException and are
                // caught below; failures from the server arrive later through the callback.
                performTokenEndpointExchange(hyprActivity, hyprUA, appProfile,hyprUACallback);

                int i = prevState + 75;
                curState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            } else{
                appProfile.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(hyprActivity);
                // The synthetic success carries only the user-agent status type, because nothing
                // was exchanged.
                hyprUACallback.onSuccess(hyprActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(hyprActivity,
                    1L,
                    "startRegCompTokenEndpointExchange hyprException: " + hyprException.toString(),
                    tag, 67585L, hyprException);
            hyprUACallback.onFail(hyprActivity, hyprException.getStatusResult());
        }

    }

    /**
     * Callback for the registration-complete token exchange. On success it soft-resets the current
     * remote device, then moves the session to StartSettings and re-enters onResume so the next
     * screen can be driven from that state. If the app or user profile could not be read, it falls
     * back to telling the action adapter the action succeeded. On failure it records an
     * ApiTokenExchangeFailed event and still reports success to the action adapter.
     */
    public HyprUA.HyprUACallback getRegCompTokenEndpointExchangeCallback() {
        HyprUA.HyprUACallback hyprUACallback = new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity hyprActivity,
                                  @NonNull HyprStatusResult hyprStatusResult) {
                HyprAppProfile appProfile = null;
                HyprUserData userProfile = null;
                try {
                    // The two profile variables are declared outside the try, so the checks below
                    // can tell which reads succeeded.
                    appProfile = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();
                    userProfile = appProfile.getCurUserProfile();
                    userProfile.getRemoteDeviceDatas().softResetCurRemoteDevice(hyprActivity);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(hyprActivity,
                            1L,
                            "getTokenEndpointExchangeCallback onSuccess hyprException: " + hyprException.toString(),
                            tag, 67585L, hyprException);
                }
                // appProfile is null only when getCurAppProfile threw; in that case the session
                // cannot be reached and the flow just ends as a success.
                if (appProfile != null) {
                    tokenExchangeCurState = (tokenExchangePrevState + 121) % 128;
                    // userProfile is null only when getCurUserProfile threw. If the soft reset
                    // itself threw, both are already set and the StartSettings path still runs.
                    if (userProfile != null) {
                        tokenExchangeCurState = (tokenExchangePrevState + 31) % 128;
                        userProfile.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.StartSettings);
                        // Re-enters onResume with the singleton operation. The base three-argument
                        // onResume only logs, so acting on StartSettings is left to an override.
                        onResume(hyprActivity, HyprUserAgentOperation.getInstance());
                        return;
                    }
                }
                getHyprActionAdapter().onActionSuccess(hyprActivity);
                tokenExchangeCurState = (tokenExchangePrevState + 3) % 128;
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity hyprActivity,
                               @NonNull HyprStatusResult hyprStatusResult) {
                try {
                    // The failure path also soft-resets the current remote device before it
                    // records anything.
                    getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(hyprActivity);
                    String hyprError = "getTokenEndpointExchangeCallback onFail received error from server";
                    HyprSupportLog.addEntry(hyprActivity,
                            1L,
                            hyprError,
                            tag, 67585L, null);
                    // Wraps the server's result as the lower-level status, so the event keeps both
                    // this adapter-level description (code 1002) and the original error.
                    HyprStatusResult hyprStatusResultNew = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1002,
                            hyprError,
                            114522, hyprActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    hyprStatusResultNew.setLowerLevelHyprStatusResult(hyprStatusResult);
                    // The failure is attached to the current in-progress event as type
                    // ApiTokenExchangeFailed, modifying it or adding one.
                    getHyprDataModel(hyprActivity).getHyprEvents().modOrAddCurHyprEventByTypeInProg(
                            hyprActivity,
                            HyprEvent.HyprEventType.ApiTokenExchangeFailed,
                            hyprStatusResultNew,false);

                } catch (Exception exception) {
                    HyprSupportLog.addEntry(hyprActivity,
                            1L,
                            "getTokenEndpointExchangeCallback onFail exception: " + exception.toString(),
                            tag, 67585L, exception);
                }
                // The action adapter is told the action succeeded even on this failure path; the
                // failure remains only in the event and in the support log.
                getHyprActionAdapter().onActionSuccess(hyprActivity);
                tokenExchangeCurState = (tokenExchangePrevState + 3) % 128;
            }
        };
        curState = (prevState + 63) % 128;
        return hyprUACallback;
    }

    /**
     * Hook for a failed FIDO operation, called from getFidoOperationCallback's onFail. Here it
     * only logs when debug output is on, and the failure is otherwise dropped.
     */
    public void onStartFidoFailHyprStatusResult(
            @NonNull HyprBaseActivity hyprActivity,
            @NonNull HyprStatusResult hyprStatusResult)
            throws HyprException {
        int i = prevState + 47;
        curState = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(hyprActivity, -1L);
            throw null;
        }
        if(App.isShowDebug(hyprActivity, -1L)){
            Log.e(tag, "onStartFidoFailHyprStatusResult needs to be overridden or it will fail if used otherwise.");
        }
        curState = (prevState + 107) % 128;
    }

    /**
     * Hook for a failed device registration. Here it only logs when debug output is on.
     */
    public void onDeviceRegistrationFailHyprStatusResult(
            @NonNull HyprBaseActivity hyprActivity,
            @NonNull HyprStatusResult hyprStatusResult) {
        if(App.isShowDebug(hyprActivity, -1L)){
            prevState = (curState + 95) % 128;
            Log.e(tag,"onDeviceRegistrationFailHyprStatusResult needs to be overridden or it will fail if used otherwise.");
            curState = (prevState + 111) % 128;
        }
    }

    /**
     * Hook called by startFido when an exception other than HyprException escapes; errorMsg
     * carries the exception text. Here it only logs when debug output is on.
     */
    public void onPostStartFidoErrorException(
            @NonNull HyprBaseActivity hyprActivity, @NonNull String errorMsg)
            throws HyprException {
        if(App.isShowDebug(hyprActivity, -1L)){
            curState = (prevState + 87) % 128;
            Log.e(tag, "onPostStartFidoErrorException needs to be overridden or it will fail if used otherwise.");
        }
        prevState = (curState + 97) % 128;
    }

    /**
     * Hook called by startFido when a HyprException escapes, with the exception's status. Here it
     * only logs when debug output is on.
     */
    public void onPostStartFidoErrorHyprStatusResult(
            @NonNull HyprBaseActivity hyprActivity, @NonNull String errorMsg,
            @NonNull HyprStatusResult hyprStatusResult) throws HyprException {
        if(App.isShowDebug(hyprActivity, -1L)){
            prevState = (curState + 17) % 128;
            Log.e(tag, "onPostStartFidoErrorHyprStatusResult needs to be overridden or it will fail if used otherwise.");
        }
        curState = (prevState + 49) % 128;
    }

    /**
     * Hook run by the OOB setup callback when the relying party accepts the device. Here it only
     * logs when debug output is on; a HyprException thrown by an override is turned into an action
     * failure by that callback.
     */
    public void onOobRpDeviceSetupSuccess(@NonNull HyprBaseActivity hyprActivity,
                                          @NonNull HyprUserAgentOperation hyprUserAgentOperation)
            throws HyprException {
        curState = (prevState + 45) % 128;
        if (App.isShowDebug(hyprActivity, -1L)) {
            curState = (prevState + 83) % 128;
            Log.e(tag, "onOobRpDeviceSetupSuccess needs to be overridden or it will fail if used otherwise.");
        }
    }

    /**
     * Shared failure path for OOB device setup, used by the setup callback, by onOobRpDeviceSetup
     * and by onOobAppProfileSetupFromQr. It first sets the current event's registration type. It
     * then either returns the user to the OOB start screen during initial license setup or clears
     * the session's add-device state. Finally it reports the failure to the action adapter in both
     * cases. A HyprException from reading the profile escapes to the caller, which logs it.
     */
    public void onOobRpDeviceSetupFail(@NonNull HyprBaseActivity hyprActivity,
                                       @NonNull HyprStatusResult hyprStatusResult) throws HyprException {
        if(App.isShowDebug(hyprActivity, -1L)){
            mFragmentData.getOperationMode();
        }
        // The event type is set before any reset, so the failure is recorded against the kind of
        // registration that was under way.
        populateHyprEventReg(hyprActivity);
        // During initial license setup there is no earlier screen to return to inside the flow, so
        // the user is sent back to the OOB start screen.
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
            int i = prevState + 73;
            curState = i % 128;
            getHyprActionAdapter().onResetToOobStartScreen(hyprActivity);
            if (i % 2 == 0) {
                throw null;
            }
        } else {
            // Outside initial license setup, setting None ends the add-device flow for this
            // session, so a later resume does not pick it up again.
            getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().
                    setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
        }
        // Runs after either branch, so the adapter always learns of the failure unless an earlier
        // call threw.
        getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult);
        int i = prevState + 21;
        curState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Records a failed access attempt on the current remote device. It uses the lowest-level
     * display text and code of the result, so the record shows the root error rather than a
     * wrapper. Nothing is written when there is no current device, no current event, or the device
     * has no database id yet. The event's trace id and the current time in milliseconds link the
     * record to the event.
     */
    public void addAccessData(@NonNull HyprBaseActivity hyprActivity,
                           @NonNull HyprAccess.HyprAccessDataType type,
                           @NonNull HyprStatusResult hyprStatusResult) {
        curState = (prevState + 21) % 128;
        HyprRemoteDevice curDevice = getRemoteDevice(hyprActivity);
        if (curDevice != null) {
            HyprEvent curEvent = getHyprDataModel(hyprActivity).getHyprEvents().getCurHyprEvent();
            if (curEvent != null) {
                prevState = (curState + 101) % 128;
                String accessTraceId = curEvent.getTraceId();
                // An empty database id means the device has not been stored yet, so there is no
                // account row to attach the record to.
                if (!TextUtils.isEmpty(curDevice.getDbId())) {
                    String errorString = hyprStatusResult.getLowestLevelDisplayText();
                    long errorCode = hyprStatusResult.getLowestLevelDisplayCode();
                    boolean isSuccess = false;
                    curDevice.getAccountData().addAccessData(hyprActivity, type, isSuccess,
                            System.currentTimeMillis(), accessTraceId, errorString, errorCode);
                }
            }
        }
    }

    /**
     * Success counterpart of the overload above, with the same three guards (a device, an event
     * and a non-empty device database id), writing a success record with no error text or code.
     */
    public void addAccessData(@NonNull HyprBaseActivity hyprActivity,
                              @NonNull HyprAccess.HyprAccessDataType type) {
        prevState = (curState + 81) % 128;
        HyprRemoteDevice curDevice = getRemoteDevice(hyprActivity);
        if (curDevice != null) {
            HyprEvent curEvent = getHyprDataModel(hyprActivity).getHyprEvents().getCurHyprEvent();
            if (curEvent != null) {
                prevState = (curState + 23) % 128;
                String accessTraceId = curEvent.getTraceId();
                if (!TextUtils.isEmpty(curDevice.getDbId())) {
                    prevState = (curState + 23) % 128;
                    boolean isSuccess = true;
                    curDevice.getAccountData().addAccessData(hyprActivity, type, isSuccess,
                            System.currentTimeMillis(), accessTraceId);
                    prevState = (curState + 55) % 128;
                }
            }
        }
    }

    @NonNull
    public String getPushId(@NonNull HyprBaseActivity hyprActivity) {
        prevState = (curState + 71) % 128;
        String pushId = HyprPushNotificationAdapter.getInstance().getPushId(hyprActivity);
        curState = (prevState + 37) % 128;
        return pushId;
    }

    @NonNull
    public String getPushChannelId(@NonNull HyprBaseActivity hyprActivity) {
        prevState = (curState + 85) % 128;
        String pushChannelId = HyprPushNotificationAdapter.getInstance().getPushChannelId(hyprActivity);
        if(HyprTestDataModel.getInstance().isUseEmptyFirebaseToken(hyprActivity)) {
            int i = curState + 39;
            prevState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            curState = (prevState + 63) % 128;
            pushChannelId = "";
        }
        return pushChannelId;
    }

    /**
     * Builds the callback for performOobRpDeviceSetup. It captures curSessionData when it is
     * created, so its error branches reset that session object even if the current profile changes
     * before the callback fires. On success it runs onOobRpDeviceSetupSuccess. A HyprException
     * from that hook becomes code 1000 with the hook's status kept as the inner result; any other
     * exception gets CONTACT_SUPPORT. In both cases the add state is set to None and the action
     * fails.
     */
    public HyprUserAgentOperation.HyprOperationCallback getOobRpDeviceSetupCallback(
            @NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprSessionData curSessionData) {

        HyprUserAgentOperation.HyprOperationCallback hyprOperationCallback = new HyprUserAgentOperation.HyprOperationCallback() {

            @Override
            public void onSuccess(@NonNull HyprBaseActivity hyprActivity) {
                int i = oobSetupCurState + 95;
                oobSetupPrevState = i % 128;
                try {
                    onOobRpDeviceSetupSuccess(hyprActivity, hyprUserAgentOperation);
                    if (i % 2 != 0) {
                        throw null;
                    }
                } catch (HyprException hyprException) {
                    String hyprStr = "getOobRpDeviceSetupCallback onSuccess hyprException: " + hyprException.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, hyprException);
                    curSessionData.setAddRemoteDeviceState(
                            HyprSessionData.AddRemoteDeviceState.None);
                    HyprStatusResult hyprStatusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            hyprStr,
                            114212, hyprActivity.getString(R.string.hypr_error_display_screen_mach_prog_rp_dev_setup_callback_suc_exception),
                            hyprException.getStatusResult());
                    getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult);
                } catch (Exception exception) {
                    String hyprStr = "getOobRpDeviceSetupCallback onSuccess exception: " + exception.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, exception);
                    curSessionData.setAddRemoteDeviceState(
                            HyprSessionData.AddRemoteDeviceState.None);
                    HyprStatusResult hyprStatusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            hyprStr,
                            114212, hyprActivity.getString(R.string.hypr_error_display_screen_mach_prog_rp_dev_setup_callback_suc_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity hyprActivity,
                               @NonNull HyprStatusResult hyprStatusResult) {
                // The incoming status is flattened into the log line, and it also reaches
                // onOobRpDeviceSetupFail unchanged below.
                String hyprStr = "getOobRpDeviceSetupCallback onFail" + ":" + hyprStatusResult.toString();

                HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, null);
                try {
                    // If the shared failure path throws, it may not have reached onActionFail, so
                    // each catch below resets the state and reports the failure itself.
                    onOobRpDeviceSetupFail(hyprActivity, hyprStatusResult);
                } catch (HyprException hyprException) {
                    hyprStr = "getOobRpDeviceSetupCallback onFail hyprException: " + hyprException.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, hyprException);
                    curSessionData.setAddRemoteDeviceState(
                            HyprSessionData.AddRemoteDeviceState.None);
                    getHyprActionAdapter().onActionFail(hyprActivity, hyprException.getStatusResult());
                    return;
                } catch (Exception exception) {
                    hyprStr = "getOobRpDeviceSetupCallback onFail exception: " + exception.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, exception);
                    curSessionData.setAddRemoteDeviceState(
                            HyprSessionData.AddRemoteDeviceState.None);
                    // Unlike the HyprException branch, this one builds a new status with code 1000
                    // and keeps the relying party's original result as its inner result.
                    HyprStatusResult hyprStatusResult2 = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            hyprStr,
                            114210, hyprActivity.getString(R.string.hypr_error_display_screen_mach_prog_exception),
                            hyprStatusResult);
                    getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult2);
                    return;
                }
                // Updated only when the failure path completed without throwing, since both catch
                // branches return first.
                oobSetupCurState = (oobSetupPrevState + 19) % 128;
            }
        };
        int i = prevState + 117;
        curState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprOperationCallback;
    }

    /**
     * Runs relying-party device setup for the current profile. In order, it derives the pin, turns
     * on the "PREF_BG_SR" setting and stores the pin as the session's registration pin. It then
     * clears the plain pin, the encrypted pin and the QR payload, and sends the pin with the push
     * channel and push ids. A HyprException goes to onOobRpDeviceSetupFail with its own status;
     * any other exception becomes code 1000 with CONTACT_SUPPORT. If that failure path throws in
     * turn, the error is only logged.
     */
    public void onOobRpDeviceSetup(@NonNull HyprBaseActivity hyprActivity,
                                   @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        int i = curState + 19;
        prevState = i % 128;
        try {
            HyprAppProfile appProfile = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();
            if (i % 2 != 0) {
                App.isShowDebug(hyprActivity, -1L);
                throw null;
            }
            if(App.isShowDebug(hyprActivity, -1L)){
                curState = (prevState + 67) % 128;
                appProfile.getInitialOobDeviceSetupPin();
                prevState = (curState + 99) % 128;
            }
            // Must come before the clearing below, because getOobPin reads the pin, the encrypted
            // pin and the payload that are wiped next.
            String oobPin = getOobPin(hyprActivity);
            HyprPrefs.setSettingsParam(hyprActivity, "PREF_BG_SR", true);
            appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setRegistrationPin(hyprActivity, oobPin);

            // Once the pin is copied into the session, the profile no longer holds it in plain,
            // encrypted or payload form.
            appProfile.setInitialOobDeviceSetupPin(hyprActivity, "");
            //Make sure to remove the encrypted pin as well.
            appProfile.setInitialOobDeviceSetupPinEnc(hyprActivity, "");
            //Make sure to clear the qrPayload.
            appProfile.setQrCodePayload(new QrCodePayload());
            // Holds whatever getOobPin chose, which is a hash only in its third case; otherwise it
            // is the QR pin or the encrypted pin as stored.
            String pinHash = oobPin;
            String pushChannelId = getPushChannelId(hyprActivity);
            String pushId = getPushId(hyprActivity);
            // The callback is tied to the current session object now, before the asynchronous
            // setup starts.
            HyprUserAgentOperation.HyprOperationCallback cb = getOobRpDeviceSetupCallback(hyprUserAgentOperation,
                    appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData());
            hyprUserAgentOperation.performOobRpDeviceSetup(hyprActivity, pinHash, pushChannelId, pushId, cb, appProfile);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(hyprActivity, 1L,
                    "onOobRpDeviceSetup hyprException: " + hyprException.toString(), tag, 67585L, hyprException);
            try {
                onOobRpDeviceSetupFail(hyprActivity, hyprException.getStatusResult());
            } catch (HyprException hypException) {
                HyprSupportLog.addEntry(hyprActivity, 1L,
                        "onOobRpDeviceSetup hyprException2: " + hypException.toString(), tag, 67585L, hypException);
            }
        } catch (Exception exception) {
            String hyprError = "onOobRpDeviceSetup exception: " + exception.toString();
            HyprSupportLog.addEntry(hyprActivity, 1L, hyprError, tag, 67585L, exception);
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    hyprError,
                    114211, hyprActivity.getString(R.string.hypr_error_display_screen_mach_prog_rp_dev_setup_exception),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            try {
                onOobRpDeviceSetupFail(hyprActivity, hyprStatusResult);
            } catch (HyprException hypException) {
                HyprSupportLog.addEntry(hyprActivity, 1L,
                        "onOobRpDeviceSetup exception hyprException: " + hypException.toString(), tag, 67585L, hypException);
            }
        }
    }

    @NonNull
    public HyprDbAdapter getDbAdapter() {
        // Returns the database adapter held by HyprApp.
        curState = (prevState + 67) % 128;
        HyprDbAdapter dbAdapter = HyprApp.getDbAdapter();
        curState = (prevState + 87) % 128;
        return dbAdapter;
    }

    @NonNull
    public HyprActionAdapter getHyprActionAdapter() {
        // Returns the action adapter registered with HyprSetup; every success and failure report
        // in this class goes through it.
        int i = prevState + 25;
        curState = i % 128;
        if (i % 2 == 0) {
            HyprSetup.getHyprActionAdapter();
            throw null;
        }
        HyprActionAdapter actionAdapter = HyprSetup.getHyprActionAdapter();
        int i1 = prevState + 41;
        curState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return actionAdapter;
    }

    @NonNull
    public HyprDataModel getHyprDataModel(@NonNull Context context) {
        // Every profile, session and event read in this class starts here, from the data model
        // held by HyprSetup for the given context.
        curState = (prevState + 117) % 128;
        HyprDataModel dataModel = HyprSetup.getHyprDataModel(context);
        curState = (prevState + 63) % 128;
        return dataModel;
    }

    @NonNull
    public LocationUtils getLocationUtils() {
        // Returns the LocationUtils singleton.
        int i = prevState + 39;
        curState = i % 128;
        LocationUtils locationUtils = LocationUtils.getInstance();
        if (i % 2 == 0) {
            int mark = 98 / 0;
        }
        int i1 = curState + 31;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int mark = 1 / 0;
        }
        return locationUtils;
    }

    /**
     * Looks up the current remote device through the current app and user profiles. It returns
     * null either when no device is current or when a HyprException is logged, and the
     * addAccessData overloads treat null as nothing to record.
     */
    private HyprRemoteDevice getRemoteDevice(@NonNull Context context) {
        int i = prevState + 69;
        curState = i % 128;
        try {
            HyprRemoteDevice remoteDevice = getHyprDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
            if (i % 2 == 0) {
                throw null;
            }
            int i2 = prevState + 17;
            curState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return remoteDevice;
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(context, 1L,
                    "getCurRemoteDevice hyprException: " + String.valueOf(hyprException), tag, 67585L, hyprException);
        }
        return null;
    }

    /**
     * Starts the FIDO operation for the current profile. A version-control check comes first. It
     * then works out two persona flags, disableUserVerification and allowRegistration, and hands
     * the request from getFidoRequest and a fresh operation callback to the user agent. A
     * HyprException is routed to onPostStartFidoErrorHyprStatusResult with its status; any other
     * exception goes to onPostStartFidoErrorException with the exception text.
     */
    public void startFido(@NonNull HyprBaseActivity hyprActivity,
                          @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        App.isShowDebug(hyprActivity, -1L);
        try {
            // This call is outside the inner try, so a version rejection (passing the
            // AuthDeniedLowVersion event type) skips the operation and reaches the outer catch.
            HyprException.throwIfFailsVersionControlRules(hyprActivity, HyprEvent.HyprEventType.AuthDeniedLowVersion);
            boolean disableUserVerification = false;
            boolean allowRegistration = false;

            // Both flags use the same test: license enabled, OOB enabled and the initial OOB
            // device setup not yet completed. With license on, OOB on and setup pending, both
            // become true; once setup is completed, both stay false.
            try {
                if (getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().isLicenseEnabled()) {
                    curState = (prevState + 51) % 128;

                    if (getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getUafFidoData().isOobEnabled() &&
                            !getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().isInitialOobDeviceSetupCompleted()) {
                        prevState = (curState + 23) % 128;

                        disableUserVerification = true;
                    }
                }
                // The second block repeats the test. If a read throws between the blocks,
                // disableUserVerification can be true while allowRegistration stays false.
                if (getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().isLicenseEnabled()) {
                    prevState = (curState + 21) % 128;

                    if (getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getUafFidoData().isOobEnabled() &&
                            !getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().isInitialOobDeviceSetupCompleted()) {
                        allowRegistration = true;
                    }
                }
            } catch (HyprException hyprException) {
                if (App.isShowDebug(hyprActivity, -1L)) {
                    Log.e(tag, "startFido ignoring exception", hyprException);
                }
            }

            // Four of the optional arguments are passed as null; the two flags reach the user
            // agent inside HyprPersonaExtraData.
            hyprUserAgentOperation.performOperation(hyprActivity, getFidoRequest(hyprActivity), null, getFidoOperationCallback(hyprActivity, mFragmentData, hyprUserAgentOperation),
                    null, null, new HyprPersonaExtraData(disableUserVerification, allowRegistration), null);

        } catch (HyprException hyprException) {
            try {
                onPostStartFidoErrorHyprStatusResult(hyprActivity, "onStartFidoOperations", hyprException.getStatusResult());
            } catch (HyprException hyprException2) {
                HyprSupportLog.addEntry(hyprActivity, 1L,
                        "startFido onPostStartFidoErrorHyprStatusResult hyprException: " + hyprException2.toString(),
                        tag, 67585L, hyprException2);
            }
        } catch (Exception exception) {
            try {
                onPostStartFidoErrorException(hyprActivity, "onStartFidoOperations: " + exception.toString());
            } catch (HyprException hyprException) {
                HyprSupportLog.addEntry(hyprActivity, 1L,
                        "startFido onPostStartFidoErrorException hyprException: " + hyprException.toString(),
                        tag, 67585L, exception);
            }
        }
    }

    /**
     * Shortcut that resumes with the singleton HyprUserAgentOperation.
     */
    public void onResume(@NonNull HyprBaseActivity hyprActivity){
        int i = prevState + 61;
        curState = i % 128;
        onResume(hyprActivity, HyprUserAgentOperation.getInstance());
        if (i % 2 == 0) {
            int mark = 43 / 0;
        }
    }

    /**
     * Forwards to the three-argument onResume, adding the HyprUA singleton.
     */
    public void onResume(@NonNull HyprBaseActivity hyprActivity,
                         @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        prevState = (curState + 101) % 128;
        onResume(hyprActivity, hyprUserAgentOperation, HyprUA.getInstance());
        curState = (prevState + 123) % 128;

    }

    /**
     * End of the onResume chain. The base version only logs when debug output is on, so subclasses
     * put their resume logic here.
     */
    public void onResume(@NonNull HyprBaseActivity hyprActivity,
                         @NonNull HyprUserAgentOperation hyprUserAgentOperation,
                         @NonNull HyprUA hyprUA) {
        if(App.isShowDebug(hyprActivity, -1L)){
            int i = prevState + 7;
            curState = i % 128;
            Log.e(tag, "onResume override required");
            if (i % 2 == 0) {
                throw null;
            }
        }
        int i = prevState + 119;
        curState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Re-runs the token endpoint exchange with a caller-supplied callback and profile. Failures
     * raised before the operation starts go to the callback's onFail instead of being thrown, so
     * callers handle all outcomes in one place.
     */
    public void refreshTokenEndpointExchange(@NonNull HyprBaseActivity hyprActivity,
                                             @NonNull HyprUA hyprUA,
                                             @NonNull HyprUA.HyprUACallback hyprUACallback,
                                             @NonNull HyprAppProfile appProfile) {
        int i = curState + 27;
        prevState = i % 128;
        try {
            performTokenEndpointExchange(hyprActivity, hyprUA, appProfile, hyprUACallback);
        } catch (HyprException hyprException) {
            hyprUACallback.onFail(hyprActivity, hyprException.getStatusResult());
            return;
        }
        if (i % 2 != 0) {
            int mark = 2 / 0;
        }
        int i2 = prevState + 103;
        curState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Makes the current event a registration event of the right kind for the current profile. A
     * web relying party gives OOBWebsiteReg. A workstation gives OobDeviceReg when FIDO2
     * authentication is enabled and OOBWorkstationReg otherwise. Any other type only logs in debug
     * mode. It does nothing when there is no current event.
     */
    public void populateHyprEventReg(@NonNull Context context) {
        HyprEvent hyprEvent = getHyprDataModel(context).getHyprEvents().getCurHyprEvent();
        if (hyprEvent != null) {
            // The event is refreshed before the type check, so even a low-version denial is
            // refreshed; it just keeps its type.
            getHyprDataModel(context).getHyprEvents().populateCurHyprEvent(context);
            // A RegDeniedLowVersion event keeps its type, so the reason for the denial is not
            // overwritten.
            if (hyprEvent.getHyprEventType() == HyprEvent.HyprEventType.RegDeniedLowVersion) {
                return;
            }
            try {
                HyprAppProfile appProfile = getHyprDataModel(context).getAppProfiles().getCurAppProfile();
                final HyprRpAppType hyprRpAppType = appProfile.getHyprRpAppType();
                if (HyprRpAppType.isWeb(hyprRpAppType)) {
                    hyprEvent.setHyprEventType(context, HyprEvent.HyprEventType.OOBWebsiteReg);
                } else if (HyprRpAppType.isWorkstation(hyprRpAppType)) {
                    int i = prevState + 103;
                    curState = i % 128;
                    if (i % 2 == 0) {
                        appProfile.isFeatureEnabledFido2Auth(context);
                        throw null;
                    }
                    // The FIDO2 feature flag decides which workstation registration type is
                    // recorded.
                    if (appProfile.isFeatureEnabledFido2Auth(context)) {
                        hyprEvent.setHyprEventType(context, HyprEvent.HyprEventType.OobDeviceReg);
                    } else {
                        hyprEvent.setHyprEventType(context, HyprEvent.HyprEventType.OOBWorkstationReg);
                    }
                } else {
                    if (App.isShowDebug(context, -1L)) {
                        prevState = (curState + 99) % 128;
                        Log.e(tag, "populateHyprEvent invalid rpAppType: " + hyprRpAppType);
                    }
                }
            } catch (HyprException e) {
                if (App.isShowDebug(context, -1L)) {
                    Log.e(tag, "performOobRpDeviceSetup onSuccess", e);
                }
            }
        }
    }

    /**
     * Returns the current remote device's database id, or an empty string when there is no device,
     * the id is empty, or a profile read fails. Callers can therefore test for emptiness instead
     * of null.
     */
    @NonNull
    public String getCurRemoteDeviceDbId(@NonNull Context context) {
        String remoteDevId = "";
        try {
            HyprRemoteDevice curRemoteDevice =
                    getHyprDataModel(context).getAppProfiles().getCurAppProfile().
                            getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
            if (curRemoteDevice != null) {
                prevState = (curState + 47) % 128;
                String dbId = curRemoteDevice.getDbId();
                if (!TextUtils.isEmpty(dbId)) {
                    remoteDevId = dbId;
                    prevState = (curState + 87) % 128;
                }
            }
        } catch (HyprException hyprException) {
            // Fall back to an empty id.
        }
        curState = (prevState + 113) % 128;
        return remoteDevId;
    }

    /**
     * Chooses the request that startFido runs; this class always returns Register.
     */
    public Request getFidoRequest(@NonNull HyprBaseActivity hyprActivity) {
        prevState = (curState + 69) % 128;
        App.isShowDebug(hyprActivity, -1L);
        Request request = Request.Register;
        int i = curState + 51;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Builds the callback for the FIDO operation started by startFido. On success it moves the
     * current session, read fresh when the callback fires, to StartRegistrationComplete. On
     * failure it passes the status to onStartFidoFailHyprStatusResult. Exceptions in either branch
     * are only logged.
     */
    public HyprUserAgentOperation.HyprOperationCallback getFidoOperationCallback(
            @NonNull HyprBaseActivity hyprActivity,
            @NonNull HyprProgressFragmentData fragmentData,
            @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        HyprUserAgentOperation.HyprOperationCallback hyprOperationCallback = new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity hyprActivity) {
                fidoOpCurState = (fidoOpPrevState + 115) % 128;
                if(App.isShowDebug(hyprActivity, -1L)){
                    fidoOpCurState = (fidoOpPrevState + 19) % 128;
                }

                try {
                    HyprSessionData curSessionData = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                    // StartRegistrationComplete marks the point where the flow is ready for
                    // registration completion, which startRegCompTokenEndpointExchange carries on.
                    curSessionData.setAddRemoteDeviceState(
                            HyprSessionData.AddRemoteDeviceState.StartRegistrationComplete);
                } catch (HyprException hyprException) {
                    String hyprStr = "getFidoOperationCallback onSuccess hyprException: " + hyprException.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, hyprException);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity hyprActivity, @NonNull HyprStatusResult hyprStatusResult) {
                if(App.isShowDebug(hyprActivity, -1L)){
                    int i = fidoOpCurState + 95;
                    fidoOpPrevState = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    fidoOpPrevState = (fidoOpCurState + 123) % 128;
                }
                try {
                    // Without an override of this hook, the failure is only logged and the action
                    // adapter is not told.
                    onStartFidoFailHyprStatusResult(hyprActivity, hyprStatusResult);
                } catch (HyprException hyprException) {
                    String hyprStr = "getFidoOperationCallback onFail hyprException: "
                            + hyprException.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprStr, tag, 67585L, hyprException);
                }
            }
        };
        prevState = (curState + 115) % 128;
        return hyprOperationCallback;
    }

    /**
     * Asks the user agent for the current FIDO registrations, with results delivered to
     * getFidoRegistrationsCallback. A HyprException while starting is logged, wrapped with code
     * 1000 keeping its status as the inner result, and reported as an action failure. It is not
     * rethrown, despite the throws clause.
     */
    public void getFidoRegistrations(@NonNull HyprBaseActivity hyprActivity,
                                     @NonNull HyprUserAgentOperation hyprUserAgentOperation)
            throws HyprException {
        int i = curState + 25;
        prevState = i % 128;
        App.isShowDebug(hyprActivity, -1L);

        try {
            // No extra data is passed; the request type alone selects the operation.
            Request request = Request.GetRegistrations;
            hyprUserAgentOperation.performOperation(hyprActivity, request, null,
                    getFidoRegistrationsCallback(hyprActivity, mFragmentData),
                    null, null, null, null);
        } catch (HyprException hyprException) {
            String hyprErrStr = "getFidoRegistrations hyprException: " + hyprException.toString();
            HyprSupportLog.addEntry(hyprActivity, 1L, hyprErrStr, tag, 67585L, hyprException);
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    hyprErrStr,
                    114214,hyprActivity.getString(R.string.hypr_error_display_screen_mach_prog_rp_fido_regs_exception),
                    hyprException.getStatusResult());
            getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult);
            return;
        }
        if (i % 2 != 0) {
            int mark = 50 / 0;
        }
        int i1 = curState + 43;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int mark = 86 / 0;
        }

    }

    /**
     * Builds the callback for the registrations request. On success it advances whichever session
     * flows were waiting on it: the add flow and the delete flow each move from
     * GetFidoRegistrationsStarted to StartFido. On failure it passes the status straight to the
     * action adapter.
     */
    public HyprUserAgentOperation.HyprOperationCallback getFidoRegistrationsCallback(
            @NonNull HyprBaseActivity hyprActivity, @NonNull HyprProgressFragmentData fragmentData) {
        HyprUserAgentOperation.HyprOperationCallback hyprOperationCallback = new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity hyprActivity) {
                try {
                    HyprSessionData hyprSessionData = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    if(App.isShowDebug(hyprActivity, -1L)){
                        hyprSessionData.getAddRemoteDeviceState();
                        hyprSessionData.getDeleteRemoteDeviceState();
                    }

                    // Only a session that started this request moves on, so a stray callback
                    // leaves other states alone.
                    if (hyprSessionData.getAddRemoteDeviceState() == HyprSessionData.AddRemoteDeviceState.GetFidoRegistrationsStarted) {
                        int i = fidoRegsCurState + 1;
                        fidoRegsPrevState = i % 128;
                        hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.StartFido);
                        boolean showDebug = App.isShowDebug(hyprActivity, -1L);
                        if (i % 2 != 0) {
                            int mark = 38 / 0;
                        }
                        if(showDebug){
                            hyprSessionData.getAddRemoteDeviceState();
                        }

                    }

                    // This is a separate check from the add flow, so one success can advance both
                    // an add and a delete flow.
                    if (hyprSessionData.getDeleteRemoteDeviceState() == HyprSessionData.DeleteRemoteDeviceState.GetFidoRegistrationsStarted) {
                        hyprSessionData.setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.StartFido);
                        if(App.isShowDebug(hyprActivity, -1L)){
                            fidoRegsPrevState = (fidoRegsCurState + 113) % 128;
                        }

                    }

                    if(App.isShowDebug(hyprActivity, -1L)){
                        fidoRegsCurState = (fidoRegsPrevState + 11) % 128;
                        hyprSessionData.getAddRemoteDeviceState();
                        hyprSessionData.getDeleteRemoteDeviceState();
                    }
                } catch (HyprException hyprException) {
                    String hyprErrStr = "getFidoRegistrationsCallback onSuccess hyprException: " + hyprException.toString();
                    HyprSupportLog.addEntry(hyprActivity, 1L, hyprErrStr, tag, 67585L, hyprException);
                }
            }
            @Override
            public void onFail(@NonNull HyprBaseActivity hyprActivity, @NonNull HyprStatusResult hyprStatusResult) {
                if(App.isShowDebug(hyprActivity, -1L)){
                    fidoRegsCurState = (fidoRegsPrevState + 3) % 128;
                    fidoRegsCurState = (fidoRegsPrevState + 1) % 128;
                }

                getHyprActionAdapter().onActionFail(hyprActivity, hyprStatusResult);
            }
        };
        int i = prevState + 121;
        curState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprOperationCallback;
    }

    /**
     * Builds or selects the app profile for a scanned QR payload. The relying-party URL is
     * normalised, then an existing profile for that URL and app id is made current. If there is
     * none, a template profile is added when the current one is already in use. The profile is
     * then filled with the payload's pin, payload, URL, app id, SSL data and negotiated API
     * version, and the current event takes the payload's trace id. A malformed URL or a
     * HyprException goes through onOobRpDeviceSetupFail; other runtime exceptions are not caught
     * here.
     */
    public void onOobAppProfileSetupFromQr(@NonNull HyprBaseActivity hyprActivity,
                                           @NonNull QrCodePayload payload)  {
        try {
            App.isShowDebug(hyprActivity, -1L);
            getHyprDataModel(hyprActivity).logProfileTree(hyprActivity, tag, "onOobAppProfileSetupFromQrSTART");
            String rpUrlStr = payload.getRpUrl();
            if (!rpUrlStr.isEmpty() && rpUrlStr.endsWith("/")) {
                rpUrlStr = rpUrlStr.substring(0, rpUrlStr.length() - 1);
            }
            if (!rpUrlStr.isEmpty() && rpUrlStr.endsWith("/rp")) {
                rpUrlStr = rpUrlStr.substring(0, rpUrlStr.length() - "/rp".length());
            }

            // The lookup uses the normalised URL, so payloads that differ only by a trailing slash
            // or "/rp" find the same profile.
            boolean appProfileExists = getHyprDataModel(hyprActivity).getAppProfiles().isAppProfileExists(rpUrlStr, payload.getRpAppId());
            HyprAppProfile appProfile = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();
            String initialOobDeviceSetupPin = payload.getPin();
            if(App.isShowDebug(hyprActivity, -1L)){
                prevState = (curState + 107) % 128;
                payload.getRpAppId();
                appProfile.getDbId();
                appProfile.getUafFidoData().getRpAppId();
                appProfile.getUafFidoData().getRpUrlNoCheckNoTrailSlash();
            }
            // No profile matches this relying party and app id.
            if (!appProfileExists) {
                // A current profile that already has both an app id and a URL belongs to another
                // relying party, so a new template is added rather than overwriting it. An empty
                // current profile is reused and filled in.
                if (!TextUtils.isEmpty(appProfile.getUafFidoData().getRpAppId()) && !TextUtils.isEmpty(appProfile.getUafFidoData().getRpUrlNoCheckNoTrailSlash())) {
                    App.isShowDebug(hyprActivity, -1L);
                    // The add-device state is read before the new profile is added and copied onto
                    // the profile that is current afterwards, so the pairing flow in progress
                    // continues there.
                    HyprSessionData.AddRemoteDeviceState addRemoteDeviceState = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().
                            getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceState();
                    //Add a template profile
                    getHyprDataModel(hyprActivity).getAppProfiles().addAppProfile(hyprActivity, "tempname", HyprRpAppType.None);
                    getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(addRemoteDeviceState);
                } else {
                    App.isShowDebug(hyprActivity, -1L);
                }
            } else {
                prevState = (curState + 67) % 128;
                App.isShowDebug(hyprActivity, -1L);
                // A matching profile already exists and is made current, so its data is updated
                // instead of duplicated.
                getHyprDataModel(hyprActivity).getAppProfiles().setCurAppProfile(hyprActivity, rpUrlStr, payload.getRpAppId());
            }
            // Populate app prof
            appProfile = getHyprDataModel(hyprActivity).getAppProfiles().getCurAppProfile();
            if(App.isShowDebug(hyprActivity, -1L)){
                curState = (prevState + 1) % 128;
                appProfile.getDbId();
            }
            appProfile.setInitialOobDeviceSetupPin(hyprActivity, initialOobDeviceSetupPin);
            appProfile.setQrCodePayload(payload);
            App.isShowDebug(hyprActivity, -1L);
            appProfile.getUafFidoData().setRelyingPartyType(hyprActivity, RelyingPartyType.RelayFido);
            appProfile.getUafFidoData().setBaseDomainUrl(hyprActivity, rpUrlStr);
            appProfile.getUafFidoData().setRpAppId(hyprActivity, payload.getRpAppId());
            // The app id also serves as the profile's display name.
            String appProfileName = payload.getRpAppId();
            appProfile.setAppProfileName(hyprActivity, appProfileName);
            if (appProfile.getUafFidoData().isSslOn(hyprActivity)) {
                URL url = new URL(rpUrlStr);
                String sslPattern = url.getHost();
                appProfile.getUafFidoData().setSslPattern(hyprActivity, sslPattern);
            }
            appProfile.getUafFidoData().setSslPins(hyprActivity, payload.getSslPins());
            int negotiatedVersion = negotiateApiVersion(payload);
            appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(negotiatedVersion);

            // The event is refreshed first so that the trace id override below lands on the
            // refreshed event.
            getHyprDataModel(hyprActivity).getHyprEvents().populateCurHyprEvent(hyprActivity);
            //Over-ride the default traceID if one was provided
            if (!payload.getTraceId().isEmpty()) {
                HyprEvent hyprEvent = getHyprDataModel(hyprActivity).getHyprEvents().getCurHyprEvent();
                if (hyprEvent != null) {
                    hyprEvent.setTraceId(hyprActivity, payload.getTraceId());
                }
            }
            getHyprDataModel(hyprActivity).logProfileTree(hyprActivity, tag, "onOobAppProfileSetupFromQrEND");
            int i = prevState + 21;
            curState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }

        } catch (MalformedURLException e) {
            // A malformed relying-party URL is reported with code 1016 and the malformed-URL
            // display text through the shared failure path.
            String hyprErrStr = "onOobAppProfileSetupFromQr exception: " + e.toString();
            HyprSupportLog.addEntry(hyprActivity, 1L, hyprErrStr, tag, 67585L, e);
            HyprStatusResult hyprStatusResultNew = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1016,
                    hyprErrStr,
                    114071,hyprActivity.getString(R.string.hypr_error_display_malformed_url),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            try {
                onOobRpDeviceSetupFail(hyprActivity, hyprStatusResultNew);
            } catch (HyprException hyprException) {
                String hyprErrStr2 = "onOobAppProfileSetupFromQr MalformedURLException hyprException: " + e.toString();
                HyprSupportLog.addEntry(hyprActivity, 1L, hyprErrStr2, tag, 67585L, hyprException);
            }
        } catch (HyprException hyprException) {
            // A HyprException from any profile or event access goes to the shared failure path
            // with its own status.
            HyprSupportLog.addEntry(hyprActivity, 1L,
                    "onOobAppProfileSetupFromQr hyprException: " + hyprException.toString(), tag, 67585L, hyprException);
            try {
                onOobRpDeviceSetupFail(hyprActivity, hyprException.getStatusResult());
            } catch (HyprException hypException) {
                String hyprErrStr2 = "onOobAppProfileSetupFromQr hyprException hyprException2: " + hyprException.toString();
                HyprSupportLog.addEntry(hyprActivity, 1L, hyprErrStr2, tag, 67585L, hypException);
            }
        }
    }

    /**
     * Stores an encrypted pin on the current profile. getOobPin then sends it unchanged whenever
     * the QR payload is not a valid registration.
     */
    public void setOobRegDirectPinEnc(@NonNull Context context, @NonNull String pinEnc) throws HyprException {
        curState = (prevState + 83) % 128;
        App.isShowDebug(context, -1L);

        HyprAppProfile appProfile = getHyprDataModel(context).getAppProfiles().getCurAppProfile();
        appProfile.setInitialOobDeviceSetupPinEnc(context, pinEnc);
        curState = (prevState + 7) % 128;
    }

    /**
     * Accepts registration data without a scan. Any string containing "{" is parsed with Gson as a
     * QrCodePayload, and its pin and the payload are stored on the current profile. Any other
     * string is stored as the plain pin. A parse failure is logged and rethrown as a HyprException
     * with code 1000 and CONTACT_SUPPORT.
     */
    public void setOobRegDirectPayload(@NonNull Context context, @NonNull String payloadStr) throws HyprException {
        curState = (prevState + 51) % 128;
        HyprAppProfile appProfile = getHyprDataModel(context).getAppProfiles().getCurAppProfile();
        // The brace test looks anywhere in the string, so "12{34" is treated as JSON and, failing
        // to parse, raises the HyprException below.
        if (payloadStr.contains("{")) {
            App.isShowDebug(context, -1L);
            try {
                Gson g = new Gson();
                QrCodePayload responsePayload = g.fromJson(payloadStr, QrCodePayload.class);

                String oobPin = responsePayload.getPin();
                // The parsed payload replaces the stored one, so getOobPin's isValidQrReg check
                // now applies to it.
                appProfile.setInitialOobDeviceSetupPin(context, oobPin);
                appProfile.setQrCodePayload(responsePayload);
                if(App.isShowDebug(context, -1L)){
                    int i = prevState + 25;
                    curState = i % 128;
                    appProfile.getQrCodePayload();
                    if (i % 2 == 0) {
                        throw null;
                    }
                }

            } catch (Exception e) {
                // The exception text is appended directly after the message with no separator.
                String hyprError = "setOobRegDirectPayload parsing QR Code JSON" + e.toString();
                HyprSupportLog.addEntry(context,
                        1L, hyprError, tag, 67585L, e);
                throw new HyprException(
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                1000,
                                hyprError,
                                114200,
                                context.getString(R.string.hypr_error_display_act_dereg_aaids_json_exception),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } else {
            prevState = (curState + 43) % 128;
            App.isShowDebug(context, -1L);

            // The whole string becomes the plain pin and the stored QR payload is left as it was.
            // Unless that payload is a valid registration or an encrypted pin is set, getOobPin
            // sends this pin hashed.
            appProfile.setInitialOobDeviceSetupPin(context, payloadStr);

        }
    }
}
