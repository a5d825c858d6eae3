/*
 * Entry point for FIDO UAF client operations: each public operation stages its inputs in an
 * FcaOperations object and then starts HyprFCAActivity for a result. A call sets the FCA flag in
 * HyprSetup, records a performance timestamp and usually writes a support-log entry. It then
 * stores the user, callback, action and payload or success flag before launching the activity.
 * That activity gets its own FcaOperations through FcaOperations.create and hands it to
 * HyprFCAActivityProcessor. Every launch uses request code 11010, and getInstance returns one
 * lazily created instance.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep
public final class HyprFCA implements HyprFCAInterface {

    // -----------------------------------------------------------------------------------------
    // Private Static
    // -----------------------------------------------------------------------------------------

    private static HyprFCA             instance      = null;

    // -----------------------------------------------------------------------------------------
    // Private Instance Fields
    // -----------------------------------------------------------------------------------------

    private final FcaOperations            fcaOperations = FcaOperations.create();

    // -----------------------------------------------------------------------------------------
    // Private APIs
    // -----------------------------------------------------------------------------------------

    private void logEntry(@NonNull final Context context, @NonNull final String message, @Nullable final Exception e) {
        // Sends the message to the support log under this class's tag, passing e as the exception;
        // every caller here passes null.
        HyprSupportLog.addEntry(context, 256L, message, logTag(), 257L, e);
    }

    // ------------------------------------------------------------------
    // Lifecycle and Initialization
    // ------------------------------------------------------------------

    public HyprFCA() {
        // Even direct construction marks the setup as running in FCA mode, the same flag each
        // operation sets again.
        HyprSetup.setIsFca(true);
    }

    public static HyprFCA getInstance() {
        HyprSetup.setIsFca(true);
        // Created on the first call; later calls return the same object, which shares its
        // FcaOperations across operations.
        if (instance == null) {
            instance = new HyprFCA();
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // Private Accessors
    // ------------------------------------------------------------------

    @NonNull
    private String logTag() {
        // Yields HYPR_CM_HyprFCA, the tag used for both perf timestamps and log entries.
        return "HYPR_CM_" + className();
    }

    @NonNull
    private String className() {
        return HyprFCA.class.getSimpleName();
    }

    @NonNull
    private FcaOperations operations() {
        return fcaOperations;
    }

    // ------------------------------------------------------------------
    // Interface Callbacks
    // ------------------------------------------------------------------

    // HyprFCAInterface
    @Override
    public final void init(@NonNull final Context context, final boolean debugMsgs) {
    }

    // HyprFCAInterface
    @Override
    public final void cleanup(@NonNull final Activity activity) {
        // Only the staged operation state is cleared; the activity argument is not used.
        operations().cleanup();
    }

    // ------------------------------------------------------------------
    // Public Interface
    // ------------------------------------------------------------------

    @Override
    public final void setHyprPersona(@NonNull final Context context, @NonNull final HyprPersona hyprPersona) {
        // Getting and setting the persona both go through FcaOperations, using the caller's
        // context.
        operations().setPersona(context, hyprPersona);
    }

    @Override
    public final HyprPersona getHyprPersona(@NonNull final Context context) {
        return operations().getPersona(context);
    }

    @Override
    public final void setAaid(@NonNull final String aaid) {
        // Stores the AAID ahead of any launch; getRegistrations later overwrites it with its own
        // aaid argument.
        operations().setAaid(aaid);
    }

    @Override
    public final void registerRequest(@NonNull final Activity activity, @NonNull final String fidoPayload, @NonNull final HyprFCACallback fcaCallback) {
        // Reasserts FCA mode, as every operation below does, before anything is staged.
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_REG, 16777216L, null, logTag(), "FCA Register Request", "");
        this.logEntry(activity, className() + " registerRequest() Register fidoPayload: " + fidoPayload, null);
        // The payload is handed over twice: once with the activity as context, and once through
        // the plain setter that the other operations use.
        operations().setPayload(activity, fidoPayload);
        operations().setRegisterCallback(fcaCallback);
        // Callback, action and payload are all stored before the activity starts, so they are
        // already staged when it resumes and runs its processor.
        operations().setAction(HyprApiAction.Register);
        operations().setPayload(fidoPayload);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        // The result returns to the calling activity's onActivityResult under request code 11010,
        // the code shared by every operation here.
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void registerComplete(@NonNull final Activity activity, final boolean isSuccess, @NonNull final HyprFCACallback fcaCallback) {
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_REG_COMP, 16777216L, null, logTag(), "FCA Register Complete", "");
        this.logEntry(activity, className() + " registerComplete() RegisterComplete isSuccess: " + isSuccess, null);
        operations().setRegisterCompleteCallback(fcaCallback);
        operations().setAction(HyprApiAction.RegisterComplete);
        // Instead of a payload, the complete step stages the caller's success flag alongside the
        // RegisterComplete action.
        operations().setSuccess(isSuccess);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void authenticateRequest(@NonNull final Activity activity, @NonNull final String fidoPayload, @NonNull final HyprFCACallback fcaCallback, @NonNull String username) {
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_AUTH, 16777216L, null, logTag(), "FCA Authenticate Request", "");
        this.logEntry(activity, className() + " authenticateRequest() Authenticate fidoPayload: " + fidoPayload + " username: " + username, null);
        // Authentication is scoped to the given username, stored before the callback and action.
        operations().setUser(activity, username);
        operations().setAuthenticateCallback(fcaCallback);
        operations().setAction(HyprApiAction.Authenticate);
        operations().setPayload(fidoPayload);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void authenticateComplete(@NonNull final Activity activity, final boolean isSuccess, @NonNull final HyprFCACallback fcaCallback) {
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_AUTH_COMP, 16777216L, null, logTag(), "FCA Authenticate Complete", "");
        operations().setAuthenticateCompleteCallback(fcaCallback);
        operations().setAction(HyprApiAction.AuthenticateComplete);
        // Stages the success flag with the AuthenticateComplete action; no payload or user is set
        // for this step.
        operations().setSuccess(isSuccess);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void getRegistrations(@NonNull final Activity activity, @NonNull final String aaid, @NonNull final HyprFCACallback fcaCallback, @NonNull final String username) {
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_GET_REGISTRATIONS, 16777216L, null, logTag(), "FCA GetRegistrations Started", "");
        this.logEntry(activity, className() + " getRegistrations() GetRegistrations aaid: " + aaid + " username: " + username, null);
        operations().setUser(activity, username);
        operations().setGetRegistrationsCallback(fcaCallback);
        operations().setAction(HyprApiAction.GetRegistrations);
        // The aaid argument replaces any value stored earlier by setAaid.
        operations().setAaid(aaid);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void deregister(@NonNull final Activity activity, @NonNull final String fidoPayload, @NonNull final HyprFCACallback fcaCallback, @NonNull final String username) {
        HyprSetup.setIsFca(true);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_DEREG, 16777216L, null, logTag(), "FCA Deregister Started", "");
        this.logEntry(activity, className() + " deregister() Deregister fidoPayload: " + fidoPayload + " username: " + username, null);
        // Deregister stages the user and payload, like authenticateRequest, but under its own
        // callback slot.
        operations().setUser(activity, username);
        operations().setDeregisterCallback(fcaCallback);
        operations().setAction(HyprApiAction.Deregister);
        operations().setPayload(fidoPayload);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void reset(@NonNull final Activity activity, @NonNull final HyprFCACallback fcaCallback, @NonNull final String username) {
        HyprSetup.setIsFca(true);
        // Reset records its start with the same timestamp type as deregister, and stages only
        // user, callback and action, with no payload.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.START_FCA_OP_DEREG, 16777216L, null, logTag(), "FCA Reset App Started", "");
        this.logEntry(activity, className() + " reset() ResetApp username: " + username, null);
        operations().setUser(activity, username);
        operations().setResetCallback(fcaCallback);
        operations().setAction(HyprApiAction.ResetApp);
        final Intent intent = new Intent(activity, HyprFCAActivity.class);
        activity.startActivityForResult(intent, 11010);
    }

    @Override
    public final void upgradeSingleUserToMultiUser(@NonNull final Activity activity, @NonNull final String username) {
        // The upgrade and user assignment run only when FcaOperations reports it is not ready;
        // when it already reports ready, the call does nothing.
        if (!FcaOperations.isReady(activity)) {
            FcaOperations.upgrade(activity);
            operations().setUser(activity, username);
        }
    }


}
