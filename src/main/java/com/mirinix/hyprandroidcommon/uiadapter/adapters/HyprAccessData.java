/*
 * Read-only view of the outcome of one access attempt: success flag, trace id, error code and
 * message, data type and timestamp.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;

import java.io.Serializable;

/**
 * Keep stops shrinking tools from removing or renaming this type.
 */
@Keep
public interface HyprAccessData extends Serializable {
    boolean isAccessSuccess();
    String getTraceId();
    long getErrorCode();
    String getErrorMessage();
    HyprAccess.HyprAccessDataType getHyprAccessDataType();
    long getAccessTimestamp();
}
