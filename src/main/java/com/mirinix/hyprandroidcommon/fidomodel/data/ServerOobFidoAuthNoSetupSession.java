/*
 * Session model for out-of-band FIDO authentication without setup, extending ServerOobSessionBase
 * with a Gson-mapped "deviceId" string. Both constructors go through init(), which sets the device
 * ID to "" before the one-argument constructor overwrites it, so a default instance holds an empty
 * string rather than null. isValid() needs the base session to be valid and the device ID to be
 * non-empty. equals and hashCode use only the device ID. Each method also rewrites two static ints
 * shared by all instances, each as a sum modulo 128.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep // DO NOT REMOVE need for proguard
public class ServerOobFidoAuthNoSetupSession extends ServerOobSessionBase {
    /**
     * Control-flow state shared by all instances
     */
    private static int sFlowCounter = 1;
    private static int sFlowToken;
    /**
     * Serial UID for class
     */
    private static final long serialVersionUID = 42l;
    /**
     * deviceId
     */
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    /**
     * Default constructor
     */
    public ServerOobFidoAuthNoSetupSession() {
        init();
    }

    /**
     * Initialize fields
     * @param deviceID device ID
     */
    public ServerOobFidoAuthNoSetupSession(String deviceID) {
        init();
        // Assigned after init(), so the caller's ID replaces the empty default; a null argument is
        // stored as null and later makes isValid() return false.
        mDeviceId = deviceID;
    }

    /**
     * Initialization of object
     */
    private void init() {
        int counter = sFlowCounter;
        mDeviceId = "";
        sFlowToken = (counter + 31) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            sFlowCounter = (sFlowToken + 89) % 128;
            return true;
        }
        if (obj == null) return false;

        int step = sFlowCounter + 9;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = obj.getClass();
            int fault = 72 / 0;
            if (ownClass != otherClass) return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        ServerOobFidoAuthNoSetupSession that = (ServerOobFidoAuthNoSetupSession) obj;

        // Inherited session fields are not compared, so two instances with the same device ID but
        // different base-session data are equal; hashCode matches this by hashing only the device
        // ID.
        boolean equal = new EqualsBuilder()
                .append(mDeviceId, that.mDeviceId)
                .isEquals();
        sFlowToken = (sFlowCounter + 111) % 128;
        return equal;
    }

    /**
     * Obtain property
     * @return value of property
     */
    public String getDeviceId() {
        // Chained assignment: sFlowCounter and step both receive (sFlowToken + 45) % 128, and step
        // feeds the next update.
        int step = sFlowCounter = (sFlowToken + 45) % 128;
        String deviceId = mDeviceId;
        sFlowToken = (step + 27) % 128;
        return deviceId;
    }

    @Override
    public int hashCode() {
        int hash = new HashCodeBuilder(17, 37)
                .append(mDeviceId)
                .toHashCode();
        int step = sFlowCounter + 115;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            int fault = 37 / 0;
        }
        return hash;
    }

    @Override
    public boolean isValid() {
        sFlowToken = (sFlowCounter + 3) % 128;
        boolean valid = super.isValid();
        // result stays false unless all of the following pass: the base session is valid, the
        // device ID is neither null nor empty (TextUtils.isEmpty treats both as empty), and the
        // step is odd. For example, with sFlowCounter at 1, sFlowToken becomes 4 and step is 93,
        // which is odd, so a valid session with an ID returns true.
        boolean result = false;

        if (valid) {
            sFlowCounter = (sFlowToken + 25) % 128;
            if (!TextUtils.isEmpty(mDeviceId)) {
                int step = sFlowToken + 89;
                sFlowCounter = step % 128;
                if (step % 2 != 0) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Setting property
     * @param deviceId new value of property
     */
    public void setDeviceId(String deviceId) {
        int token = sFlowToken;
        // Stored as given with no check; a null or empty value is only caught later by isValid().
        mDeviceId = deviceId;
        int step = token + 23;
        sFlowCounter = step % 128;

        if (step % 2 == 0) {
            int fault = 50 / 0;
        }
    }
}
