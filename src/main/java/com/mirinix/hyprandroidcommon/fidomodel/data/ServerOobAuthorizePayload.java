/*
 * Pairs an out-of-band authorization request with a list of links for JSON mapping, and judges the
 * pair valid by the nested request's own isValid check alone.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobAuthorizePayload extends BaseJsonObject {

    @Expose
    @SerializedName("authorizationRequest")
    private ServerOobAuthorizationReqPayload mAuthReqPayload;

    @Expose
    @SerializedName("links")
    private List<Link> mLinks;
    private static final long serialVersionUID = 42;

    /**
     * The default holds an empty request and an empty list, so it has no nulls but stays invalid
     * until the request's fields are filled.
     */
    public ServerOobAuthorizePayload() {
        init();
    }

    public ServerOobAuthorizePayload(final ServerOobAuthorizationReqPayload authReqPayload, final List<Link> links) {
        mAuthReqPayload = authReqPayload;
        mLinks = links;
    }

    private void init() {

        mAuthReqPayload = new ServerOobAuthorizationReqPayload();
        mLinks = new ArrayList<>();
    }

    public ServerOobAuthorizationReqPayload getAuthReqPayload() {
        return mAuthReqPayload;
    }

    public void setAuthReqPayload(final ServerOobAuthorizationReqPayload authReqPayload) {
        mAuthReqPayload = authReqPayload;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this payload.
     */
    public List<Link> getLinks() {
        return mLinks;
    }

    public void setLinks(final List<Link> links) {
        mLinks = links;
    }

    @Override
    public boolean isValid() {

        // Links play no part here, so a null or empty link list still passes when the request is
        // valid, while a null request fails.
        return (mAuthReqPayload != null && mAuthReqPayload.isValid());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        final ServerOobAuthorizePayload payload = (ServerOobAuthorizePayload) obj;
        // List equality is order-sensitive and depends on each Link's own equals.
        return new EqualsBuilder().append(mAuthReqPayload, payload.mAuthReqPayload).append(mLinks, payload.mLinks).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
                append(mAuthReqPayload).
                append(mLinks).
                toHashCode();
    }
}
