/*
 * Foreground counterpart of FeaturesBackgroundOp: it fetches the server's versioned feature list
 * for an activity and stores it in the app data model. start joins the base domain and the
 * versioned-features path, creates the response callback, logs the request, builds the features
 * request for the profile's OOB version and sends it through the relying-party adapter. A valid
 * response is stored feature by feature under the relying-party host, and then global settings
 * (display name, support email, device-log flag) are updated before the caller's callback receives
 * success. Invalid or wrong-typed responses produce error 114490, and failures go to
 * handleFailure.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespFeatureV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

/**
 * The HyprBaseActivity passed to start serves as the Context for every call, including resource
 * lookups for error text.
 */
@Keep
public final class FeaturesOp extends BaseForegroundOp {

    private static final long serialVersionUID = 42L;

    // Counters stepped by each call; some branches test their parity.
    private static int controlState = 1;
    private static int controlStep = 0;

    /**
     * The simple class name is used for the log tag, the log lines, and the caller name given to
     * createRequest and sendRequest.
     */
    @NonNull
    @Override
    public final String getClassName() {
        int i = controlStep + 105;
        controlState = i % 128;
        String simpleName;
        if (i % 2 == 0) {
            simpleName = FeaturesOp.class.getSimpleName();
            int trap = 60 / 0;
        } else {
            simpleName = FeaturesOp.class.getSimpleName();
        }
        int next = controlStep + 19;
        controlState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return simpleName;
    }

    @NonNull
    @Override
    public final String getLogTag() {
        // The tag is the prefix plus the simple name, giving HYPR_CM_FeaturesOp.
        String logTag = "HYPR_CM_" + this.getClassName();
        controlStep = (controlState + 25) % 128;
        return logTag;
    }

    /**
     * Unlike the background variant, whose flag follows counter parity, this one returns true.
     */
    @Override
    public final boolean isAsync() {
        controlStep = (controlState + 59) % 128;
        int i = controlStep + 45;
        controlState = i % 128;
        if (i % 2 == 0) {
            int trap = 42 / 0;
        }
        return true;
    }

    /**
     * No token header is declared for this operation, the same as in the background variant.
     */
    @Override
    public final boolean isSupportTokenHeader() {
        controlStep = (controlState + 99) % 128;
        return false;
    }

    /**
     * Both variants report the FeaturesOp operation, which sendRequest receives.
     */
    @NonNull
    @Override
    public final BaseOp.Operation getOperation() {
        controlStep = (controlState + 63) % 128;
        BaseOp.Operation operation = BaseOp.Operation.FeaturesOp;
        int i = controlState + 33;
        controlStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return operation;
    }

