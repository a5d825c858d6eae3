/*
 * Wraps a lazily created Fido2Delegate and forwards start, stop, callback registration, Bluetooth
 * permission requests, credential lookup and deletion to it, writing any Throwable to the support
 * log instead of rethrowing. It also gives default handlers that a host's HyprFido2Callback can
 * call from onUserPresence and onUserVerification. Each handler takes the current activity from
 * the registered callback and, on the UI thread, either runs a biometric prompt through a new
 * HyprFido2BiometricPromptAdapter or shows an OK/Cancel dialog. Both then report to the
 * HyprFido2UserCallback with the selected machine profile's db id or a failure.
 * setHyprFido2Callback must come first, since without a registered callback no activity is found.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.Serializable;

/**
 * Public entry point over Fido2Delegate. Most methods catch Throwable and only log it, so
 * callers never see a failure from them; processBluetoothPermissions is the exception.
 */
@Keep
public final class HyprFido2
{
    /**
     * Answer channel for a presence or verification check. The default handlers call onSuccess
     * with the selected machine profile's db id, or an empty string when none is selected, and
     * call onFail otherwise.
     */
    @Keep
    public interface HyprFido2UserCallback extends Serializable
    {
        void onSuccess(@NonNull String hyprMachineDbId);
        void onFail();
    }

    /**
     * Host-implemented callback held by the delegate; its getTopActivity is the only source of the
     * activity the default presence and verification handlers draw on.
     */
    @Keep
    public interface HyprFido2Callback extends Serializable
    {
        void onSuccess(@NonNull HyprFido2DataSessionOp.HyprFido2Op op,
                       @NonNull HyprFido2DataSessionCred cred, @NonNull HyprStatusResult statusResult);
        void onFail(@NonNull HyprFido2DataSessionOp.HyprFido2Op op,
                    @NonNull HyprFido2DataSessionCred cred, @NonNull HyprStatusResult statusResult);
        @Nullable AppCompatActivity getTopActivity();
        void onUserPresence(@NonNull HyprFido2DataSessionOp.HyprFido2Op op,
                            @NonNull HyprFido2DataSessionCred cred, @NonNull HyprFido2UserCallback callback);
        void onUserVerification(@NonNull HyprFido2DataSessionOp.HyprFido2Op op,
                                @NonNull HyprFido2DataSessionCred cred, @NonNull HyprFido2UserCallback callback);
    }

    public static final int HYPR_FIDO2_BT_PERMS_REQ_CODE = 1045;

    /**
     * Read through getService, which recreates it without a Context if it is null.
     */
    private Fido2Delegate service;

    public HyprFido2()
    {
        service = new Fido2Delegate();
    }

    public HyprFido2(@NonNull final Context host)
    {
        service = new Fido2Delegate(host);
    }

    public void stop(@NonNull final Context host)
    {
        try {
            getService().stop(host);
        }
        catch(Throwable ex) {
            HyprSupportLog.addEntry(host, 256L, "HyprFido2 stop", logTag(), 2097153L, ex);
        }
    }

    public void start(@NonNull final Context host)
    {
        try {
            getService().start(host);
        }
        catch(Throwable ex) {
            HyprSupportLog.addEntry(host, 256L, "HyprFido2 start", logTag(), 2097153L, ex);
        }
    }

    public void setHyprFido2Callback(@NonNull final HyprFido2Callback callback)
    {
        try {
            getService().setCallback(callback);
        }
        catch(Throwable ex) {
            Log.e(logTag(), "HyprFido2 setHyprFido2Callback", ex);
        }
    }

    /**
     * Returns the delegate's requestPermissions result unchanged.
     */
    public boolean processBluetoothPermissions(@NonNull final AppCompatActivity activity)
    {
        return getService().requestPermissions(activity);
    }

    /**
     * Default handler for onUserVerification. With no top activity it returns without ever calling
     * the callback, so the caller gets no answer; otherwise the result arrives later from the
     * biometric prompt.
     */
    public void useDefaultOnUserVerificationCallback(@NonNull final HyprFido2DataSessionOp.HyprFido2Op op,
                                                     @NonNull final HyprFido2DataSessionCred cred,
                                                     @NonNull final HyprFido2UserCallback callback)
    {
        AppCompatActivity activity = getTopActivity();
        if ( activity != null) {
            try {
                // runOnUiThread runs the lambda at once when already on the UI thread, so
                // exceptions from verifyUser are caught and logged here in that case; when posted
                // from another thread they are thrown on the UI thread instead.
                activity.runOnUiThread(() -> verifyUser(activity, op, cred, callback));
            }
            catch(Throwable ex) {
                HyprSupportLog.addEntry(activity, 256L, "HyprFido2 useDefaultOnUserVerificationCallback",
                            logTag(), 2097153L, ex);
            }
        }
    }

    /**
     * Uses a fresh adapter for every verification, so no prompt state carries over between calls.
     */
    private void verifyUser(final AppCompatActivity activity,
                            final HyprFido2DataSessionOp.HyprFido2Op op,
                            final HyprFido2DataSessionCred cred,
                            final HyprFido2UserCallback callback)
    {
        // showPrompt with callbacks
        getAdapter().authenticate(op, cred, createPromptCallback(activity, callback));
    }

    /**
     * Presence counterpart of the verification handler, with the same rule that a missing activity
     * means the callback is never called.
     */
    public void useDefaultOnUserPresenceCallback(@NonNull final HyprFido2DataSessionOp.HyprFido2Op op,
                                                 @NonNull final HyprFido2DataSessionCred cred,
                                                 @NonNull final HyprFido2UserCallback callback)
    {
        AppCompatActivity activity = getTopActivity();
        if ( activity != null) {
            try {
                activity.runOnUiThread(() -> showPresence(activity, op, cred, callback));
            }
            catch(Throwable ex) {
                HyprSupportLog.addEntry(activity, 256L, "HyprFido2 useDefaultOnUserPresenceCallback",
                        logTag(), 2097153L, ex);
            }
        }
    }

