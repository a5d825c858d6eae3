package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

/**
 * Keeps the persona the FIDO client adapter runs its operations for, in settings, so that every
 * FCA screen and the client manager see the one the app set last.
 */
public final class PersonaProvider {

    private static final String PREFS_KEY_PERSONA = "HyprFCA_PrefsKey_Persona";

    private static PersonaProvider instance = null;

    public static synchronized PersonaProvider getInstance() {
        if (instance == null) {
            instance = new PersonaProvider();
        }
        return instance;
    }

    /** The stored persona; an empty (invalid) one when none was set. */
    @NonNull
    public HyprPersona getPersona(@NonNull Context context) {
        String stored = HyprPrefs.getSettingsParam(context, PREFS_KEY_PERSONA, "");
        if (!TextUtils.isEmpty(stored)) {
            Object o = ObjectSerializer.deserialize(context, stored);
            if (o instanceof HyprPersona) {
                return (HyprPersona) o;
            }
        }
        return new HyprPersona();
    }

    public void setPersona(@NonNull Context context, @NonNull HyprPersona persona) {
        HyprPrefs.setSettingsParam(context, PREFS_KEY_PERSONA, ObjectSerializer.serialize(context, persona));
    }
}
