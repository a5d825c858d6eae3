/*
 * Models an ASM response as a Gson-serialized pair of a numeric status code and a generic response
 * payload, with equality and hashing based on both fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ASMResponse<T> extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @SerializedName("statusCode") @Expose
    private int mStatusCode;

    @SerializedName("responseData") @Expose
    private T mResponseData;

    /**
     * Starts with status -1, which matches no UafStatusCodes constant, so a response whose JSON
     * lacked statusCode stays distinct from UAF_CMD_STATUS_OK (0).
     */
    public ASMResponse() {
        this.init();
    }

    /**
     * Runs init first so the payload is null, then replaces the -1 default with the given code.
     */
    public ASMResponse(int statusCode) {
        this.init();
        mStatusCode = statusCode;
    }

    /**
     * Skips init, since both fields are set directly.
     */
    public ASMResponse(int statusCode, T responseData) {
        mStatusCode = statusCode;
        mResponseData = responseData;
    }

    private void init() {
        mStatusCode = -1;
        mResponseData = null;
    }

    @Override
    public boolean equals(Object o) {
        boolean status = true;

        if (this != o) {
            if ((o == null) || (getClass() != o.getClass())) {
                status = false;
            } else {
                ASMResponse asmResponse = (ASMResponse) o;

                status = new EqualsBuilder().append(mStatusCode, asmResponse.mStatusCode).
                                             append(mResponseData, asmResponse.mResponseData).isEquals();
            }
        }

        return status;
    }

    public T getResponseData() {
        return mResponseData;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(mStatusCode).append(mResponseData).toHashCode();
    }

    public void setResponseData(T responseData) {
        mResponseData = responseData;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }
}
