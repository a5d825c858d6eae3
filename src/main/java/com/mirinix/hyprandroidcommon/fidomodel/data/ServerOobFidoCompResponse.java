/*
 * Server reply to out-of-band FIDO completion, made of the status held by ServerBaseResponse plus
 * a Gson-mapped "response" payload and a "links" list. The default constructor fills both fields
 * with empty objects through init(). The three-argument constructor stores its arguments as given,
 * null included, and skips init(). isValid() requires the parent's check, a non-null payload and
 * the payload's own isValid(), and the links are not checked. equals and hashCode combine the
 * parent's state with both fields, and every method rewrites two static ints shared by all
 * instances as sums modulo 128.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep // DO NOT REMOVE need for proguard
public class ServerOobFidoCompResponse extends ServerBaseResponse {
    /**
     * Serial UID for class
     */
    private static final long serialVersionUID = 42l;
    /**
     * Control-flow state shared by all instances
     */
    private static int sFlowToken;
    private static int sFlowCounter = 1;
    /**
     * response
     */
    @Expose
    @SerializedName("response")
    private ServerOobFidoCompResponsePayload mResponse;
    /**
     * links
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    /**
     * Default constructor
     */
    public ServerOobFidoCompResponse() {
        init();
    }

    /**
     * Initialize fields
     * @param status  returned status by server
     * @param response response from server
     * @param links array of links
     */
    public ServerOobFidoCompResponse(ServerOobStatus status,
                                     ServerOobFidoCompResponsePayload response,
                                     List<Link> links) {
        super(status);
        mResponse = response;
        // The list reference is stored directly, so later changes to the caller's list show
        // through getLinks() and affect equals and hashCode.
        mLinks = links;
    }

    /**
     * Initialization of object
     */
    private void init() {
        mResponse = new ServerOobFidoCompResponsePayload();
        // A new ArrayList for each instance, so default instances never share one list.
        mLinks = new ArrayList<>();
        sFlowToken = (sFlowCounter + 31) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            sFlowCounter = (sFlowToken + 47) % 128;
            return true;
        }
        // Requires an exact runtime-class match, so an instance of a subclass is never equal to
        // this one.
        if (obj == null || getClass() != obj.getClass()) {
            int step = sFlowCounter + 23;
            sFlowToken = step % 128;
            if (step % 2 != 0) {
                int fault = 0 / 0;
            }
            return false;
        }

        ServerOobFidoCompResponse that = (ServerOobFidoCompResponse) obj;

        // Each field is compared through its own equals: the payload through
        // ServerOobFidoCompResponsePayload.equals, and the list element by element, in order.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mResponse, that.mResponse)
                .append(mLinks, that.mLinks)
                .isEquals();
    }

    /**
     * Obtain property
     * @return value of property
     */
    public List<Link> getLinks() {
        int step = sFlowToken + 97;
        int token = step % 128;
        sFlowCounter = token;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns the held list itself, not a copy, so callers that modify it change this object's
        // state.
        List<Link> links = mLinks;
        token += 31;
        sFlowToken = token % 128;
        return links;
    }

    /**
     * Obtain property
     * @return value of property
     */
    public ServerOobFidoCompResponsePayload getResponse() {
        int step = sFlowToken + 23;
        sFlowCounter = step % 128;
        ServerOobFidoCompResponsePayload response = mResponse;
        if (step % 2 == 0) {
            int fault = 39 / 0;
        }
        return response;
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares (parent state, payload and links), so
        // equal objects hash alike.
        int hash = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mResponse)
                .append(mLinks)
                .toHashCode();
        sFlowCounter = (sFlowToken + 43) % 128;
        return hash;
    }

    @Override
    public boolean isValid() {
        sFlowToken = (sFlowCounter + 109) % 128;
        // The null test comes before mResponse.isValid(), so a payload left null by
        // setResponse(null) or by the three-argument constructor gives false rather than an
        // exception.
        if (super.isValid() && mResponse != null && mResponse.isValid()) {
            sFlowToken = (sFlowCounter + 57) % 128;
            return true;
        }
        return false;
    }

    /**
     * Setting property
     * @param links new value of property
     */
    public void setLinks(List<Link> links) {
        int token = sFlowToken;
        int step = token + 123;
        sFlowCounter = step % 128;
        int parity = step % 2;
        // Assigned before the parity tests, so the new list is stored whichever branch follows.
        mLinks = links;
        if (parity == 0) {
            throw null;
        }
        token += 15;
        sFlowCounter = token % 128;
        if (token % 2 == 0) {
            throw null;
        }
    }

    /**
     * Setting property
     * @param response new value of property
     */
    public void setResponse(ServerOobFidoCompResponsePayload response) {
        int step = sFlowToken + 95;
        sFlowCounter = step % 128;
        int parity = step % 2;
        // Stored before the parity test and without a null check; a null payload makes isValid()
        // return false.
        mResponse = response;
        if (parity == 0) {
            throw null;
        }
    }
}
