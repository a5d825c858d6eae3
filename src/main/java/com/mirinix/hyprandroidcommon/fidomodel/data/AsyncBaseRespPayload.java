/*
 * Holds the session, state and version parts of an asynchronous response payload for JSON mapping.
 * Its getters swap any null field for a fresh empty ServerOobSession or empty string and keep it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncBaseRespPayload extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("session")
    private ServerOobSession mSession;

    @Expose
    @SerializedName("state")
    private String mState;

    @Expose
    @SerializedName("version")
    private String mVersion;

    public AsyncBaseRespPayload() {
        init();
    }

    private void init() {
        mState = "";
        mVersion = "";
        mSession = new ServerOobSession();
    }

    @NonNull
    public ServerOobSession getSession() {
        // The new ServerOobSession is stored on the first null read, so repeated calls return the
        // same instance and changes to it persist.
        if (mSession == null) mSession = new ServerOobSession();

        return mSession;
    }

    @NonNull
    public String getState() {
        if (mState == null) mState = "";

        return mState;
    }

    @NonNull
    public String getVersion() {
        if (mVersion == null) mVersion = "";

        return mVersion;
    }

    /**
     * The given session is stored by reference, not copied.
     */
    public void setSession(@NonNull ServerOobSession session) {
        mSession = session;
    }

    public void setState(@NonNull String state) {
        mState = state;
    }

    public void setVersion(@NonNull String version) {
        mVersion = version;
    }
}
