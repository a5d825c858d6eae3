package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

/**
 * The pending FIDO client adapter operation: HyprFCA stores the action, its inputs and its
 * callback here, and HyprFCAActivity (through HyprFCAActivityProcessor) runs it and hands the
 * result to the callback. The state is process-wide, so every instance from create() sees the
 * same operation; only the persona and the multi-user flag are kept in settings.
 */
public final class FcaOperations {

    private static final String PREFS_KEY_MULTI_USER = "HyprFCA_PrefsKey_MultiUser";

    private static HyprApiAction action = HyprApiAction.None;
    private static boolean started;
    private static String payload = "";
    private static String aaid = "";
    private static boolean success;
    private static boolean silent;
    private static HyprFCACallback registerCallback;
    private static HyprFCACallback registerCompleteCallback;
    private static HyprFCACallback authenticateCallback;
    private static HyprFCACallback authenticateCompleteCallback;
    private static HyprFCACallback deregisterCallback;
    private static HyprFCACallback getRegistrationsCallback;
    private static HyprFCACallback resetCallback;

    private FcaOperations() {
    }

    @NonNull
    public static FcaOperations create() {
        return new FcaOperations();
    }

    /** True once the single-user persona was upgraded to the multi-user form. */
    public static boolean isReady(@NonNull Context context) {
        return HyprPrefs.getSettingsParam(context, PREFS_KEY_MULTI_USER, false);
    }

    public static void upgrade(@NonNull Context context) {
        HyprPrefs.setSettingsParam(context, PREFS_KEY_MULTI_USER, true);
    }

    /** Drops the pending operation and its callbacks. */
    public void cleanup() {
        synchronized (FcaOperations.class) {
            action = HyprApiAction.None;
            started = false;
            payload = "";
            aaid = "";
            success = false;
            registerCallback = null;
            registerCompleteCallback = null;
            authenticateCallback = null;
            authenticateCompleteCallback = null;
            deregisterCallback = null;
            getRegistrationsCallback = null;
            resetCallback = null;
        }
    }

    /** A newly set action waits for HyprFCAActivity to start it. */
    public void setAction(@NonNull HyprApiAction value) {
        synchronized (FcaOperations.class) {
            action = value;
            started = false;
        }
    }

    @NonNull
    public HyprApiAction getAction() { return action; }

    /** True for an action that was set and has not been started yet. */
    boolean isPending() { return action != HyprApiAction.None && !started; }

    /** Marks the pending action as started, or, once its result was handed on, as done. */
    void setStarted(boolean value) { started = value; }

    void setDone() {
        synchronized (FcaOperations.class) {
            action = HyprApiAction.None;
            started = false;
        }
    }

    public void setPayload(@NonNull String value) { payload = value; }

    public void setPayload(@NonNull Context context, @NonNull String value) { payload = value; }

    /** The FIDO request the client runs. */
    @NonNull
    public String getRequestId() { return payload; }

    public void setAaid(@NonNull String value) { aaid = value; }

    @NonNull
    public String getAaid() { return aaid; }

    public void setSuccess(boolean value) { success = value; }

    public boolean isSilent() { return silent; }

    public void setPersona(@NonNull Context context, @NonNull HyprPersona persona) {
        PersonaProvider.getInstance().setPersona(context, persona);
    }

    @NonNull
    public HyprPersona getPersona(@NonNull Context context) {
        return PersonaProvider.getInstance().getPersona(context);
    }

    /** Runs the following operations for this user of the persona. */
    public void setUser(@NonNull Context context, @NonNull String userName) {
        HyprPersona persona = getPersona(context);
        persona.setUserProfileName(userName);
        setPersona(context, persona);
    }

    public void setRegisterCallback(@Nullable HyprFCACallback callback) { registerCallback = callback; }
    @Nullable
    public HyprFCACallback getRegisterCallback() { return registerCallback; }
    public void setRegisterCompleteCallback(@Nullable HyprFCACallback callback) { registerCompleteCallback = callback; }
    @Nullable
    public HyprFCACallback getRegisterCompleteCallback() { return registerCompleteCallback; }
    public void setAuthenticateCallback(@Nullable HyprFCACallback callback) { authenticateCallback = callback; }
    @Nullable
    public HyprFCACallback getAuthenticateCallback() { return authenticateCallback; }
    public void setAuthenticateCompleteCallback(@Nullable HyprFCACallback callback) { authenticateCompleteCallback = callback; }
    @Nullable
    public HyprFCACallback getAuthenticateCompleteCallback() { return authenticateCompleteCallback; }
    public void setDeregisterCallback(@Nullable HyprFCACallback callback) { deregisterCallback = callback; }
    @Nullable
    public HyprFCACallback getDeregisterCallback() { return deregisterCallback; }
    public void setGetRegistrationsCallback(@Nullable HyprFCACallback callback) { getRegistrationsCallback = callback; }
    @Nullable
    public HyprFCACallback getGetRegistrationsCallback() { return getRegistrationsCallback; }
    public void setResetCallback(@Nullable HyprFCACallback callback) { resetCallback = callback; }
    @Nullable
    public HyprFCACallback getResetCallback() { return resetCallback; }
}
