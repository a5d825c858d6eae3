/*
 * Holds a version-4 lock message as a Gson-mapped JSON object, tying a session to a relying-party
 * app id, a device, a machine and a machine user name. Both constructors run init first, so every
 * string starts empty rather than null and the version starts at 4. The five-argument constructor
 * then overwrites the strings. equals and hashCode use the same six fields, so two instances built
 * from the same values are equal and share a hash.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsLockV4 extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;

    /**
     * Copied into mVersion by init, so a fresh instance reports 4 until setVersion or parsed data
     * replaces it.
     */
    private static final int VERSION = 4;

    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("machineId")
    private String mMachineId;

    @Expose
    @SerializedName("machineUserName")
    private String mMachineUserName;

    //constructor for class, create new object and initialize it
    public ServerOobVersionedDeviceWsLockV4()
    {
        // When Gson builds an instance through this no-argument constructor, any field absent from
        // the JSON keeps the empty-string default that init set.
        init();
    }

    //constructor for class, create new object and initialize it
    public ServerOobVersionedDeviceWsLockV4(String sessionId, String serviceId,
                                            String deviceId, String machineId, String machineUserName)
    {
        init();
        mSessionId = sessionId;
        // The serviceId argument is stored in the rpAppId field, so it is serialized under the
        // "rpAppId" key.
        mRpAppId = serviceId;
        mDeviceId = deviceId;
        mMachineId = machineId;
        mMachineUserName = machineUserName;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Because this compares exact runtime classes, a subclass instance never equals an
        // instance of this class, even with identical field values.
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }

        ServerOobVersionedDeviceWsLockV4 typedObj = (ServerOobVersionedDeviceWsLockV4)obj;
        // Every field must match, version included. Strings are compared with equals, so two nulls
        // match but null and "" do not.
        return new EqualsBuilder()
                .append(mVersion, typedObj.mVersion)
                .append(mSessionId, typedObj.mSessionId)
                .append(mRpAppId, typedObj.mRpAppId)
                .append(mDeviceId, typedObj.mDeviceId)
                .append(mMachineId, typedObj.mMachineId)
                .append(mMachineUserName, typedObj.mMachineUserName)
                .isEquals();
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId()
    {
        return mDeviceId;
    }

    /**
     * @return the machineId
     */
    public String getMachineId()
    {
        return mMachineId;
    }

    /**
     * @return the machineUserName
     */
    public String getMachineUserName()
    {
        return mMachineUserName;
    }

    /**
     * @return the mRpAppId
     */
    public String getRpAppId()
    {
        return mRpAppId;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId()
    {
        return mSessionId;
    }

    /**
     * @return the version
     */
    public int getVersion()
    {
        return mVersion;
    }

    @Override
    public int hashCode()
    {
        // 17 is the starting total and 37 the multiplier, and the library requires both to be odd.
        // Each append multiplies the running total by 37 and adds the field's hash, with a null
        // field adding 0, so the order of the appends changes the result.
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
                .append(mSessionId)
                .append(mRpAppId)
                .append(mDeviceId)
                .append(mMachineId)
                .append(mMachineUserName)
                .toHashCode();
    }

    /**
     * Initializes default values for this Object.
     */
    public void init()
    {
        // This method is public, so calling it on a filled object resets it to version 4 with all
        // strings empty.
        mVersion = VERSION;
        mSessionId = "";
        mRpAppId = "";
        mDeviceId = "";
        mMachineId = "";
        mMachineUserName = "";
    }

    /**
     * @param deviceId The deviceId to set.
     */
    public void setDeviceId(String deviceId)
    {
        this.mDeviceId = deviceId;
    }

    /**
     * @param machineId The machineId to set.
     */
    public void setMachineId(String machineId)
    {
        this.mMachineId = machineId;
    }

    /**
     * @param machineUserName The machineUserName to set.
     */
    public void setMachineUserName(String machineUserName)
    {
        this.mMachineUserName = machineUserName;
    }

    /**
     * @param rpAppId The rpAppId to set.
     */
    public void setRpAppId(String rpAppId)
    {
        this.mRpAppId = rpAppId;
    }

    /**
     * @param sessionId The sessionId to set.
     */
    public void setSessionId(String sessionId)
    {
        this.mSessionId = sessionId;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion(int version)
    {
        // Nothing checks this value, so the serialized version can differ from 4.
        this.mVersion = version;
    }

}
