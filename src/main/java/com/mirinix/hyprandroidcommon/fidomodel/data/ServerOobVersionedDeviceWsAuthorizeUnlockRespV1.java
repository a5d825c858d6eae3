/*
 * Wraps a V1 request object as the "response" member of a response type built on
 * ServerBaseResponse. The two-argument constructor passes the status to the parent's constructor.
 * It then runs init, which creates a default inner object, and finally stores the caller's inner
 * object in its place. equals, hashCode and isValid each combine the parent's result with the
 * inner object's. A response is therefore judged through both the base class and the wrapped
 * request.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeUnlockRespV1 extends ServerBaseResponse {

    /**
     * The declared type also admits the V3 subclass at runtime, but Gson builds the declared V1
     * type when it reads JSON into this field.
     */
    @Expose
    @SerializedName("response")
    private ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 mRespReq;

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every call; some parities throw
    private static int sequenceState = 1;
    private static int lastIndex = 0;



    public ServerOobVersionedDeviceWsAuthorizeUnlockRespV1() {
        init();

    }

    /**
     * super(status) runs before init, and the given inner object replaces init's default
     * afterwards. A null argument is kept, and it makes isValid false.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespV1(
            ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 respReq,
                                                           ServerOobStatus status) {

        super (status);
        init();

        mRespReq = respReq;

    }

    private void init() {
        mRespReq = new ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1();
        this.lastIndex = (this.sequenceState + 101) % 128;
        if (this.lastIndex % 2 != 0) {
            throw null;
        }
    }

    /**
     * Requires an exact runtime-class match, then both the parent's equals and the inner objects'
     * equals must hold.
     */
    @Override
    public boolean equals(final Object obj) {
        int state = this.sequenceState;
        this.lastIndex = (state + 39) % 128;
        if (this == obj) {
            this.lastIndex = (state + 71) % 128;
            return true;
        }
        if ((obj != null) ) {
            this.lastIndex = (state + 37) % 128;
            if (this.lastIndex % 2 != 0) {
                throw null;
            }
            if (getClass() == obj.getClass()){
                final ServerOobVersionedDeviceWsAuthorizeUnlockRespV1 rhs = (ServerOobVersionedDeviceWsAuthorizeUnlockRespV1) obj;

                // appendSuper feeds the parent's verdict into the builder, so a status mismatch
                // alone is enough to make two responses unequal.
                boolean isEqual = new EqualsBuilder()
                        .appendSuper(super.equals(obj))
                        .append(mRespReq, rhs.mRespReq).isEquals();

                this.lastIndex = (this.sequenceState + 53) % 128;
                if (this.lastIndex % 2 == 0) {
                    return isEqual;
                }
                throw null;
            }
        }
        return false;
    }

    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 getRespReq() {
        this.sequenceState = (this.lastIndex + 75) % 128;
        if (this.sequenceState % 2 != 0) {
            ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 respReq;
            respReq = this.mRespReq;
            this.lastIndex = (this.sequenceState + 91) % 128;
            if (this.lastIndex % 2 != 0) {
                throw null;
            }
            return respReq;
        } else {
            throw null;
        }

    }


    @Override
    public int hashCode() {
        // Seeds the builder with the parent's hash before adding the inner object, matching the
        // fields that equals uses.
        int hashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mRespReq).
                        toHashCode();

        this.lastIndex = (this.sequenceState + 69) % 128;

        return hashCode;

    }


    /**
     * The inner object's own isValid is reached only when the base check passes and the inner
     * object is non-null.
     */
    @Override
    public boolean isValid() {
        this.sequenceState = (this.lastIndex + 75) % 128;
        if (this.sequenceState % 2 == 0) {
            super.isValid();
            throw null;
        }
        if (super.isValid() && mRespReq != null) {
            this.lastIndex = (this.sequenceState + 15) % 128;
            return mRespReq.isValid();
        }
        return false;
    }



    /**
     * Stores any inner object, including null, without checking it.
     */
    public void setRespReq(ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 respReq) {
        this.lastIndex = (this.sequenceState + 107) % 128;
        this.mRespReq = respReq;
        this.sequenceState = (this.lastIndex + 11) % 128;
        if (this.sequenceState % 2 == 0) {
            throw null;
        }
    }
}
