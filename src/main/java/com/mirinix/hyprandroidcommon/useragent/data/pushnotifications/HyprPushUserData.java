package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * Any Additional Parameters the App wishes to keep linked to this push User
 */
@Keep
public final class HyprPushUserData implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 42L;

    private HyprPushAppType pushAppType = HyprPushAppType.None;

    public HyprPushUserData() { }

    public HyprPushUserData(Context context, String userName) {
        HyprPushAppType fallbackVal = HyprPushAppType.None;
        String key = prefsKeyFor(userName);
        String val = HyprPrefs.getSettingsParam(context, key, fallbackVal.name());
        // valueOf throws IllegalArgumentException if the stored text names no constant, so
        // renaming a constant breaks values saved under the old name.
        pushAppType = HyprPushAppType.valueOf(val);
    }

    public HyprPushUserData(Context context, String userName, HyprPushAppType pushAppType) {
        String key = prefsKeyFor(userName);
        // The passed type is only the fallback for a user with nothing stored. It is not saved and
        // never replaces a stored value.
        String val = HyprPrefs.getSettingsParam(context, key, pushAppType.name());
        this.pushAppType = HyprPushAppType.valueOf(val);
    }

    private static String prefsBaseKey(String userName) {
        // For user "u1" the key is "u1_HyprPushUserData_PrefsKey_PushAppType". Changing this
        // format leaves saved values unreachable.
        return userName + "_HyprPushUserData_PrefsKey_";
    }

    private static String prefsKeyFor(String userName) {
        return prefsBaseKey(userName) + "PushAppType";
    }

    /**
     * Returns which entity manages message delivery
     */
    public final HyprPushAppType getPushAppType() {
        return pushAppType;
    }

    /**
     * Set which entity manages message delivery and be sure to update Registration (in a layer above)
     * @param context current activity or application
     * @param userName hypr user's name
     * @param pushAppType Hypr Push App Type
     */
    public final void setPushAppType(Context context, String userName, HyprPushAppType pushAppType) {
        this.pushAppType = pushAppType;

        String key = prefsKeyFor(userName);
        String val = pushAppType.name();
        HyprPrefs.setSettingsParam(context, key, val);
    }
}
