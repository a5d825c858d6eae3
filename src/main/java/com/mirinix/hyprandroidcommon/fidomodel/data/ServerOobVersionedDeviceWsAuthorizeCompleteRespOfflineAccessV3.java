/*
 * Carries the two offline token strings, offlineTokens and offlineTokensAuth, that Gson reads from
 * or writes to JSON for an authorization completion response. The only constructor runs init, so
 * both fields start as empty text. equals and hashCode compare and hash exactly those two fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3 extends BaseJsonObject {
    private static final long serialVersionUID = 42;

    @Expose
    @SerializedName(value = "offlineTokens")
    private String mOfflineTokens;

    @Expose
    @SerializedName(value = "offlineTokensAuth")
    private String mOfflineTokensAuth;

    /**
     * Gson can use this no-argument constructor when parsing, so a response missing either key
     * leaves that field as empty text rather than null.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3() {
        super();
        init();
    }

    private void init() {
        mOfflineTokens = "";
        mOfflineTokensAuth = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared rather than instanceof, so a subclass instance never equals an
        // instance of this class.
        if ((obj == null) || getClass() != obj.getClass()) {
            return false;
        }
        ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3 that = (ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3) obj;
        return new EqualsBuilder()
                .append(mOfflineTokens, that.mOfflineTokens)
                .append(mOfflineTokensAuth, that.mOfflineTokensAuth)
                .isEquals();
    }

    public String getOfflineTokens() {
        return mOfflineTokens;
    }

    public String getOfflineTokensAuth() {
        return mOfflineTokensAuth;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mOfflineTokens)
                .append(mOfflineTokensAuth)
                .toHashCode();
    }

    /**
     * No check is made here. A null passed in replaces the empty default and is then compared as
     * null by equals.
     */
    public void setOfflineTokens(String offlineTokens) {
        mOfflineTokens = offlineTokens;
    }

    public void setOfflineTokensAuth(String offlineTokensAuth) {
        mOfflineTokensAuth = offlineTokensAuth;
    }
}
