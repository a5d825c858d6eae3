/*
 * Holds the desktop single sign-on data sent in an authorization completion request, which Gson
 * serializes under the keys rpAppId, machineUsername and hmac. All three values come from the only
 * constructor and can be replaced through the setters. This class defines no equals, hashCode or
 * isValid override.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso extends BaseJsonObject {
    private static final long serialVersionUID = 42;

    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;

    @Expose
    @SerializedName("machineUsername")
    private String mMachineUsername;

    @Expose
    @SerializedName("hmac")
    private String mHmac;

    /**
     * No init step runs, so each field holds exactly the argument passed. With no no-argument
     * constructor, code that creates an instance must supply all three values.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso(@NonNull String rpAppId, @NonNull String machineUsername, @NonNull String hmac) {
        super();
        mRpAppId = rpAppId;
        mMachineUsername = machineUsername;
        mHmac = hmac;
    }

    @NonNull
    public String getHmac() {
        return mHmac;
    }

    @NonNull
    public String getMachineUsername() {
        return mMachineUsername;
    }

    @NonNull
    public String getRpAppId() {
        return mRpAppId;
    }

    public void setHmac(@NonNull String hmac) {
        mHmac = hmac;
    }

    public void setMachineUsername(@NonNull String machineUsername) {
        mMachineUsername = machineUsername;
    }

    public void setRpAppId(@NonNull String rpAppId) {
        mRpAppId = rpAppId;
    }
}
