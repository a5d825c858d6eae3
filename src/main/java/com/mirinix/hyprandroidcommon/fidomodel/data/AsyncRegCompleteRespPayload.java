/*
 * Holds the workstation and server parts of an asynchronous registration completion payload,
 * alongside the fields inherited from AsyncBaseRespPayload. Both parts are created in the
 * constructor and recreated by the getters whenever they are null, so callers can chain into them
 * without null checks.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AsyncRegCompleteRespPayload extends AsyncBaseRespPayload {
    private static final long serialVersionUID = 42;

    @NonNull
    @Expose
    @SerializedName("workstation")
    private AsyncWorkstation mWorkstation;
    @NonNull
    @Expose
    @SerializedName("server")
    private AsyncServer mServer;

    public AsyncRegCompleteRespPayload() {
        init();
    }

    /**
     * Runs before a parser fills the fields, so JSON lacking the "workstation" or "server" key
     * still leaves an empty object there.
     */
    private void init() {
        mServer = new AsyncServer();
        mWorkstation = new AsyncWorkstation();
    }

    @NonNull
    public AsyncServer getServer() {
        if (null == mServer) {
            mServer = new AsyncServer();
        }
        return mServer;
    }

    @NonNull
    public AsyncWorkstation getWorkstation() {
        if (null == mWorkstation) {
            mWorkstation = new AsyncWorkstation();
        }
        return mWorkstation;
    }

    public void setServer(@NonNull AsyncServer server) {
        mServer = server;
    }

    public void setWorkstation(@NonNull AsyncWorkstation workstation) {
        mWorkstation = workstation;
    }
}
