/*
 * Connects the out-of-band device registration flow to a HyprOperationCallback. Plain success and
 * failure are forwarded unchanged. A success that arrives with a result object is turned into an
 * error, because this flow is not expected to produce one.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class OobDeviceRegistrationCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;

    public OobDeviceRegistrationCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback) {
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
        // Turns the unexpected success into a user agent failure with a detail message that
        // includes the object and a contact-support resolve action. The caller's onSuccess is
        // never reached on this path, even when the object is null.
        callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1010, "performOobDeviceRegistration onSuccess" +
                " not expected object:" + optionalResultObject, 116010,
                activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
