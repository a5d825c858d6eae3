/*
 * Fetches the server's versioned feature list with only a Context and a background callback, then
 * stores the result in the app data model. start builds the endpoint URL from the profile's base
 * domain and the versioned-features path, creates the response callback, logs the request, builds
 * the features request for the profile's OOB version and hands it to the relying-party adapter.
 * When the adapter delivers a valid response, the callback records each recognised feature under
 * the relying-party host, saves the server's display name, support email and device-log flag in
 * global settings, and then reports success. Invalid or wrong-typed responses are reported as
 * error 114490, and failures go to handleFailure.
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
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.Iterator;

import org.json.JSONException;

/**
 * Background variant: it takes a plain Context and a HyprUABackgroundCallback, where FeaturesOp
 * takes an activity and a foreground callback.
 */
@Keep
public final class FeaturesBackgroundOp extends BaseBackgroundOp {

    private static final long serialVersionUID = 42L;

    // Counters stepped by each call; some branches test their parity.
    private static int controlState = 1;
    private static int controlStep = 0;

    /**
     * The simple class name feeds the log tag and the request and response log lines, and it is
     * passed to createRequest and sendRequest as the caller's name.
     */
    @Override
    @NonNull
    public final String getClassName() {
        controlStep = (controlState + 121) % 128;
        String simpleName = FeaturesBackgroundOp.class.getSimpleName();
        controlStep = (controlState + 63) % 128;
        return simpleName;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // The tag is the fixed prefix plus the simple name, giving HYPR_CM_FeaturesBackgroundOp.
        String logTag = "HYPR_CM_" + this.getClassName();
        controlState = (controlStep + 121) % 128;
        return logTag;
    }

    @Override
    public final boolean isAsync() {
        // The result is the parity of controlState + 1. With controlState at 1 that is 2, so true;
        // at 2 it is 3, so false. The value therefore depends on how far the shared counters have
        // moved.
        int i = controlState + 1;
        controlStep = i % 128;
        return i % 2 == 0;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        controlStep = (controlState + 1) % 128;
        int i = controlStep + 109;
        controlState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        // FeaturesOp reports this same operation value, and sendRequest receives it in start.
        controlStep = (controlState + 29) % 128;
        BaseOp.Operation operation = BaseOp.Operation.FeaturesOp;
        controlStep = (controlState + 27) % 128;
        return operation;
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile profile) throws HyprException {
        // Joins the base domain and the versioned-features path with one slash, so base "host" and
        // path "features" give "host/features". Neither part is trimmed.
        HyprUafFidoData data = profile.getUafFidoData();
        String baseDomainUrl = data.getBaseDomainUrl(context);
        StringBuilder sb = new StringBuilder();
        sb.append(baseDomainUrl);
        sb.append("/");
        String versionedFeaturesEndpoint = data.getApiEndpoints().getVersionedFeaturesEndpoint();
        sb.append(versionedFeaturesEndpoint);
        String endpointUrl = sb.toString();
        controlState = (controlStep + 81) % 128;
        return endpointUrl;
    }

