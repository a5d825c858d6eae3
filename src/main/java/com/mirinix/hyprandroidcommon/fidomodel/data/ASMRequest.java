/*
 * Models a request sent to an ASM as a Gson-serialized object whose JSON keys are requestType,
 * asmVersion, authenticatorIndex and args, with the argument payload left generic. Callers build
 * it with a constructor or setters, then call isValid against the ASM versions they accept. equals
 * and hashCode cover the same four fields, so requests can be compared or used as keys.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ASMRequest<T> extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @SerializedName("requestType") @Expose
    private Request mRequestType;

    @SerializedName("asmVersion") @Expose
    private Version mAsmVersion;

    /**
     * Boxed so a missing index can be told apart from zero, though getAuthenticatorIndex still
     * reports null as 0.
     */
    @SerializedName("authenticatorIndex") @Expose
    private Integer mAuthenticatorIndex;

    @SerializedName("args") @Expose
    private T mArgs;

    /**
     * Used when no values are supplied, including by Gson when it builds an instance before
     * filling fields from JSON; the version starts as a Version built from -1 and -1 rather than
     * null.
     */
    public ASMRequest() {
        this.init();
    }

    /**
     * Same as the four-argument constructor with args left null.
     */
    public ASMRequest(Request requestType, Version asmVersion, int authenticatorIndex) {
        mRequestType = requestType;
        mAsmVersion = asmVersion;
        mAuthenticatorIndex = authenticatorIndex;

        mArgs = null;
    }

    public ASMRequest(Request requestType, Version asmVersion, int authenticatorIndex, T args) {
        mRequestType = requestType;
        mAsmVersion = asmVersion;
        mAuthenticatorIndex = authenticatorIndex;

        mArgs = args;
    }

    private void init() {
        mRequestType = null;
        mAsmVersion = new Version((short)-1, (short)-1);
        mAuthenticatorIndex = null;
        mArgs = null;
    }

    @Override
    public boolean equals(Object object) {
        boolean correct = this == object;

        if (!correct) {
            if (object == null || getClass() != object.getClass())
                correct = false;
            else {
                ASMRequest data = (ASMRequest) object;
                correct = new EqualsBuilder().append(mAuthenticatorIndex, data.mAuthenticatorIndex).
                                              append(mRequestType, data.mRequestType).
                                              append(mAsmVersion, data.mAsmVersion).
                                              append(mArgs, data.mArgs).isEquals();
            }
        }

        return correct;
    }

    public T getArgs() {
        return mArgs;
    }

    public Version getAsmVersion() {
        return mAsmVersion;
    }

    public int getAuthenticatorIndex() {
        return mAuthenticatorIndex == null ? 0 : mAuthenticatorIndex;
    }

    public Request getRequestType() {
        return mRequestType;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(mRequestType).append(mAsmVersion).
                                           append(mAuthenticatorIndex).append(mArgs).toHashCode();
    }

    /**
     * Requires a request type, a version accepted by Version.isValid for the given list, and a
     * non-negative index. Because a null index reads as 0, a request without an index passes,
     * while an index of -1 fails.
     */
    public boolean isValid(List<Version> supportedVersions) {
        boolean valid = false;

        if (mRequestType != null && mAsmVersion != null && mAsmVersion.isValid(supportedVersions) &&
            getAuthenticatorIndex() >= 0) {
            valid = true;
        }

        return valid;
    }

    public void setArgs(T args) {
        mArgs = args;
    }

    public void setAsmVersion(Version asmVersion) {
        mAsmVersion = asmVersion;
    }

    public void setAuthenticatorIndex(int authenticatorIndex) {
        mAuthenticatorIndex = authenticatorIndex;
    }

    public void setRequestType(Request requestType) {
        mRequestType = requestType;
    }
}
