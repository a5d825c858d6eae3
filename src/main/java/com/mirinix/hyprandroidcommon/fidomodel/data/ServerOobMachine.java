package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Contains machineId and rpAppId from the OOB process.
 */
@Keep
public class ServerOobMachine extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;
    @Expose
    @SerializedName("machineId")
    private String mMachineId;

    /**
     * Instantiates a new OOB machine.
     * <p>No required params!</p>
     */
    public ServerOobMachine() {
        this.init();
    }

    /**
     * A new OOB machine.
     *
     * @param machineId OOB machineId field
     * @param rpAppId   OOB rpAppId field
     */
    public ServerOobMachine(String machineId, String rpAppId) {
        // Both fields are first set to empty, then overwritten by the arguments. A null argument
        // therefore stays null and makes isValid return false.
        this.init();
        mMachineId = machineId;
        mRpAppId = rpAppId;
    }

    private void init() {
        mRpAppId = StringUtils.EMPTY;
        mMachineId = StringUtils.EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            // An exact class match means a ServerOobMachineV4 never equals a plain
            // ServerOobMachine with the same ids, which keeps equals symmetric with the subclass.
            if (obj == null || getClass() != obj.getClass()) {
                result = false;
            } else {
                ServerOobMachine temp = (ServerOobMachine) obj;
                result = new EqualsBuilder().append(mMachineId, temp.mMachineId)
                        .append(mRpAppId, temp.mRpAppId).isEquals();
            }
        }
        return result;
    }

    /**
     * Machine id from OOB
     *
     * @return machineId
     */
    public String getMachineId() {
        return mMachineId;
    }

    /**
     * RP's appId from OOB
     *
     * @return rpAppId
     */
    public String getRpAppId() {
        return mRpAppId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects share a hash.
        // HashCodeBuilder requires both seed numbers to be odd.
        return new HashCodeBuilder(17, 37).append(mMachineId)
                .append(mRpAppId).toHashCode();
    }

    @Override
    public boolean isValid() {
        // Null and empty both count as missing. An instance from the no-arg constructor stays
        // invalid until both setters get non-empty values.
        return !TextUtils.isEmpty(mMachineId) && !TextUtils.isEmpty(mRpAppId);
    }

    /**
     * Set OOB machine id from server response.
     *
     * @param machineId OOB machineId field
     */
    public void setMachineId(String machineId) {
        mMachineId = machineId;
    }

    /**
     * Set RP's identifier for the INSTALL from server response.
     *
     * @param rpAppId OOB rpAppId field
     */
    public void setRpAppId(String rpAppId) {
        mRpAppId = rpAppId;
    }

}
