package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.HyprMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData.LoginToRemoteDeviceState;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AuthenticationFailedOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.SignalsOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.LocationUtils;

/**
 * The HYPR Push Notification Progress Presenter Class, managed, as its name states, the logic to process the push notifications.
 */
public class HyprPushNotificationProgressPresenter extends HyprMachineProgressPresenter {
    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name.
     */
    private final String tag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Constructor that just invokes the super.
     * @param hyprProgressView View that the presenter works with.
     */
    public HyprPushNotificationProgressPresenter(@NonNull HyprProgressView hyprProgressView) {
        super(hyprProgressView);
    }

    @Override
    public void onResume(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        // The work runs on the shared executor, not on the calling thread. All state reads and
        // changes in processResume, and in the steps it starts, happen off the thread that called
        // onResume.
        App.getExecutorService().execute(() -> processResume(activity, hyprUserAgentOperation));
    }

    //region Processing Methods

    /**
     * Processes the resume that is called from the onResume method in this View's parent, called from a background thread already.
     * @param activity - the activity used for context etc.
     * @param hyprUserAgentOperation - User Agent operation that schedules UA Operations.
     */
    private void processResume(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        try {
            // The profile and session data are looked up again on every pass, so each resume
            // switches on the latest stored state.
            HyprAppProfile appProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
            HyprSessionData sessionData = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

            if (App.isShowDebug(activity, -1L)) {
                sessionData.getLoginToRemoteDeviceState();
            }

            // Each branch writes the next state before starting its step, so a later resume (for
            // example, after a permission dialog closes) takes the following branch instead of
            // repeating the step. States not listed here, such as SendingSignals and FidoStarted,
            // do nothing; the step already running moves the flow on from its callback.
            switch (sessionData.getLoginToRemoteDeviceState()) {
                case Start:
                    prepareSignals(activity, appProfile, sessionData);
                    break;
                case RequestApproximateLocation:
                    // The state is set to RequestingApproximateLocation before the request, so the
                    // resume that follows the permission prompt goes to updateLocationState rather
                    // than prompting again.
                    sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.RequestingApproximateLocation);
                    getLocationUtils().requestApproximateLocation(activity);
                    break;
                case RequestingApproximateLocation:
                    updateLocationState(activity, sessionData);
                    break;
                case RequestPreciseLocation:
                    // This moves straight to SendSignals, not to a waiting state. Whatever the
                    // user answers to the precise prompt, the next resume sends the signals, so
                    // precise location is asked only once before sending.
                    sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.SendSignals);
                    getLocationUtils().requestPreciseLocation(activity);
                    break;
                case SendSignals:
                    // SendingSignals falls to the default branch, so a resume while the signals
                    // are in flight cannot send them a second time.
                    sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.SendingSignals);
                    sendSignalsWithLocation(activity, appProfile, sessionData);
                    break;
                case StartFido:
                case FidoRetry:
                    // FidoStarted is set before authentication begins, so a resume during the
                    // prompt cannot start a second authentication. FidoRetry enters exactly the
                    // same way as StartFido.
                    sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.FidoStarted);
                    startFidoOperation(activity, sessionData, hyprUserAgentOperation);
                    break;
                default:
                    App.isShowDebug(activity, -1L);
                    break;
            }
        } catch (HyprException hyprException) {
            // Only HyprException is caught here. After logging, handleError clears the push
            // payload, soft resets the remote device and fails the action with the exception's
            // status result.
            HyprSupportLog.addEntry(activity, 1L, "onResume hyprException: " + hyprException.toString(), tag, 67585L, hyprException);
            handleError(activity, hyprException.getStatusResult());
        }
    }

    /**
     * Prepares the signals, verifies that the device signals setting is on, and beings or continues process of getting location or sending
     * the signals if possible.
     * @param activity - The base activity required for context, etc.
     * @param appProfile - The app profile to process the signals for.
     * @param sessionData - The session data to update the state on and send signal data to if present.
     * @throws HyprException
     */
    private void prepareSignals(@NonNull HyprBaseActivity activity, @NonNull HyprAppProfile appProfile,
                                @NonNull HyprSessionData sessionData) throws HyprException {
        // This check runs before any state change. If it throws, the state stays Start, and the
        // catch in processResume reports the error through handleError.
        HyprException.throwIfFailsVersionControlRules(activity, HyprEvent.HyprEventType.AuthDeniedLowVersion);

        // A missing feature setting counts as off (default false). That skips location and signals
        // entirely and goes directly to StartFido.
        if (getDbAdapter().isFeatureEnabled(activity, appProfile.getDbId(),
                HyprFeatureData.HyprFeatureName.SEND_DEVICE_SIGNAL_DURING_AUTHENTICATION, false)) {
            LocationUtils.LocationPermissionLevel permissionLevel = getLocationUtils().getPermissionLevel(activity);

            if (permissionLevel == LocationUtils.LocationPermissionLevel.PRECISE) {
                sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.SendSignals);
            } else if (permissionLevel == LocationUtils.LocationPermissionLevel.APPROXIMATE) {
                sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.RequestPreciseLocation);
            } else if (permissionLevel == LocationUtils.LocationPermissionLevel.NONE) {
                sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.RequestApproximateLocation);
            }
        } else {
            sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.StartFido);
        }

        // send to onResume since continue processing
        onResume(activity);
    }

    /**
     * Updates the location state once the approximate location is retrieved.
     * @param activity - The base activity required for context, etc.
     * @param sessionData - the session data
     */
    private void updateLocationState(@NonNull HyprBaseActivity activity, @NonNull HyprSessionData sessionData) {
        // since the user is allowing access to location, if they have only approximate location, get the precise using the
        // request precise location call
        if (getLocationUtils().getPermissionLevel(activity) == LocationUtils.LocationPermissionLevel.APPROXIMATE) {
            // This is reached after the approximate prompt. Only an approximate grant leads on to
            // the precise prompt; a precise grant or a refusal both go to SendSignals, which sends
            // with a null location when permission is missing.
            sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.RequestPreciseLocation);
        } else {
            sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.SendSignals);
        }

        // send to onResume since continue processing
        onResume(activity);
    }

    /**
     * Either gets the location or immediately starts to send the signals if location was not permitted.
     * @param activity
     * @param appProfile
     * @param sessionData
     */
    private void sendSignalsWithLocation(@NonNull HyprBaseActivity activity, @NonNull HyprAppProfile appProfile,
                                         @NonNull HyprSessionData sessionData) {
        LocationUtils locationUtils = getLocationUtils();
        // Neither disabled location services nor a missing permission stops the flow. In both
        // cases the signals go out with a null location, and the flow still reaches StartFido.
        if (!locationUtils.isLocationServicesEnabled(activity)) {
            // this could be switched off and the permission might still be granted.
            // just send null location since location services was switched off.
            sendSignals(activity, appProfile, sessionData, null);
        } else if (!locationUtils.isPermissionGiven(activity)) {
            // location not permitted so just send signals
            sendSignals(activity, appProfile, sessionData, null);
        } else {
            LocationUtils.LocationCallback locationCallback = createLocationCallback(activity, appProfile, sessionData);

            // get the current location to send with the signals
            locationUtils.getCurrentLocation(activity, locationCallback);
        }
    }

    /**
     * Creates the Location callback that sends the signals with or without the location.
     * @param activity - Base activity used for context.
     * @param appProfile - the app profile to use
     * @param sessionData - the session data, used to update the loginstate and can contain signal data
     * @return LocationUtils.LocationCallback - callback
     */
    private LocationUtils.LocationCallback createLocationCallback(@NonNull HyprBaseActivity activity,
                                                                  @NonNull HyprAppProfile appProfile,
                                                                  @NonNull HyprSessionData sessionData) {

        // Each callback outcome makes exactly one sendSignals call. A location failure is logged
        // and still sends, so the flow always moves on to StartFido.
        return new LocationUtils.LocationCallback() {
            @Override
            public final void onLocationFound(@NonNull Location location) {
                sendSignals(activity, appProfile, sessionData, location);
            }

            @Override
            public final void onFailure(@NonNull Exception e) {
                HyprSupportLog.addEntry(activity, 1L, "sendSignals getCurrentLocation exception:" + e.toString(), tag, 67585L, e);

                // must send since no location available anymore
                sendSignals(activity, appProfile, sessionData, null);
            }
        };
    }

    /**
     * Starts the process to send the signals.
     * @param activity - Activity used for context.
     * @param appProfile - App profile to use.
     * @param sessionData - Session data used to update the login state.
     * @param location - current location, can be null currently.
     */
    public final void sendSignals(@NonNull HyprBaseActivity activity, @NonNull HyprAppProfile appProfile,
                                  @NonNull HyprSessionData sessionData, @Nullable Location location) {

        SignalsOp signalsOp = new SignalsOp(location);
        // Signals never block authentication, because the background callback moves to StartFido
        // on both success and failure.
        HyprUA.getInstance().performOperation(activity, createBackgroundCallback(activity, sessionData), signalsOp, appProfile);
    }

    /**
     * Beings the Fido Authentication operation.
     * @param activity - Activity used for context.
     * @param sessionData - The Session Data whose state is updated.
     * @param hyprUserAgentOperation - The UA operation used to perform the fido process.
     * @throws HyprException if there is an internal HyprError.
     */
    private void startFidoOperation(@NonNull HyprBaseActivity activity, @NonNull HyprSessionData sessionData,
                                    @NonNull HyprUserAgentOperation hyprUserAgentOperation) throws HyprException {
        boolean traceEnabled = App.isShowDebug(activity, -1L);

        if (traceEnabled) {
            sessionData.getUnlockRemoteDeviceState();
            sessionData.isOobPushAuthorizationStarted();
        }

        String fidoTransaction = sessionData.getTransactionData().getFidoTransaction();
        HyprPersonaExtraData personaExtraData = new HyprPersonaExtraData();
        // A fresh persona object is built on every start, so this flag is the only extra data sent
        // with the authentication and nothing carries over from an earlier attempt.
        personaExtraData.setOobPushAuthentication(true);
        hyprUserAgentOperation.performOperation(activity, Request.Authenticate, null,
                createFidoOperationCallback(hyprUserAgentOperation), null, fidoTransaction, personaExtraData, null);
    }
    //endregion

    //region Callbacks
    /**
     * Retrieves the HyprUABackgroundCallback to hold the background operation callback - moves to start fido when ready.
     * @param activity
     * @param sessionData
     * @return HyprUABackgroundCallback - callback for background operations.
     */
    private HyprUA.HyprUABackgroundCallback createBackgroundCallback(
            @NonNull HyprBaseActivity activity,
            @NonNull HyprSessionData sessionData) {
        // Both outcomes set StartFido and resume. A failed signals upload only loses the signals;
        // it does not stop the login.
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public final void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.StartFido);

                // best attempt is fido again at this point so send in StartFido state to onResume
                onResume(activity);
            }

            @Override
            public final void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                sessionData.setLoginToRemoteDeviceState(LoginToRemoteDeviceState.StartFido);

                // send to onResume since continue processing
                onResume(activity);
            }
        };
    }

    /**
     * Creates the callback for the FIDO authentication operation.
     *
     * @param hyprUserAgentOperation - The HyprUserAgentOperation used to perform authentication
     * @return HyprOperationCallback - Callback for the authentication result.
     */
    private HyprUserAgentOperation.HyprOperationCallback createFidoOperationCallback(
            @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);

                try {
                    HyprEvent hyprEvent = HyprSetup.getHyprDataModel(activity).getHyprEvents().getCurHyprEvent();

                    if (hyprEvent != null) {

                        // The access record type follows the current event: OOBWebsiteTransaction
                        // records WebTransaction, and every other event type records
                        // WebAuthentication. When there is no current event, nothing is recorded.
                        // Failure records also carry the status result.
                        if (hyprEvent.getHyprEventType() == HyprEvent.HyprEventType.OOBWebsiteTransaction) {
                            notifyAccessResult(activity, HyprAccess.HyprAccessDataType.WebTransaction, hyprStatusResult);
                        } else {
                            notifyAccessResult(activity, HyprAccess.HyprAccessDataType.WebAuthentication, hyprStatusResult);
                        }
                    }

                    // A cancel is passed on through performAuthenticationCancel, and any other
                    // failure is reported with AuthenticationFailedOp. Both paths end in
                    // handleError with this original status result, whatever the follow-up call
                    // returns.
                    if (!hyprStatusResult.isCancel()) {
                        HyprUA hyprUserAgent = HyprUA.getInstance();

                        // authentication failed, so report it
                        AuthenticationFailedOp authenticationFailedOp = new AuthenticationFailedOp(hyprStatusResult);
                        hyprUserAgent.performOperation(activity, createPostFidoFailedCallback(hyprStatusResult),
                                authenticationFailedOp,
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                    } else {
                        hyprUserAgentOperation.performAuthenticationCancel(activity,
                                createPostFidoCancelCallback(hyprStatusResult));
                    }
                } catch (HyprException hyprException) {
                    // If reading the data model fails, the original result still reaches
                    // handleError, so the action is failed either way.
                    HyprSupportLog.addEntry(activity, 1L, "getPushNotificationCallback onFail hyprException: " + hyprException.toString(), tag, 67585L, hyprException);

                    handleError(activity, hyprStatusResult);
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                String dbId = getCurRemoteDeviceDbId(activity);
                // TextUtils.isEmpty treats both a null id and an empty id as missing. In either
                // case no access is recorded, and the action fails with a contact-support error
                // instead of succeeding.
                if (TextUtils.isEmpty(dbId)) {
                    String errorMsg = activity.getString(R.string.hypr_error_remote_device_does_not_exist);
                    HyprSupportLog.addEntry(activity, 1L, errorMsg, tag, 67585L, null);
                    HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1301, errorMsg, 114110,
                            activity.getString(R.string.hypr_error_display_push_not_db_error), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    handleError(activity, hyprStatusResult);
                } else {
                    try {
                        App.isShowDebug(activity, -1L);

                        HyprEvent hyprEvent = HyprSetup.getHyprDataModel(activity).getHyprEvents().getCurHyprEvent();

                        if (hyprEvent != null) {

                            if (hyprEvent.getHyprEventType() == HyprEvent.HyprEventType.OOBWebsiteTransaction) {
                                notifyAccess(activity, HyprAccess.HyprAccessDataType.WebTransaction);
                            } else {
                                notifyAccess(activity, HyprAccess.HyprAccessDataType.WebAuthentication);
                            }
                        }

                        // This runs after access is recorded. A failure here or in recording is
                        // only logged and does not turn the outcome into a failure.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                                .getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
                    } catch (HyprException hyprException) {
                        HyprSupportLog.addEntry(activity, 1L, "getPushNotificationCallback softResetCurRemoteDevice hyprException: " + hyprException, tag, 67585L, hyprException);
                    }

                    // Success is reported whenever a remote device id exists, even if recording
                    // access or the soft reset threw.
                    HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                }
            }
        };

    }

    /**
     * Create the post fido failure callback.
     * @param statusResult the status result
     * @return HyprUACallback
     */
    public final HyprUA.HyprUACallback createPostFidoFailedCallback(
            @NonNull HyprStatusResult statusResult) {

        // The captured statusResult is the FIDO failure, and the caller gets it on both outcomes.
        // The reporting operation's own result is only logged, on failure.
        return new HyprUA.HyprUACallback() {
            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {

                HyprSupportLog.addEntry(activity, 1L, "getPostFidoFailedCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);
                handleError(activity, statusResult);
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                App.isShowDebug(activity, -1L);

                // return back the error passed
                handleError(activity, statusResult);
            }
        };
    }

    /**
     * Create the post fido cancel callback.
     * @param statusResult the status result
     * @return HyprOperationCallback
     */
    public final HyprUserAgentOperation.HyprOperationCallback createPostFidoCancelCallback(
            @NonNull HyprStatusResult statusResult) {

        // This follows the same rule as the failure callback: the captured result is returned
        // whether or not the cancel call itself succeeds.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getPostFidoCancelCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);
                handleError(activity, statusResult);
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                // original error needs to be passed back
                handleError(activity, statusResult);
            }
        };
    }
    //endregion

    //region Errors

    /**
     * Handles a HyprStatusResult error that was received.
     * @param activity base activity used for context
     * @param hyprStatusResult HyprStatusResult to notify of.
     */
    public final void handleError(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
        App.isShowDebug(activity, -1L);

        // ensure the payload is empty
        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().resetPayload();
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onError resetPayload hyprException: " + hyprException.toString(), tag, 67585L, hyprException);
        }

        // soft reset the current remote device
        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onError softResetCurRemoteDevice hyprException: " + hyprException.toString(), tag, 67585L, hyprException);
        }

        // send back the statusResult that was passed
        if (hyprStatusResult.getDisplayCode() == 1201013) {
            // handle scenario where fido authentication process times out
            String debugMessage = "Server Error Code 1201013 - assuming push notification timeout - real root cause was fido authentication not found, which happens when the push times out.";

            // The replacement result carries the push-expired display text and receives the
            // original result as its last argument.
            HyprStatusResult replaceStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                                                                        1000,
                                                                        debugMessage, 114111,
                                                                        activity.getString(R.string.hypr_error_display_push_expired_error),
                                                                        hyprStatusResult);

            HyprSetup.getHyprActionAdapter().onActionFail(activity, replaceStatusResult);
        } else {
            // all other HyprError, just return it back
            HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
        }
    }
    //endregion

    //region Notification Methods

    /**
     * Adds access data of the given type.
     *
     * @param activity - Activity used for context.
     * @param hyprAccessDataType - The access data type to notify with.
     */
    private void notifyAccess(@NonNull HyprBaseActivity activity,
                              @NonNull HyprAccess.HyprAccessDataType hyprAccessDataType) {
        addAccessData(activity, hyprAccessDataType);
    }

    /**
     * Adds access data of the given type together with the result of the operation.
     *
     * @param activity - Activity used for context.
     * @param hyprAccessDataType - The HyprAccessDataType to notify with.
     * @param hyprStatusResult  - HyprStatusResult of the operation
     */
    private void notifyAccessResult(@NonNull HyprBaseActivity activity,
                                    @NonNull HyprAccess.HyprAccessDataType hyprAccessDataType,
                                    @NonNull HyprStatusResult hyprStatusResult) {
        addAccessData(activity, hyprAccessDataType, hyprStatusResult);
    }
    //endregion
}
