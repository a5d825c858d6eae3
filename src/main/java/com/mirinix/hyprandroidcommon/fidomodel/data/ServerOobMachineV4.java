package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Contains machineId, rpAppId and machineUserName from the OOB process.
 */
@Keep
public class ServerOobMachineV4 extends ServerOobMachine {
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("machineUserName")
    private String mMachineUserName;
    @Nullable
    @Expose
    @SerializedName("negRelVer")
    private String mNegRelVer;

    /**
     * Instantiates a new OOB machine V4.
     */
    public ServerOobMachineV4() {
        // The implicit super() has already set the ids to empty; this call resets only the V4
        // fields.
        this.init();
    }

    /**
     * A new OOB machine V4.
     *
     * @param machineId       OOB machineId field
     * @param rpAppId         OOB rpAppId field
     * @param machineUserName OOB machineUserName field
     */
    public ServerOobMachineV4(@NonNull String machineId, @NonNull String rpAppId, @NonNull String machineUserName) {
        super(machineId, rpAppId);
        // This calls this class's private init, not the parent's, so the ids just set by super
        // survive. Only machineUserName and negRelVer are reset, and then machineUserName is
        // assigned.
        this.init();

        mMachineUserName = machineUserName;
    }

    private void init() {
        mMachineUserName = StringUtils.EMPTY;
        mNegRelVer = null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;

        if (this == obj) {
            result = true;
        } else if (obj == null || getClass() != obj.getClass()) {
            result = false;
        } else {
            ServerOobMachineV4 temp = (ServerOobMachineV4) obj;
            // The parent check compares machineId and rpAppId, and its class test passes because
            // both objects are V4. negRelVer may be null; two nulls compare equal.
            result = new EqualsBuilder().appendSuper(super.equals(obj))
                    .append(mMachineUserName, temp.mMachineUserName)
                    .append(mNegRelVer, temp.mNegRelVer)
                    .isEquals();
        }

        return result;
    }

    /**
     * Machine user name
     *
     * @return machineUserName
     */
    @NonNull
    public String getMachineUserName() {
        return mMachineUserName;
    }

    /**
     * Negotiated Relying Party version
     *
     * @return negRelVer
     */
    @Nullable
    public String getNegRelVer() {
        return mNegRelVer;
    }

    @Override
    public int hashCode() {
        // Mixes in the parent hash so that all four fields compared by equals also feed the hash.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mMachineUserName)
                .append(mNegRelVer)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // negRelVer plays no part in validity and may stay null.
        return super.isValid() && !TextUtils.isEmpty(mMachineUserName);
    }

    /**
     * Set machineUserName from server response.
     *
     * @param machineUserName OOB machine V4 version machineUserName field
     */
    public void setMachineUserName(@NonNull String machineUserName) {
        mMachineUserName = machineUserName;
    }

    /**
     * Sets negotiated Relying Party version
     *
     * @param negRelVer the NegRelVer
     */
    public void setNegRelVer(@Nullable String negRelVer) {
        mNegRelVer = negRelVer;
    }
}
