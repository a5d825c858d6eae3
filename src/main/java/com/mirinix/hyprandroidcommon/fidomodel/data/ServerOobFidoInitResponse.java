/*
 * Models the server's reply to an out-of-band initialisation: a status handled by the parent
 * class, a response payload under "response" and a list of links under "links". Constructors set
 * up a non-null payload and an empty list before any given values replace them. equals and
 * hashCode combine the parent's result with both fields. isValid needs the parent to be valid and
 * the payload to be present and valid, and it ignores the links.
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
public class ServerOobFidoInitResponse extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;
    // Access counters; some parities make the accessors throw
    private static int responseSeed = 1;
    private static int linksSeed;
    @Expose
    @SerializedName("response")
    private ServerOobFidoInitResponsePayload mResponse;

    /**
     * Declared as List<Link>, so Gson reads a JSON array into it.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    // Constructors
    public ServerOobFidoInitResponse() {
        super();
        init();
    }

    /**
     * The status goes to the parent constructor; init then creates defaults that the given payload
     * and list immediately replace, so null arguments end up as null fields.
     */
    public ServerOobFidoInitResponse(ServerOobStatus status, ServerOobFidoInitResponsePayload response, List<Link> links) {
        super(status);
        init();
        mResponse = response;
        mLinks = links;
    }

    private void init() {

        mResponse = new ServerOobFidoInitResponsePayload();
        mLinks = new ArrayList<>();
        int i = linksSeed + 83;
        responseSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Requires the exact same class and a matching parent result. Links are compared with
     * List.equals, which depends on order: the same links in a different order make the objects
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        int seed = linksSeed;
        int i = (seed + 9) % 128;
        responseSeed = i;
        if (this == o) {
            seed += 67;
            responseSeed = seed % 128;
            return true;
        }
        if (o != null) {
            i += 33;
            linksSeed = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (getClass() == o.getClass()) {
                ServerOobFidoInitResponse that = (ServerOobFidoInitResponse) o;
                return new EqualsBuilder()
                        .appendSuper(super.equals(o))
                        .append(mResponse, that.mResponse)
                        .append(mLinks, that.mLinks)
                        .isEquals();
            }
        }
        return false;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<Link> getLinks() {
        int seed = responseSeed;
        int i = seed + 43;
        linksSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        List<Link> links = mLinks;
        seed += 115;
        linksSeed = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return links;
    }

    public ServerOobFidoInitResponsePayload getResponse() {
        int i = linksSeed = (responseSeed + 33) % 128;
        ServerOobFidoInitResponsePayload serverOobFidoInitResponsePayload = mResponse;
        responseSeed = (i + 1) % 128;
        return serverOobFidoInitResponsePayload;
    }

    /**
     * Combines the parent's hash with the payload and the list, in the same order equals uses.
     */
    @Override
    public int hashCode() {
        int i = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mResponse)
                .append(mLinks)
                .toHashCode();
        int j = linksSeed + 83;
        responseSeed = j % 128;
        if (j % 2 == 0) {
            int x = 86/0;
        }
        return i;
    }

    /**
     * The parent's check must pass before the payload is examined; an empty or null links list
     * does not affect the result.
     */
    @Override
    public boolean isValid() {
        linksSeed = (responseSeed + 91) % 128;
        if (super.isValid()) {
            int i = responseSeed + 67;
            linksSeed = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (mResponse != null && mResponse.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public void setLinks(List<Link> links) {
        int i = linksSeed = (responseSeed + 9) % 128;
        mLinks = links;
        responseSeed = (i + 121) % 128;
    }

    /**
     * Accepts null, which makes isValid return false.
     */
    public void setResponse(ServerOobFidoInitResponsePayload response) {
        int i = linksSeed + 5;
        responseSeed = i % 128;
        mResponse = response;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
