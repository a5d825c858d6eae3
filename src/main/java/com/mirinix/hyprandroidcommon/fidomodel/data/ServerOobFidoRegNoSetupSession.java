package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON wrapped, Gson serialized subclass of ServerOobSessionBase.
 * It can parse and validate incoming FIDO JSON data input
 *
 */
@Keep
public class ServerOobFidoRegNoSetupSession extends ServerOobSessionBase {
    private static final long serialVersionUID = 42L;

    /**
     * Device identifier, if the client forwarded it.
     */
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    /**
     * Builds a new Oob Fido No Setup session container.
     */
    public ServerOobFidoRegNoSetupSession() {
        // deviceId starts as "", so a default or Gson-built instance that lacks the key fails
        // isValid until it is set.
        init();
    }

    /**
     * Builds a new Oob Fido No Setup session container.
     */
    public ServerOobFidoRegNoSetupSession(String deviceId) {
        init();

        // There is no null check. A null deviceId is kept and makes isValid return false.
        mDeviceId = deviceId;
    }

    /**
     * Init all fields and allocate objects.
     */
    private void init() {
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

        final ServerOobFidoRegNoSetupSession that = (ServerOobFidoRegNoSetupSession) o;

        // Equality and the hash use only deviceId. Base-session fields take no part, so two
        // sessions with the same deviceId are equal even when their base fields differ.
        return new EqualsBuilder().append(mDeviceId, that.mDeviceId).isEquals();
    }

    /**
     * Returns a hash code for this object.
     *
     * @return hash code value for this object.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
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
        // The base-session checks must pass too. A deviceId of null or "" fails.
        return super.isValid()
                && !TextUtils.isEmpty(mDeviceId);
    }

    /**
     * Gets the device id of the client that is involved in the auth.
     *
     * @return requested device id.
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Sets the device id of the client involved in the auth.
     *
     * @param deviceId the requested client ID.
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

}
