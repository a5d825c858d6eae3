/*
 * Wraps an AsyncRegCompleteRespPayload under the JSON key response on top of ServerBaseResponse,
 * keeping it non-null through init and the getter.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AsyncRegCompleteResp extends ServerBaseResponse {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("response")
    protected AsyncRegCompleteRespPayload mResponse;

    public AsyncRegCompleteResp() {
        init();
    }

    private void init() {
        mResponse = new AsyncRegCompleteRespPayload();
    }

    @NonNull
    public AsyncRegCompleteRespPayload getResponse() {
        // Replaces a null payload with a new empty one and keeps it, so callers can use the result
        // without a null check.
        if (mResponse == null) mResponse = new AsyncRegCompleteRespPayload();

        return mResponse;
    }

    public void setResponse(@NonNull AsyncRegCompleteRespPayload response) {
        mResponse = response;
    }
}
