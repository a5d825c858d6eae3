package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

/**
 * The Urban Airship Instance ID / Urban Airship Cloud Messaging Token
 */
@Keep
public final class HyprPushUserUrbanAirship implements Serializable {

    private static final long serialVersionUID = 42L;

    private String channelId = "";

    public HyprPushUserUrbanAirship() { }

    public HyprPushUserUrbanAirship(Context context, String userName) {
        String key = channelIdPrefsKey(userName);
        String val = HyprPrefs.getSettingsParam(context, key, "");
        // A user with no saved channel id gets "", so isValid returns false.
        channelId = val;
    }

    /**
     * Unlike the two-argument constructor, this one writes the channel id to preferences at once.
     */
    public HyprPushUserUrbanAirship(Context context, String userName, String channelId) {
        setChannelId(context, userName, channelId);
    }

    private static String prefsBaseKey(String userName) {
        return userName + "_HyprPushUserUrbanAirship_PrefsKey_";
    }

    private static String channelIdPrefsKey(String userName) {
        // For user "u1" the key is "u1_HyprPushUserUrbanAirship_PrefsKey_ChannelId". Changing it
        // orphans saved channel ids.
        return prefsBaseKey(userName) + "ChannelId";
    }

    /**
     * Returns the current UrbanAirship Channel Id or ""
     */
    public final String getChannelId() {
        return channelId;
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(getChannelId());
    }

    /**
     * Set the current push UrbanAirship channel id.  Be sure to update Registration (in a layer above)
     * @param context current activity or application
     * @param userName hypr user's name
     * @param channelId UrbanAirship channel id
     */
    public final void setChannelId(Context context, String userName, String channelId) {
        // The field and the stored preference are both updated, so a later two-argument
        // constructor for the same user reads this channel id.
        this.channelId = channelId;

        String key = channelIdPrefsKey(userName);
        String val = channelId;
        HyprPrefs.setSettingsParam(context, key, val);
    }
}
