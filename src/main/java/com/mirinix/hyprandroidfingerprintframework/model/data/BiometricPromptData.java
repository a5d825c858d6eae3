package com.mirinix.hyprandroidfingerprintframework.model.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprDb;
import com.mirinix.hyprandroidcommon.authenticator.HyprDbEnc;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

/**
 * Classes for saving data to user database.
 */
public final class BiometricPromptData extends BaseBiometricPromptData implements Serializable {
    /**
     * Keeps the data and INVE values through HyprDbEnc, under the keys built by the base class.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Created on first use by getDbEnc, so read it through that method rather than this field.
     */
    private HyprDbEnc dbEnc = null;

    /**
     * Instantiates new biometric prompt data.
     */
    public BiometricPromptData(@NonNull HyprPersona persona) {
        super(persona);
    }

    /**
     * Get the HyprDbEnc
     */
    public HyprDbEnc getDbEnc() {
        // One instance is created lazily and reused for all later reads and writes on this object.
        if (dbEnc == null) {
            dbEnc = new HyprDbEnc();
        }

        return dbEnc;
    }

    /**
     * Get the base HYPR data INVE.
     *
     * @param context Android context
     * @return the base HYPR data INVE
     */
    @NonNull
    @Override
    public String getInVe(@NonNull final Context context) throws HyprException {
        // The key includes the stored AAID, so the value read here depends on the AAID saved at
        // write time.
        return getDbEnc().getEncData(context, buildInVeKey(context));
    }

    /**
     * Set the base HYPR data INVE.
     *
     * @param context Android context
     * @param inVeValue the base HYPR data INVE
     */
    @Override public void setInVe(@NonNull final Context context,
                                  @NonNull final String inVeValue) throws HyprException {
        getDbEnc().setEncData(context, buildInVeKey(context), inVeValue);
    }

    /**
     * Get the base HYPR data.
     *
     * @param context Android context
     * @return the base HYPR data
     */
    @NonNull
    @Override public String getData(@NonNull final Context context) throws HyprException {
        return getDbEnc().getEncData(context, buildDataKey(context));
    }

    /**
     * Set the base HYPR data.
     *
     * @param context Android context
     * @param data    the base HYPR data
     */
    @Override public void setData(@NonNull final Context context, @NonNull final String data)
            throws HyprException {
        getDbEnc().setEncData(context, buildDataKey(context), data);
    }

    /**
     * De-register.
     *
     * @param context {@link Context}
     * @throws HyprException the HYPR exception
     */
    @Override public void dereg(@NonNull final Context context) throws HyprException {
        // Both entries are deleted before super.dereg removes the AAID, because their keys embed
        // that AAID. In the reverse order the keys would be rebuilt without it and the entries
        // would stay behind.
        HyprDb.deleteDbEntry(context, buildDataKey(context));
        HyprDb.deleteDbEntry(context, buildInVeKey(context));
        super.dereg(context);
    }
}
