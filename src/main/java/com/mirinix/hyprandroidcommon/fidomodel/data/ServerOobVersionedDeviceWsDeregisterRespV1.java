/*
 * Deregistration response with a per-machine result list on top of ServerBaseResponse's status,
 * using the same JSON key and rules as the unversioned response type. The no-argument constructor
 * starts with an empty list, while the two-argument one keeps the given list even if null.
 * getMachines() replaces null on demand, and isValid() needs the base check plus at least one
 * entry.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsDeregisterRespV1  extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("machines")
    private List<ServerOobVersionedDeviceWsDeregisterRespMachine> mMachines;

    public ServerOobVersionedDeviceWsDeregisterRespV1() {
        init();
    }

    /**
     * init() is skipped here, so a null machines argument stays null until getMachines() is
     * called.
     */
    public ServerOobVersionedDeviceWsDeregisterRespV1(List<ServerOobVersionedDeviceWsDeregisterRespMachine> machines, ServerOobStatus status) {
        super(status);

        mMachines = machines;
    }

    private void init() {
        mMachines = new ArrayList<>();
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        ServerOobVersionedDeviceWsDeregisterRespV1 that = (ServerOobVersionedDeviceWsDeregisterRespV1) obj;

        // Because of the getClass() check, this never equals a
        // ServerOobVersionedDeviceWsDeregisterResp holding identical content.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mMachines, that.mMachines)
                .isEquals();
    }

    public List<ServerOobVersionedDeviceWsDeregisterRespMachine> getMachines() {
        // The replacement list is kept, so this first call can change later equals/hashCode
        // results, since EqualsBuilder treats null and an empty list as different.
        if (null == mMachines) {
            mMachines = new ArrayList<>();
        }

        return mMachines;
    }

    @Override public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mMachines)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // A response with an empty or null machine list is invalid even when the base status
        // passes.
        return super.isValid() && !(null == mMachines || mMachines.size() <= 0);
    }

    public void setMachines(List<ServerOobVersionedDeviceWsDeregisterRespMachine> machines) {
        mMachines = machines;
    }
}
