package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A body of a versioned update push token request
 */
@Keep
public class ServerOobVersionedUpdatePushToken extends BaseJsonObject {

    /**
     * A Serializable class should define a static final field named serialVersionUID
     * That field should be of type "long".
     */
    @SuppressWarnings(value = "unused")
    private static final long serialVersionUID = 42L;

    /**
     * Placed in mVersion by init, so both constructors send version 4 unless setVersion is called.
     */
    private static final int VERSION = 4;

    /**
     * <pre>
     * "version": 4 // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("version")
    @Expose
    private int mVersion;

    /**
     * <pre>
     * "deviceId": "..." // null
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("deviceId")
    @Expose
    private String mDeviceId;

    /**
     * <pre>
     * "machineId": "..." // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("machineId")
    @Expose
    private String mMachineId;

    /**
     * <pre>
     * "machineUsername": "..." // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("machineUsername")
    @Expose
    private String mMachineUsername;

    /**
     * <pre>
     * "newTokenHMAC": "..." // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("newTokenHMAC")
    @Expose
    private String mNewTokenHMAC;

    /**
     * <pre>
     * "newTokenValue": "..." // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("newTokenValue")
    @Expose
    private String mNewTokenValue;

//==================================================================================================
//	private informational methods
//==================================================================================================
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ServerOobVersionedUpdatePushToken other = (ServerOobVersionedUpdatePushToken)obj;
        // All six fields take part, and two null values in the same field count as equal.
        return new EqualsBuilder()
                .append(mVersion, other.mVersion)
                .append(mDeviceId, other.mDeviceId)
                .append(mMachineId, other.mMachineId)
                .append(mMachineUsername, other.mMachineUsername)
                .append(mNewTokenHMAC, other.mNewTokenHMAC)
                .append(mNewTokenValue, other.mNewTokenValue)
                .isEquals();
    }//equals

    @Override
    public int hashCode() {
        // Covers the same six fields as equals, only in another order, so equal objects still hash
        // equal. HashCodeBuilder folds each field in as total * 37 + hash, so reordering these
        // appends changes every hash value.
        return new HashCodeBuilder(17, 37)
                .append(mDeviceId)
                .append(mMachineId)
                .append(mMachineUsername)
                .append(mNewTokenHMAC)
                .append(mNewTokenValue)
                .append(mVersion)
                .toHashCode();
    }//hashCode

//==================================================================================================
//	public constructors
//==================================================================================================
    /**
     * Standard Constructor
     */
    public ServerOobVersionedUpdatePushToken() {
        super();
        init();
    }//ServerOobVersionedUpdatePushToken

    /**
     * Constructor with parameters
     * @param deviceId
     * @param machineId
     * @param machineUsername
     * @param newTokenHMAC
     * @param newTokenValue
     */
    public ServerOobVersionedUpdatePushToken(String deviceId, String machineId, String machineUsername, String newTokenHMAC, String newTokenValue) {
        super();
        // init runs first so these assignments win over its empty-string defaults. Any argument
        // passed as null stays null here, deviceId included.
        init();
        mDeviceId = deviceId;
        mMachineId = machineId;
        mMachineUsername = machineUsername;
        mNewTokenHMAC = newTokenHMAC;
        mNewTokenValue = newTokenValue;
    }//ServerOobVersionedUpdatePushToken

    /**
     * Initialize these instance objects
     */
    private void init() {
        // Every string field starts as an empty string, not null. With Gson's default settings a
        // null field is left out of the JSON, while these are written as "".
        mDeviceId = "";
        mMachineId = "";
        mMachineUsername = "";
        mNewTokenHMAC = "";
        mNewTokenValue = "";
        // Version is set in init rather than at the field, which keeps both constructors on the
        // same value.
        mVersion = VERSION;
    }//init

//==================================================================================================
//	accessors/mutators
//==================================================================================================

    /**
     * <pre>
     * "deviceId": "..." // null
     * </pre>
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * <pre>
     * "machineId": "..." // required
     * </pre>
     */
    public String getMachineId() {
        return mMachineId;
    }

    /**
     * <pre>
     * "machineUsername": "..." // required
     * </pre>
     */
    public String getMachineUsername() {
        return mMachineUsername;
    }

    /**
     * <pre>
     * "newTokenHMAC": "..." // required
     * </pre>
     */
    public String getNewTokenHMAC() {
        return mNewTokenHMAC;
    }

    /**
     * <pre>
     * "newTokenValue": "..." // required
     * </pre>
     */
    public String getNewTokenValue() {
        return mNewTokenValue;
    }

    /**
     * <pre>
     * "version": 4 // required
     * </pre>
     */
    public int getVersion() {
        return mVersion;
    }

    /**
     * <pre>
     * "deviceId": "..." // null
     * </pre>
     */
    public void setDeviceId(String deviceId) {
        // Stored as given, and null is accepted, matching the deviceId field notes.
        mDeviceId = deviceId;
    }

    /**
     * <pre>
     * "machineId": "..." // required
     * </pre>
     */
    public void setMachineId(String machineId) {
        mMachineId = machineId;
    }

    /**
     * <pre>
     * "machineUsername": "..." // required
     * </pre>
     */
    public void setMachineUsername(String machineUsername) {
        mMachineUsername = machineUsername;
    }

    /**
     * <pre>
     * "newTokenHMAC": "..." // required
     * </pre>
     */
    public void setNewTokenHMAC(String newTokenHMAC) {
        mNewTokenHMAC = newTokenHMAC;
    }

    /**
     * <pre>
     * "newTokenValue": "..." // required
     * </pre>
     */
    public void setNewTokenValue(String newTokenValue) {
        mNewTokenValue = newTokenValue;
    }

    /**
     * <pre>
     * "version": 4 // required
     * </pre>
     */
    public void setVersion(int version) {
        // Overrides the value init set. Both equals and hashCode include the version.
        mVersion = version;
    }
}
