package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON wrapped, Gson serialized subclass of ServerOobSession.
 * It can parse and validate incoming FIDO JSON data input
 *
 */
@Keep
public class ServerOobFidoSetupSession extends ServerOobSession {
    private static final long serialVersionUID = 42L;

    /**
     * Machine identifier.
     */
    @Expose
    @SerializedName("machine")
    private String mMachine;

    /**
     * A machine user name, such as:
     * - Windows username
     * - OSX account username
     * - Linux account user name
     */

    @Expose
    @SerializedName("machineUserName")
    private String mMachineUserName;

    /**
     * Device ID identifier.
     */
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    /**
     * Builds a new Oob Fido session container.
     */
    public ServerOobFidoSetupSession() {
        init();
    }

    /**
     * Builds a new Oob Fido session container.
     *
     * @param sessionId       session ID associated with this object
     * @param machine         the machine information that is authenticating
     * @param machineUserName the username credentials of which user wants to validate to
     * @param deviceId        the deviceId that the user wants to validate to
     */
    public ServerOobFidoSetupSession(@NonNull String sessionId, @NonNull String machine, @NonNull String machineUserName, @NonNull String deviceId) {
        // The base constructor takes the session ID. init below clears only this class's fields,
        // so the ID is kept.
        super(sessionId);

        init();

        // The arguments replace the "" defaults set by init.
        mMachine = machine;
        mMachineUserName = machineUserName;
        mDeviceId = deviceId;
    }

    /**
     * Initialize and allocate fields.
     */
    private void init() {
        mMachine = "";
        mMachineUserName = "";
        mDeviceId = "";
    }

    /**
     * Tells whether two objects are commons.lang3 equal.
     *
     * @param o Reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument @nonResult {@code false} otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ServerOobFidoSetupSession that = (ServerOobFidoSetupSession) o;

        // Compares the session ID and the three fields. The fields are read directly, not through
        // the null-guarding getters. Other base-session fields are not compared.
        return new EqualsBuilder()
                .append(super.getSessionId(), that.getSessionId())
                .append(mMachine, that.mMachine)
                .append(mMachineUserName, that.mMachineUserName)
                .append(mDeviceId, that.mDeviceId)
                .isEquals();
    }

    /**
     * Gets the device id that the client forwarded.
     */
    @NonNull
    public String getDeviceId() {
        // Turns a null left by a setter or by deserialization into "" so the @NonNull contract
        // holds. Because the field itself is rewritten, an object that compared unequal to one
        // holding "" can compare equal after this call.
        if (mDeviceId == null) {
            mDeviceId = "";
        }

        return mDeviceId;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Hashes the same set of values that equals compares, so equal objects hash alike.
        return new HashCodeBuilder(17, 37)
                .append(super.getSessionId())
                .append(mMachine)
                .append(mMachineUserName)
                .append(mDeviceId)
                .toHashCode();
    }

    /**
     * Validates the object fields against inconsistencies.
     * If the method succeeds, it means that the object fields
     * can be trusted and further processed.
     *
     * @return true on success, false on failure.
     */
    @Override
    public boolean isValid() {
        // The machine user name is not checked, so an empty one passes. A null or "" machine or
        // deviceId fails, as does a failing base-session check.
        return super.isValid()
                && !TextUtils.isEmpty(mMachine)
                && !TextUtils.isEmpty(mDeviceId);
    }

    /**
     * Sets the device identifier that the user wants to authenticate to.
     *
     * @param deviceId requested deviceId.
     */
    public void setDeviceId(@NonNull String deviceId) {
        // Stores null as given. getDeviceId later maps it to "".
        mDeviceId = deviceId;
    }

    /**
     * Gets the machine information that is authenticating.
     *
     * @return requested machine.
     */
    @NonNull
    public String getMachine() {
        // Same null-to-"" rewrite as getDeviceId, with the same effect on equals and hashCode.
        if (mMachine == null) {
            mMachine = "";
        }

        return mMachine;
    }

    /**
     * Sets the machine (or process) that is requesting the authentication.
     *
     * @param machine requested machine
     */
    public void setMachine(@NonNull String machine) {
        mMachine = machine;
    }

    /**
     * Gets the username that the user is using for authentication.
     *
     * @return the machine credential username.
     */
    @NonNull
    public String getMachineUserName() {
        // Same null-to-"" rewrite as getDeviceId, with the same effect on equals and hashCode.
        if (mMachineUserName == null) {
            mMachineUserName = "";
        }

        return mMachineUserName;
    }

    /**
     * Sets the machine user name.
     * The user name is the user corresponding to the machine specified.
     *
     * @param machineUserName the machine user name.
     */
    public void setMachineUserName(@NonNull String machineUserName) {
        mMachineUserName = machineUserName;
    }
}
