/*
 * Holds one app's push notification settings: which provider is active, the Urban Airship and
 * Firebase sub-records, and a push payload with its id and expiration time. The loading
 * constructors first reset everything through init. They then read the provider type from
 * HyprPrefs under a key built from simpleAppId, and each sub-record loads its own keys. Setters
 * for the provider type and the provider fields write to HyprPrefs at once. Payload, payload id
 * and expiration time live only in the object and its Java serialization. delete removes the
 * stored keys of both sub-records and the type, and leaves the object at its defaults.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * HyprPushAppData includes all the possible saved data for all push providers.  This is the central
 * location to query push data
 */
@Keep
public final class HyprPushAppData implements Serializable{
    // Call counters shared by all instances; on some parities a call throws.
    private static int phase = 1;
    private static int lastPhase;
    private HyprPushAppUrbanAirship urbanAirship;
    private HyprPushAppFirebase firebase;
    /**
     * The active provider, stored under appTypeKey as the enum constant's name; it is None after
     * init.
     */
    private HyprPushAppType pushAppType;
    /**
     * payloadId, payload and expirationTime have no preference key, so they are never reloaded
     * from HyprPrefs; resetPayload sets them to empty strings and zero.
     */
    private String payloadId;
    private String payload;
    private long expirationTime;
    private static final long serialVersionUID = 42L;

    private void clearAppType(Context context, String simpleAppId) {
        int i = phase + 69;
        lastPhase = i % 128;
        int i1 = i % 2;
        // Removes only the provider type key; the sub-records remove their own keys in their
        // delete methods.
        HyprPrefs.deleteSettingsParam(context, appTypeKey(simpleAppId));
        if (i1 != 0) {
            throw null;
        }
        phase = (lastPhase + 45) % 128;
    }

    private static String appTypeKey(String simpleAppId) {
        // Example: simpleAppId "app" gives "app_HyprPushAppData_PrefsKey_PushAppType".
        String sb = prefsKey(simpleAppId) +
            "PushAppType";
        phase = (lastPhase + 77) % 128;
        return sb;
    }

    public HyprPushAppData() {
        init();
    }

    private void init() {
        // Sets a default for every field, including an empty payload through resetPayload, so any
        // value the loading constructors don't read from storage is still set.
        pushAppType = HyprPushAppType.None;
        urbanAirship = new HyprPushAppUrbanAirship();
        firebase = new HyprPushAppFirebase();
        resetPayload();
        int i = lastPhase + 79;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static String prefsKey(String simpleAppId) {
        // The class-specific text keeps this class's keys apart from the Firebase and Urban
        // Airship keys for the same simpleAppId.
        String sb = simpleAppId +
            "_HyprPushAppData_PrefsKey_";
        phase = (lastPhase + 53) % 128;
        return sb;
    }

    /**
     * Load the data associate with simpleAppId from persistent storage
     * @param context
     * @param simpleAppId to use in composing the persistent storage key
     */
    public HyprPushAppData(Context context, String simpleAppId) {
        init();
        // A missing key falls back to None's name; valueOf throws IllegalArgumentException if the
        // stored text matches no constant.
        this.pushAppType = HyprPushAppType.valueOf(HyprPrefs.getSettingsParam(context, appTypeKey(simpleAppId), HyprPushAppType.None.name()));
        // Each sub-record reads its own keys, and these instances replace the empty ones init just
        // made.
        this.urbanAirship = new HyprPushAppUrbanAirship(context, simpleAppId);
        this.firebase = new HyprPushAppFirebase(context, simpleAppId);
    }

    /**
     * Load the data associate with simpleAppId from persistent storage
     * @param context
     * @param simpleAppId to use in composing the persistent storage key
     * @param default_pushAppType to use if persistent storage value isn't found
     */
    public HyprPushAppData(Context context, String simpleAppId, HyprPushAppType default_pushAppType) {
        init();
        // Same as the two-argument load, but a missing key yields default_pushAppType; a null
        // default fails on name() before anything is read.
        this.pushAppType = HyprPushAppType.valueOf(HyprPrefs.getSettingsParam(context, appTypeKey(simpleAppId), default_pushAppType.name()));
        this.urbanAirship = new HyprPushAppUrbanAirship(context, simpleAppId);
        this.firebase = new HyprPushAppFirebase(context, simpleAppId);
    }

    public final void delete(Context context, String simpleAppId) {
        int i = lastPhase + 5;
        phase = i % 128;
        // The sub-records clear their stored keys first; init then swaps in fresh empty instances
        // and a None type, and clearAppType removes the last key.
        this.urbanAirship.delete(context, simpleAppId);
        this.firebase.delete(context, simpleAppId);
        init();
        clearAppType(context, simpleAppId);
        if (i % 2 == 0) {
            throw null;
        }
        int i1 = phase + 77;
        lastPhase = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 21 / 0;
        }
    }

