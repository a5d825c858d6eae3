/*
 * Models an outgoing body carrying a "uafResponse" string and an optional GetExtras under
 * "extras". The no-arg and one-argument constructors run init(), which sets extras to null. The
 * two-argument constructor skips init and stores both values directly. equals and hashCode are
 * built from the same two fields, and isValid inspects neither of them.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfSend extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int dnsCounter = 1;
    private static int fidoCounter;
    @Expose
    @SerializedName("uafResponse")
    private String mUafResponse;
    @Expose
    @SerializedName("extras")
    private GetExtras mGetExtras;

    public ServerConfSend() {
        init();
    }

    /**
     * init only touches mGetExtras, so the response assigned after it is kept and extras end up
     * null.
     */
    public ServerConfSend(String uafResponse) {
        init();
        this.mUafResponse = uafResponse;
    }

    /**
     * Stores both arguments as given; a null extras here matches what init would have set.
     */
    public ServerConfSend(String uafReponse, GetExtras getExtras) {
        this.mUafResponse = uafReponse;
        this.mGetExtras = getExtras;
    }

    private void init() {
        int i = dnsCounter;
        fidoCounter = (i + 115) % 128;
        this.mGetExtras = null;
        if ((i + 115) % 2 != 0) {
            int fault = 10 / 0;
        }
        fidoCounter = (i + 57) % 128;
        if ((i + 57) % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = (dnsCounter + 99) % 128;
        fidoCounter = i;
        if (this == obj) {
            dnsCounter = (i + 75) % 128;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ServerConfSend serverConfSend = (ServerConfSend) obj;
            // Both the response string and the extras must match; EqualsBuilder counts two nulls
            // as equal, and GetExtras needs its own equals for this to compare content.
            return new EqualsBuilder().append(this.mUafResponse, serverConfSend.mUafResponse).append(this.mGetExtras, serverConfSend.mGetExtras).isEquals();
        }
    }

    public GetExtras getGetExtras() {
        int i = dnsCounter;
        GetExtras getExtras = this.mGetExtras;
        fidoCounter = (i + 103) % 128;
        if ((i + 103) % 2 != 0) {
            int fault = 29 / 0;
        }
        return getExtras;
    }

    public String getUafResponse() {
        int i = fidoCounter = (dnsCounter + 79) % 128;
        String uafResponse = this.mUafResponse;
        dnsCounter = (i + 35) % 128;
        if ((i + 35) % 2 == 0) {
            int fault = 65 / 0;
        }
        return uafResponse;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 17 * 37 = 629, then 629 * 37 = 23273.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mUafResponse).append(this.mGetExtras).toHashCode();
        int i = fidoCounter;
        dnsCounter = (i + 29) % 128;
        if ((i + 29) % 2 == 0) {
            throw null;
        }
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        int i = dnsCounter;
        fidoCounter = (i + 75) % 128;
        if ((i + 75) % 2 != 0) {
            throw null;
        }
        return true;
    }

    public void setGetExtras(GetExtras getExtras) {
        int i = fidoCounter;
        dnsCounter = (i + 113) % 128;
        if ((i + 113) % 2 == 0) {
            this.mGetExtras = getExtras;
            throw null;
        }
        this.mGetExtras = getExtras;
        dnsCounter = (i + 113) % 128;
        if ((i + 113) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the string as given; null is accepted.
     */
    public void setUafResponse(String uafResponse) {
        dnsCounter = (fidoCounter + 95) % 128;
        if ((fidoCounter + 95) % 2 == 0) {
            this.mUafResponse = uafResponse;
            int fault = 50 / 0;
            return;
        }
        this.mUafResponse = uafResponse;
    }
}
