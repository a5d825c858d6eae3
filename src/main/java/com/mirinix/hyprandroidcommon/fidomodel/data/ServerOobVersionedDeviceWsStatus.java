/*
 * Carries a version-1 status query for a device under a relying-party app id, with a device
 * release version string, mapped to JSON keys by Gson. Both constructors call init, so the version
 * starts at 1 and every string starts empty; the three-argument constructor then sets the strings.
 * isValid accepts the object only when both the device id and the rp app id are non-empty. A
 * default-constructed instance therefore stays invalid until both of those setters are called.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsStatus extends BaseJsonObject
{
	private static final long serialVersionUID = 42L;
	
	/**
	 * Copied into mVersion by init; setVersion can later replace it.
	 */
	private static final int VERSION = 1;

    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;

    @Expose
    @SerializedName("deviceRelVer")
    private String mDeviceRelVer;

    //constructor for class, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatus()
    {
    	super();
        init();
    }

    //constructor for class, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatus(@NonNull String deviceId,
                                            @NonNull String rpAppId, @NonNull String deviceRelVer) 
    {
        super();
    	// init runs before the assignments, so the arguments override the empty defaults.
    	init();
        this.mDeviceId = deviceId;
        this.mRpAppId = rpAppId;
        this.mDeviceRelVer = deviceRelVer;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // This is an exact-class test, so subclass instances never equal an instance of this
        // class.
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }

        ServerOobVersionedDeviceWsStatus typedObj = (ServerOobVersionedDeviceWsStatus)obj;
        return new EqualsBuilder()
                .append(mVersion, typedObj.mVersion)
        		.append(mDeviceId, typedObj.mDeviceId)
                .append(mRpAppId, typedObj.mRpAppId)
                .append(mDeviceRelVer, typedObj.mDeviceRelVer)
                .isEquals();
    }

    /**
     * @return the deviceId
     */
    public @NonNull
    String getDeviceId()
    {
        return mDeviceId;
    }

    /**
     * @return the deviceRelVer
     */
    public @NonNull
    String getDeviceRelVer()
    {
        return mDeviceRelVer;
    }

    /**
     * @return the mRpAppId
     */
    public @NonNull 
    String getRpAppId() {
        return mRpAppId;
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
        // Hashes the same four fields that equals compares, in the same order, so equal objects
        // always get equal hashes.
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
        		.append(mDeviceId)
                .append(mRpAppId)
                .append(mDeviceRelVer)
                .toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid()
    {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either field set to
        // "" or null fails validation. mDeviceRelVer and mVersion are not checked. For example,
        // ("dev1", "app1", "") is valid, while ("dev1", "", "5") is not.
        if(TextUtils.isEmpty(this.mDeviceId) 
                || TextUtils.isEmpty(this.mRpAppId))
        {
            return false;
        }
        return true;
    }

    /**
     * Initializes default values for this Object.
     */
    private void init()
    {
        // init is private, so only the constructors apply these defaults; there is no public
        // reset.
        this.mVersion = VERSION;
        this.mDeviceId = "";
        this.mRpAppId = "";
        this.mDeviceRelVer = "";
    }

    /**
     * @param deviceId The deviceId to set.
     */
    public void setDeviceId(@NonNull String deviceId)
    {
        this.mDeviceId = deviceId;
    }

    /**
     * @param deviceRelVer The deviceRelVer to set.
     */
    public void setDeviceRelVer(@NonNull String deviceRelVer)
    {
        this.mDeviceRelVer = deviceRelVer;
    }

    /**
     * @param rpAppId The rpAppid to set.
     */
    public void setRpAppId(@NonNull String rpAppId)
    {
        this.mRpAppId = rpAppId;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion(int version)
    {
        this.mVersion = version;
    }
}