    public final long getExpirationTime() {
        int i = phase = (lastPhase + 55) % 128;
        long expirationTime = this.expirationTime;
        lastPhase = (i + 27) % 128;
        return expirationTime;
    }

    public final String getFirebaseGcmSender() {
        lastPhase = (phase + 117) % 128;
        String gcmSender = this.firebase.getGcmSender();
        lastPhase = (phase + 123) % 128;
        return gcmSender;
    }

    public final String getPayload() {
        int i = phase + 43;
        lastPhase = i % 128;
        String payload = this.payload;
        if (i % 2 != 0) {
            int i1 = 28 / 0;
        }
        return payload;
    }

    public final String getPayloadId() {
        int i = phase + 3;
        int i1 = i % 128;
        lastPhase = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String payloadId = this.payloadId;
        i1 += 3;
        phase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return payloadId;
    }

    public final HyprPushAppType getPushAppType() {
        int i = lastPhase + 17;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        HyprPushAppType hyprPushAppType = this.pushAppType;
        phase = (lastPhase + 3) % 128;
        return hyprPushAppType;
    }

    public final HyprPushAppUrbanAirship getUrbanAirship() {
        int i = phase + 121;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        HyprPushAppUrbanAirship hyprPushAppUrbanAirship = this.urbanAirship;
        lastPhase = (phase + 65) % 128;
        return hyprPushAppUrbanAirship;
    }

    /**
     * Checks if a Push Payload is ready to be processed
     */
    public final boolean isPushPayloadAvailable(@NonNull Context context) {
        lastPhase = (phase + 7) % 128;
        // The adapter checks the current id and payload; after init or resetPayload both are empty
        // strings.
        boolean isPayloadValid = HyprPushPayloadAdapter.isPayloadValid(context, this.payloadId, this.payload);
        int i = lastPhase + 1;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return isPayloadValid;
    }

    public final void resetPayload() {
        int i = lastPhase = (phase + 67) % 128;
        // Clears memory only, since no stored key holds the payload.
        this.payloadId = "";
        this.payload = "";
        this.expirationTime = 0;
        int i1 = i + 59;
        phase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public final void setExpirationTime(long expirationTime) {
        int i = lastPhase + 27;
        phase = i % 128;
        this.expirationTime = expirationTime;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void setFirebaseGcmSender(Context context, String simpleAppId, String gcmSender) {
        lastPhase = (phase + 15) % 128;
        // The Firebase record updates its field and stores the sender under its own key.
        this.firebase.setGcmSender(context, simpleAppId, gcmSender);
        phase = (lastPhase + 105) % 128;
    }

    public final void setPayload(String payload) {
        int i = phase + 91;
        this.payload = payload;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void setPayloadId(String payloadId) {
        int i = lastPhase + 77;
        phase = i % 128;
        this.payloadId = payloadId;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void setPushAppType(Context context, String simpleAppId, HyprPushAppType hyprPushAppType) {
        phase = (lastPhase + 65) % 128;
        // The field is set before the write; the stored value is the constant's name, which the
        // loading constructors turn back into the enum with valueOf.
        this.pushAppType = hyprPushAppType;
        HyprPrefs.setSettingsParam(context, appTypeKey(simpleAppId), hyprPushAppType.name());
        int i = lastPhase + 5;
        phase = i % 128;
        if (i % 2 == 0) {
            int i1 = 70 / 0;
        }
    }

    public final void setUrbanAirship(Context context, String simpleAppId, String gcmSender, String pushKey, String pushSecret) {
        int i = lastPhase + 119;
        phase = i % 128;
        // Makes three separate preference writes, one per field, each under its own key; Urban
        // Airship's isValid needs all three to be nonempty.
        this.urbanAirship.setGcmSender(context, simpleAppId, gcmSender);
        this.urbanAirship.setPushKey(context, simpleAppId, pushKey);
        this.urbanAirship.setPushSecret(context, simpleAppId, pushSecret);
        if (i % 2 == 0) {
            throw null;
        }
    }
}