    /**
     * Hands dbId to the delegate's setUserName; failures are only logged.
     */
    public void delete(@NonNull final Context context, @NonNull final String dbId)
    {
        try {
            getService().setUserName(context, dbId);
        }
        catch(Throwable ex) {
            HyprSupportLog.addEntry(context, 256L, "HyprFido2 delete", logTag(), 2097153L, ex);
        }
    }

    /**
     * Null covers two cases, no credential for rpId or a thrown lookup; host is used only for
     * logging.
     */
    @Nullable
    public HyprFido2DataSessionCred getHyprFido2DataSessionCred(@NonNull final Context host,
                                                                @NonNull final String rpId) {
        HyprFido2DataSessionCred sessionCred = null;
        try {
            sessionCred = getService().findUserCred(rpId);
        }
        catch(Throwable ex) {
            HyprSupportLog.addEntry(host, 256L, "HyprFido2 getHyprFido2DataSessionCred",
                    logTag(), 2097153L, ex);
        }
        return sessionCred;
    }

    @NonNull
    public Fido2Delegate getService()
    {
        if ( service == null ) { service = new Fido2Delegate(); }
        return service;
    }

    @Nullable
    private AppCompatActivity getTopActivity()
    {
        AppCompatActivity activity = null;
        try {
            // A null registered callback yields a null activity, which the default handlers treat
            // as "do nothing".
            if(getService().callback() != null) { activity = getService().callback().getTopActivity(); }
        }
        catch(Throwable ex) {
            Log.e(logTag(), "HyprFido2 getTopActivity", ex);
        }
        return activity;
    }

    private static HyprFido2BiometricPromptAdapter getAdapter() {
        return new HyprFido2BiometricPromptAdapter();
    }

    /**
     * Adapts the biometric prompt's result to the user callback; activity may be null and is
     * handed to the adapter as is.
     */
    private HyprFido2BiometricPromptAdapter.HyprFido2BiometricPromptCallback createPromptCallback(@Nullable final AppCompatActivity activity,
                                                                                                 @NonNull final HyprFido2UserCallback callback) {
        return new HyprFido2BiometricPromptAdapter.HyprFido2BiometricPromptCallback() {

            @Nullable
            @Override
            public AppCompatActivity getActivity() {
                return activity;
            }

            @Override
            public void onSuccess(@NonNull final HyprFido2DataSessionCred sessionCred,
                                  @NonNull final HyprStatusResult result)
            {
                // Copies the prompt's credential into the delegate's current session credential so
                // later steps see the chosen profile. If sessionOp or its credential is null, the
                // exception is swallowed so the user callback still fires.
                try { getService().sessionOp.sessionCred.copyFrom(sessionCred); } catch(Exception ignored) {}
                String machineDbId = "";
                if( sessionCred.hyprMachineProfileDataSelected != null ) {
                    machineDbId = sessionCred.hyprMachineProfileDataSelected.getDbId();
                }
                callback.onSuccess(machineDbId);
            }

            @Override
            public void onFail(@NonNull final HyprFido2DataSessionCred credent,
                               @NonNull final HyprStatusResult statusResult)
            {
                // The status result is dropped; the user callback gets no failure reason.
                callback.onFail();
            }

        };
    }

    private void showPresence(@NonNull final AppCompatActivity activity,
                              @NonNull final HyprFido2DataSessionOp.HyprFido2Op op,
                              @NonNull final HyprFido2DataSessionCred cred,
                              @NonNull final HyprFido2UserCallback callback)
    {
        // showPresenceCheck Yes and No callbacks or success and fail callbacks
        showPresenceCheck(activity, cred, callback);
    }

    /**
     * Shows the credential's user name and rpId. Each of the three buttons reports exactly once
     * and then dismisses, so the callback always gets one answer per shown dialog.
     */
    private void showPresenceCheck(@NonNull final AppCompatActivity activity,
                                   @NonNull final HyprFido2DataSessionCred cred,
                                   @NonNull final HyprFido2UserCallback callback)
    {
        String title = "Presence";
        String msg = "Fido2 Presence Check\n" +
                "User: " + cred.userName + "\n" +
                "RpId: " + cred.rpId;
        String btnPositive = "OK";
        String btnNegative = "Cancel";
        HyprAlertDialogs.showAlertDialog(activity, title, msg, btnPositive, btnNegative,
                                         new HyprAlertDialogs.AlertDialogCallback() {
            @Override
            public void onPositive(DialogInterface dialog)
            {
                String machineDbId = "";
                if( cred.hyprMachineProfileDataSelected != null ) {
                    machineDbId = cred.hyprMachineProfileDataSelected.getDbId();
                }
                // The callback runs before the dismiss, so it runs even if the dismiss fails.
                callback.onSuccess(machineDbId);
                dialog.dismiss();
            }

            @Override
            public void onNegative(DialogInterface dialog)
            {
                callback.onFail();
                dialog.dismiss();
            }

            @Override
            public void onNeutral(DialogInterface dialog)
            {
                // Neutral is treated like Cancel.
                callback.onFail();
                dialog.dismiss();
            }
        });
    }

    @NonNull
    private String logTag() {
        // Yields "HYPR_CM_HyprFido2".
        return "HYPR_CM_"+HyprFido2.class.getSimpleName();
    }

}