    @Override
    public final void start(@NonNull Context context, @NonNull HyprUA.HyprUAData uaData, @NonNull HyprUA.HyprUABackgroundCallback callback, @NonNull HyprAppProfile profile) throws HyprException, JSONException {
        // The OOB version read from the profile's setup becomes the version argument of the
        // request and is also handed to handleFailure if the request fails.
        int oobVersion = profile.getOobVersionFromOobSetup(context);
        HyprUafFidoData uaFidoData = profile.getUafFidoData();
        String endpointUrl = getEndpointUrl(context, profile);
        // The callback is created before sending so the adapter can deliver the outcome to it. It
        // captures the endpoint URL for the response log line.
        HyprRPA.HyprRPACallback rpaCallback = createCallback(context, endpointUrl, uaData, callback, profile, oobVersion);
        // No request body is sent, so the log records the payload as the literal text NULL.
        logMessage(context, 32L, getClassName() + " request endpointUrl:" + endpointUrl + " - payload: NULL", 2049L, null);
        // createRequest takes the auth token and the async flag. features then takes the endpoint
        // URL and the OOB version as a decimal string, so 4 becomes "4".
        Observable<ServerOobVersionedFeaturesRespV4> observable = createRequest(context, uaData, uaFidoData, oobVersion, getClassName(), endpointUrl, isAsync(), getAuthToken(context, profile))
                .features(endpointUrl, Integer.toString(oobVersion));
        // Sending is delegated to the relying-party adapter held in uaData, and the outcome
        // arrives later through rpaCallback.
        uaData.getHyprRPA().sendRequest(context, getClassName(), observable, rpaCallback, isAsync(), getOperation());
        int i = controlStep + 121;
        controlState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the adapter callback, which closes over the context, endpoint URL, UA data, caller
     * callback, profile and OOB version so the response can still be handled after start has
     * returned.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData uaData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile profile, final int oobVersion) {
        HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback() {
            // Counters kept per callback class, stepped in the same way as the outer ones.
            private static int callbackState = 1;
            private static int callbackStep = 0;

            @Override
            public final void onSuccess(@Nullable Object obj) {
                // The request is marked complete before the response is inspected, so this runs
                // for valid, invalid and wrong-typed responses alike.
                FeaturesBackgroundOp.this.onRequestCompleted(context);
                if (obj instanceof ServerOobVersionedFeaturesRespV4) {
                    ServerOobVersionedFeaturesRespV4 resp = (ServerOobVersionedFeaturesRespV4) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(FeaturesBackgroundOp.this.getClassName());
                    sb.append(" response endpointUrl:");
                    sb.append(endpointUrl);
                    sb.append(" - payload: ");
                    sb.append(resp.getJsonObjectStringNoEx());
                    FeaturesBackgroundOp.this.logMessage(context, 32L, sb.toString(), 2049L, null);
                    // Only a valid response changes the data model. Otherwise the caller gets
                    // error 114490 and nothing is stored.
                    if (resp.isValid()) {
                        int step = callbackState + 43;
                        callbackStep = step % 128;
                        String rpDomain;
                        debugLog:
                        {
                            if (step % 2 != 0) {
                                // The relying-party host keys each feature record and the
                                // global-settings entry written below.
                                rpDomain = profile.getUafFidoData().getBaseDomainUrlHost();
                                boolean showDebug = App.isShowDebug(context, -1L);
                                int trap = 29 / 0;
                                if (!showDebug) {
                                    break debugLog;
                                }
                            } else {
                                rpDomain = profile.getUafFidoData().getBaseDomainUrlHost();
                                // The debug check only decides whether getLogTag is called;
                                // storage below runs either way.
                                if (!App.isShowDebug(context, -1L)) {
                                    break debugLog;
                                }
                            }
                            int logStep = callbackStep + 33;
                            callbackState = logStep % 128;
                            if (logStep % 2 == 0) {
                                FeaturesBackgroundOp.this.getLogTag();
                                int trap = 30 / 0;
                            } else {
                                FeaturesBackgroundOp.this.getLogTag();
                            }
                        }
                        HyprDataModel hyprDataModel = BaseOp.getAppData(context);
                        // Stays false when the response lists no device-logs-submission feature.
                        // If that feature appears more than once, the last entry wins.
                        boolean isDeviceLogsSubmissionEnabled = false;
                        Iterator<ServerOobVersionedFeaturesRespFeatureV4> it = resp.getFeatures().iterator();
                        while (it.hasNext()) {
                            callbackStep = (callbackState + 37) % 128;
                            ServerOobVersionedFeaturesRespFeatureV4 respFeatureV4 = it.next();
                            // A name mapping to NONE is not stored. Any other recognised feature
                            // is saved under the host together with the server release version.
                            HyprFeatureData.HyprFeatureName featureName = HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(respFeatureV4.getName());
                            if (featureName == HyprFeatureData.HyprFeatureName.DEVICE_LOGS_SUBMISSION) {
                                int featureStep = callbackStep + 63;
                                callbackState = featureStep % 128;
                                if (featureStep % 2 == 0) {
                                    isDeviceLogsSubmissionEnabled = respFeatureV4.isEnabled();
                                    int trap = 30 / 0;
                                } else {
                                    isDeviceLogsSubmissionEnabled = respFeatureV4.isEnabled();
                                }
                            }
                            if (featureName != HyprFeatureData.HyprFeatureName.NONE) {
                                hyprDataModel.getHyprFeatureRpUrls().addUpdateHyprFeatureData(context, rpDomain, resp.getServerReleaseVersion(), respFeatureV4);
                            }
                        }
                        // Written once after the loop, so it carries the final device-log flag.
                        hyprDataModel.getHyprGlobalSettings().addUpdateHyprGlobalSettingsData(context, rpDomain, resp.getServerOobVersionedFeaturesRespServerConfig().getDisplayName(), resp.getServerOobVersionedFeaturesRespServerConfig().getSupportEmail(), isDeviceLogsSubmissionEnabled);
                        // Success is reported only after the feature records and the global
                        // settings have both been updated.
                        callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                        int resultStep = callbackStep + 115;
                        callbackState = resultStep % 128;
                        if (resultStep % 2 == 0) {
                            throw null;
                        }
                    } else {
                        // Invalid responses and non-response objects share error code 114490 and
                        // the same display string. Only the logged message tells them apart.
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append("getHyprRPACallback onSuccess ServerOobVersionedFeaturesRespV4 not valid: ");
                        errorMessage.append(String.valueOf(obj));
                        FeaturesBackgroundOp.this.reportError(context, callback, errorMessage.toString(), 114490, context.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
                    }
                } else {
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("getHyprRPACallback onSuccess not ServerOobVersionedFeaturesRespV4 instance: ");
                    errorMessage.append(String.valueOf(obj));
                    FeaturesBackgroundOp.this.reportError(context, callback, errorMessage.toString(), 114490, context.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
                }
            }

            // Failures skip response handling entirely. The raw object, the status result and the
            // OOB version go to handleFailure.
            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                int step = callbackStep + 33;
                callbackState = step % 128;
                if (step % 2 == 0) {
                    FeaturesBackgroundOp.this.handleFailure(context, uaData, callback, profile, hyprStatusResult, oobVersion, obj);
                    int trap = 93 / 0;
                } else {
                    FeaturesBackgroundOp.this.handleFailure(context, uaData, callback, profile, hyprStatusResult, oobVersion, obj);
                }
            }
        };
        int step = controlState + 73;
        controlStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rpaCallback;
    }
}
