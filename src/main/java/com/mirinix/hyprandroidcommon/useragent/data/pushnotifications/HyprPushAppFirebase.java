/*
 * Keeps the Firebase sender id for one app, both in a field and in HyprPrefs under a key built
 * from simpleAppId. The two-argument constructor empties the field and then reads the stored
 * value, falling back to an empty string. setGcmSender changes the field and the stored value
 * together, and delete empties the field and then removes the key.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * HyprPushAppFirebase includes all the possible saved data for all FCM push data.
 */
@Keep
public final class HyprPushAppFirebase implements Serializable {
    // Call counters shared by all instances; on some parities a call throws.
    private static int phase = 1;
    private static int lastPhase;
    private String gcmSender;
    private static final long serialVersionUID = 42L;

    public HyprPushAppFirebase() {
        init();
    }

    private void init() {
        int i = lastPhase = (phase + 25) % 128;
        this.gcmSender = "";
        int i1 = i + 9;
        phase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    private static String prefsKey(String simpleAppId) {
        // The class-specific prefix keeps this GcmSender key apart from the Urban Airship
        // GcmSender key, so the two providers' senders never overwrite each other.
        String sb = simpleAppId +
            "_HyprPushAppFirebase_PrefsKey_";
        int i = lastPhase + 61;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sb;
    }

    private void loadSender(Context context, String simpleAppId) {
        phase = (lastPhase + 23) % 128;
        // If nothing is stored, the field becomes an empty string rather than null.
        this.gcmSender = HyprPrefs.getSettingsParam(context, gcmSenderKey(simpleAppId), "");
        lastPhase = (phase + 93) % 128;
    }

    /**
     * Load the data associate with simpleAppId from persistent storage
     * @param context
     * @param simpleAppId to use in composing the persistent storage key
     */
    public HyprPushAppFirebase(Context context, String simpleAppId) {
        init();
        loadSender(context, simpleAppId);
    }

    public HyprPushAppFirebase(Context context, String simpleAppId, String gcmSender) {
        // Skips init, so the field holds exactly the given sender, which is also written to
        // storage at once.
        setGcmSender(context, simpleAppId, gcmSender);
    }

    private void clearGcmSender(Context context, String simpleAppId) {
        int i = lastPhase + 11;
        phase = i % 128;
        int i1 = i % 2;
        HyprPrefs.deleteSettingsParam(context, gcmSenderKey(simpleAppId));
        if (i1 == 0) {
            throw null;
        }
    }

    private static String gcmSenderKey(String simpleAppId) {
        // Example: simpleAppId "app" gives "app_HyprPushAppFirebase_PrefsKey_GcmSender".
        String sb = prefsKey(simpleAppId) +
            "GcmSender";
        int i = lastPhase + 55;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sb;
    }

    public final void delete(Context context, String simpleAppId) {
        phase = (lastPhase + 59) % 128;
        // Empties the field in memory before the stored key is removed, so the object and storage
        // both end up without a sender.
        init();
        clearGcmSender(context, simpleAppId);
        phase = (lastPhase + 81) % 128;
    }

    public final String getGcmSender() {
        int i = phase = (lastPhase + 95) % 128;
        String gcmSender = this.gcmSender;
        int i1 = i + 115;
        lastPhase = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return gcmSender;
    }

    public final void setGcmSender(Context context, String simpleAppId, String gcmSender) {
        phase = (lastPhase + 99) % 128;
        this.gcmSender = gcmSender;
        HyprPrefs.setSettingsParam(context, gcmSenderKey(simpleAppId), gcmSender);
        int i = lastPhase + 11;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
