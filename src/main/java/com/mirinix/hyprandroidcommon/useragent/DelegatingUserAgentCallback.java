/*
 * Adapts a HyprOperationCallback to the HyprUserAgentCallback interface. Every call is passed
 * straight to the wrapped callback, but any result object is not passed on.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class DelegatingUserAgentCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;

    public DelegatingUserAgentCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback) {
        callback = trueCallback;
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity) {
        callback.onSuccess(activity);
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult failStatusResult) {
        callback.onFail(activity, failStatusResult);
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object optionalResultObject) {
        // The result object is dropped, so the wrapped callback sees the same plain success from
        // both success overloads.
        callback.onSuccess(activity);
    }
}
