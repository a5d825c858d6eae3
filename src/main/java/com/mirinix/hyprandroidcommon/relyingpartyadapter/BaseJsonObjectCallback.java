/*
 * Callback contract for an operation that ends either with a parsed BaseJsonObject response or
 * with a HyprStatusResult that describes the failure.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

@Keep
public interface BaseJsonObjectCallback {
    void onSuccess(BaseJsonObject fidoResponse);

    void onFail(@NonNull HyprStatusResult hyprStatusResult);
}
