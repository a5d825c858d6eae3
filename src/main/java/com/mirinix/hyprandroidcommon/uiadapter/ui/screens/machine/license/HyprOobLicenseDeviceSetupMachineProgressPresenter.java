/*
 * Drives out-of-band pairing of a remote device as a step machine on the current session's
 * AddRemoteDeviceState: onResume sends processRemoteDeviceState to the app executor, which moves
 * the state to a follow-on value and then starts that step. Several steps (pair-code entry,
 * feature flags, sync or async registration, FIDO, completion, settings, web status) end by
 * setting the next state and calling an onResume overload. Failures end in onActionFail, with
 * cleanup chosen by whether the fragment mode is InitialLicenseSetup. The registrationFinished
 * flag and dialog coordinate a user-presence dialog across threads, and updateReadTimeout must run
 * before restoreReadTimeout.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.license;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBarcodeActivity;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QRFallbackActivity;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigTopLevelV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV2;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprLicensePinActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.HyprMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUafUserAgent;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.BaseOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AsyncRegCancelOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AsyncRegCompleteOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AsyncRegStartOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesRpAppsOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.QrDataOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.SettingsBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.WebStatusRegBackgroundOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the license and device-setup progress screen. It keeps per-instance state (the
 * dialog, the finished flag and the saved read timeout), so the save and restore of the timeout
 * and the dialog dismissal only line up when the same instance handles the whole registration.
 */
public class HyprOobLicenseDeviceSetupMachineProgressPresenter extends HyprMachineProgressPresenter {

    /**
     * The same view handed to the superclass constructor; showFidoProgress pushes the updated
     * mFragmentData to it before FIDO starts.
     */
    private HyprProgressView progressView;

    /**
     * Written on the UI thread inside checkUserPresence and read by setBiometricConfigured from
     * whichever thread finishes registration; volatile so that thread sees the latest dialog
     * reference.
     */
    private volatile AlertDialog dialog;

    //   set once registration completes or fails, so a late user-presence dialog is not left showing
    private volatile boolean registrationFinished;

    //   read timeout saved before registration, restored afterwards
    private int savedReadTimeoutSec;

    /**
     * Returns the user-presence dialog last shown by checkUserPresence, or null if none has been
     * shown on this instance; setBiometricConfigured uses it to cancel a dialog that is still
     * showing.
     */
    public final AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Built from the runtime class, so a subclass logs under its own simple name with the same
     * prefix.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Keeps its own reference to the view so it can push fragment data directly without going
     * through the superclass.
     */
    public HyprOobLicenseDeviceSetupMachineProgressPresenter(@NonNull HyprProgressView progressView) {
        super(progressView);
        this.progressView = progressView;
    }

