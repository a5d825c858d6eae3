/*
 * Callback through which a caller receives an operation's outcome: onSuccess for a successful
 * status, onFail with the failing status otherwise.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

@Keep
public interface HyprFCACallback {
    void onSuccess(@NonNull HyprStatusResult returnValues);
    void onFail(@NonNull HyprStatusResult returnValues);
}