    @NonNull
    @Override
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile profile) throws HyprException {
        // The URL is the base domain, one slash, then the versioned-features path, so "host" and
        // "features" give "host/features".
        HyprUafFidoData data = profile.getUafFidoData();
        String baseDomainUrl = data.getBaseDomainUrl(context);
        StringBuilder sb = new StringBuilder();
        sb.append(baseDomainUrl);
        sb.append("/");
        String versionedFeaturesEndpoint = data.getApiEndpoints().getVersionedFeaturesEndpoint();
        sb.append(versionedFeaturesEndpoint);
        String endpointUrl = sb.toString();
        controlState = (controlStep + 17) % 128;
        return endpointUrl;
    }

    @Override
    public final void start(@NonNull HyprBaseActivity activity, @NonNull HyprUA.HyprUAData uaData, @NonNull HyprUA.HyprUACallback callback, @NonNull HyprAppProfile profile) throws HyprException, JSONException {
        // The OOB version from the profile's setup is sent with the request and passed to
        // handleFailure on failure.
        int oobVersion = profile.getOobVersionFromOobSetup(activity);
        HyprUafFidoData uaFidoData = profile.getUafFidoData();
        String endpointUrl = getEndpointUrl(activity, profile);
        // The callback exists before sending so the adapter has somewhere to deliver the response.
        HyprRPA.HyprRPACallback rpaCallback = createCallback(activity, endpointUrl, uaData, callback, profile, oobVersion);
        // The request carries no body, so its payload is logged as the literal text NULL.
        logMessage(activity, 32L, getClassName() + " request endpointUrl:" + endpointUrl + " - payload: NULL", 2049L, null);
        // The OOB version travels as a decimal string, so 3 becomes "3". The auth token and async
        // flag go to createRequest.
        Observable<ServerOobVersionedFeaturesRespV4> observable = createRequest(activity, uaData, uaFidoData, oobVersion, getClassName(), endpointUrl, isAsync(), getAuthToken(activity, profile))
                .features(endpointUrl, Integer.toString(oobVersion));
        // The relying-party adapter in uaData performs the call, and the result comes back through
        // rpaCallback.
        uaData.getHyprRPA().sendRequest(activity, getClassName(), observable, rpaCallback, isAsync(), getOperation());
        controlStep = (controlState + 109) % 128;
    }

    /**
     * Builds the adapter callback, which captures everything needed to finish the operation after
     * start returns.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity activity, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData uaData, @NonNull final HyprUA.HyprUACallback callback, @NonNull final HyprAppProfile profile, final int oobVersion) {
        HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback() {
            private static int callbackStep = 0;
            private static int callbackState = 1;

            @Override
            public final void onSuccess(@Nullable Object obj) {
                int step = callbackState + 11;
                callbackStep = step % 128;
                if (step % 2 != 0) {
                    FeaturesOp.this.onRequestCompleted(activity);
                    boolean isResponse = obj instanceof ServerOobVersionedFeaturesRespV4;
                    throw null;
                }
                // Completion is recorded before the response is checked, so every outcome of
                // onSuccess passes through it.
                FeaturesOp.this.onRequestCompleted(activity);
                if (obj instanceof ServerOobVersionedFeaturesRespV4) {
                    ServerOobVersionedFeaturesRespV4 resp = (ServerOobVersionedFeaturesRespV4) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(FeaturesOp.this.getClassName());
                    sb.append(" response endpointUrl:");
                    sb.append(endpointUrl);
                    sb.append(" - payload: ");
                    sb.append(resp.getJsonObjectStringNoEx());
                    FeaturesOp.this.logMessage(activity, 32L, sb.toString(), 2049L, null);
                    // Only a valid response is stored. The early return after success keeps the
                    // invalid-response error below from running.
                    if (resp.isValid()) {
                        // The relying-party host keys each stored feature and the global-settings
                        // entry.
                        String rpDomain = profile.getUafFidoData().getBaseDomainUrlHost();
                        // The debug setting controls only the getLogTag call, not storage.
                        if (App.isShowDebug(activity, -1L)) {
                            int logStep = callbackStep + 63;
                            callbackState = logStep % 128;
                            if (logStep % 2 == 0) {
                                FeaturesOp.this.getLogTag();
                                int trap = 91 / 0;
                            } else {
                                FeaturesOp.this.getLogTag();
                            }
                        }
                        HyprDataModel hyprDataModel = BaseOp.getAppData(activity);
                        // Defaults to false if no device-logs-submission feature is listed. With
                        // duplicates, the last one decides.
                        boolean isDeviceLogsSubmissionEnabled = false;
                        for (ServerOobVersionedFeaturesRespFeatureV4 respFeatureV4 : resp.getFeatures()) {
                            // Each feature name is mapped to the enum. Names that map to NONE are
                            // skipped, and others are saved with the server release version.
                            HyprFeatureData.HyprFeatureName featureName = HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(respFeatureV4.getName());
                            if (featureName == HyprFeatureData.HyprFeatureName.DEVICE_LOGS_SUBMISSION) {
                                isDeviceLogsSubmissionEnabled = respFeatureV4.isEnabled();
                            }
                            if (featureName != HyprFeatureData.HyprFeatureName.NONE) {
                                hyprDataModel.getHyprFeatureRpUrls().addUpdateHyprFeatureData(activity, rpDomain, resp.getServerReleaseVersion(), respFeatureV4);
                            }
                        }
                        // Saved after the loop so the final device-log flag is used.
                        hyprDataModel.getHyprGlobalSettings().addUpdateHyprGlobalSettingsData(activity, rpDomain, resp.getServerOobVersionedFeaturesRespServerConfig().getDisplayName(), resp.getServerOobVersionedFeaturesRespServerConfig().getSupportEmail(), isDeviceLogsSubmissionEnabled);
                        // Success is signalled once both the feature records and the global
                        // settings are written.
                        callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                        return;
                    }
                    // A wrong-typed object and an invalid response share code 114490 and the same
                    // display text. Only the logged message differs.
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("getHyprRPACallback onSuccess ServerOobVersionedFeaturesRespV4 not valid: ");
                    errorMessage.append(String.valueOf(obj));
                    String message = errorMessage.toString();
                    HyprBaseActivity hyprBaseActivity = activity;
                    FeaturesOp.this.reportError(hyprBaseActivity, callback, message, 114490, hyprBaseActivity.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
                    int errorStep = callbackState + 67;
                    callbackStep = errorStep % 128;
                    if (errorStep % 2 != 0) {
                        int trap = 35 / 0;
                    }
                    return;
                }
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("getHyprRPACallback onSuccess not ServerOobVersionedFeaturesRespV4 instance: ");
                errorMessage.append(String.valueOf(obj));
                String message = errorMessage.toString();
                HyprBaseActivity hyprBaseActivity = activity;
                FeaturesOp.this.reportError(hyprBaseActivity, callback, message, 114490, hyprBaseActivity.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
            }

            // The failure path bypasses response handling and forwards the raw object, status
            // result and OOB version to handleFailure.
            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                callbackState = (callbackStep + 1) % 128;
                FeaturesOp.this.handleFailure(activity, uaData, callback, profile, hyprStatusResult, oobVersion, obj);
                callbackState = (callbackStep + 5) % 128;
            }
        };
        int step = controlStep + 101;
        controlState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rpaCallback;
    }
}
