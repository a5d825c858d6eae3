/*
 * Finishes a deregistration-related user agent operation. Each of the three callbacks hides the
 * activity spinner before calling the wrapped HyprOperationCallback. For the GetRegistrations
 * request, a success carrying HyprDeregisterData is stored in two places in the HyprSetup data
 * model before success is reported: the user data's current remote device session and the current
 * user profile's current remote device session. Any other result object, or any other request, is
 * reported as a failure instead.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprDeregisterData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

final class DeregistrationCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    /**
     * The request this operation was started for. Only Request.GetRegistrations is allowed to
     * deliver a result object.
     */
    private Request request;

    public DeregistrationCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback,
                                   Request r) {
        callback = trueCallback;
        request = r;
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity) {
        App.isShowDebug(activity, -1L);
        // The spinner is hidden before forwarding, so it is already gone when the wrapped callback
        // runs.
        activity.hideSpinner();
        callback.onSuccess(activity);
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult failStatusResult) {
        App.isShowDebug(activity, -1L);
        activity.hideSpinner();
        callback.onFail(activity, failStatusResult);
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object optionalResultObject) {
        App.isShowDebug(activity, -1L);
        activity.hideSpinner();
        // Result objects are only handled for GetRegistrations. For any other request, this
        // overload reports failure 116021 with the request-invalid display message.
        if (request == Request.GetRegistrations) {
            // instanceof is false for null, so a missing result object also falls through to
            // failure 116022.
            if (optionalResultObject instanceof HyprDeregisterData) {
                HyprDeregisterData deregisterData = (HyprDeregisterData) optionalResultObject;
                App.isShowDebug(activity, -1L);
                HyprSetup.getHyprDataModel(activity).getUserData().getRemoteDeviceDatas().
                    getCurSessionData().setHyprDeregisterData(deregisterData);
                // Storing into the profile copy is best effort. If this chain throws
                // HyprException, the error is logged and success is still reported, leaving only
                // the user data copy set.
                try {
                    HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().
                            getCurUserProfile().getRemoteDeviceDatas().getCurSessionData()
                            .setHyprDeregisterData(deregisterData);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(activity, 1L, "performOperation onSuccess" +
                            " failed to set dereg data hyprException: "
                            + hyprException.toString(), "HYPR_CM_HyprUAOperation", 67585L,
                            hyprException);
                }
                callback.onSuccess(activity);
                return;
            }
            callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1010, "performOperation onSuccess for GetRegistrations" +
                    " not HyprDeregisterData object:" + optionalResultObject, 116022,
                    activity.getString(R.string.hypr_error_display_uao_fidoop_inst_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1010, "performOperation onSuccess" +
                    " not expected object:" + optionalResultObject, 116021,
                    activity.getString(R.string.hypr_error_display_uao_fidoop_req_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
}
