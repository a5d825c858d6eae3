package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * object "payload" from the FIDO AsyncRegStart response
 */
@Keep
public class AsyncRegStartRespPayload extends AsyncBaseRespPayload {
    /**
     * Kept fixed so payloads serialized earlier still match this class.
     */
    private static final long serialVersionUID = 42L;

    // Counters updated by the accessors below
    private static int flowState = 1;
    /**
     * Static, so shared by every instance. Each update is reduced modulo 128, which keeps both
     * counters in 0..127.
     */
    private static int flowCounter;

    public AsyncRegStartRespPayload() {
        // Builds empty sub-objects first. When Gson fills this object, keys missing from the JSON
        // keep these defaults instead of staying null.
        init();
    }

    private void init() {
        mRpConfig = new AsyncRpConfig();
        mClient = new AsyncRegStartRespClient();
        mApplication = new AsyncRegStartRespApplication();
        // Example: flowCounter 0 gives flowState 25.
        flowState = (flowCounter + 25) % 128;
    }

    /**
     * Always return an instance of AsyncRegStartRespApplication.
     *
     * @return {@link AsyncRegStartRespApplication}
     */
    public @NonNull AsyncRegStartRespApplication getApplication() {
        // The field can still be null after an explicit JSON null or a null passed to a setter,
        // because @NonNull is not checked at runtime.
        AsyncRegStartRespApplication app = mApplication;

        int step;
        if (app == null) {
            app = new AsyncRegStartRespApplication();
            step = flowState + 123;
        } else {
            step = flowState + 23;
        }
        flowCounter = step % 128;
        // Storing the created object means later calls, and serialization, see the same instance
        // rather than a new empty one each time.
        mApplication = app;
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return app;
    }

    /**
     * Always return an instance of AsyncRegStartRespClient.
     *
     * @return {@link AsyncRegStartRespClient}
     */
    public @NonNull AsyncRegStartRespClient getClient() {
        flowState = (flowCounter + 81) % 128;
        // Same null handling as getApplication: a missing client is replaced once and then kept.
        AsyncRegStartRespClient resp = mClient;
        if (resp == null) {
            resp = new AsyncRegStartRespClient();
            flowState = (flowCounter + 65) % 128;
        }

        mClient = resp;
        return resp;
    }

    /**
     * Always return an instance of AsyncRpConfig
     * @return AsyncRpConfig
     */
    public @NonNull AsyncRpConfig getRpConfig() {
        int i = flowCounter + 117;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        AsyncRpConfig config = mRpConfig;
        // A null from parsing or from setRpConfig is replaced by an empty config, so callers never
        // need a null check.
        if(config == null) {
            config = new AsyncRpConfig();
        }

        mRpConfig = config;
        int i2 = flowCounter + 41;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return config;
    }

    /**
     * Assign the AsyncRegStartRespApplication object to this payload.
     *
     * @param application {@link AsyncRegStartRespApplication} object to assign
     */
    public void setApplication(@NonNull AsyncRegStartRespApplication application) {
        int i = (flowCounter + 41) % 128;
        flowState = i;
        // Stores the given reference as is. Changes made to that object afterwards show up in this
        // payload.
        mApplication = application;
        flowCounter = (i + 25) % 128;
    }

    /**
     * Assign the AsyncRegStartRespClient object to this payload.
     *
     * @param client {@link AsyncRegStartRespClient} object to assign
     */
    public void setClient(@NonNull AsyncRegStartRespClient client) {
        int i = flowState;
        mClient = client;
        int i2 = i + 123;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Assign the AsyncRpConfig object to this payload.
     *
     * @param config {@link AsyncRpConfig} object to assign
     */
    public void setRpConfig(@NonNull AsyncRpConfig config) {
        int i = flowCounter;
        int i2 = i + 45;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        mRpConfig = config;
        if (i3 == 0) {
            throw null;
        }
        int i4 = i + 49;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // PRIVATE
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Represent the rpConfig JSON object from the FIDO server response.
     */
    @Expose
    @SerializedName("rpConfig")
    private AsyncRpConfig mRpConfig;

    /**
     * Represent the client JSON object from the FIDO server response.
     */
    @Expose
    @SerializedName("client")
    private AsyncRegStartRespClient mClient;

    /**
     * Represent the application JSON object from the FIDO server response.
     */
    @Expose
    @SerializedName("application")
    private AsyncRegStartRespApplication mApplication;
}
