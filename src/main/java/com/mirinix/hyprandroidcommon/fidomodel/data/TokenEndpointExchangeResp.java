package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the device-key token exchange: the API token and its id, with the server status.
 */
@Keep
public class TokenEndpointExchangeResp extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("token")
    private String mToken;

    @Expose
    @SerializedName("tokenId")
    private String mTokenId;

    public String getToken() {
        return mToken;
    }

    public String getTokenId() {
        return mTokenId;
    }

    @Override
    public boolean isValid() {
        return super.isValid() && !TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(mTokenId);
    }
}
