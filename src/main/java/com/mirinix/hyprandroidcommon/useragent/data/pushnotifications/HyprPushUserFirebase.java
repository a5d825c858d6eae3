package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * The Firebase Instance ID / Firebase Cloud Messaging Token
 */
@Keep
public final class HyprPushUserFirebase implements Serializable {

    private static final long serialVersionUID = 42L;

    private String token = "";

    public HyprPushUserFirebase() { }

    public HyprPushUserFirebase(Context context, String userName) {
        String key = tokenPrefsKey(userName);
        // A user with no saved token gets "", so isValid returns false.
        String val = HyprPrefs.getSettingsParam(context, key, "");
        token = val;
    }

    /**
     * Unlike the two-argument constructor, this one writes the token to preferences at once.
     */
    public HyprPushUserFirebase(Context context, String userName, String token) {
        setToken(context, userName, token);
    }

    private static String prefsBaseKey(String userName) {
        return userName + "_HyprPushUserFirebase_PrefsKey_";
    }

    private static String tokenPrefsKey(String userName) {
        // For user "u1" the key is "u1_HyprPushUserFirebase_PrefsKey_Token". Changing it orphans
        // saved tokens.
        return prefsBaseKey(userName) + "Token";
    }

    /**
     * Returns the current FCM token or ""
     */
    public final String getToken() {
        return token;
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Set the current push firebase push token.  Be sure to update Registration (in a layer above)
     * @param context current activity or application
     * @param userName hypr user's name
     * @param token firebase push token
     */
    public final void setToken(Context context, String userName, String token) {
        // The field and the stored preference are both updated, so a later two-argument
        // constructor for the same user reads this token.
        this.token = token;

        String key = tokenPrefsKey(userName);
        String val = token;
        HyprPrefs.setSettingsParam(context, key, val);
    }
}
