/*
 * Extends V3 with three push notification texts, a title plus bodies for authentication and
 * transaction prompts, serialized under their JSON names and persisted as separate HyprPrefs
 * entries keyed by getDbPrefix(dbId). Construction chains through V3 and V2 first, then resets the
 * texts to empty strings and either restores them from prefs or takes them from the device part of
 * a registration start payload and stores them. delete unwinds in the same order: super.delete
 * clears the V3 and V2 data, then the texts are emptied and their keys removed.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OOB App: ServerOobRpConfigV4
 *
 * Adds the push notification parameters as part of the model.
 */
@Keep
public class ServerOobRpConfigV4 extends ServerOobRpConfigV3 {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("pushNotificationTitle")
    private String mPushNotificationTitle;
    @Expose
    @SerializedName("pushNotificationForAuthBody")
    private String mPushNotificationForAuthBody;
    @Expose
    @SerializedName("pushNotificationForTXBody")
    private String mPushNotificationForTXBody;

    public ServerOobRpConfigV4() {
        init();
    }

    public ServerOobRpConfigV4(@NonNull Context context, @NonNull String dbId) {
        super(context, dbId);
        init();
        restorePersist(context, dbId);
    }

    public ServerOobRpConfigV4(@NonNull Context context, @NonNull String dbId, @NonNull AsyncRegStartRespPayload asyncRegRespPayload) {
        super(context, dbId, asyncRegRespPayload);
        init();
        // Example: a payload whose device title is "Sign in" leaves mPushNotificationTitle as
        // "Sign in", stored under dbId + "_ServerOobCustomerConfig_PrefsKeyPushNotificationTile".
        mPushNotificationTitle = asyncRegRespPayload.getRpConfig().getDevice().getPushNotificationTitle();
        mPushNotificationForAuthBody = asyncRegRespPayload.getRpConfig().getDevice().getPushNotificationForAuthBody();
        mPushNotificationForTXBody = asyncRegRespPayload.getRpConfig().getDevice().getPushNotificationForTXBody();
        // This constructor is the one place in this class that calls storePersist; the setters
        // change only the in-memory fields.
        storePersist(context, dbId);
    }

    private void deletePersist(@NonNull Context context, @NonNull String dbId) {
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPushNotificationTitle(dbId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPushNotificationForAuthBody(dbId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPushNotificationForTXBody(dbId));
    }

    private String getPrefsKeyPushNotificationForAuthBody(@NonNull String dbId) { return getDbPrefix(dbId) + "PushNotificationForAuthBody"; }

    private String getPrefsKeyPushNotificationForTXBody(@NonNull String dbId) { return getDbPrefix(dbId) + "PushNotificationForTXBody"; }

    /**
     * The stored key ends in "PushNotificationTile" as spelled here; changing the suffix makes
     * restorePersist look under a different key, so values stored under this one are no longer
     * read.
     */
    private String getPrefsKeyPushNotificationTitle(@NonNull String dbId) { return getDbPrefix(dbId) + "PushNotificationTile"; }

    private void init() {
        // Empty strings rather than null give equals, hashCode and callers a value before anything
        // is loaded.
        mPushNotificationTitle = "";
        mPushNotificationForAuthBody = "";
        mPushNotificationForTXBody = "";
    }

    private void restorePersist(@NonNull Context context, @NonNull String dbId) {
        // Missing keys read back as "", the same value init sets, so an absent entry and a cleared
        // one look alike.
        mPushNotificationTitle = HyprPrefs.getSettingsParam(context, getPrefsKeyPushNotificationTitle(dbId), "");
        mPushNotificationForAuthBody = HyprPrefs.getSettingsParam(context, getPrefsKeyPushNotificationForAuthBody(dbId), "");
        mPushNotificationForTXBody = HyprPrefs.getSettingsParam(context, getPrefsKeyPushNotificationForTXBody(dbId), "");
    }

    private void storePersist(@NonNull Context context, @NonNull String dbId) {
        HyprPrefs.setSettingsParam(context, getPrefsKeyPushNotificationTitle(dbId), mPushNotificationTitle);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPushNotificationForAuthBody(dbId), mPushNotificationForAuthBody);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPushNotificationForTXBody(dbId), mPushNotificationForTXBody);
    }

    @Override
    public void delete(@NonNull Context context, @NonNull String dbId) {
        super.delete(context, dbId);
        // init clears the fields before their prefs keys are removed, leaving these texts empty
        // both in memory and in storage.
        init();
        deletePersist(context, dbId);
    }

    @Override
    public String getDbPrefix(@NonNull String dbId) { return dbId + "_ServerOobCustomerConfig_PrefsKey"; }

    public String getPushNotificationForAuthBody() { return mPushNotificationForAuthBody; }

    public String getPushNotificationForTXBody() { return mPushNotificationForTXBody; }

    public String getPushNotificationTitle() { return mPushNotificationTitle; }

    public void setPushNotificationForAuthBody(@NonNull String pushNotificationForAuthBody) { mPushNotificationForAuthBody = pushNotificationForAuthBody; }

    public void setPushNotificationForTXBody(@NonNull String pushNotificationForTXBody) { mPushNotificationForTXBody = pushNotificationForTXBody; }

    public void setPushNotificationTitle(@NonNull String pushNotificationTitle) { mPushNotificationTitle = pushNotificationTitle; }

    @Override
    public boolean equals(Object object) {
        if ( this == object ) {
            return true;
        }

        // The getClass check keeps V3 and V4 instances unequal even when their shared fields
        // match.
        if ( object == null || getClass() != object.getClass() ) {
            return false;
        }

        ServerOobRpConfigV4 rhs = (ServerOobRpConfigV4) object;

        return new EqualsBuilder().appendSuper(super.equals(object))
                .append(mPushNotificationTitle, rhs.mPushNotificationTitle)
                .append(mPushNotificationForAuthBody, rhs.mPushNotificationForAuthBody)
                .append(mPushNotificationForTXBody, rhs.mPushNotificationForTXBody).isEquals();
    }

    @Override
    public int hashCode() {
        // Chains V3's hash, which includes the offline access section, then adds the three texts,
        // matching the fields equals compares.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mPushNotificationTitle)
                .append(mPushNotificationForAuthBody)
                .append(mPushNotificationForTXBody).toHashCode();
    }
}
