package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Contains OOB message why your OOB was rejected.
 */
@Keep
public class ServerOobMessage extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * Instantiates a new OOB message.
     */
    public ServerOobMessage() {
        this.init();
    }

    private void init() {
        // The empty default keeps getMessage non-null until a setter stores null.
        mMessage = StringUtils.EMPTY;
    }

    /**
     * Error message from OOB attempt.
     *
     * @return oob message
     */
    @NonNull
    public String getMessage() {
        return mMessage;
    }

    @Override
    public boolean isValid() {
        // The null check is needed because setMessage accepts null. The empty default from init is
        // also invalid.
        return mMessage != null && !mMessage.isEmpty();
    }

    /**
     * Set error message from OOB attempt from server response.
     *
     * @param message oob message
     */
    public void setMessage(@Nullable String message) {
        // A null stored here makes isValid return false.
        mMessage = message;
    }
}
