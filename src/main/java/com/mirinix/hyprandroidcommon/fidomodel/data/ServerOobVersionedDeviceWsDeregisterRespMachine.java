/*
 * One machine's outcome inside a deregistration response: the machine, a message and a success
 * flag, each mapped by Gson to the keys shown. Both constructors call init() first, which supplies
 * a new ServerOobMachine, an empty message and false. The full constructor then overwrites all
 * three with its arguments as given. isValid() judges the entry by the machine's own validity and
 * a non-null message, apart from the success flag, and equals/hashCode compare all three fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsDeregisterRespMachine extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("machine")
    private ServerOobMachine mMachine;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    /**
     * Read from the JSON key "successful"; when that key is absent after the no-argument
     * constructor, init()'s false remains.
     */
    @Expose
    @SerializedName("successful")
    private boolean mIsSuccess;

    public ServerOobVersionedDeviceWsDeregisterRespMachine() {
        super();

        init();
    }

    public ServerOobVersionedDeviceWsDeregisterRespMachine(ServerOobMachine machine, String msg, boolean success) {
        super();

        init();

        mMachine = machine;
        mMsg = msg;
        mIsSuccess = success;
    }

    private void init() {
        // A fresh machine object instead of null, so getMachine() returns non-null until a
        // constructor or setMachine stores null.
        mMachine = new ServerOobMachine();
        mMsg = "";
        mIsSuccess = false;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        ServerOobVersionedDeviceWsDeregisterRespMachine that = (ServerOobVersionedDeviceWsDeregisterRespMachine) obj;

        return new EqualsBuilder()
                .append(mIsSuccess, that.mIsSuccess)
                .append(mMachine, that.mMachine)
                .append(mMsg, that.mMsg)
                .isEquals();
    }

    public ServerOobMachine getMachine() {
        return mMachine;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mMachine)
                .append(mMsg)
                .append(mIsSuccess)
                .toHashCode();
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    @Override
    public boolean isValid() {
        // Fails on a null machine, a machine whose own isValid() is false, or a null message; an
        // empty message "" still passes, and an entry with successful false can still be valid.
        return !(null == mMachine || !mMachine.isValid() || null == mMsg);
    }

    public void setMachine(ServerOobMachine machine) {
        mMachine = machine;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setSuccess(boolean success) {
        mIsSuccess = success;
    }
}
