/*
 * Wraps a V3 request object as the "response" member of a response type that extends
 * ServerBaseResponse directly, not the V1 response. The constructors mirror the V1 response: the
 * status goes to the parent, init creates a default inner object, and the two-argument form then
 * stores the caller's object. equals and hashCode combine the parent's result with the inner
 * object's. isValid needs the base check, a non-null inner object and that object's own isValid
 * all to pass.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeUnlockRespV3 extends ServerBaseResponse {

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every call; some parities throw
    private static int sequenceState = 1;
    private static int lastIndex = 0;



    @Expose
    @SerializedName("response")
    private ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 mRespReq;


    public ServerOobVersionedDeviceWsAuthorizeUnlockRespV3() {
        init();

    }

    public ServerOobVersionedDeviceWsAuthorizeUnlockRespV3(
            ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 respReq,
                                                           ServerOobStatus status) {

        // The status goes to the parent first. The caller's inner object is stored last, so it is
        // the one that stays.
        super (status);
        init();

        mRespReq = respReq;

    }

    private void init() {
        // The default inner object comes with its own defaults, such as the "0" counter string and
        // a false flag.
        mRespReq = new ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3();
        this.sequenceState = (this.lastIndex + 101) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        this.lastIndex = (this.sequenceState + 39) % 128;
        if (this == obj)
        {
            this.sequenceState = (this.lastIndex + 43) % 128;
            return this.sequenceState % 2 != 0;
        }
        // Exact runtime-class check, so a V1 response never equals this one even with matching
        // content.
        if ((obj == null) || (getClass() != obj.getClass())) return false;

        ServerOobVersionedDeviceWsAuthorizeUnlockRespV3 rhs = (ServerOobVersionedDeviceWsAuthorizeUnlockRespV3) obj;

        // The parent's equals is compared first, then the inner requests, whose equals includes
        // their parent fields and the four V3 fields.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mRespReq, rhs.mRespReq)
                .isEquals();
    }

    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 getRespReq() {
        this.sequenceState = (this.lastIndex + 91) % 128;
        if (this.sequenceState % 2 == 0) {
            throw null;
        }
        ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 respReq = this.mRespReq;
        this.sequenceState = (this.lastIndex + 51) % 128;
        if (this.sequenceState % 2 != 0) {
            return respReq;
        }
        throw null;
    }

    @Override
    public int hashCode() {
        // Built from the same parts as equals, so equal responses give equal hashes.
        int hashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mRespReq)
                .toHashCode();
        this.lastIndex = (this.sequenceState + 113) % 128;
        return hashCode;

    }

    @Override
    public boolean isValid() {
        boolean z;
        if (super.isValid()) {
            this.lastIndex = (this.sequenceState + 103) % 128;
            if (this.lastIndex % 2 != 0) {
                throw null;
            }
            if (mRespReq != null)
            {
                this.sequenceState = (this.lastIndex + 85) % 128;
                // Delegates the final decision to the inner request, which in turn checks its
                // payload.
                if(mRespReq.isValid())
                    return true;
            }
        }
        this.sequenceState = (this.lastIndex + 63) % 128;
        if (this.sequenceState % 2 == 0) {
            z = false;
            int i = 40 / 0;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Accepts null, which makes isValid return false.
     */
    public void setRespReq(ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 respReq) {
        this.sequenceState = (this.lastIndex + 63) % 128;
        this.mRespReq = respReq;
        if (this.sequenceState % 2 == 0) {
            throw null;
        }
    }
}
