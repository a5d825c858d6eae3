package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRegStartRespClient extends BaseJsonObject {
    private static final long serialVersionUID = 42;

    @Expose
    @SerializedName("actionId")
    @NonNull
    private String mActionId;

    @Expose
    @SerializedName("machineId")
    @NonNull
    private String mMachineId;

    @Expose
    @SerializedName("machineName")
    @NonNull
    private String mMachineName;

    @Expose
    @SerializedName("machineType")
    @NonNull
    private String mMachineType;

    @Expose
    @SerializedName("machineUserName")
    @NonNull
    private String mMachineUserName;

    @Expose
    @SerializedName("rpAppId")
    @NonNull
    private String mRpAppId;

    @Expose
    @SerializedName("rpUrl")
    @NonNull
    private String mRpUrl;

    @Expose
    @SerializedName("sessionType")
    @NonNull
    private String mSessionType;

    @Expose
    @SerializedName("version")
    @NonNull
    private String mVersion;

    public AsyncRegStartRespClient() {
        init();
    }

    /**
     * Runs from the only constructor; since a parser that uses the no-arg constructor then
     * overwrites only the keys present, any key absent from the JSON stays "".
     */
    private void init() {
        mActionId = "";
        mMachineId = "";
        mMachineName = "";
        mMachineType = "";
        mMachineUserName = "";
        mRpAppId = "";
        mRpUrl = "";
        mSessionType = "";
        mVersion = "";
    }

    /**
     * Once this getter has stored "" in place of null, a later serialization writes "" for
     * actionId instead of omitting it, since Gson skips null fields by default.
     */
    @NonNull
    public String getActionId() {
        if (null == mActionId) {
            mActionId = "";
        }
        return mActionId;
    }

    @NonNull
    public String getMachineId() {
        if (null == mMachineId) {
            mMachineId = "";
        }
        return mMachineId;
    }

    @NonNull
    public String getMachineName() {
        if (null == mMachineName) {
            mMachineName = "";
        }
        return mMachineName;
    }

    @NonNull
    public String getMachineType() {
        if (null == mMachineType) {
            mMachineType = "";
        }
        return mMachineType;
    }

    @NonNull
    public String getMachineUserName() {
        if (null == mMachineUserName) {
            mMachineUserName = "";
        }
        return mMachineUserName;
    }

    /**
     * rpAppId and rpUrl are kept verbatim; nothing here checks that rpUrl parses as a URL, so an
     * empty string is a possible value.
     */
    @NonNull
    public String getRpAppId() {
        if (null == mRpAppId) {
            mRpAppId = "";
        }
        return mRpAppId;
    }

    @NonNull
    public String getRpUrl() {
        if (null == mRpUrl) {
            mRpUrl = "";
        }
        return mRpUrl;
    }

    @NonNull
    public String getSessionType() {
        if (null == mSessionType) {
            mSessionType = "";
        }
        return mSessionType;
    }

    @NonNull
    public String getVersion() {
        if (null == mVersion) {
            mVersion = "";
        }
        return mVersion;
    }

    public void setActionId(@NonNull String actionId) {
        mActionId = actionId;
    }

    public void setMachineId(@NonNull String machineId) {
        mMachineId = machineId;
    }

    public void setMachineName(@NonNull String machineName) {
        mMachineName = machineName;
    }

    public void setMachineType(@NonNull String machineType) {
        mMachineType = machineType;
    }

    public void setMachineUserName(@NonNull String machineUserName) {
        mMachineUserName = machineUserName;
    }

    public void setRpAppId(@NonNull String rpAppId) {
        mRpAppId = rpAppId;
    }

    public void setRpUrl(@NonNull String rpUrl) {
        mRpUrl = rpUrl;
    }

    public void setSessionType(@NonNull String sessionType) {
        mSessionType = sessionType;
    }

    public void setVersion(@NonNull String version) {
        mVersion = version;
    }
}
