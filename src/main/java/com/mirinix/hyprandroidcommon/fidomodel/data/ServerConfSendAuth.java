/*
 * Holds a list of AuthenticationResponse objects, serialized under the key "uafResponse". Neither
 * constructor runs an init, so the no-arg form leaves the list null. equals and hashCode both rest
 * on that one list, and the setter and the one-argument constructor keep the list reference as
 * given.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfSendAuth extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int dnsCounter;
    private static int fidoCounter = 1;
    @Expose
    @SerializedName("uafResponse")
    private List<AuthenticationResponse> mUafResponse;

    public ServerConfSendAuth() {
    }

    public ServerConfSendAuth(List<AuthenticationResponse> uafResponse) {
        this.mUafResponse = uafResponse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            fidoCounter = (dnsCounter + 7) % 128;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            dnsCounter = (fidoCounter + 87) % 128;
            if ((fidoCounter + 87) % 2 != 0) {
                int fault = 82 / 0;
            }
            return false;
        } else {
            ServerConfSendAuth serverConfSendAuth = (ServerConfSendAuth) obj;
            // For a non-array object EqualsBuilder defers to equals, and List.equals compares size
            // and then elements in order, so the same responses in a different order are not
            // equal; two null lists are equal.
            return new EqualsBuilder().append(this.mUafResponse, serverConfSendAuth.mUafResponse).isEquals();
        }
    }

    public List<AuthenticationResponse> getUafResponse() {
        int i = dnsCounter;
        List<AuthenticationResponse> uafResponse = this.mUafResponse;
        fidoCounter = (i + 5) % 128;
        return uafResponse;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order and on each AuthenticationResponse's hashCode; a
        // null list adds 0, giving 17 * 37 = 629.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mUafResponse).toHashCode();
        dnsCounter = (fidoCounter + 71) % 128;
        return toHashCode;
    }

    /**
     * Replaces the stored reference; passing null clears it.
     */
    public void setUafResponse(List<AuthenticationResponse> uafResponse) {
        dnsCounter = (fidoCounter + 39) % 128;
        if ((fidoCounter + 39) % 2 != 0) {
            this.mUafResponse = uafResponse;
            int fault = 54 / 0;
            return;
        }
        this.mUafResponse = uafResponse;
    }
}
