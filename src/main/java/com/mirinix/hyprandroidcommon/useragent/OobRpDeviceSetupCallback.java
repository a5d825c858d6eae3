/*
 * Wraps a HyprOperationCallback for the out-of-band relying-party device setup flow. The
 * activity-only success and all failures go through untouched. A success overload that brings a
 * result object counts as an error, since the setup flow should not return one.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class OobRpDeviceSetupCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;

    public OobRpDeviceSetupCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback) {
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
        // The caller receives onFail rather than onSuccess here, with the invalid-success-method
        // display string and a contact-support action. The object's string form, including "null",
        // is appended to the detail message.
        callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1010, "performOobRpDeviceSetup onSuccess" +
                " not expected object:" + optionalResultObject, 116010,
                activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
