/*
 * Holds a smaller out-of-band setup payload that Gson maps through the @Expose fields under their
 * @SerializedName keys, without a display name, negotiated version or principal name field. It
 * extends BaseJsonObject directly, so it shares no fields or code with
 * ServerOobVersionedDeviceSetupPayloadBase. The constructor runs init, giving empty strings,
 * version 1, null links and a new DefaultActions, which remain for keys missing from parsed JSON.
 * isValid checks only the six identifying strings, and equals and hashCode cover all nine exposed
 * fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * V1 Payload base for OOB operations that do not include the RP display name.
 */
@Keep
public class ServerOobVersionedDeviceSetupPayloadV1 extends BaseJsonObject {
    /**
     * Default written into mVersion by init; nothing in this class bounds the version.
     */
    private static final int VERSION = 1;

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
     * Null by default, and isValid does not check it.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    @Expose
    @SerializedName("defaultActions")
    private DefaultActions mDefaultActions;

    public ServerOobVersionedDeviceSetupPayloadV1() {

        // init sets each string to "" instead of null, so the getters return empty strings on a
        // fresh object.
        this.init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid() {
        // Has the same six-string check as the base payload but no version bound, so any int
        // version is accepted; a fresh object fails because init leaves every string empty.
        return !TextUtils.isEmpty(mMachineId) && !TextUtils.isEmpty(mMachineName) && !TextUtils.isEmpty(mMachineType) && !TextUtils.isEmpty(mMachineUserName) && !TextUtils.isEmpty(mSessionType) && !TextUtils.isEmpty(mSessionId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {

        if(this == obj) {
            return true;
        }
        // Exact class comparison means an instance of a subclass never equals a plain V1 instance.
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ServerOobVersionedDeviceSetupPayloadV1 rhs = (ServerOobVersionedDeviceSetupPayloadV1) obj;

        // Covers the same nine fields as hashCode, so equal payloads hash alike; links and default
        // actions are compared through their own equals methods.
        return new EqualsBuilder()
                .append(mVersion, rhs.mVersion)
                .append(mMachineId, rhs.mMachineId)
                .append(mMachineName, rhs.mMachineName)
                .append(mMachineType, rhs.mMachineType)
                .append(mMachineUserName, rhs.mMachineUserName)
                .append(mSessionType, rhs.mSessionType)
                .append(mSessionId, rhs.mSessionId)
                .append(mLinks, rhs.mLinks)
                .append(mDefaultActions, rhs.mDefaultActions)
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
            .append(mSessionType)
            .append(mSessionId)
            .append(mVersion)
            .append(mLinks)
            .append(mDefaultActions)
            .toHashCode();
    }

    /**
     * @return the machineId
     */
    public String getMachineId() {
        return mMachineId;
    }

    /**
     * @param machineId the machineId to set
     */
    public void setMachineId(String machineId) {
        this.mMachineId = machineId;
    }

    /**
     * @return the machineName
     */
    public String getMachineName() {
        return mMachineName;
    }

    /**
     * @param machineName the machineName to set
     */
    public void setMachineName(String machineName) {
        this.mMachineName = machineName;
    }

    /**
     * @return the machineType
     */
    public String getMachineType() {
        return mMachineType;
    }

    /**
     * @param machineType the machineType to set
     */
    public void setMachineType(String machineType) {
        this.mMachineType = machineType;
    }

    /**
     * @return the machineUserName
     */
    public String getMachineUserName() {
        return mMachineUserName;
    }

    /**
     * @param machineUserName the machineUserName to set
     */
    public void setMachineUserName(String machineUserName) {
        this.mMachineUserName = machineUserName;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * @param sessionId
     *            the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    /**
     * @return the sessionType
     */
    public String getSessionType() {
        return mSessionType;
    }

    /**
     * @param sessionType the sessionType to set
     */
    public void setSessionType(String sessionType) {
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
        // Any int is stored, and isValid never reads it.
        this.mVersion = version;
    }

    /**
     * @return the links
     */
    public List<Link> getLinks() {
        return mLinks;
    }

    /**
     * @param links
     *            the links
     */
    public void setLinks(List<Link> links) {
        this.mLinks = links;
    }

    /**
     * @return the default_actions
     */
    public DefaultActions getDefaultActions() {
        return mDefaultActions;
    }

    /**
     * @param defaultActions
     *            the default_actions
     */
    public void setDefaultActions(DefaultActions defaultActions) {
        // No null check here, so a null passed in is stored and returned later by
        // getDefaultActions.
        this.mDefaultActions = defaultActions;
    }

    /**
     * Initialize.
     */
    private void init() {
        mMachineId = "";
        mMachineName = "";
        mMachineType = "";
        mMachineUserName = "";
        mSessionType = "";
        mSessionId = "";
        // Version 1 from VERSION, where the base payload defaults to 3.
        mVersion = VERSION;
        mLinks = null;
        // A fresh DefaultActions per payload, so instances do not share one by default.
        mDefaultActions = new DefaultActions();
    }
}
