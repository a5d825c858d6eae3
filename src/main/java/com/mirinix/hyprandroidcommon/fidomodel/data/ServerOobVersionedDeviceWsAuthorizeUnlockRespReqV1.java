/*
 * Models a JSON object holding an authorization request payload and a list of links, mapped by
 * Gson under "authorizationRequest" and "links". Both constructors run init first, so a default
 * payload and an empty list always exist. The two-argument form then replaces them with the
 * caller's objects. equals and hashCode compare and hash the same two fields, which keeps the
 * usual contract. isValid rests on the payload's own isValid. The two static int fields are
 * class-wide, so every instance reads and writes the same pair.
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
public class ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 extends BaseJsonObject {

    /**
     * init sets this to an empty ArrayList, but the setter and the two-argument constructor accept
     * null, and the builders in equals and hashCode handle that.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    /**
     * isValid returns false whenever this is null, so a null passed through the setter or the
     * constructor makes the object invalid.
     */
    @Expose
    @SerializedName("authorizationRequest")
    private ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload mAuthReqPayload;

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every call; some parities throw
    private static int lastIndex = 1;
    /**
     * These fields are static even where they are written through this. A subclass that declares
     * fields of the same names gets its own copies, and the methods here keep using these.
     */
    private static int sequenceState;

    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1() {
        init();

    }

    /**
     * Stores the given payload and list by reference, with no null check or copy, so later changes
     * the caller makes to the list show through getLinks.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1(
            ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload authReqPayload,
            List<Link> link) {

        // init must run before the assignments below, or its defaults would overwrite the
        // arguments.
        init();

        mAuthReqPayload = authReqPayload;
        mLinks = link;

    }

    private void init() {
        // A default-constructed object therefore has a non-null payload, and its validity depends
        // on what that empty payload's isValid reports.
        mAuthReqPayload = new ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload();
        mLinks = new ArrayList<>();
        int i = lastIndex + 1;
        this.sequenceState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Equal only to an object of exactly the same runtime class whose payload and links are equal
     * by their own equals. List equality is order-sensitive, so the same links in another order do
     * not match.
     */
    @Override
    public boolean equals(Object obj) {
        int state = this.sequenceState;
        int i = (state + 41) % 128;
        this.lastIndex = i;
        if (this == obj) {
            this.sequenceState = (i + 69) % 128;
            return true;
        }
        if (obj != null) {
            this.lastIndex = (state + 37) % 128;
            if (getClass() == obj.getClass()) {
                ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 rhs = (ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1) obj;

                // EqualsBuilder treats two nulls as equal and stops comparing after the first
                // mismatch.
                return new EqualsBuilder().
                            append(mAuthReqPayload, rhs.mAuthReqPayload).
                            append(mLinks,rhs.mLinks).
                            isEquals();
            }
        }
        return false;
    }

    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload getAuthReqPayload() {
        int i = this.sequenceState + 13;
        this.lastIndex = i % 128;
        ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload authReqPayload = this.mAuthReqPayload;
        if (i % 2 == 0) {
            throw null;
        }
        return authReqPayload;
    }

    public List<Link> getLinks() {
        this.sequenceState = (this.lastIndex + 33) % 128;
        List<Link> links = this.mLinks;
        this.lastIndex = (this.sequenceState + 73) % 128;
        return links;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects give equal hashes;
     * HashCodeBuilder requires its seed and multiplier to be odd.
     */
    @Override
    public int hashCode() {
        int hashCode = new HashCodeBuilder(17, 37).
                append(mAuthReqPayload).
                append(mLinks).
                toHashCode();
        this.sequenceState = (this.lastIndex + 105) % 128;
        if (this.sequenceState % 2 == 0) {
            return hashCode;
        }
        throw null;
    }

    /**
     * Can be true only when the payload exists and reports itself valid. Links are never checked,
     * so an empty or null list does not make it fail.
     */
    @Override
    public boolean isValid() {
        boolean z = false;
        if (mAuthReqPayload != null && mAuthReqPayload.isValid()) {
            int state = this.sequenceState;
            int i = state + 125;
            this.lastIndex = i % 128;
            z = i % 2 != 0;
            this.lastIndex = (state + 65) % 128;
        }
        return z;
    }

    /**
     * No null check; storing null here makes isValid return false.
     */
    public void setAuthReqPayload(ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload authReqPayload) {
        this.lastIndex = (this.sequenceState + 101) % 128;
        this.mAuthReqPayload = authReqPayload;
        this.sequenceState = (this.lastIndex + 55) % 128;
    }

    /**
     * Accepts any list, including null, and nothing checks its contents.
     */
    public void setLinks(List<Link> links) {
        int i = this.sequenceState + 83;
        this.mLinks = links;
        this.lastIndex = i % 128;
        if (i % 2 == 0) {
            int j = 75 / 0;
        }
    }
}
