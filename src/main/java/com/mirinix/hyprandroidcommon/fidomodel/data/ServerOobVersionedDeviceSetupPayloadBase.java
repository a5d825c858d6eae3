/*
 * Holds an out-of-band device setup payload that Gson maps to and from JSON through the fields
 * marked @Expose, each under its @SerializedName key. The constructor runs init, so a new object
 * has empty strings, version 3, null links and its own DefaultActions; Gson builds objects through
 * that no-argument constructor, so keys absent from parsed JSON keep these defaults. isValid
 * checks six identifying strings and caps the version, while equals and hashCode use the same set
 * of fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Payload base for OOB operations.
 */
@Keep
public class ServerOobVersionedDeviceSetupPayloadBase extends BaseJsonObject {
    /**
     * Default written into mVersion by init; isValid accepts any version up to 4, so this default
     * passes.
     */
    private static final int VERSION = 3;

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 1 * 42L;

    /**
     * machineId, machineName, machineType, machineUserName, sessionType and sessionId must all be
     * non-empty for isValid to return true.
     */
    @Expose
    @SerializedName("machineId")
    private String mMachineId;

    @Expose
    @SerializedName("machineName")
    private String mMachineName;

    @Expose
    @SerializedName("machineType")
    private String mMachineType;

    @Expose
    @SerializedName("machineUserName")
    private String mMachineUserName;

    /**
     * isValid does not check this field, so an empty display name still gives a valid payload, but
     * equals and hashCode include it.
     */
    @Expose
    @SerializedName("rpDisplayName")
    private String mRpDisplayName;

    @Expose
    @SerializedName("sessionType")
    private String mSessionType;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * Starts null and stays null unless set or deserialized; EqualsBuilder treats two null lists
     * as equal.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    @Expose
    @SerializedName("defaultActions")
    private DefaultActions mDefaultActions;

    @Expose
    @SerializedName("negRelVer")
    private String mNegRelVer;

    /**
     * The only exposed field left out of both equals and hashCode, so two payloads that differ
     * only here compare equal and hash alike.
     */
    @Expose
    @SerializedName("machineUserPrincipalName")
    private String mMachineUserPrincipalName;