    /**
     * Returns at once; the state step runs later on the shared executor, so a caller must not
     * expect the session state to have moved when this returns.
     */
    @Override
    public void onResume(@NonNull final HyprBaseActivity activity,
                            @NonNull final HyprUserAgentOperation operation,
                            @NonNull final HyprUA ua) 
    {
       App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                processRemoteDeviceState(activity, operation, ua);
            }
        });
    }

    /**
     * Each active case first writes a follow-on state and only then starts its step, so a pass
     * that arrives while the step is still pending finds the follow-on value instead of restarting
     * it. Example: Init becomes DeregFido and fetches registrations; the next pass turns DeregFido
     * into Start and deregisters; the next turns Start into GetCode and starts pairing. Follow-on
     * values with no case of their own, such as GetFeatureFlagsStarted or FidoStarted, fall to
     * default and do nothing.
     */
    private void processRemoteDeviceState(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua) {
        try {
            HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
            HyprSessionData hyprSessionData = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

            if (App.isShowDebug(activity, -1L)) {
                getHyprDataModel(activity).getHyprApiActionData().getOobEntryType();
                hyprSessionData.getAddRemoteDeviceState();
            }

            // The state is read from the session held by the current user profile of the current
            // app profile, so any change of current profile between passes changes which session
            // is advanced.
            switch (hyprSessionData.getAddRemoteDeviceState()) {
                // None is the idle value; the failure handlers and the QR cases reset the state to
                // it so that later passes stop here.
                case None:
                    //   nothing pending
                    break;
                case Init:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.DeregFido);
                    getFidoRegistrationsForDereg(activity, operation);
                    break;
                case DeregFido:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.Start);
                    startDeregFido(activity, operation);
                    break;
                case Start:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetCode);
                    startPairActivity(activity, operation);
                    break;
                case GetCode:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.VerifyCode);
                    verifyPairCode(activity, operation);
                    break;
                // From here on the steps use the HyprUA singleton rather than the ua argument;
                // only the QrData case uses the argument.
                case GetFeatureFlags:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFeatureFlagsStarted);
                    fetchFeatures(activity, hyprAppProfileLocal, operation, HyprUA.getInstance());
                    break;
                // The registration type (PIN, Synchronous or Asynchronous) set earlier by the
                // feature-flags callback decides what startRegistration does.
                case StartReg:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.RegStarted);
                    startRegistration(activity, hyprAppProfileLocal, operation, HyprUA.getInstance());
                    break;
                case GetFidoRegistrations:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFidoRegistrationsStarted);
                    getFidoRegistrations(activity, operation);
                    break;
                // FidoStarted has no case, so passes that arrive while FIDO runs do nothing until
                // the FIDO callback sets StartRegistrationComplete.
                case StartFido:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.FidoStarted);
                    showFidoProgress(activity, operation);
                    break;
                // Reached after the FIDO operation callback in getFidoOperationCallback sets
                // StartRegistrationComplete.
                case StartRegistrationComplete:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.RegistrationCompleteStarted);
                    startRegistrationComplete(activity, hyprAppProfileLocal, operation, HyprUA.getInstance());
                    break;
                case StartTokenEndpointExchange:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.TokenEndpointExchangeStarted);
                    startRegCompTokenEndpointExchange(activity, HyprUA.getInstance());
                    break;
                case StartSettings:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.SettingsStarted);
                    startSettings(activity, HyprUA.getInstance());
                    break;
                case WebStatusReg:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.WebStatusRegStarted);
                    startWebStatusReg(activity, HyprUA.getInstance());
                    break;
                // RegStarted is the follow-on value of StartReg, so this runs when a pass arrives
                // while registration start is still pending. The state is left as RegStarted; only
                // in AddLicenseSetup mode is the remote device added by verifyPairCode soft-reset.
                case RegStarted:
                    if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.AddLicenseSetup) {
                        //   remove the empty remote device
                        getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
                    }
                    break;
                // The state goes to None before the activity is launched, so a later pass cannot
                // launch it a second time; the outcome comes back through the activity result for
                // request code 15240.
                case QrFallback:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                    startQrFallbackActivity(activity, hyprAppProfileLocal);
                    break;
                // Reset to None here; the success callback inside startDeviceRegistration sets
                // GetCode itself, so the flow only moves on when the QR data operation succeeds.
                case QrData:
                    hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                    startDeviceRegistration(activity, hyprAppProfileLocal, hyprSessionData, ua);
                    break;
                // Every state without a case of its own, including the follow-on values written
                // above, leaves the session untouched.
                default:
                    App.isShowDebug(activity, -1L);
                    break;
            }
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "startPairActivity hyprException: " + hyprException, logTag, 67585L, hyprException);
            getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
        }
    }

    /**
     * Static: it needs nothing from the presenter. The extra is true only when the profile's QR
     * fallback cause is Permission; every other cause, including null, sends false.
     */
    private static void startQrFallbackActivity(@NonNull final HyprBaseActivity activity, final HyprAppProfile hyprAppProfileLocal) {
        boolean isQrScanForbidden = hyprAppProfileLocal.getQRFallbackCause() == HyprApiActionData.QRFallbackCause.Permission;

        activity.startActivityForResult(new Intent(activity, QRFallbackActivity.class)
                .putExtra("INTENT_KEY_QR_SCAN_FORBIDDEN", isQrScanForbidden), 15240);
    }

    /**
     * Chooses the pair-code entry path from the OobEntryType in the API action data. QrCode and
     * Pin launch an activity for result, Direct and DirectEnc store the supplied extra info and
     * verify at once, and MagicLink goes through startMagicLink. The caller has already set the
     * state to GetCode, so a null or unlisted type returns with the state left there.
     */
    private void startPairActivity(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        HyprApiActionData.OobEntryType oobEntryType = getHyprDataModel(activity).getHyprApiActionData().getOobEntryType();

        // Only attached to the QR or PIN launch when initial OOB device setup is already
        // completed; the alternate skin flag is set on it only when isUiSkinAlt2Enabled reports
        // true.
        HyprPersonaExtraData hyprPersonaExtraData = new HyprPersonaExtraData();
        if (hyprPersonaExtraData.isUiSkinAlt2Enabled(activity)) {
            hyprPersonaExtraData.setUiSkinAlt2(true);
        }

        // A null entry type is treated as pairing already done elsewhere, so nothing is launched
        // and no failure is reported.
        if (oobEntryType == null) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(logTag, "startPairActivity Add Machine Type: none - skipping qr/pin activity launch - assumed done already since OobEntryType specified as null in HyprApiActionData");
            }
            return;
        }

        switch (oobEntryType) {
            case QrCode: {
                Intent intent = new Intent(activity, HyprBarcodeActivity.class);
                // A failure while checking whether initial setup is complete is only logged; the
                // activity is still launched, just without the persona extra.
                try {
                    if (getHyprActionAdapter().isInitialOobDeviceSetupCompleted(activity)) {
                        intent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", hyprPersonaExtraData);
                    }
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "startPairActivity hyprException: " + hyprException, logTag, 67585L, hyprException);
                }

                // The background check comes right before the launch, after the intent is built;
                // if the activity is backgrounded its own handler gets the exception and nothing
                // is launched.
                try {
                    HyprException.throwIfBackgrounded(activity);
                } catch (HyprException hyprException) {
                    activity.handleHyprException(hyprException);
                    return;
                }
                // Request code 15120 identifies the QR scan result when it returns to the
                // activity.
                activity.startActivityForResult(intent, 15120);
                break;
            }
            case Pin: {
                Intent intent = new Intent(activity, HyprLicensePinActivity.class);
                try {
                    if (getHyprActionAdapter().isInitialOobDeviceSetupCompleted(activity)) {
                        intent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", hyprPersonaExtraData);
                    }
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "startPairActivity Pin hyprException: " + hyprException, logTag, 67585L, hyprException);
                }

                try {
                    HyprException.throwIfBackgrounded(activity);
                } catch (HyprException hyprException) {
                    activity.handleHyprException(hyprException);
                    return;
                }
                // Request code 15220 identifies the PIN entry result when it returns to the
                // activity.
                activity.startActivityForResult(intent, 15220);
                break;
            }
            // The extra info from the API action data carries the direct payload; a failure to
            // store it is reported through onActionFail and verification is skipped.
            case Direct:
                try {
                    setOobRegDirectPayload(activity, getHyprDataModel(activity).getHyprApiActionData().getExtraInfo());
                    if (App.isShowDebug(activity, -1L)) {
                        getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPin();
                    }
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "startPairActivity Direct hyprException: " + hyprException, logTag, 67585L, hyprException);
                    getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                    return;
                }
                // verifyPairCode runs after the try block only when storing the direct
                // payload succeeded.
                verifyPairCode(activity, operation);
                break;
            // Same shape as Direct, but the extra info is stored through setOobRegDirectPinEnc;
            // verification runs only when storing succeeded.
            case DirectEnc:
                try {
                    setOobRegDirectPinEnc(activity, getHyprDataModel(activity).getHyprApiActionData().getExtraInfo());
                    if (App.isShowDebug(activity, -1L)) {
                        getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPinEnc();
                    }
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "startPairActivity DirectEnc hyprException: " + hyprException, logTag, 67585L, hyprException);
                    getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                    return;
                }
                verifyPairCode(activity, operation);
                break;
            // The magic-link path verifies the pair code only after its own operation succeeds, on
            // the executor.
            case MagicLink:
                startMagicLink(activity, operation);
                break;
            // Any other entry type is treated like null: nothing is launched and the state stays
            // GetCode.
            default:
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(logTag, "startPairActivity Add Machine Type: none - skipping qr/pin activity launch - assumed done already since OobEntryType specified as None in HyprApiActionData");
                }
                break;
        }
    }

    /**
     * QR data path used after the QR fallback flow. It requires a non-empty app name in the
     * profile's QR fallback data and otherwise performs a QrDataOp on the passed user agent. The
     * caller has already reset the state to None, so an empty name or a failed operation leaves
     * the machine idle.
     */
    private void startDeviceRegistration(HyprBaseActivity activity, HyprAppProfile hyprAppProfileLocal, HyprSessionData hyprSessionData, HyprUA ua)
            throws HyprException
    {
        HyprUA.HyprUACallback operationCallback = new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,
                                    @NonNull HyprStatusResult hyprStatusResult)
            {
                // GetCode is written before onResume, so the pass that follows continues into
                // verifyPairCode through the GetCode case.
                hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetCode);
                onResume(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                                    @NonNull HyprStatusResult hyprStatusResult) {
                // The failure is logged and passed to the adapter unchanged; the state stays None
                // as set by the caller.
                HyprSupportLog.addEntry(activity, 1L, hyprStatusResult.toString(), logTag, 67585L, null);
                getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
            }

        };

        //   check for blank app name, if blank, send action callback error
        if (hyprAppProfileLocal.getQrFallbackData().getAppName().isEmpty())   {
            // Failure code 1016 with the display string goes to onActionFail and the QR data
            // operation is never performed.
            HyprStatusResult hyprStatusResult =
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1016,
                            activity.getString(R.string.hypr_error_display_qr_cede_appname));

            getHyprActionAdapter().onActionFail(activity, hyprStatusResult);

            return ;
        }

        // The operation carries the profile's QR fallback data; its result returns through
        // operationCallback defined above.
        QrDataOp qrDataOp =
                new QrDataOp(hyprAppProfileLocal.getQrFallbackData());

        ua.performOperation(activity,
                operationCallback,
                qrDataOp,
                hyprAppProfileLocal);
    }

    //   initiate fido registration
    private void showFidoProgress(@NonNull final HyprBaseActivity activity,
                                    @NonNull final HyprUserAgentOperation operation)
    {
        // InitialLicenseSetup shows the stay-tuned element while every other mode shows the cancel
        // button; the data is pushed to the view before startFido so the screen reflects the
        // choice while FIDO runs.
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
            mFragmentData.setStayTunedVisible(true);
        } else {
            mFragmentData.setCancelButtonVisible(true);
        }
        progressView.setHyprProgressFragmentData(mFragmentData);

        startFido(activity, operation);
    }

    /**
     * License path of verifyPairCode: hands the OOB pin and a callback to the user-agent
     * operation. A HyprException is wrapped with its own status result nested as the cause, while
     * any other exception is wrapped with CONTACT_SUPPORT as the resolve action; both use codes
     * 1000 and 114220.
     */
    private void performLicenseDeviceSetup(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            if (App.isShowDebug(activity, -1L)) {
                getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPin();
            }
            // getOobPin runs before the operation starts, so a failure to read the pin lands in
            // the catch blocks below rather than in the callback.
            operation.performOobLicenseDeviceSetup(activity, getOobPin(activity), createLicenseDeviceSetupCallback(operation));
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onLicenseDeviceSetup hyprException: " + hyprException.toString(),logTag, 67585L, hyprException);
            HyprStatusResult hyprStatusResult =
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            "onLicenseDeviceSetup hyprException: " + hyprException.toString(),
                            114220,
                            activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                            hyprException.getStatusResult());

            getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
        } catch (Exception exception) {
            HyprSupportLog.addEntry(activity, 1L, "onLicenseDeviceSetup exception: " + exception.toString(),logTag, 67585L, exception);
            HyprStatusResult hyprStatusResult =
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            "onLicenseDeviceSetup exception: " + exception.toString(),
                            114220,
                            activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
        }
    }

    /**
     * Success hops onto the executor and continues with onOobRpDeviceSetup; any exception there
     * becomes a CONTACT_SUPPORT failure. On failure, InitialLicenseSetup first resets to the OOB
     * start screen and every mode then reports the result; if that reporting throws, the error is
     * wrapped and reported again.
     */
    private HyprUserAgentOperation.HyprOperationCallback createLicenseDeviceSetupCallback(@NonNull final HyprUserAgentOperation operation) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            private void handleLicenseDeviceSetupSuccess(HyprBaseActivity activity, HyprUserAgentOperation operation) {
                try {
                    onOobRpDeviceSetup(activity, operation);
                } catch (Exception exception) {
                    String errMsg = "getLicenseDeviceSetupCallback onSuccess exception: " + exception;
                    HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, exception);
                    HyprStatusResult hyprStatusResult =
                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                    1000,
                                    errMsg,
                                    114220,
                                    activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                try {
                    if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
                        getHyprActionAdapter().onResetToOobStartScreen(activity);
                    }
                    getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
                } catch (HyprException hyprException) {
                    String errMsg = "getLicenseDeviceSetupCallback onFail hyprException: " + hyprException;
                    HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, hyprException);
                    HyprStatusResult failResult =
                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                    1000,
                                    errMsg,
                                    114220,
                                    activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                                    hyprException.getStatusResult());
                    getHyprActionAdapter().onActionFail(activity, failResult);
                } catch (Exception exception) {
                    String errMsg = "getLicenseDeviceSetupCallback onFail exception: " + exception;
                    HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, exception);
                    HyprStatusResult failResult =
                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                    1000,
                                    errMsg,
                                    114220,
                                    activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                                    hyprStatusResult);
                    getHyprActionAdapter().onActionFail(activity, failResult);
                }
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                // The follow-on setup runs on the executor, not on the thread that delivered the
                // callback.
                App.getExecutorService().execute(() -> handleLicenseDeviceSetupSuccess(activity, operation));
            }
        };
    }

    /**
     * Asks the user-agent operation for the current FIDO registrations. The caller already moved
     * the state to DeregFido, and the callback changes nothing, so the deregistration step starts
     * only on a later pass. A failure is reported with code 114214 and its cause nested.
     */
    private void getFidoRegistrationsForDereg(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            App.isShowDebug(activity, -1L);

            operation.performOperation(activity, Request.GetRegistrations, null, createFidoRegistrationsCallback(), null, null, null, null);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "getFidoRegistrations hyprException: " + hyprException.toString(),logTag, 67585L, hyprException);
            HyprStatusResult hyprStatusResult =
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                            1000,
                            "getFidoRegistrations hyprException: " + hyprException.toString(),
                                            114214,
                                            activity.getString(R.string.hypr_error_display_screen_mach_prog_rp_fido_regs_exception),
                                            hyprException.getStatusResult());

            getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
        }
    }

    /**
     * Neither branch changes the state or calls back into the presenter, so the outcome of the
     * registrations request does not move the state machine.
     */
    private HyprUserAgentOperation.HyprOperationCallback createFidoRegistrationsCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);
            }
        };
    }

    /**
     * Same as the registrations callback: neither branch changes state, so the flow continues only
     * when another pass reads Start.
     */
    private HyprUserAgentOperation.HyprOperationCallback createDeregCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);
            }
        };
    }

    /**
     * Deregisters the AAIDs listed in the session's deregister data. A failure is only logged: no
     * onActionFail is raised and the state stays Start, so the next pass still goes on to pairing.
     */
    private void startDeregFido(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation)
    {
        try {
            operation.performOperation(activity, Request.Deregister,
                                                    null,
                                                    createDeregCallback(),
                                                    getAaids(getDeregAaidKeysFromDataModel(activity)),
                                                    null,
                                                    null,
                                                    null);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "startDeregFido hyprException: " + hyprException.toString(),logTag, 67585L, hyprException);
        }
    }

    /**
     * Reads the token from the API action data and starts the magic-link operation. If starting
     * fails, the temporary magic-link profile is deleted and the URI data reset before the
     * device-setup failure path runs; a failure inside that cleanup is only logged.
     */
    private void startMagicLink(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            getHyprDataModel(activity).getHyprApiActionData().getRpUrl();
            String token = getHyprDataModel(activity).getHyprApiActionData().getToken();
            App.isShowDebug(activity, -1L);
            operation.performOobMagicLink(activity, token, createMagicLinkCallback(operation));
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onOobMagicLink hyprException: " + hyprException, logTag, 67585L, hyprException);
            try {
                getHyprDataModel(activity).getAppProfiles().deleteMagicLinkProfile(activity);
                getHyprDataModel(activity).getHyprApiSessionData().resetUriData();
                onOobRpDeviceSetupFail(activity, hyprException.getStatusResult());
            } catch (HyprException exception) {
                HyprSupportLog.addEntry(activity, 1L, "onOobMagicLink hyprException2: " + exception, logTag, 67585L, exception);
            }
        }
    }

    @NonNull
    private HyprUserAgentOperation.HyprOperationCallback createMagicLinkCallback(@NonNull final HyprUserAgentOperation operation) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            private void handleMagicLinkFail(HyprBaseActivity activity, HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "onOobMagicLink onFail", logTag, 67585L, null);
                try {
                    getHyprDataModel(activity).getAppProfiles().deleteMagicLinkProfile(activity);
                    getHyprDataModel(activity).getHyprApiSessionData().resetUriData();
                    onOobRpDeviceSetupFail(activity, hyprStatusResult);
                } catch (HyprException hyprException) {
                    // The nested try lets onActionFail run even when the session can no longer be
                    // reached to reset its state.
                    try {
                        getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                    } catch (HyprException exception) {
                        HyprSupportLog.addEntry(activity, 1L, "getOobMagicLinkCallback onFail hyprException: " + exception, logTag, 67585L, exception);
                    }
                    getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                } catch (Exception exception) {
                    String errMsg = "getOobMagicLinkCallback onFail exception: " + exception;
                    HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, exception);
                    try {
                        getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                    } catch (HyprException hyprException) {
                        HyprSupportLog.addEntry(activity, 1L, "getOobMagicLinkCallback onFail exception hyprException: " + hyprException, logTag, 67585L, hyprException);
                    }
                    // Wraps the original magic-link failure as the nested cause, with the
                    // exception text as the message.
                    HyprStatusResult failResult =
                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                    1000,
                                    errMsg,
                                    114220,
                                    activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                                    hyprStatusResult);
                    getHyprActionAdapter().onActionFail(activity, failResult);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.getExecutorService().execute(() -> handleMagicLinkFail(activity, hyprStatusResult));
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.getExecutorService().execute(() -> verifyPairCode(activity, operation));
            }
        };
    }

    @Override
    public void onOobRpDeviceSetupSuccess(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) throws HyprException {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }

        HyprRemoteDevice hyprRemoteDevice = getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
        if (hyprRemoteDevice != null)
        {
            populateHyprEventReg(activity);

            if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
                getHyprActionAdapter().onPostOobSetupScreen(activity);
            }
            else {
                onResume(activity, operation);
            }
        }
        else {   //   something went wrong here, discard it
            String errMsg = "onOobRpDeviceSetupSuccess deviceData null";
            HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, null);
            onOobRpDeviceSetupFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMsg,
                    114220,
                    activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    @Override
    public void onOobRpDeviceSetupFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) throws HyprException {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }

        populateHyprEventReg(activity);

        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
            getHyprActionAdapter().onResetToOobStartScreen(activity);
        }
        else {
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
        }

        getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
    }

    /**
     * True only when a current remote device exists and another valid set-up device exists apart
     * from it, matched by db id. Any exception yields false, which leads callers in
     * InitialLicenseSetup to reset the whole app state.
     */
    private boolean hasOtherValidDevices(@NonNull final HyprBaseActivity activity) {
        try {
            HyprUserData hyprUserData =  getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();
            HyprRemoteDevice hyprRemoteDevice = hyprUserData.getRemoteDeviceDatas().getCurRemoteDevice();
            if (hyprRemoteDevice != null)
            {
                return hyprUserData.getRemoteDeviceDatas().isAnyOtherValidSetupRemoteDevices(hyprRemoteDevice.getDbId());
            }
        }
        catch (Exception e) {
        }

        return false;
    }

    /**
     * Captures the current profile's db id before deleting the magic-link profile and sets it
     * current again afterwards, so the profile set up from the QR payload stays current. Failures
     * are only logged.
     */
    private void removeTempMagicLinkProfile(@NonNull final HyprBaseActivity activity) {
        try {
            String curProfileDbId = getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getHyprDataModel(activity).getAppProfiles().deleteMagicLinkProfile(activity);

            getHyprDataModel(activity).getHyprApiSessionData().resetUriData();

            getHyprDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, curProfileDbId);   //   set original profile current again
        }
        catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "removeTempMagicLinkAppProfile hyprException: " + e.toString(), logTag, 67585L, e);
        }
    }

    /**
     * Marks registration finished and dismisses any user-presence dialog on the calling thread
     * before the rest of completion is queued, so the dialog cannot outlive a successful
     * registration.
     */
    public final void completeDeviceSetup(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation) {
        App.isShowDebug(activity, -1L);

        setBiometricConfigured();

        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                completeDeviceRegistration(activity, hyprAppProfileLocal, operation);
            }
        });
    }

    @Override
    public void onStartFidoFailHyprStatusResult(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult)
        throws HyprException
    {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }
        HyprSessionData hyprSessionData = getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup && !hasOtherValidDevices(activity)) {
            resetAppState(activity);
        }
        else {
            hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);

            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().deleteCurrentRemoteDevice(activity);
        }

        getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
    }

    @Override
    public void onPostStartFidoErrorException(@NonNull final HyprBaseActivity activity, @NonNull final String fidoFailException)
            throws HyprException
    {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup && !hasOtherValidDevices(activity)) {
            resetAppState(activity);
        }
        else {
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
        }

        HyprStatusResult hyprStatusResult =
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        fidoFailException,
                        114220,
                        activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

        getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
    }

    @Override
    public void onPostStartFidoErrorHyprStatusResult(@NonNull final HyprBaseActivity activity, @NonNull final String fidoFailMessage,
                                                        @NonNull final HyprStatusResult hyprStatusResult)
            throws HyprException
    {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup && !hasOtherValidDevices(activity)) {
            resetAppState(activity);
        }
        else {
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
        }

        HyprStatusResult failResult =
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        fidoFailMessage,
                        114220,
                        activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                        hyprStatusResult);

        getHyprActionAdapter().onActionFail(activity, failResult);
    }

    /**
     * A payload that is not a valid QR registration is treated as PIN entry: the type is set to
     * PIN, then setup goes either straight to RP device setup or through the license operation,
     * depending on isLicenseEnabled. A valid payload sets up an app profile from it, drops a
     * temporary magic-link profile, adds an empty remote device and moves to GetFeatureFlags.
     */
    public final void verifyPairCode(@NonNull final HyprBaseActivity activity, @NonNull HyprUserAgentOperation operation) {
        try {
            HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            //   do verification here for PIN code[LicensePIN] and QR
            if (!hyprAppProfileLocal.getQrCodePayload().isValidQrReg()) {
                App.isShowDebug(activity, -1L);

                hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceType(HyprSessionData.AddRemoteDeviceType.PIN);

                if (!getHyprActionAdapter().isLicenseEnabled(activity)) {
                    onOobRpDeviceSetup(activity, operation);
                } else {
                    performLicenseDeviceSetup(activity, operation);
                }
            } else {
                if (App.isShowDebug(activity, -1L)) {
                    hyprAppProfileLocal.getQrCodePayload();
                }

                // Checked on the profile that is current before the QR setup runs, because the
                // profile is read again afterwards.
                boolean isMagicProfile = hyprAppProfileLocal.getAppProfileName().equals("MagicLinkAppProfile");

                logAppProfile(activity);

                // The result of copy() is passed rather than the payload object stored on the
                // profile.
                onOobAppProfileSetupFromQr(activity, hyprAppProfileLocal.getQrCodePayload().copy());

                logAppProfile(activity);

                // Runs after the QR setup, so removeTempMagicLinkProfile restores as current the
                // profile that setup selected.
                if (isMagicProfile) {
                    removeTempMagicLinkProfile(activity);
                }

                logAppProfile(activity);

                // Read again so the empty device and the state change below land on whichever
                // profile is current after setup and cleanup.
                hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();   //   make sure to refresh the current profile

                // The empty device is what the RegStarted case soft-resets in AddLicenseSetup
                // mode.
                hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().addEmptyRemoteDevice(activity);
                hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFeatureFlags);

                onResume(activity, operation);
            }
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "verifyPairCode hyprException: " + hyprException.toString(),logTag, 67585L, hyprException);
            HyprStatusResult hyprStatusResult =
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        "verifyPairCode hyprException: " + hyprException.toString(),
                        114220,
                        activity.getString(R.string.hypr_error_display_screen_lic_dev_setup_exception),
                        hyprException.getStatusResult());

            getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
        }
    }

    /**
     * Its lookups run only when App.isShowDebug returns true; it is called three times around the
     * QR profile switch in verifyPairCode.
     */
    private void logAppProfile(@NonNull final HyprBaseActivity activity) throws HyprException {
        if (App.isShowDebug(activity, -1L)) {
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getAppProfileName();
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getQrCodePayload();
        }
    }

    /**
     * Common values are always copied into the top-level RP config. A workstation profile whose
     * workstation values are not yet set copies them and returns before the web check, so such a
     * profile never gets web values on the same call. Web values are copied only for web profiles
     * whose web values are unset.
     */
    private void updateRpConfig(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal) throws HyprException {
        App.isShowDebug(activity, -1L);

        HyprRpAppType hyprRpAppType = hyprAppProfileLocal.getHyprRpAppType();
        ServerOobRpConfigV2 serverOobRpConfigV2 = new ServerOobRpConfigV2(activity, hyprAppProfileLocal.getDbId());
        ServerOobRpConfigTopLevelV2 serverOobRpConfigTopLevelV2 = getHyprDataModel(activity).getRpConfig();
        serverOobRpConfigTopLevelV2.updateCommonValues(activity, serverOobRpConfigV2);

        if (HyprRpAppType.isWorkstation(hyprRpAppType))
        {
            if (!serverOobRpConfigTopLevelV2.isWorkstationSet())
            {
                serverOobRpConfigTopLevelV2.updateWorkstationValues(activity, serverOobRpConfigV2);
                return;
            }
        }

        if (HyprRpAppType.isWeb(hyprRpAppType) && !serverOobRpConfigTopLevelV2.isWebSet())
        {
            serverOobRpConfigTopLevelV2.updateWebValues(activity, serverOobRpConfigV2);
        }
    }

    /**
     * Looks for a settings profile matching the base domain URL and the profile's single RP app
     * id. If one is found, the settings background operation runs and its callback decides the
     * next step; if not, the same decision runs here directly. A lookup failure takes the
     * callback's success path so the flow still ends.
     */
    private void startSettings(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA ua) {
        HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback = createSettingsBackgroundCallback(activity);

        try {
            HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            HyprAppProfile hyprAppProfileRp = null;
            String rpAppId = hyprAppProfileLocal.getUafFidoData().getRpAppId();
            List<String> rpAppIds = new ArrayList<String>();
            rpAppIds.add(rpAppId);
            String baseDomainUrl = hyprAppProfileLocal.getUafFidoData().getBaseDomainUrlNoChecks();
            // The one-element list holds only this profile's RP app id, and the same list is
            // passed on to SettingsBackgroundOp.
            hyprAppProfileRp = getHyprDataModel(activity).getAppProfiles().getSettingsHyprAppProfile(activity, baseDomainUrl, rpAppIds);

            if (hyprAppProfileRp != null) {
                SettingsBackgroundOp settingsBackgroundOp = new SettingsBackgroundOp(rpAppIds);

                ua.performOperation(activity, hyprUABackgroundCallback, settingsBackgroundOp, hyprAppProfileLocal);
            } else {
                // With the single workstation/web registration feature enabled the flow continues
                // to WebStatusReg; otherwise the device is soft-reset and the action ends in
                // success.
                if (hyprAppProfileLocal.isFeatureEnabledSingleWsWebReg(activity)) {
                    hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.WebStatusReg);

                    onResume(activity, HyprUserAgentOperation.getInstance());
                } else {
                    hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);

                    getHyprActionAdapter().onActionSuccess(activity);
                }
            }
        } catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "startSettings getting app profile hyprException: " + e.toString(), logTag, 67585L, e);

            hyprUABackgroundCallback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
        }
    }

    private void startRegistration(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua)
    {
        try {
            if (hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceType() != HyprSessionData.AddRemoteDeviceType.Asynchronous) {
                onOobRpDeviceSetup(activity, operation);
                return;
            }

            startAsyncRegistration(activity, hyprAppProfileLocal, ua);
        } catch (HyprException hyprException) {
            try {
                HyprSupportLog.addEntry(activity, 1L, "startRegistration hyprException: " + hyprException, logTag, 67585L, hyprException);
                onOobRpDeviceSetupFail(activity, hyprException.getStatusResult());
            } catch (HyprException exception) {
                HyprSupportLog.addEntry(activity, 1L, "startRegistration hyprException2: " + exception, logTag, 67585L, exception);
            }
        }
    }

    /**
     * Sets PREF_BG_ASYNC_SR before the operation starts; it is cleared again on cancel and in the
     * async-complete and device-registration callbacks. The device id and both push values are
     * read first and passed to the start operation.
     */
    private void startAsyncRegistration(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUA ua)
    {
        HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", true);

        HyprAppProperties hyprAppProperties = new HyprAppProperties(activity);

        String hyprDeviceId = hyprAppProperties.getDeviceId();
        String pushChannelId = getPushChannelId(activity);
        String pushId = getPushId(activity);

        AsyncRegStartOp asyncRegOp = new AsyncRegStartOp(hyprDeviceId, pushChannelId, pushId);

        ua.performOperation(activity, createAsyncRegStartCallback(), asyncRegOp, hyprAppProfileLocal);
    }

    private void fetchFeatures(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua)
    {
        HyprUA.HyprUACallback callback = createFeaturesCallback(hyprAppProfileLocal, operation, ua);

        int hyprCurAppProfileProtocol = hyprAppProfileLocal.getNegotiatedRpVersion(activity);
        if (hyprCurAppProfileProtocol < 4) {
            //   older RP versions skip the feature flags request
            callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            return;
        }

        List<String> rpidList = new ArrayList<String>();
        rpidList.add(hyprAppProfileLocal.getUafFidoData().getRpAppId());

        FeaturesRpAppsOp featuresRpAppsOp = new FeaturesRpAppsOp(rpidList);
        ua.performOperation(activity, callback, featuresRpAppsOp, hyprAppProfileLocal);
    }

    /**
     * Clears both background settings flags before running the FIDO-failure cleanup, so they are
     * reset even if that cleanup throws; such a throw is only logged.
     */
    public final void onPostFidoCancel(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
        HyprPrefs.setSettingsParam(activity, "PREF_BG_SR", false);
        HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", false);

        try {
            onStartFidoFailHyprStatusResult(activity, hyprStatusResult);
        } catch (HyprException exception) {
            HyprSupportLog.addEntry(activity, 1L, "onPostFidoCancelComplete hyprException: " + exception.toString(),logTag, 67585L, exception);
        }
    }

    /**
     * Records the registration event and lets the activity clean up the remote-device failure
     * before the adapter is told of a cancel with code 1001, code 11100 and TRY_AGAIN.
     */
    public final void cancelOperation(@NonNull final HyprBaseActivity activity) {
        populateHyprEventReg(activity);
        activity.cleanupRemoteDeviceFailure();
        getHyprActionAdapter().onCancel(activity,
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1001,
                        activity.getString(R.string.hypr_error_display_default_operation_cancel),
                        11100,
                        activity.getString(R.string.hypr_error_display_default_operation_cancel),
                        HyprStatusResult.ResolveAction.TRY_AGAIN));
    }

    public final void cancelRegistration(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult,
                                            @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua) throws HyprException {
        HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
        HyprSessionData hyprSessionData = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
        if (App.isShowDebug(activity, -1L)) {
            hyprSessionData.getRegistrationPin();
            hyprSessionData.getAddRemoteDeviceType();
        }

        if (hyprSessionData.getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.Asynchronous) {
            AsyncRegCancelOp asyncRegCancelOp = new AsyncRegCancelOp(hyprSessionData.getSessionId());
            ua.performOperation(activity, createAsyncRegCancelCallback(), asyncRegCancelOp, hyprAppProfileLocal);
            return;
        }

        operation.performRegistrationCancel(activity, createRegistrationCancelCallback(hyprStatusResult));
    }

    /**
     * Both outcomes pass the async cancel's own result to onPostFidoCancel, so a failed cancel
     * still runs the same cleanup.
     */
    private HyprUA.HyprUACallback createAsyncRegCancelCallback() {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                onPostFidoCancel(activity, hyprStatusResult);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                onPostFidoCancel(activity, hyprStatusResult);
            }
        };
    }

    /**
     * On success the status given to cancelRegistration is reported rather than the cancel's
     * result; on failure the cancel's failure is reported instead.
     */
    private HyprUserAgentOperation.HyprOperationCallback createRegistrationCancelCallback(@NonNull final HyprStatusResult cancelStatusResult) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                onPostFidoCancel(activity, hyprStatusResult);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                onPostFidoCancel(activity, cancelStatusResult);
            }
        };
    }

    /**
     * Used before FIDO has run: either outcome ends in cancelOperation, and only the failure is
     * logged.
     */
    private HyprUserAgentOperation.HyprOperationCallback createPreFidoCancelCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getPreFidoCancelCallback onFail hyprStatusResult: " + hyprStatusResult, logTag, 67585L, null);
                cancelOperation(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);
                cancelOperation(activity);
            }
        };
    }

    /**
     * Async counterpart of createPreFidoCancelCallback with the same outcome: cancelOperation in
     * both branches.
     */
    private HyprUA.HyprUACallback createPreFidoCancelAsyncCallback() {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getPreFidoCancelForAsyncCallback onFail hyprStatusResult: " + hyprStatusResult, logTag, 67585L, null);
                cancelOperation(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);
                cancelOperation(activity);
            }
        };
    }

    @NonNull
    private static List<String> getAaids(List<DeregAaidKey> list) {
        List<String> aaids = new ArrayList<>(list.size());

        for (DeregAaidKey deregAaidKey : list) {
            aaids.add(deregAaidKey.getAaid());
        }

        return aaids;
    }

    @NonNull
    public List<DeregAaidKey> getDeregAaidKeysFromDataModel(@NonNull HyprBaseActivity activity) throws HyprException {
        return getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getHyprDeregisterData().getDeregAaidKeys();
    }

    /**
     * Synchronous registration path; its callback clears the background flags and either completes
     * setup or routes the failure through onDeviceRegistrationFailAsync.
     */
    private void performDeviceRegistration(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation) throws HyprException {
        App.isShowDebug(activity, -1L);

        operation.performOobDeviceRegistration(activity, createOobDeviceRegistrationCallback(hyprAppProfileLocal, operation));
    }

    /**
     * The read timeout is restored first, before anything here can throw, so the value raised by
     * updateReadTimeout is put back whatever happens next. Then the state moves to
     * StartTokenEndpointExchange, access data and completion flags are stored, the stored pins and
     * QR payload are cleared, and onResume continues the flow.
     */
    private void completeDeviceRegistration(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation)
    {
        restoreReadTimeout(activity, hyprAppProfileLocal);

        try {
            // Written before the other updates so the onResume at the end picks up the token
            // endpoint exchange step.
            hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.StartTokenEndpointExchange);

            addAccessData(activity, HyprAccess.HyprAccessDataType.MachineRegistration);

            hyprAppProfileLocal.getCurUserProfile().setSignupCompleted(activity, true);
            hyprAppProfileLocal.getCurUserProfile().setOnboardingCompleted(activity, true);

            //   empty stored pin for next OOB
            hyprAppProfileLocal.setInitialOobDeviceSetupPin(activity, "");
            hyprAppProfileLocal.setInitialOobDeviceSetupPinEnc(activity, "");

            // A fresh QrCodePayload replaces the one used for this pairing.
            hyprAppProfileLocal.setQrCodePayload(new QrCodePayload());

            hyprAppProfileLocal.getCurUserProfile().setInitialOobDeviceSetupCompleted(activity, true);

            onResume(activity, operation);
        } catch (HyprException hyprException) {
            String errMsg = "onDeviceRegistrationComplete hyprException: " + hyprException.toString();
            HyprSupportLog.addEntry(activity, 1L, errMsg,logTag, 67585L, hyprException);
            try {
                onPostStartFidoErrorHyprStatusResult(activity, errMsg, hyprException.getStatusResult());
            } catch (HyprException exception) {
                HyprSupportLog.addEntry(activity, 1L, "onDeviceRegistrationComplete hyprException hyprException: " + exception.toString(),logTag, 67585L, exception);
            }
        }
    }

    @NonNull
    private HyprUA.HyprUABackgroundCallback createSettingsBackgroundCallback(@NonNull final HyprBaseActivity activity) {
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(context, -1L);

                checkSettingsProfile();
            }

            @Override
            public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(context, 1L, "getSettingsCallback fail HyprStatusResult: " + hyprStatusResult,  logTag, 67585L, null);
                checkSettingsProfile();
            }

            private void checkSettingsProfile() {
                try {
                    HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

                    if (hyprAppProfileLocal.isFeatureEnabledSingleWsWebReg(activity)) {
                        hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.WebStatusReg);

                        onResume(activity, HyprUserAgentOperation.getInstance());
                    }
                    else {
                        hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);

                        getHyprActionAdapter().onActionSuccess(activity);
                    }
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(activity, 1L, "getSettingsCallback hyprException: " + e.toString(), logTag, 67585L, e);

                    getHyprActionAdapter().onActionSuccess(activity);
                }
            }
        };
    }

    /**
     * One callback instance serves the first request and its single retry, sharing the
     * featuresRetried flag. Success checks version rules, then moves PIN to GetFidoRegistrations
     * or picks Asynchronous or Synchronous from the ASYNC_REGISTRATION feature before StartReg.
     */
    private HyprUA.HyprUACallback createFeaturesCallback(@NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua)
    {
        return new HyprUA.HyprUACallback()
        {
            //   a failed feature request is retried once with FeaturesOp
            private boolean featuresRetried = false;

            // On failure it runs the device-setup failure path itself, so the caller only has to
            // return.
            private boolean isVersionCheckPassed(@NonNull HyprBaseActivity activity) {
                try {
                    HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.RegDeniedLowVersion);
                    return true;
                } catch (HyprException hyprException) {
                    if (App.isShowDebug(activity, -1L)) {
                        Log.e(logTag, "isVersionCheckPassed hyprException", hyprException);
                    }
                    try {
                        onOobRpDeviceSetupFail(activity, hyprException.getStatusResult());
                    } catch (HyprException exception) {
                        HyprSupportLog.addEntry(activity, 1L, "isVersionCheckPassed hyprException2: " + exception, logTag, 67585L, exception);
                    }
                    return false;
                }
            }

            // Defaults to false and also returns false on a lookup failure, so an unreadable
            // feature table falls back to Synchronous.
            private boolean isAsyncRegEnabled(@NonNull HyprBaseActivity activity) {
                try {
                    return HyprApp.getDbAdapter().isFeatureEnabled(activity, hyprAppProfileLocal.getDbId(),
                            HyprFeatureData.HyprFeatureName.ASYNC_REGISTRATION, false);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "isAsyncRegEnabled hyprException: " + hyprException, logTag, 67585L, hyprException);
                    return false;
                }
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult)
            {
                if (!isVersionCheckPassed(activity)) {
                    App.isShowDebug(activity, -1L);
                    return;
                }

                try {
                    HyprSessionData hyprSessionData = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    // A PIN pairing skips registration type selection and goes to
                    // GetFidoRegistrations.
                    if (hyprSessionData.getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.PIN) {
                        hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations);
                    } else {
                        if (isAsyncRegEnabled(activity)) {
                            hyprSessionData.setAddRemoteDeviceType(HyprSessionData.AddRemoteDeviceType.Asynchronous);
                        } else {
                            hyprSessionData.setAddRemoteDeviceType(HyprSessionData.AddRemoteDeviceType.Synchronous);
                        }
                        hyprSessionData.setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.StartReg);
                    }

                    onResume(activity, operation);
                } catch (HyprException exception) {
                    HyprSupportLog.addEntry(activity, 1L, "getRefreshFeatureFlagsCallback onSuccess hyprException: " + exception.toString(), logTag, 67585L, exception);
                    // Routing to onFail means an exception here can trigger the one FeaturesOp
                    // retry when it has not yet been used.
                    onFail(activity, exception.getStatusResult());
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult)
            {
                // The first failure, for example of FeaturesRpAppsOp, retries with FeaturesOp and
                // passes this same instance, so its result returns here with the flag already set.
                // A second failure goes to the device-setup failure path.
                if (!featuresRetried) {
                    featuresRetried = true;
                    FeaturesOp featuresOp = new FeaturesOp();
                    ua.performOperation(activity, this, featuresOp, hyprAppProfileLocal);
                    return;
                }

                // After the retry also fails, the failure is reported through RP device setup,
                // which also resets the state.
                try {
                    onOobRpDeviceSetupFail(activity, hyprStatusResult);
                } catch (HyprException exception) {
                    HyprSupportLog.addEntry(activity, 1L, "getRefreshFeatureFlagsCallback onFail hyprException: " + exception, logTag, 67585L, exception);
                }
            }
        };
    }

    /**
     * Only for workstation profiles: the current value is saved in this presenter and replaced
     * with 180. Because the saved value lives in this instance, restoreReadTimeout must be called
     * on the same presenter after this call.
     */
    private void updateReadTimeout(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal) throws HyprException {
        App.isShowDebug(activity, -1L);

        if (HyprRpAppType.isWorkstation(hyprAppProfileLocal.getHyprRpAppType())) {
            savedReadTimeoutSec = hyprAppProfileLocal.getReadTimeoutSec();
            hyprAppProfileLocal.setReadTimeoutSec(activity, 180);
            if (App.isShowDebug(activity, -1L)) {
                hyprAppProfileLocal.getReadTimeoutSec();
            }
        }
    }

    /**
     * Writes the saved value back only for workstation profiles, matching updateReadTimeout; a
     * failure is only logged so completion or failure handling continues.
     */
    public final void restoreReadTimeout(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal) {
        App.isShowDebug(activity, -1L);

        try {
            if (HyprRpAppType.isWorkstation(hyprAppProfileLocal.getHyprRpAppType())) {
                App.isShowDebug(activity, -1L);
                hyprAppProfileLocal.setReadTimeoutSec(activity, savedReadTimeoutSec);
            }
        } catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "restoreCurrentReadTimeoutSec hyprException: " + e, logTag, 67585L, e);
        }
    }

    /**
     * Clears the finished flag so this run's user-presence dialog may show, raises the read
     * timeout, and starts async or sync completion. RP config update and the presence check run
     * right after the start without waiting for its callback, so the dialog may race with
     * completion. Errors go to the post-FIDO error handler.
     */
    private void startRegistrationComplete(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA ua) {
        try {
            registrationFinished = false;
            updateReadTimeout(activity, hyprAppProfileLocal);

            HyprSessionData hyprSessionData = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
            if (hyprSessionData.getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.Asynchronous)
            {
                startAsyncRegistrationComplete(activity, hyprAppProfileLocal, ua);
            }
            else {
                performDeviceRegistration(activity, hyprAppProfileLocal, operation);
            }

            updateRpConfig(activity, hyprAppProfileLocal);

            checkUserPresence(activity, hyprAppProfileLocal);
        }
        catch (HyprException hyprException) {
            try {
                onPostStartFidoErrorHyprStatusResult(activity, "startRegistrationComplete fail", hyprException.getStatusResult());
            } catch (HyprException exception) {
                HyprSupportLog.addEntry(activity, 1L, "startRegistrationComplete hyprException: " + hyprException, logTag, 67585L, hyprException);
            }
        }
    }

    private HyprUserAgentOperation.HyprOperationCallback createOobDeviceRegistrationCallback(@NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUserAgentOperation operation)
    {
        // Both outcomes clear the two background settings flags before handing off, so a finished
        // synchronous registration never leaves them set.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                App.isShowDebug(activity, -1L);

                HyprPrefs.setSettingsParam(activity, "PREF_BG_SR", false);
                HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", false);

                completeDeviceSetup(activity, hyprAppProfileLocal, operation);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult)
            {
                if (App.isShowDebug(activity, -1L))
                {
                    Log.e(logTag, "getOobDeviceRegistrationCallback onFail");
                }

                HyprPrefs.setSettingsParam(activity, "PREF_BG_SR", false);
                HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", false);

                onDeviceRegistrationFailAsync(activity, hyprAppProfileLocal, hyprStatusResult);
            }
        };
    }

    /**
     * Async completion: the complete operation's callback either finishes setup or routes failure
     * through onDeviceRegistrationFailAsync.
     */
    private void startAsyncRegistrationComplete(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal, @NonNull final HyprUA ua)
    {
        App.isShowDebug(activity, -1L);

        AsyncRegCompleteOp asyncRegCompleteOp = new AsyncRegCompleteOp();
        ua.performOperation(activity, createAsyncRegCompleteCallback(hyprAppProfileLocal), asyncRegCompleteOp, hyprAppProfileLocal);
    }

    private HyprUA.HyprUACallback createAsyncRegCompleteCallback(@NonNull final HyprAppProfile hyprAppProfileLocal) {
        // Mirrors the synchronous registration callback, except success uses the
        // HyprUserAgentOperation singleton as the operation for completeDeviceSetup.
        return new HyprUA.HyprUACallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);

                HyprPrefs.setSettingsParam(activity, "PREF_BG_SR", false);
                HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", false);

                onDeviceRegistrationFailAsync(activity, hyprAppProfileLocal, hyprStatusResult);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);

                HyprPrefs.setSettingsParam(activity, "PREF_BG_SR", false);
                HyprPrefs.setSettingsParam(activity, "PREF_BG_ASYNC_SR", false);

                completeDeviceSetup(activity, hyprAppProfileLocal, HyprUserAgentOperation.getInstance());
            }
        };
    }

    @Override
    public void onDeviceRegistrationFailHyprStatusResult(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) {
        if (App.isShowDebug(activity, -1L)) {
            mFragmentData.getOperationMode();
        }

        try {
            HyprUserData hyprUserData =  getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();

            if ((mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) && !hasOtherValidDevices(activity)) {
                resetAppState(activity);
            } else {
                hyprUserData.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                HyprRemoteDevice hyprRemoteDevice = hyprUserData.getRemoteDeviceDatas().getCurRemoteDevice();
                if (hyprRemoteDevice != null && !hyprUserData.getRemoteDeviceDatas().isAnyOtherValidSetupRemoteDevices(hyprRemoteDevice.getDbId())) {
                    ActivityResultData activityResultData = getHyprActionAdapter().getActivityResultData();
                    if (activityResultData != null)
                    {
                        activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.FidoServer);
                    }
                }
            }
        }
        catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "onDeviceRegistrationFailHyprStatusResult hyprException: " + e.toString(), logTag, 67585L, e);
        }

        getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
    }

    /**
     * Mirrors completeDeviceSetup: the finished flag and dialog dismissal happen on the calling
     * thread, and the timeout restore and failure handling run on the executor.
     */
    public final void onDeviceRegistrationFailAsync(@NonNull final HyprBaseActivity activity,
                                                        @NonNull final HyprAppProfile hyprAppProfileLocal,
                                                        @NonNull final HyprStatusResult hyprStatusResult)
    {
        App.isShowDebug(activity, -1L);

        setBiometricConfigured();

        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                restoreReadTimeout(activity, hyprAppProfileLocal);

                onDeviceRegistrationFailHyprStatusResult(activity, hyprStatusResult);
            }
        });
    }

    /**
     * The web status result never changes the outcome: both branches soft-reset the current remote
     * device and report success, even when that reset throws.
     */
    private HyprUA.HyprUABackgroundCallback createWebStatusRegCallback(@NonNull final HyprBaseActivity activity) {
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult)
            {
                App.isShowDebug(context, -1L);

                checkWebStatusReg();
            }

            @Override
            public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(context, 1L, "getWebStatusRegCallback fail HyprStatusResult: " + hyprStatusResult,  logTag, 67585L, null);
                checkWebStatusReg();
            }

            private void checkWebStatusReg() {
                try {
                    getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);

                    getHyprActionAdapter().onActionSuccess(activity);
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(activity, 1L, "getWebStatusRegCallback hyprException: " + e.toString(), logTag, 67585L, e);
                    getHyprActionAdapter().onActionSuccess(activity);
                }
            }
        };
    }

    /**
     * Does nothing when the adapter holds no ActivityResultData. Otherwise it marks FIDO database
     * cleanup, clears the populated-from-result flag and resets to the OOB start screen; a reset
     * failure is logged only when debug is on.
     */
    private void resetAppState(@NonNull final HyprBaseActivity activity) {
        App.isShowDebug(activity, -1L);

        ActivityResultData activityResultData = getHyprActionAdapter().getActivityResultData();
        if (activityResultData != null)
        {
            activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.FidoDb);
            activityResultData.setPopulatedFromActivityResult(false);

            try {
                getHyprActionAdapter().onResetToOobStartScreen(activity);
            } catch (HyprException exception) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(logTag, "resetAppState failed", exception);
                }
            }
        }
    }

    @NonNull
    private HyprUA.HyprUACallback createAsyncRegStartCallback()
    {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,
                                    @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);

                if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup)
                {
                    getHyprActionAdapter().onPostOobSetupScreen(activity);
                }
                else {
                    onResume(activity);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                                @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getAsyncRegStartCallback onFail",logTag, 67585L, null);

                try {
                    onOobRpDeviceSetupFail(activity, hyprStatusResult);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "getAsyncRegStartCallback onFail hyprException: " + hyprException.toString(),logTag, 67585L, hyprException);
                }
            }

        };
    }

    /**
     * Without the single workstation/web feature, or without a current remote device, the device
     * is soft-reset and the callback's success path runs directly. Otherwise a web status
     * operation runs for a one-element list holding the current device. A lookup failure also ends
     * through the success path.
     */
    private void startWebStatusReg(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA ua) {
        HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback = createWebStatusRegCallback(activity);

        try {
            HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
            if (!hyprAppProfileLocal.isFeatureEnabledSingleWsWebReg(activity)) {
                hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
                hyprUABackgroundCallback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                return;
            }

            HyprRemoteDevice hyprRemoteDevice = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
            if (hyprRemoteDevice != null) {
                if (App.isShowDebug(activity, -1L))
                {
                    hyprRemoteDevice.getMachineUserName();
                    hyprRemoteDevice.getMachineId();
                }

                List<HyprRemoteDevice> hyprRemoteDevices = new ArrayList<>();
                hyprRemoteDevices.add(hyprRemoteDevice);

                WebStatusRegBackgroundOp webStatusRegBackgroundOp = new WebStatusRegBackgroundOp(hyprRemoteDevices);

                ua.performOperation(activity, hyprUABackgroundCallback, webStatusRegBackgroundOp, hyprAppProfileLocal);

                return;
            }

            hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
            hyprUABackgroundCallback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "startWebStatusReg getting app profile hyprException: " + hyprException, logTag, 67585L, hyprException);
            hyprUABackgroundCallback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
        }
    }

    //   display informative dialog when the workstation enforces user presence
    private void checkUserPresence(@NonNull final HyprBaseActivity activity, @NonNull final HyprAppProfile hyprAppProfileLocal) throws HyprException
    {
        App.isShowDebug(activity, -1L);

        HyprRpAppType hyprRpAppType = hyprAppProfileLocal.getHyprRpAppType();
        ServerOobRpConfigV2 serverOobRpConfigV2 = new ServerOobRpConfigV2(activity, hyprAppProfileLocal.getDbId());

        // Only workstation profiles whose config enforces user presence show the dialog.
        if (HyprRpAppType.isWorkstation(hyprRpAppType))
        {
            if (serverOobRpConfigV2.isWorkstationEnforcesUserPresence())
            {
                // The flag is checked before showing and again after, so a registration that
                // finishes while the dialog is being built still gets it cancelled. Example: if
                // completion sets the flag after the first check, the second check sees true and
                // cancels the new dialog; if it sets the flag before the runnable runs, nothing is
                // shown.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (registrationFinished) {
                            return;
                        }
                        dialog = HyprAlertDialogs.showAlertDialog(activity, activity.getString(R.string.hypr_user_presence_description_text), "");
                        if (registrationFinished && dialog != null) {
                            dialog.cancel();
                        }
                    }
                });
            }
        }
    }

    /**
     * The flag is set before the dialog is read, so a dialog posted later sees it and cancels
     * itself. A dialog that is not showing is left alone.
     */
    private void setBiometricConfigured() {
        registrationFinished = true;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing())
        {
            dialog.cancel();
        }
    }

    @Override
    public HyprUserAgentOperation.HyprOperationCallback getFidoOperationCallback(@NonNull HyprBaseActivity activity,
            @NonNull HyprProgressFragmentData data, @NonNull final HyprUserAgentOperation operation) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getFidoOperationCallback onFail", logTag, 67585L, null);
                try {
                    cancelRegistration(activity, hyprStatusResult, operation, HyprUA.getInstance());
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "getAsyncRegStartCallback onFail hyprException: " + hyprException, logTag, 67585L, hyprException);
                }
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                try {
                    getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.StartRegistrationComplete);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "getAsyncRegStartCallback onSuccess hyprException: " + hyprException, logTag, 67585L, hyprException);
                }
            }
        };
    }

    @Override
    public Request getFidoRequest(@NonNull HyprBaseActivity activity) {
        if (mFragmentData.getOperationMode() == HyprProgressFragmentData.OperationMode.InitialLicenseSetup) {
            App.isShowDebug(activity, -1L);
            return Request.Register;
        }

        try {
            if (getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().isAnyAaidRegistered()) {
                App.isShowDebug(activity, -1L);
                return Request.Authenticate;
            }
        } catch (HyprException hyprException) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(logTag, "getFidoRequest exception", hyprException);
            }
        }

        App.isShowDebug(activity, -1L);
        return Request.Register;
    }

    @Override
    public void onCancel(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation operation,
            @NonNull HyprUA ua) {
        try {
            BaseOperation baseOperation = HyprUafUserAgent.getInstance().getOperation();
            App.isShowDebug(activity, -1L);
            if (baseOperation != null) {
                BaseFidoRelyingPartyAdapter relyingParty = baseOperation.getRelyingParty();
                App.isShowDebug(activity, -1L);
                if (relyingParty != null) {
                    App.isShowDebug(activity, -1L);
                    relyingParty.cancelRequest();
                }
            }

            HyprAppProfile hyprAppProfileLocal = getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
            HyprSessionData hyprSessionData = hyprAppProfileLocal.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
            if (App.isShowDebug(activity, -1L)) {
                hyprSessionData.getAddRemoteDeviceType();
                hyprSessionData.getAddRemoteDeviceState();
            }

            if (hyprSessionData.getAddRemoteDeviceType() != HyprSessionData.AddRemoteDeviceType.Asynchronous) {
                operation.performRegistrationCancel(activity, createPreFidoCancelCallback());
                return;
            }

            AsyncRegCancelOp asyncRegCancelOp = new AsyncRegCancelOp(hyprSessionData.getSessionId());
            ua.performOperation(activity, createPreFidoCancelAsyncCallback(), asyncRegCancelOp, hyprAppProfileLocal);
        } catch (Exception exception) {
            HyprSupportLog.addEntry(activity, 1L, "onCancel exception: " + exception, logTag, 67585L, exception);
            cancelOperation(activity);
        }
    }
}
