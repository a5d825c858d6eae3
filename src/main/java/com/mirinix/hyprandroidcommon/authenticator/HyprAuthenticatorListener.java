/*
 * Callback that receives the TLV bytes an authenticator produced, together with the status result
 * of that command.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

@Keep
public interface HyprAuthenticatorListener extends Serializable {
    void onSuccess(@NonNull byte[] tlv, @NonNull HyprStatusResult command);
}
