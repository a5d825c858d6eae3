package com.mirinix.hyprandroidfingerprintframework.model.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

/**
 * Classes for saving data to settings.
 */
public abstract class BaseBiometricPromptData implements Serializable {
    /**
     * Stores per-persona values in settings. Subclasses keep the data and INVE values under keys
     * built from the persona prefix and the stored AAID.
     */
    private static final long serialVersionUID = 42L;

    private static final String KEY_AAID = "PREFS_DATA_FINGERPRINT_AAID";
    private HyprPersona persona = null;

    /**
     * Instantiates new biometric prompt data.
     *
     * @param persona the persona
     */
    public BaseBiometricPromptData(@NonNull HyprPersona persona){
        this.persona = persona;
    }

    /**
     * Builds the HYPR data key for AAID, based on persona.
     *
     * @return the string
     */
    @NonNull
    private String buildAaidKey(){
        // A valid persona scopes the key with its user prefix, so prefix "u1_" gives
        // "u1_PREFS_DATA_FINGERPRINT_AAID". All invalid personas share the bare key.
        if(persona.isValid()){
            return persona.getUserDbPrefix() + KEY_AAID;
        }

        return KEY_AAID;
    }

    /**
     * Get the base HYPR data INVE.
     *
     * @return BASE HYPR data INVE
     */
    @NonNull
    public abstract String getInVe(@NonNull Context context) throws HyprException;
    
    /**
     * Set the base HYPR data INVE.
     *
     * @param inVe the base HYPR data INVE
     */
    public abstract void setInVe(@NonNull Context context, @NonNull String inVe) throws HyprException;

    /**
     * Get the base HYPR data.
     *
     * @return the base HYPR data
     */
    @NonNull
    public abstract String getData(@NonNull Context context) throws HyprException;

    /**
     * Set the base HYPR data.
     *
     * @param data the base HYPR data
     */
    public abstract void setData(@NonNull Context context, @NonNull String data) throws HyprException;

    /**
     * Gets the fingerprint AAID from settings.
     *
     * @param context the context
     * @return the fingerprint AAID
     */
    @NonNull
    public String getFingerprintAaid(@NonNull Context context){
        // Returns "" when no AAID has been stored, so the data and INVE keys then carry no AAID
        // part.
        return HyprPrefs.getSettingsParam(context, buildAaidKey(), "");
    }
    
    /**
     * Sets the fingerprint AAID in settings.
     *
     * @param context  the context
     * @param aaid the fingerprint AAID
     */
    public void setFingerprintAaid(@NonNull Context context, @NonNull String aaid){
        HyprPrefs.setSettingsParam(context, buildAaidKey(), aaid);
    }
    
    /**
     * Build data key.
     *
     * @param context the context
     * @return the HYPR data key
     */
    @NonNull
    public String buildDataKey(@NonNull Context context){
        // The key embeds the currently stored AAID, so prefix "u1_" and AAID "A" give "u1_AHDATA".
        // The AAID must be stored before data is written, and changing it later leaves earlier
        // data under the old key.
        if(persona.isValid()){
            return persona.getUserDbPrefix() + getFingerprintAaid(context) + "HDATA";
        }
        
        // All invalid personas share this key, and it includes no AAID.
        return "HDATA";
    }

    /**
     * Build INVE key.
     *
     * @param context the context
     * @return the HYPR INVE key
     */
    @NonNull
    public String buildInVeKey(@NonNull Context context){
        if(persona.isValid()){
            // Built like the data key, e.g. "u1_AHINVE", with the same dependency on the stored
            // AAID.
            return persona.getUserDbPrefix() + getFingerprintAaid(context) + "HINVE";
        }

        return "HINVE";
    }

    /**
     * De-register.
     *
     * @throws HyprException the HYPR exception
     */
    public void dereg(@NonNull Context context) throws HyprException{
        // Removes only the AAID setting. Subclasses delete their own entries before calling this.
        HyprPrefs.deleteSettingsParam(context, buildAaidKey());
    }

    /**
     * Returns the persona that was set for this class.
     *
     * @return the persona
     */
    @NonNull
    public HyprPersona getHyprPersona(){
        return persona;
    }

    /**
     * Sets the persona for the class.
     */
    public void setHyprPersona(@NonNull HyprPersona persona){
        this.persona = persona;
    }
}
