/*
 * Forwards user agent results to a HyprOperationCallback without change. Any result object that
 * comes with a success is discarded, and the plain success is reported.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class PassThroughCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;

    public PassThroughCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback) {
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
        // Whether the object is null or not, and whatever its type, the caller receives the same
        // plain success.
        callback.onSuccess(activity);
    }
}
