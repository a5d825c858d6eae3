/*
 * Versioned deregistration request naming a device, the machines to remove it from and a session
 * id, serialized by Gson under the keys shown. Each constructor goes through init() first, which
 * fixes version 1 and fills every field with an empty default. The three-argument constructor then
 * stores its arguments as given, including null. isValid() decides whether the request has enough
 * to send, and equals/hashCode cover all four serialized fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsDeregister extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    /**
     * Default written into mVersion by init(); setVersion can replace it afterwards.
     */
    private static final int VERSION = 1;

    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("machines")
    private List<ServerOobMachine> mMachines;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    public ServerOobVersionedDeviceWsDeregister() {
        init();
    }

    public ServerOobVersionedDeviceWsDeregister(String deviceId, List<ServerOobMachine> machines, String sessionId) {
        init();

        mDeviceId   = deviceId;
        // The list is stored by reference, so later changes the caller makes to it show up in this
        // request and in its equals/hashCode.
        mMachines   = machines;
        mSessionId  = sessionId;
    }

    private void init() {
        mVersion    = VERSION;

        mDeviceId   = "";
        mMachines   = new ArrayList<>();
        mSessionId  = "";
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        ServerOobVersionedDeviceWsDeregister that = (ServerOobVersionedDeviceWsDeregister) obj;

        // Version takes part in equality, so two requests that differ only in version are unequal.
        return new EqualsBuilder()
                .append(mVersion, that.mVersion)
                .append(mDeviceId, that.mDeviceId)
                .append(mMachines, that.mMachines)
                .append(mSessionId, that.mSessionId)
                .isEquals();
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public List<ServerOobMachine> getMachines() {
        return mMachines;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getVersion() {
        return mVersion;
    }

    @Override public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
                .append(mDeviceId)
                .append(mMachines)
                .append(mSessionId)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // True only with a non-empty device id and at least one machine; for example deviceId ""
        // or an empty machines list yields false, while an empty or null session id is not
        // checked.
        return !(TextUtils.isEmpty(mDeviceId) || (null == mMachines || mMachines.size() <= 0));
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setMachines(List<ServerOobMachine> machines) {
        mMachines = machines;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setVersion(int version) {
        mVersion = version;
    }
}
