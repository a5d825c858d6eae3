/*
 * Request body that adds an unlock type string to the inherited open-request payload and stamps
 * version 4. Both constructors run init() first, so the no-argument form leaves an empty unlock
 * type and the two-argument form overwrites it afterwards. Equality and hashing combine the
 * superclass result with the unlock type.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeUnlockV4 extends ServerOobVersionedDeviceWsAuthorizeUnlockV1 {
    private static final long serialVersionUID = 42L;

    private static final int VERSION = 4;

    @Expose
    @SerializedName("unlockType")
    private String mUnlockType;

    public ServerOobVersionedDeviceWsAuthorizeUnlockV4() {
        init();
    }

    public ServerOobVersionedDeviceWsAuthorizeUnlockV4(@NonNull String openRequest, @NonNull String unlockType) {
        super(openRequest);
        // init() clears mUnlockType to an empty string, so the assignment below must follow it or
        // the passed unlock type would be lost.
        init();

        mUnlockType = unlockType;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        ServerOobVersionedDeviceWsAuthorizeUnlockV4 that = (ServerOobVersionedDeviceWsAuthorizeUnlockV4) obj;

        // The getClass() check above means a V1 object with the same open request never equals a
        // V4, and both the superclass fields and the unlock type must match.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mUnlockType, that.mUnlockType)
                .isEquals();
    }

    @NonNull
    public String getUnlockType() {
        return mUnlockType;
    }

    @Override public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mUnlockType)
                .toHashCode();
    }

    /**
     * Sets the version to 4 through the inherited setter and resets the unlock type to an empty
     * string rather than null.
     */
    @Override
    public void init() {
        setVersion(VERSION);

        mUnlockType = "";
    }

    public void setUnlockType(@NonNull String unlockType) {
        mUnlockType = unlockType;
    }
}
