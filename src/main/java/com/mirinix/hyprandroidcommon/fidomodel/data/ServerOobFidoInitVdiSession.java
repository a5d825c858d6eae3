package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON wrapped, Gson serialized subclass of ServerOobSessionBase.
 * It can parse and validate incoming VDI-based JSON data input
 *
 */
@Keep
public class ServerOobFidoInitVdiSession extends ServerOobSessionBase {
    /**
     * Changing this value makes previously serialized instances of this class fail to load through
     * Java serialization.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Machine identifier, needed for VDI-based authentication.
     */
    @Expose
    @SerializedName("machine")
    private String mMachine;

    /**
     * DeviceId identifier, needed for VDI-based authentication.
     */
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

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
     * Builds a new Oob Fido VDI session container.
     */
    public ServerOobFidoInitVdiSession() {
        // Every field starts as "", so an instance built here and filled by Gson keeps "" for any
        // key missing from the JSON, and isValid then returns false.
        init();
    }

    /**
     * Builds a new Oob Fido VDI initialize session container.
     *
     * @param machine         the machine information that is authenticating
     * @param deviceId        the deviceId that the user wants to validate to
     * @param machineUserName the username credentials of which user wants to validate to
     */
    public ServerOobFidoInitVdiSession(@NonNull String machine, @NonNull String deviceId, @NonNull String machineUserName) {
        // The fields are cleared first and then replaced, so the arguments always win.
        init();
        mMachine = machine;
        mDeviceId = deviceId;
        mMachineUserName = machineUserName;
    }

    /**
     * Initializes and allocates all fields.
     */
    private void init() {
        mMachine = "";
        mDeviceId = "";
        mMachineUserName = "";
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

        final ServerOobFidoInitVdiSession that = (ServerOobFidoInitVdiSession) o;

        // Base-session equality is part of the result. The getClass check means an instance never
        // equals a parent or subclass instance with the same fields.
        return new EqualsBuilder().appendSuper(super.equals(o))
                .append(mMachine, that.mMachine)
                .append(mDeviceId, that.mDeviceId)
                .append(mMachineUserName, that.mMachineUserName)
                .isEquals();
    }

    /**
     * Returns a hash code for this object.
     *
     * @return hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Folds in the base hash so that objects equal under equals above also hash alike.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mMachine)
                .append(mDeviceId)
                .append(mMachineUserName)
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
        // TextUtils.isEmpty is true for null and for "", so either value in any of the three
        // fields fails; whitespace such as " " passes. Only these three fields are checked here,
        // and super.isValid() is not called.
        return !TextUtils.isEmpty(mMachine) && !TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(mMachineUserName);
    }

    /**
     * Gets the device identifier that the user wants to authenticate to.
     *
     * @return requested deviceId.
     */
    @NonNull
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Sets the device identifier that the user wants to authenticate to.
     *
     * @param deviceId requested deviceId.
     */
    public void setDeviceId(@NonNull String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Gets the machine information that is authenticating.
     *
     * @return requested machine.
     */
    @NonNull
    public String getMachine() {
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
