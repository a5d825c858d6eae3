/*
 * Routes FIDO UAF requests and related account and workstation requests from a HyprBaseActivity to
 * per-request operation objects, and reports each outcome to a callback the caller supplies. Each
 * public entry point first wraps the caller's delegate with setCallback. Most entry points then
 * store a new BaseOperation in the operation field and start it with that wrapped callback. The
 * wrapper calls onDestroy on the current operation's relying party before it passes on a success
 * or a failure. Results of activities started along the way come back through onActivityResult,
 * which routes them by request code, and onOperationFinished clears the shared callback and
 * operation. All callers share one lazily created instance obtained from getInstance.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.activities.HyprDeregisterAaidsActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.AuthenticateOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.AuthenticationCancelOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.BaseOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.FeaturesOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.GetInfoOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.GetRegistrationsOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.MachineStatusOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.OobLicenseDeviceSetupOperationV2;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.OobMagicLinkOperationV4;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.OobRpDeviceRegistrationOperationV2;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.OobRpDeviceSetupOperationV2;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.OpenSettingsOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.PendingAuthenticationCheckOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.RegisterOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.RegistrationCancelOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.UpdatePushTokenOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WebsiteDeregisterOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WorkstationDeregisterOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WorkstationLockOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WorkstationUnlockCancelOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WorkstationUnlockCompleteOperationV2;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.WorkstationUnlockOperation;

import java.io.Serializable;

/**
 * Holds at most one active operation and one wrapped callback at a time. Starting a new request
 * replaces both, so later results go to the newest delegate.
 */
public final class HyprUafUserAgent implements Serializable {
    private static final long serialVersionUID = 42;
    /**
     * Created on the first getInstance call and never reset anywhere in this class.
     */
    private static HyprUafUserAgent instance = null;
    private final String logTag = "HYPR_CM_" + HyprUafUserAgent.class.getSimpleName();
    /**
     * Wrapped form of the delegate passed to the latest entry point. It is null before any request
     * and after onOperationFinished; while it is null, outcomes are only logged.
     */
    private HyprUserAgentCallback callback = null;
    /**
     * Operation started by the latest entry point that creates one. checkPolicy, discover and the
     * Deregister request leave it unchanged, so it may still hold an earlier operation or null.
     */
    private BaseOperation operation = null;

