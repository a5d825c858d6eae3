/*
 * Pairs one version-4 machine record with a state string, forming one entry of a device status
 * response. Both constructors call init, which sets a fresh machine object and an empty state, and
 * the field constructor then overwrites both. The entry is valid only with a non-null machine that
 * reports itself valid and a non-empty state.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsStatusRespMachine extends BaseJsonObject
{
	private static final long serialVersionUID = 42L;
	
    // machine data
    @Expose
    @SerializedName("machine")
    private ServerOobMachineV4 mMachine;

    // state of this machine
    @Expose
    @SerializedName("state")
    private String mState;

    //constructor for class, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatusRespMachine()
    {
        init();
    }

    //constructor using fields, create new object and initialize it.
    public ServerOobVersionedDeviceWsStatusRespMachine(ServerOobMachineV4 machine,
                                                       String state) 
    {
        // Unlike the field constructor of the response class, this one runs init first. A null
        // machine argument still overwrites the default machine.
        init();
        this.mMachine = machine;
        this.mState = state;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }

        ServerOobVersionedDeviceWsStatusRespMachine typedObj = (ServerOobVersionedDeviceWsStatusRespMachine)obj;
        return new EqualsBuilder()
                .append(mMachine, typedObj.mMachine)
                .append(mState, typedObj.mState)
                .isEquals();
    }

    /**
     * @return the machine
     */
    public ServerOobMachine getMachine()
    {
        // The machine is returned as ServerOobMachine, so callers see the declared supertype
        // unless they cast back to the version-4 type.
        return mMachine;
    }

    /**
     * @return the state
     */
    public String getState()
    {
        return mState;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares; a null machine or null state adds 0 to
        // the running total.
        return new HashCodeBuilder(17, 37).append(mMachine).append(mState).toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid()
    {
        // The order matters: the null check runs first, so mMachine.isValid() is never called on
        // null. A null or empty state fails.
        return (this.mMachine != null) && this.mMachine.isValid()
                && (!TextUtils.isEmpty(this.mState));
    }

    // initializes default values for this object
    private void init()
    {
        // A machine object is created here instead of leaving the field null, so a freshly built
        // entry already has a machine to call isValid on.
        this.mMachine = new ServerOobMachineV4();
        this.mState = "";
    }

    /**
     * @param machine the machine to set
     */
    public void setMachine(ServerOobMachineV4 machine)
    {
        this.mMachine = machine;
    }

    /**
     * @param state the state to set
     */
    public void setState(String state)
    {
        this.mState = state;
    }
}