    public ServerOobVersionedDeviceSetupPayloadBase() {

        // init gives every string an empty value rather than null, so the @NonNull getters return
        // non-null values on a fresh object.
        this.init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so each of the six strings must hold at
        // least one character; the version only has an upper bound, so 3 passes, 5 fails, and 0 or
        // a negative value passes.
        return !TextUtils.isEmpty(mMachineId) && !TextUtils.isEmpty(mMachineName) && !TextUtils.isEmpty(mMachineType) && !TextUtils.isEmpty(mMachineUserName) && !TextUtils.isEmpty(mSessionType) && !TextUtils.isEmpty(mSessionId) && getVersion() <= 4;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {

        if(this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a base instance, even with identical field values.
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ServerOobVersionedDeviceSetupPayloadBase rhs = (ServerOobVersionedDeviceSetupPayloadBase) obj;

        // Uses the same eleven fields as hashCode, so equal payloads hash alike; the list and
        // DefaultActions are compared through their own equals methods.
        return new EqualsBuilder()
                .append(mVersion, rhs.mVersion)
                .append(mMachineId, rhs.mMachineId)
                .append(mMachineName, rhs.mMachineName)
                .append(mMachineType, rhs.mMachineType)
                .append(mMachineUserName, rhs.mMachineUserName)
                .append(mRpDisplayName, rhs.mRpDisplayName)
                .append(mSessionType, rhs.mSessionType)
                .append(mSessionId, rhs.mSessionId)
                .append(mLinks, rhs.mLinks)
                .append(mDefaultActions, rhs.mDefaultActions)
                .append(mNegRelVer, rhs.mNegRelVer)
                .isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both numbers to be odd; the order of the appends fixes the
        // resulting value.
        return new HashCodeBuilder(17, 37)
                .append(mMachineId)
                .append(mMachineName)
                .append(mMachineType)
                .append(mMachineUserName)
                .append(mRpDisplayName)
                .append(mSessionType)
                .append(mSessionId)
                .append(mVersion)
                .append(mLinks)
                .append(mDefaultActions)
                .append(mNegRelVer)
                .toHashCode();
    }

    /**
     * @return the machineId
     */
    @NonNull
    public String getMachineId() {
        return mMachineId;
    }

    /**
     * @param machineId the machineId to set
     */
    public void setMachineId(@NonNull String machineId) {
        this.mMachineId = machineId;
    }

    /**
     * @return the machineName
     */
    @NonNull
    public String getMachineName() {
        return mMachineName;
    }

    /**
     * @param machineName the machineName to set
     */
    public void setMachineName(@NonNull String machineName) {
        this.mMachineName = machineName;
    }

    /**
     * @return the machineType
     */
    @NonNull
    public String getMachineType() {
        return mMachineType;
    }

    /**
     * @param machineType the machineType to set
     */
    public void setMachineType(@NonNull String machineType) {
        this.mMachineType = machineType;
    }

    /**
     * @return the machineUserName
     */
    @NonNull
    public String getMachineUserName() {
        return mMachineUserName;
    }

    /**
     * @param machineUserName the machineUserName to set
     */
    public void setMachineUserName(@NonNull String machineUserName) {
        this.mMachineUserName = machineUserName;
    }

    /**
     * @return the machineUserPrincipalName, an empty one stored in place of null
     */
    @NonNull
    public String getMachineUserPrincipalName() {
        // A null value is replaced by an empty string and written back, so this getter changes
        // state and later reads see "".
        String machineUserPrincipalName = mMachineUserPrincipalName != null ? mMachineUserPrincipalName : "";
        this.mMachineUserPrincipalName = machineUserPrincipalName;
        return machineUserPrincipalName;
    }

    /**
     * @param machineUserPrincipalName the machineUserPrincipalName to set
     */
    public void setMachineUserPrincipalName(@NonNull String machineUserPrincipalName) {
        this.mMachineUserPrincipalName = machineUserPrincipalName;
    }

    /**
     * @return the rpDisplayName
     */
    @NonNull
    public String getRpDisplayName() {
        return mRpDisplayName;
    }

    /**
     * @param rpDisplayName the rpDisplayName to set
     */
    public void setRpDisplayName(@NonNull String rpDisplayName) {
        this.mRpDisplayName = rpDisplayName;
    }

    /**
     * @return the sessionId
     */
    @NonNull
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * @param sessionId
     *            the sessionId to set
     */
    public void setSessionId(@NonNull String sessionId) {
        this.mSessionId = sessionId;
    }

    /**
     * @return the sessionType
     */
    @NonNull
    public String getSessionType() {
        return mSessionType;
    }

    /**
     * @param sessionType the sessionType to set
     */
    public void setSessionType(@NonNull String sessionType) {
        this.mSessionType = sessionType;
    }

    /**
     * @return the version
     */
    public int getVersion() {
        return mVersion;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(int version) {
        this.mVersion = version;
    }

    /**
     * @return the links
     */
    @Nullable
    public List<Link> getLinks() {
        return mLinks;
    }

    /**
     * @param links
     *            the links
     */
    public void setLinks(@Nullable List<Link> links) {
        this.mLinks = links;
    }

    /**
     * @return the default_actions
     */
    @NonNull
    public DefaultActions getDefaultActions() {
        return mDefaultActions;
    }

    /**
     * @param defaultActions
     *            the default_actions
     */
    public void setDefaultActions(@NonNull DefaultActions defaultActions) {
        this.mDefaultActions = defaultActions;
    }

    /**
     * @return the negRelVer
     */
    @NonNull
    public String getNegRelVer() {
        return mNegRelVer;
    }

    /**
     * @param negRelVer
     *            the negRelVer to set
     */
    public void setNegRelVer(@NonNull String negRelVer) {
        this.mNegRelVer = negRelVer;
    }

    /**
     * Initialize.
     */
    private void init() {
        mMachineId = "";
        mMachineName = "";
        mMachineType = "";
        mMachineUserName = "";
        mMachineUserPrincipalName = "";
        mRpDisplayName = "";
        mSessionType = "";
        mSessionId = "";
        // Any int can later overwrite this through setVersion or JSON; isValid rejects values
        // above 4.
        mVersion = VERSION;
        mLinks = null;
        // Each payload gets its own DefaultActions instance, so no two payloads share one by
        // default.
        mDefaultActions = new DefaultActions();
        mNegRelVer = "";
    }
}
