/*
 * Mirrors four server settings (relying-party URL, display name, support email and a
 * log-submission flag) between fields and HyprPrefs, under keys prefixed with a database id. The
 * context constructor sets the id and then loads the stored values. Each setter updates its field
 * and then writes the value through to preferences. delete removes the stored entries and resets
 * the fields. The no-argument constructor leaves mDbId null, so any key built afterwards starts
 * with "null".
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

@SuppressWarnings({"Unused", "WeakerAccess"})
@Keep
public final class HyprGlobalSettingsDatas implements Serializable {
    // Defaults match the fallbacks used in loadSettings, so a new object looks the same as one
    // loaded with nothing stored; mDbId is not touched here.
    private void initFields() {
        mServerDisplayName = "";
        mServerSupportEmail = "";
        mRpUrl = "";
        mLogSubmissionEnabled = false;
    }

    public HyprGlobalSettingsDatas() {
        initFields();
    }

    public HyprGlobalSettingsDatas(@NonNull final Context context,
                                   @NonNull final String argDbId) {
        initFields();
        // mDbId must be assigned before loadSettings runs, because every key is derived from it.
        mDbId = argDbId;
        loadSettings(context);
    }

    private void loadSettings(@NonNull final Context context) {
        // Missing entries fall back to empty strings and false, the same values initFields sets.
        mRpUrl = HyprPrefs.getSettingsParam(context, rpUrlKey(), "");
        mServerDisplayName = HyprPrefs.getSettingsParam(context, serverDisplayNameKey(), "");
        mServerSupportEmail = HyprPrefs.getSettingsParam(context, serverSupportEmailKey(), "");
        mLogSubmissionEnabled = HyprPrefs.getSettingsParam(context, logSubmissionEnabledKey(), false);
    }

    // Writes the four values one by one through the individual setters, so each one is stored
    // separately under its own key.
    public final void addUpdateHyprGlobalSettingsData(@NonNull final Context context,
                                                @NonNull final String argRpUrl,
                                                @NonNull final String argServerDisplayName,
                                                @NonNull final String argServerSupportEmail,
                                                @NonNull final Boolean argLogSubmissionEnabled) {
        setRpUrl(context, argRpUrl);
        setServerDisplayName(context, argServerDisplayName);
        setServerSupportEmail(context, argServerSupportEmail);
        setLogSubmissionEnabled(context, argLogSubmissionEnabled);
    }

    // Stored entries are removed first, then the fields return to their defaults; mDbId is kept,
    // so the same object can save again under the same keys.
    public final void delete(final Context context) {
        deleteSettings(context);
        initFields();
    }

    @NonNull
    public final String getDbId() {
        // Returns null for an instance built with the no-argument constructor.
        return mDbId;
    }

    @NonNull
    public final Boolean getLogSubmissionEnabled() {
        return mLogSubmissionEnabled;
    }

    @NonNull
    public final String getRpUrl() {
        return mRpUrl;
    }

    @NonNull
    public final String getServerDisplayName() {
        return mServerDisplayName;
    }

    @NonNull
    public final String getServerSupportEmail() {
        return mServerSupportEmail;
    }

    public final void setLogSubmissionEnabled(@NonNull final Context context,
                                        @NonNull final Boolean logSubmissionEnabled) {
        // The field is assigned before the value is written under its prefixed key; the other
        // setters follow the same order.
        mLogSubmissionEnabled = logSubmissionEnabled;
        HyprPrefs.setSettingsParam(context, logSubmissionEnabledKey(), logSubmissionEnabled.booleanValue());
    }

    public final void setRpUrl(@NonNull final Context context,
                         @NonNull final String rpUrl) {
        mRpUrl = rpUrl;
        HyprPrefs.setSettingsParam(context, rpUrlKey(), rpUrl);
    }

    public final void setServerDisplayName(@NonNull final Context context,
                                     @NonNull final String serverDisplayName) {
        mServerDisplayName = serverDisplayName;
        HyprPrefs.setSettingsParam(context, serverDisplayNameKey(), serverDisplayName);
    }

    public final void setServerSupportEmail(@NonNull final Context context,
                                      @NonNull final String serverSupportEmail) {
        mServerSupportEmail = serverSupportEmail;
        HyprPrefs.setSettingsParam(context, serverSupportEmailKey(), serverSupportEmail);
    }

    @Override
    public final String toString() {
        return "HyprGlobalSettingsDatas{" +
                "mDbId='" + mDbId + '\'' +
                ", mRpUrl='" + mRpUrl + '\'' +
                ", mServerDisplayName='" + mServerDisplayName + '\'' +
                ", mServerSupportEmail='" + mServerSupportEmail + '\'' +
                ", mLogSubmissionEnabled=" + mLogSubmissionEnabled +
                '}';
    }

    private void deleteSettings(@NonNull final Context context) {
        // Removes exactly the four keys that loadSettings reads and the setters write.
        HyprPrefs.deleteSettingsParam(context, rpUrlKey());
        HyprPrefs.deleteSettingsParam(context, serverDisplayNameKey());
        HyprPrefs.deleteSettingsParam(context, serverSupportEmailKey());
        HyprPrefs.deleteSettingsParam(context, logSubmissionEnabledKey());
    }

    @NonNull
    private String prefsKeyPrefix() {
        // Example: with mDbId "db1", the RP URL key becomes
        // "db1_HyprGlobalSettingsDatas_PrefsKey_RpUrl", so settings stored under different ids do
        // not collide.
        return mDbId + "_HyprGlobalSettingsDatas_PrefsKey_";
    }

    @NonNull
    private String rpUrlKey() {
        return prefsKeyPrefix() + "RpUrl";
    }

    @NonNull
    private String serverDisplayNameKey() {
        return prefsKeyPrefix() + "ServerDisplayName";
    }

    @NonNull
    private String serverSupportEmailKey() {
        return prefsKeyPrefix() + "ServerSupportEmail";
    }

    @NonNull
    private String logSubmissionEnabledKey() {
        return prefsKeyPrefix() + "LogSubmissionEnabled";
    }

    // Scopes every preferences key; it is set only by the context constructor and never changed
    // afterwards.
    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private String mDbId;

    // A boxed Boolean so it matches the getter and the setter argument; initFields and
    // loadSettings always give it a value.
    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private Boolean mLogSubmissionEnabled;

    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private String mRpUrl;

    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private String mServerDisplayName;

    @SuppressWarnings("InstanceVariableMayNotBeInitialized")
    private String mServerSupportEmail;

    private static final long serialVersionUID = 0x2AL;
}
