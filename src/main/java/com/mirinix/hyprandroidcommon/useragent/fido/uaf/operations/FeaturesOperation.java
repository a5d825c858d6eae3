/*
 * Asks the relying-party server which features it supports and stores the answer on the device.
 * initiateOperation checks that the relying-party adapter, the FIDO data and the app profile are
 * present, reads the OOB version from the profile, and sends the request only when that version is
 * 4 or higher. It throws a HyprException before anything is sent if a check fails. The server's
 * answer reaches the callback built by createCallback. On success it saves each recognized feature
 * and the global settings under the base domain host, then notifies the user-agent callback. A
 * server failure is handed to checkVersionOrFail with the same OOB version.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.util.Log;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespFeatureV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

public final class FeaturesOperation extends BaseOperation {
    private static final long serialVersionUID = 42L;

    /**
     * The tag.
     */
    @NonNull
    private final String tag = "HYPR_CM_".concat(FeaturesOperation.class.getSimpleName());

    /**
     * Builds the server-response handler for one request, capturing the activity, the operation
     * data, the user-agent callback and the OOB version read in initiateOperation, so the response
     * is processed against the same context that sent the request.
     */
    @NonNull
    private BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity,
                                                  @NonNull final HyprUafOperationData hyprUafOperationData,
                                                  @NonNull final HyprUserAgentCallback userAgentCallback,
                                                  final int oobVersion) {
        final BaseJsonObjectCallback callback = new BaseJsonObjectCallback() {
            @Override
            public void onSuccess(final BaseJsonObject baseJsonObject) {
                // Both onSuccess and onFail record the same response timestamp, so the earlier
                // request timestamp gets a matching end whatever the outcome.
                HyprPerf.getInstance().addTimestamp(activity,
                        HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null,
                        tag,
                        "Feature Response From Server",
                        "");

                // Only a version-4 features response is accepted. Any other type, and a null
                // response (instanceof is false for null), goes to the else branch and fails
                // through onCallbackFail.
                if (baseJsonObject instanceof ServerOobVersionedFeaturesRespV4) {
                    final ServerOobVersionedFeaturesRespV4 serverOobVersionedFeaturesRespV4 =
                            (ServerOobVersionedFeaturesRespV4) baseJsonObject;

                    // The host is the key under which both the feature data and the global
                    // settings are stored below, so the two stores stay linked to the same server.
                    final String baseDomainUrlHost = hyprUafOperationData.getFidoData().getBaseDomainUrlHost();

                    App.isShowDebug(activity, -1L);

                    final HyprDataModel hyprDataModel = HyprSetup.getHyprDataModel(activity);

                    // Stays false unless the response has a DEVICE_LOGS_SUBMISSION entry. If that
                    // entry appears more than once, the last one's enabled value wins.
                    boolean hyprLogsEnabled = false;

                    for (final ServerOobVersionedFeaturesRespFeatureV4 featureV4 : serverOobVersionedFeaturesRespV4.getFeatures()) {
                        final HyprFeatureData.HyprFeatureName hyprFeatureName =
                                HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(featureV4.getName());

                        if (hyprFeatureName == HyprFeatureData.HyprFeatureName.DEVICE_LOGS_SUBMISSION) {
                            hyprLogsEnabled = featureV4.isEnabled();
                        }

                        // Entries whose name maps to NONE are left out of the store. Every other
                        // entry is added or updated together with the server release version.
                        if (hyprFeatureName != HyprFeatureData.HyprFeatureName.NONE) {
                            hyprDataModel.getHyprFeatureRpUrls().addUpdateHyprFeatureData(activity,
                                    baseDomainUrlHost,
                                    serverOobVersionedFeaturesRespV4.getServerReleaseVersion(),
                                    featureV4);
                        }
                    }

                    // Written after the loop, so the logs flag reflects the whole feature list
                    // rather than a partial scan.
                    hyprDataModel.getHyprGlobalSettings().addUpdateHyprGlobalSettingsData(activity,
                            baseDomainUrlHost,
                            serverOobVersionedFeaturesRespV4.getServerOobVersionedFeaturesRespServerConfig().getDisplayName(),
                            serverOobVersionedFeaturesRespV4.getServerOobVersionedFeaturesRespServerConfig().getSupportEmail(),
                            hyprLogsEnabled);

                    // The caller is told of success only after both the feature store and the
                    // global settings have been updated.
                    userAgentCallback.onSuccess(activity);
                }
                else {
                    // The response's string form goes into the status so the log shows what
                    // arrived instead of the expected type.
                    final String status = "getBaseJsonObjectCallback onSuccess not ServerOobVersionedFeaturesRespV4 instance:"
                            + baseJsonObject;

                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(tag, status);
                    }

                    onCallbackFail(activity,
                            userAgentCallback,
                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                    1121,
                                    status,
                                    114490,
                                    activity.getString(R.string.hypr_error_display_op_features_callback_resp_invalid),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            }

            @Override
            public void onFail(@NonNull final HyprStatusResult hyprStatusResult) {
                HyprPerf.getInstance().addTimestamp(activity,
                        HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null,
                        tag,
                        "Feature Response From Server",
                        "");

                // Server failures are not reported straight to the caller. The inherited
                // checkVersionOrFail gets the status and the OOB version captured at start, to
                // decide how to report the failure.
                checkVersionOrFail(activity,
                        hyprUafOperationData,
                        userAgentCallback,
                        hyprStatusResult,
                        oobVersion);
            }
        };
        return callback;
    }

    /**
     * Initiate.
     *
     * @param activity            the activity
     * @param hyprUafOperationData the hypr uaf operation data
     * @param userAgentCallback   the callback
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity,
                                  @NonNull final HyprUafOperationData hyprUafOperationData,
                                  @NonNull final HyprUserAgentCallback userAgentCallback)
            throws HyprException, JSONException {
        final BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        final HyprUafFidoData fidoData = hyprUafOperationData.getFidoData();

        // Either missing piece makes the request impossible, so the operation throws synchronously
        // instead of calling userAgentCallback.
        if ((relyingParty == null) || (fidoData == null)) {
            final String status = "initiateOperation relying party or fidoData null";

            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, status);
            }

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    status,
                    114300,
                    activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        else {
            final HyprAppProfile hyprAppProfile = hyprUafOperationData.getHyprAppProfile();

            // The profile is needed to read the OOB version. Without it the same null error is
            // thrown as for missing relying-party or FIDO data.
            if (hyprAppProfile == null) {
                final String status = "initiateOperation hyprAppProfile null";

                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(tag, status);
                }

                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1305,
                        status,
                        114300,
                        activity.getString(R.string.hypr_error_display_op_init_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            final int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(activity);

            // The callback is built before the request is sent so that it already holds the OOB
            // version the request will carry.
            final BaseJsonObjectCallback callback = createCallback(activity, hyprUafOperationData, userAgentCallback, oobVersion);

            HyprPerf.getInstance().addTimestamp(activity,
                    HyprTimestampType.REQ_TO_SERVER,
                    16777216L,
                    null,
                    tag,
                    "Feature To Server",
                    "");

            // Joins the base domain URL and the versioned features endpoint with one slash: a base
            // "B" and an endpoint "E" give "B/E". An endpoint that already starts with a slash
            // would produce a double slash.
            final String operationEndpoint = fidoData.getBaseDomainUrl(activity) + "/"
                    + fidoData.getApiEndpoints().getVersionedFeaturesEndpoint();

            // The version is sent as a decimal string, for example 4 becomes "4". Any version of 3
            // or lower throws a low-version error, and no request is sent.
            if (oobVersion >= 4) {
                relyingParty.sendFeatures(activity,
                        callback,
                        operationEndpoint,
                        Integer.toString(oobVersion));
            }
            else {
                final String status = "initiateOperation invalid oobVersion: " + oobVersion;

                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(tag, status);
                }

                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1020,
                        status,
                        114302,
                        activity.getString(R.string.hypr_error_display_op_init_low_version),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
    }
}
