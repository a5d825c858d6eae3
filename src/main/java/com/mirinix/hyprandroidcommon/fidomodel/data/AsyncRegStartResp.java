package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AsyncRegStartResp extends ServerBaseResponse {
    private static final long serialVersionUID = 42;

    @Expose
    @NonNull
    @SerializedName("response")
    protected AsyncRegStartRespPayload mResponse;

    public AsyncRegStartResp() {
        init();
    }

    private void init() {
        mResponse = new AsyncRegStartRespPayload();
    }

    /**
     * Recreates and stores an empty payload if the field is null, so callers can read payload
     * fields without a null check.
     */
    @NonNull
    public AsyncRegStartRespPayload getResponse() {
        if (null == mResponse) {
            mResponse = new AsyncRegStartRespPayload();
        }
        return mResponse;
    }

    public void setResponse(@NonNull AsyncRegStartRespPayload response) {
        mResponse = response;
    }
}
