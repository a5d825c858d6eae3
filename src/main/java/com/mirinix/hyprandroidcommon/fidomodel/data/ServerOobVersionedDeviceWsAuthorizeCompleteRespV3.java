/*
 * Wraps an authorization completion response whose payload Gson maps from the response key. The
 * second constructor hands its status to ServerBaseResponse. Each constructor calls init after the
 * superclass constructor, so getResponse returns a fresh empty payload until setResponse or
 * parsing replaces it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteRespV3 extends ServerBaseResponse {

    private static final long serialVersionUID = 42;

    @Expose
    @SerializedName(value = "response")
    private ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp mResponse;

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespV3() {
        super();
        init();
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespV3(ServerOobStatus status) {
        super(status);
        init();
    }

    private void init() {
        mResponse = new ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check used here means a subclass instance can compare equal when the
        // superclass check and the payload both match.
        if (!(obj instanceof ServerOobVersionedDeviceWsAuthorizeCompleteRespV3)) {
            return false;
        }

        ServerOobVersionedDeviceWsAuthorizeCompleteRespV3 rhs = (ServerOobVersionedDeviceWsAuthorizeCompleteRespV3) obj;
        // appendSuper folds in the ServerBaseResponse comparison, so two objects with equal
        // payloads are still unequal whenever super.equals reports false.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(getResponse(), rhs.getResponse())
                .isEquals();
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp getResponse() {
        return mResponse;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(getResponse())
                .toHashCode();
    }

    public void setResponse(ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp response) {
        mResponse = response;
    }
}