    /**
     * Wraps the delegate. On each success or failure, the wrapper first calls onDestroy on the
     * relying party of whichever operation is current when the outcome arrives, not the one
     * current when the wrapper was made. It then forwards the same arguments unchanged. If the
     * operation or its relying party is null, the delegate is simply called.
     */
    private void setCallback(@NonNull final HyprUserAgentCallback delegate) {
        // Explicit reference to the enclosing agent, so the anonymous class reads the live
        // operation field each time it is called.
        final HyprUafUserAgent outer = this;
        this.callback = new HyprUserAgentCallback() {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity caller) {
                if(outer.operation != null &&
                        outer.operation.getRelyingParty() != null) {
                    outer.operation.getRelyingParty().onDestroy();
                }
                // Cleanup runs before forwarding, so the relying party's onDestroy has already
                // been called by the time the delegate runs.
                delegate.onSuccess(caller);
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity caller, @Nullable Object obj) {
                if(outer.operation != null &&
                        outer.operation.getRelyingParty() != null) {
                    outer.operation.getRelyingParty().onDestroy();
                }
                delegate.onSuccess(caller, obj);
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity caller, @NonNull HyprStatusResult
                    hyprStatusResult) {
                if(outer.operation != null &&
                        outer.operation.getRelyingParty() != null) {
                    outer.operation.getRelyingParty().onDestroy();
                }
                // Failures get the same relying-party cleanup as both success forms.
                delegate.onFail(caller, hyprStatusResult);
            }
        };
    }

    /**
     * Success path for flows that return no result object. With no callback, the outcome is
     * dropped after logging.
     */
    private void invokeCallbackSuccess(@NonNull HyprBaseActivity callerActivity) {
        if (callback != null) {
            callback.onSuccess(callerActivity);
        } else {
            Log.e(logTag, "onCallbackSuccess mCallback was null.");
        }
    }

    /**
     * Creates the agent on first use; later calls return the same object, so every caller shares
     * the callback and operation fields.
     */
    public static HyprUafUserAgent getInstance() {
        if (null == instance) {
            instance = new HyprUafUserAgent();
        }
        return instance;
    }

    /**
     * Maps the request type of already validated data to its handler. Deregister opens
     * HyprDeregisterAaidsActivity and finishes later in onActivityResult. Authenticate, Register,
     * GetInfo, OpenSettings and GetRegistrations each store and start a new operation with the
     * wrapped callback. Any other type fails with code 1003 and detail 116002.
     */
    private void dispatchRequest(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData) {
        switch (operationData.getRequest()) {
            case Deregister:
                final Intent intent = new Intent(callerActivity, HyprDeregisterAaidsActivity.class);
                intent.putExtra("INTENT_KEY_OP_DATA", operationData);
                // The persona extra is added only when the persona is valid, so the started
                // activity may receive no persona at all.
                if (operationData.getPersona().isValid()) {
                    intent.putExtra("INTENT_KEY_PERSONA_DATA", operationData.getPersona());
                }
                // If the caller is in the background, the exception goes to the activity's own
                // handler and no activity starts. The callback is not called on this path.
                try {
                    HyprException.throwIfBackgrounded(callerActivity);
                } catch (HyprException e) {
                    callerActivity.handleHyprException(e);
                    break;
                }
                // This request code sends the eventual result to the deregister branch of
                // onActivityResult.
                callerActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_DEREGISTER_ACT_REQ_CODE);
                break;
            case Authenticate:
                operation = new AuthenticateOperation();
                ((AuthenticateOperation) operation).startOperation(callerActivity, operationData, callback);
                break;
            case Register:
                operation = new RegisterOperation();
                ((RegisterOperation) operation).startOperation(callerActivity, operationData, callback);
                break;
            case GetInfo:
                operation = new GetInfoOperation();
                ((GetInfoOperation) operation).startOperation(callerActivity, operationData, callback);
                break;
            case OpenSettings:
                operation = new OpenSettingsOperation();
                ((OpenSettingsOperation) operation).startOperation(callerActivity, operationData, callback);
                break;
            case GetRegistrations:
                operation = new GetRegistrationsOperation();
                ((GetRegistrationsOperation) operation).startOperation(callerActivity, operationData, callback);
                break;
            default:
                // bad request type. should never get here
                String msg = "uafOperationFido invalid requestType:" + operationData.getRequest();
                // Reported through the wrapper, so the relying party of the current operation has
                // onDestroy called before the delegate hears of the failure.
                invokeCallbackFail(callerActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1003,
                        msg,
                        116002,
                        callerActivity.getString(R.string.hypr_error_display_ua_reqtype_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                break;
        }
    }

    /**
     * Failure counterpart of invokeCallbackSuccess. With no callback, the status result is only
     * written to the log.
     */
    private void invokeCallbackFail(@NonNull HyprBaseActivity callerActivity, @NonNull HyprStatusResult hyprStatusResult) {
        if (callback != null) {
            callback.onFail(callerActivity, hyprStatusResult);
        } else {
            Log.e(logTag, "onCallbackFail mCallback was null. Cannot finish here. hyprStatusResult:" + hyprStatusResult.toString());
        }
    }

    /**
     * Same order as the other single-operation entry points: set the wrapper, replace the
     * operation, then start it with the wrapper. The replaced operation does not get onDestroy
     * called here.
     */
    public final void authenticationCancel(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new AuthenticationCancelOperation();
        ((AuthenticationCancelOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Sets the wrapped callback but hands the raw delegate, the optional FIDO client class and the
     * persona to a new HyprFidoClientManager, which starts the check. The operation field is not
     * touched.
     */
    public final void checkPolicy(@NonNull HyprBaseActivity caller, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        Class<?> fidoClientClass = null;
        HyprPersona persona = null;
        this.setCallback(delegate);
        // Either the FIDO data or its client class may be absent; in both cases null is passed on.
        if (null != operationData.getFidoData() && null != operationData.getFidoData().getFidoClientClass()) {
            fidoClientClass = operationData.getFidoData().getFidoClientClass();
        }
        if (null != operationData.getPersona()) {
            persona = operationData.getPersona();
        }
        HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();
        // Outcomes the manager reports directly to this raw delegate skip the relying-party
        // cleanup that the wrapper performs.
        hyprFidoClientManager.checkPolicyStartActivity(caller, operationData, delegate, fidoClientClass, persona);
    }

    /**
     * Same flow as checkPolicy, except that the manager's discover variant is started.
     */
    public final void discover(@NonNull HyprBaseActivity caller, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        Class<?> fidoClientClass = null;
        HyprPersona persona = null;
        this.setCallback(delegate);
        if (null != operationData.getFidoData() && null != operationData.getFidoData().getFidoClientClass()) {
            fidoClientClass = operationData.getFidoData().getFidoClientClass();
        }
        if (null != operationData.getPersona()) {
            persona = operationData.getPersona();
        }
        HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();
        hyprFidoClientManager.discoverStartActivity(caller, operationData, delegate, fidoClientClass, persona);
    }

    public final void features(@NonNull HyprBaseActivity caller, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        // Follows the usual order: the wrapper is set before the operation is created, so
        // startOperation receives the new wrapper rather than one left from an earlier request.
        operation = new FeaturesOperation();
        ((FeaturesOperation) operation).startOperation(caller, operationData, callback);
    }

    /**
     * Returns the latest started operation, or null before the first one and after
     * onOperationFinished.
     */
    public final BaseOperation getOperation() {
        return operation;
    }

    public final void machineStatus(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new MachineStatusOperation();
        ((MachineStatusOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Routes activity results by request code: completion status, FIDO client, deregister and
     * 16010. Anything else is logged as not handled.
     */
    public final void onActivityResult(@NonNull HyprBaseActivity callerActivity, final int requestCode, final int resultCode, @Nullable Intent data) {
        App.isShowDebug(callerActivity, -1L);

        // Any result code other than 1106 counts as success. With 1106, no callback is called at
        // all.
        if (HyprActivityResultData.HYPR_ACT_COMP_STATUS_REQ_CODE == requestCode) {
            App.isShowDebug(callerActivity, -1L);
            if (1106 != resultCode) {
                invokeCallbackSuccess(callerActivity);
            }
        } else if (HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE == requestCode) {
            App.isShowDebug(callerActivity, -1L);
            // The manager gets the wrapped callback and the current operation. After checkPolicy
            // or discover, that operation may be one left from an earlier request, or null.
            HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();
            hyprFidoClientManager.onActivityResult(callerActivity, requestCode, resultCode, data, callback, operation);
        } else if (HyprActivityResultData.HYPR_DEREGISTER_ACT_REQ_CODE == requestCode) {
            if (App.isShowDebug(callerActivity, -1L)) {
                HyprSetup.getHyprDataModel(callerActivity).getUafFidoData().getCurrentOpAaids();
            }
            // The deregister outcome is read from shared action-adapter state rather than from the
            // intent. If that state is null, nothing is reported and the callback is not called.
            ActivityResultData activityResultData = HyprSetup.getHyprActionAdapter().getActivityResultData();
            if (null != activityResultData) {
                // Marked as processed before any outcome is reported.
                activityResultData.setProcessActivityResult(true);
                // Any result code other than RESULT_OK, including RESULT_CANCELED, is a failure.
                // It is reported with the status result already stored in activityResultData.
                if (Activity.RESULT_OK != resultCode) {
                    try {
                        // If the current session is part way through adding a remote device, the
                        // failure is tagged AddOobDeviceDereg before it is reported.
                        if(HyprSetup.getHyprDataModel(callerActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().isAddRemoteDeviceStateInProgress()) {
                            activityResultData.setErrorCleanupState(ActivityResultData.ErrorCleanupState.AddOobDeviceDereg);
                        }
                    }catch (HyprException exception){
                        // no current session data; report the failure as is
                    }
                    this.invokeCallbackFail(callerActivity, activityResultData.getHyprStatusResult());
                } else if (null == callback) {
                    this.invokeCallbackFail(callerActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1005,
                            "onActivityResult callback was null, exiting. IntentType:1005",
                            116001, callerActivity.getString(R.string.hypr_error_display_ua_callback_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                } else {
                    // A successful deregister goes through the wrapper, which calls onDestroy on
                    // the relying party of whichever operation is current.
                    this.callback.onSuccess(callerActivity);
                }
            }
        } else if(16010 == requestCode){
            App.isShowDebug(callerActivity, -1L);
        } else {
            Log.e(logTag, "onActivityResult NOT HANDLED requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        }
    }

    /**
     * Clears the callback before destroying the operation, so results that arrive afterwards are
     * only logged. The operation is nulled after onDestroy, so getOperation then returns null.
     */
    public final void onOperationFinished() {
        callback = null;
        if(null != operation) {
            operation.onDestroy();
        }
        operation = null;

    }

    /**
     * Starts the V2 out-of-band relying-party device registration with the wrapper, replacing any
     * earlier operation.
     */
    public final void oobDeviceRegistrationV2(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new OobRpDeviceRegistrationOperationV2();
        ((OobRpDeviceRegistrationOperationV2) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Same pattern for the V2 license device setup. The wrapper set on the line above is the one
     * the operation receives.
     */
    public final void oobLicenseDeviceSetupV2(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData,  @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new OobLicenseDeviceSetupOperationV2();
        ((OobLicenseDeviceSetupOperationV2) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Same pattern for the V4 magic-link flow; a result sent to the current wrapper reaches this
     * call's delegate.
     */
    public final void oobMagicLinkV4(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new OobMagicLinkOperationV4();
        ((OobMagicLinkOperationV4) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Same pattern for the V2 relying-party device setup.
     */
    public final void oobRpDeviceSetupV2(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new OobRpDeviceSetupOperationV2();
        ((OobRpDeviceSetupOperationV2) operation).startOperation(callerActivity, operationData, callback);

    }

    /**
     * Starts a pending-authentication check as its own operation, so a later success or failure
     * calls onDestroy on this operation's relying party.
     */
    public final void pendingAuthenticationCheck(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new PendingAuthenticationCheckOperation();
        ((PendingAuthenticationCheckOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Cancelling a registration is itself a new operation. It replaces the registering operation
     * in the field rather than acting on it here.
     */
    public final void registrationCancel(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData,@NonNull  HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new RegistrationCancelOperation();
        ((RegistrationCancelOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Main UAF entry point. The callback is set first so that even a validation failure reaches
     * the delegate through the wrapper. Invalid data fails with code 1003 and detail 116000, and
     * nothing is started.
     */
    public final void uafOperation(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        if (!operationData.isValid()) {
            String msg = "uafOperation operationData invalid:" + operationData.toString();
            invokeCallbackFail(callerActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1003,
                    msg,
                    116000,
                    callerActivity.getString(R.string.hypr_error_display_ua_opdata_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        App.isShowDebug(callerActivity, -1L);
        // Only valid data reaches dispatch; the request type then decides whether an operation or
        // an activity is started.
        dispatchRequest(callerActivity, operationData);
    }

    /**
     * Starts a push-token update with the wrapped callback, replacing the current operation.
     */
    public final void updatePushToken(@NonNull HyprBaseActivity callerActivity, @NonNull final HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new UpdatePushTokenOperation();
        ((UpdatePushTokenOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Starts a website deregistration as a direct operation, unlike the Deregister request type,
     * which goes through HyprDeregisterAaidsActivity.
     */
    public final void websiteDeregister(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WebsiteDeregisterOperation();
        ((WebsiteDeregisterOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Workstation deregistration follows the same set-wrapper, replace, start order.
     */
    public final void workstationDeregister(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WorkstationDeregisterOperation();
        ((WorkstationDeregisterOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Starts a workstation lock operation with the wrapped callback.
     */
    public final void workstationLock(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WorkstationLockOperation();
        ((WorkstationLockOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Offline unlock reuses AuthenticateOperation, the same class that the Authenticate request
     * type starts in dispatchRequest.
     */
    public final void workstationOfflineUnlock(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new AuthenticateOperation();
        ((AuthenticateOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Starts an online workstation unlock. Its cancel and V2 completion are separate entry points,
     * and each replaces this operation.
     */
    public final void workstationUnlock(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WorkstationUnlockOperation();
        ((WorkstationUnlockOperation) operation).startOperation(callerActivity, operationData, callback);
    }
    /**
     * Cancelling replaces the unlock operation in the field. From then on, the wrapper calls
     * onDestroy on the cancel operation's relying party.
     */
    public final void workstationUnlockCancel(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WorkstationUnlockCancelOperation();
        ((WorkstationUnlockCancelOperation) operation).startOperation(callerActivity, operationData, callback);
    }

    /**
     * Completion of a workstation unlock (V2) is started as its own operation with the wrapped
     * callback.
     */
    public final void workstationUnlockCompleteV2(@NonNull HyprBaseActivity callerActivity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback delegate) {
        this.setCallback(delegate);
        operation = new WorkstationUnlockCompleteOperationV2();
        ((WorkstationUnlockCompleteOperationV2) operation).startOperation(callerActivity, operationData, callback);
    }

}
