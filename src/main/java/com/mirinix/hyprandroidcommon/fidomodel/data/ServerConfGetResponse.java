/*
 * Models a response that adds a "uafRequest" string to whatever ServerConfBaseResponse holds. The
 * statusCode constructor hands the code to the parent and keeps the given request string. init()
 * overrides the parent's init, calls super.init() and then clears the request to null. isValid
 * needs both the parent's check and a non-empty request, while equals and hashCode look at
 * uafRequest alone.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfGetResponse extends ServerConfBaseResponse {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int counter;
    private static int udpBroadcastCounter = 1;
    @Expose
    @SerializedName("uafRequest")
    private String mUafRequest;

    @Override
    public void init() {
        counter = (udpBroadcastCounter + 37) % 128;
        if ((udpBroadcastCounter + 37) % 2 != 0) {
            super.init();
            this.mUafRequest = null;
            int fault = 96 / 0;
        }
        super.init();
        this.mUafRequest = null;
        udpBroadcastCounter = (counter + 67) % 128;
        if ((counter + 67) % 2 == 0) {
            throw null;
        }
    }

    public ServerConfGetResponse() {
        init();
    }

    /**
     * super(statusCode) runs first and init is not called here, so mUafRequest holds exactly what
     * was passed, including null.
     */
    public ServerConfGetResponse(int statusCode, String uafRequest) {
        super(statusCode);
        this.mUafRequest = uafRequest;
    }

    @Override
    public boolean isValid() {
        udpBroadcastCounter = (counter + 87) % 128;
        // The parent's check runs first, and && stops there when it fails, so the request string
        // is only tested once the base state is valid.
        if (super.isValid() && !TextUtils.isEmpty(this.mUafRequest)) {
            return true;
        }
        counter = (udpBroadcastCounter + 51) % 128;
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        int i = (counter + 55) % 128;
        udpBroadcastCounter = i;
        if (this == obj) {
            counter = (i + 59) % 128;
            return true;
        }
        if (obj != null) {
            i += 41;
            counter = i % 128;
            if (i % 2 != 0) {
                throw null;
            } else if (getClass() == obj.getClass()) {
                ServerConfGetResponse uafGetMsgResponse = (ServerConfGetResponse) obj;
                // Only mUafRequest is compared; the status code and any other parent state are
                // ignored, so two responses with different status codes but the same request
                // string are equal.
                return new EqualsBuilder().append(this.mUafRequest, uafGetMsgResponse.mUafRequest).isEquals();
            }
        }
        udpBroadcastCounter = (counter + 81) % 128;
        return false;
    }

    public String getUafRequest() {
        int i = counter;
        udpBroadcastCounter = (i + 1) % 128;
        if ((i + 1) % 2 == 0) {
            String uafRequest = this.mUafRequest;
            int fault = 86 / 0;
        }
        return this.mUafRequest;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, only the request feeds the hash; for a null request that is 17 *
        // 37 + 0 = 629.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mUafRequest).toHashCode();
        udpBroadcastCounter = (counter + 91) % 128;
        return toHashCode;
    }

    /**
     * Takes any string, including null, which makes isValid false.
     */
    public void setUafRequest(String uafRequest) {
        int i = counter;
        udpBroadcastCounter = (i + 83) % 128;
        if ((i + 83) % 2 == 0) {
            this.mUafRequest = uafRequest;
            throw null;
        }
        this.mUafRequest = uafRequest;
        udpBroadcastCounter = (i + 77) % 128;
    }
}
