/*
 * Deregistration response that carries a per-machine result list on top of the status held by
 * ServerBaseResponse. The no-argument constructor starts with an empty list, while the
 * two-argument one stores the given list, even null. getMachines() replaces a null list on demand,
 * and isValid() needs the base check plus at least one entry.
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
public class ServerOobVersionedDeviceWsDeregisterResp extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("machines")
    private List<ServerOobVersionedDeviceWsDeregisterRespMachine> mMachines;

    public ServerOobVersionedDeviceWsDeregisterResp() {
        init();
    }

    /**
     * init() is not called here, so a null machines argument stays null until getMachines()
     * replaces it.
     */
    public ServerOobVersionedDeviceWsDeregisterResp(List<ServerOobVersionedDeviceWsDeregisterRespMachine> machines, ServerOobStatus status) {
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

        ServerOobVersionedDeviceWsDeregisterResp that = (ServerOobVersionedDeviceWsDeregisterResp) obj;

        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mMachines, that.mMachines)
                .isEquals();
    }

    public List<ServerOobVersionedDeviceWsDeregisterRespMachine> getMachines() {
        // Storing the new empty list changes the object, so equals/hashCode results against other
        // instances can change after this first call.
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
        // An empty list fails even when the base status is valid, so a response that reports no
        // machines counts as invalid.
        return super.isValid() && !(null == mMachines || mMachines.size() <= 0);
    }

    public void setMachines(List<ServerOobVersionedDeviceWsDeregisterRespMachine> machines) {
        mMachines = machines;
    }
}
