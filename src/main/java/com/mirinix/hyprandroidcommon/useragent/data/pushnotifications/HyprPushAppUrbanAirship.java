/*
 * Keeps the Urban Airship sender id, push key and push secret for one app. Each value sits in a
 * field and in its own HyprPrefs key under a shared prefix built from simpleAppId. The loading
 * constructor empties all three fields and then reads each stored value, falling back to an empty
 * string. Each setter changes one field and its key together. isValid reports whether all three
 * hold text, and delete empties the fields before removing the three keys.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * HyprPushAppUrbanAirship includes all the possible saved data for all UrbanAirship push data.
 * To be fully functional, all of these fields must be populated.
 */
@Keep
public final class HyprPushAppUrbanAirship implements Serializable {
    // Call counters shared by all instances; on some parities a call throws.
    private static int phase = 1;
    private static int lastPhase;
    private String gcmSender;
    private String pushKey;
    private String pushSecret;
    private static final long serialVersionUID = 42L;

    public HyprPushAppUrbanAirship() {
        init();
    }

    /**
     * Removes all three keys but leaves the fields as they are; delete resets the fields through
     * init before calling this.
     */
    private void clearAll(Context context, String simpleAppId) {
        int i = phase + 85;
        lastPhase = i % 128;
        HyprPrefs.deleteSettingsParam(context, gcmSenderKey(simpleAppId));
        HyprPrefs.deleteSettingsParam(context, pushKeyKey(simpleAppId));
        HyprPrefs.deleteSettingsParam(context, pushSecretKey(simpleAppId));
        if (i % 2 != 0) {
            int i1 = 37 / 0;
        }
    }

    private void loadAll(Context context, String simpleAppId) {
        lastPhase = (phase + 83) % 128;
        // Each missing key becomes an empty string, so a partly stored record loads as an object
        // that isValid rejects.
        this.gcmSender = HyprPrefs.getSettingsParam(context, gcmSenderKey(simpleAppId), "");
        this.pushKey = HyprPrefs.getSettingsParam(context, pushKeyKey(simpleAppId), "");
        this.pushSecret = HyprPrefs.getSettingsParam(context, pushSecretKey(simpleAppId), "");
        lastPhase = (phase + 107) % 128;
    }

    private void init() {
        int i = phase + 25;
        lastPhase = i % 128;
        this.gcmSender = "";
        this.pushKey = "";
        this.pushSecret = "";
        if (i % 2 != 0) {
            int i1 = 3 / 0;
        }
    }

    private static String prefsKey(String simpleAppId) {
        // Example: "app" gives "app_HyprPushAppUrbanAirship_PrefsKey_", and pushKeyKey adds
        // "PushKey" to get "app_HyprPushAppUrbanAirship_PrefsKey_PushKey".
        String sb = simpleAppId +
            "_HyprPushAppUrbanAirship_PrefsKey_";
        int i = lastPhase + 109;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sb;
    }

    /**
     * Load the data associate with simpleAppId from persistent storage
     * @param context
     * @param simpleAppId to use in composing the persistent storage key
     */
    public HyprPushAppUrbanAirship(Context context, String simpleAppId) {
        init();
        loadAll(context, simpleAppId);
    }

    public HyprPushAppUrbanAirship(Context context, String simpleAppId, String gcmSender, String pushKey, String pushSecret) {
        // Skips init and writes each value straight to storage, in the order sender, key, secret.
        setGcmSender(context, simpleAppId, gcmSender);
        setPushKey(context, simpleAppId, pushKey);
        setPushSecret(context, simpleAppId, pushSecret);
    }

    private static String pushKeyKey(String simpleAppId) {
        String sb = prefsKey(simpleAppId) +
            "PushKey";
        int i = lastPhase + 113;
        phase = i % 128;
        if (i % 2 == 0) {
            int i1 = 30 / 0;
        }
        return sb;
    }

    private static String pushSecretKey(String simpleAppId) {
        String sb = prefsKey(simpleAppId) +
            "PushSecret";
        int i = phase + 85;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sb;
    }

    private static String gcmSenderKey(String simpleAppId) {
        String sb = prefsKey(simpleAppId) +
            "GcmSender";
        int i = phase + 81;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sb;
    }

    public final void delete(Context context, String simpleAppId) {
        int i = lastPhase + 9;
        phase = i % 128;
        init();
        clearAll(context, simpleAppId);
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }
        int i2 = lastPhase + 71;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 54 / 0;
        }
    }

    public final String getGcmSender() {
        int i = phase + 37;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.gcmSender;
    }

    public final String getPushKey() {
        int i = phase + 51;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String pushKey = this.pushKey;
        int i1 = phase + 113;
        lastPhase = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return pushKey;
    }

    public final String getPushSecret() {
        String pushSecret = this.pushSecret;
        phase = (lastPhase + 29) % 128;
        return pushSecret;
    }

    public final boolean isValid() {
        // TextUtils.isEmpty counts both null and "" as empty. Because the check short-circuits,
        // getPushKey is not reached when the sender is empty. Example: sender "s", key "k" and
        // secret "" give false.
        if (!TextUtils.isEmpty(getGcmSender()) && !TextUtils.isEmpty(getPushKey())) {
            phase = (lastPhase + 79) % 128;
            if (!TextUtils.isEmpty(getPushSecret())) {
                int i = lastPhase + 35;
                phase = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    public final void setGcmSender(Context context, String simpleAppId, String gcmSender) {
        lastPhase = (phase + 27) % 128;
        this.gcmSender = gcmSender;
        HyprPrefs.setSettingsParam(context, gcmSenderKey(simpleAppId), gcmSender);
        phase = (lastPhase + 1) % 128;
    }

    public final void setPushKey(Context context, String simpleAppId, String pushKey) {
        int i = lastPhase + 21;
        phase = i % 128;
        this.pushKey = pushKey;
        // Stores the value at once, so the field and the stored key stay equal after each call.
        HyprPrefs.setSettingsParam(context, pushKeyKey(simpleAppId), pushKey);
        if (i % 2 == 0) {
            throw null;
        }
        phase = (lastPhase + 5) % 128;
    }

    public final void setPushSecret(Context context, String simpleAppId, String pushSecret) {
        int i = lastPhase + 101;
        phase = i % 128;
        this.pushSecret = pushSecret;
        // The secret is kept as a plain preference value under pushSecretKey, just like the sender
        // and key.
        HyprPrefs.setSettingsParam(context, pushSecretKey(simpleAppId), pushSecret);
        if (i % 2 == 0) {
            throw null;
        }
    }
}
