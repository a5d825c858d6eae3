/*
 * Applies a server's versioned-features and relying-party-apps response to the locally stored data
 * model. It stores recognised global features, then updates each listed app profile's features,
 * global settings, version rules, offline PIN prompt time and IdP configuration. SSL pins take two
 * passes through session data on the caller's profile: one response stages the new pins, and a
 * later response that still reports new pins applies the staged full list to the given apps and
 * records a success event. notifySslPinsUpdate instead records a failure event for staged pins and
 * clears them.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespFeatureV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpApp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpAppsResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedVersionControlRule;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRule;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprAppSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so one instance can be reused for any number of responses.
 */
final class FeatureResponseHandler
{

    public FeatureResponseHandler() {}

    /**
     * The message goes into the tag argument and the caller's tag into functionName, as the call
     * in handleRpAppsResponse does; the two numeric arguments are the same for every entry from
     * this class.
     */
    private static void logEntry(@NonNull Context context, @NonNull String tag, @Nullable Exception ex, @NonNull String functionName) {
        HyprSupportLog.addEntry(
                context,
                32L,
                tag,
                functionName,
                2049L,
                ex
        );
    }

    @NonNull
    private static HyprDataModel getDataModel(@NonNull Context context) {
        return HyprSetup.getHyprDataModel(context);
    }

    /**
     * Declared to throw HyprException; each caller catches it and skips only that app.
     */
    @NonNull
    private static HyprAppProfile findAppProfile(@NonNull Context context, @NonNull String endPointUrl, @NonNull String rpAppId)
            throws HyprException
    {
        return getDataModel(context)
                .getAppProfiles()
                .getAppProfileByUrlAndAppId(endPointUrl, rpAppId);
    }

    /**
     * Does nothing unless pins are staged; otherwise records an in-progress SslPinsUpdated event
     * with failure text and a false flag.
     */
    public static void notifySslPinsUpdate(@NonNull Context context, @NonNull HyprAppProfile profile)
    {
        HyprAppSessionData data = profile.getUafFidoData().getHyprAppSessionData();
        if (!data.sslPinsNew.isEmpty())
        {
            HyprStatusResult status = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
            status.setDisplayText("SSL Pins Update");
            status.setExtraInfo("Failed SSL Pins Update");
            HyprSetup.getHyprDataModel(context)
                    .getHyprEvents()
                    .addHyprEventInProg(context, HyprEvent.HyprEventType.SslPinsUpdated, status, false)
                    .setSslPins(new ArrayList<>(profile.getUafFidoData().getHyprAppSessionData().sslPinsNew));
            // The event has already received its own copy of the staged pins, so clearing both
            // lists here does not empty the event, and the next response starts staging from
            // scratch.
            profile.getUafFidoData().getHyprAppSessionData().sslPinsNew = new ArrayList<>();
            profile.getUafFidoData().getHyprAppSessionData().sslPinsAllPayload = new ArrayList<>();
        }
    }

    /**
     * Returns an empty string only when at least one recognised feature was stored, globally or
     * for some app; a response that updates app settings but carries no known feature still yields
     * the error text.
     */
    @NonNull
    public final String handleRpAppsResponse(
            @NonNull Context context,
            @NonNull String endPointUrl,
            @NonNull HyprAppProfile profile,
            @Nullable Object response,
            @NonNull String tag,
            @NonNull String rpAppId,
            @NonNull BaseOp.Operation op,
            @NonNull List<String> appIds
    )
    {
        // A null or differently typed response fails instanceof, so nothing is stored and the
        // message is returned at once.
        if (!(response instanceof ServerOobVersionedFeaturesRpAppsResp)) {
            return "getHyprRPACallback onSuccess not ServerOobVersionedFeaturesRpAppsResp instance: " + response;
        }
        // Lookups and stored feature data are keyed by the profile's base domain host; endPointUrl
        // is used only in the log entry.
        String endPoint = profile.getUafFidoData().getBaseDomainUrlHost();
        App.isShowDebug(context, -1L);
        ServerOobVersionedFeaturesRpAppsResp payload = (ServerOobVersionedFeaturesRpAppsResp) response;

        logEntry(context, rpAppId + " response endpointUrl:" + endPointUrl + " - payload: " + payload.getJsonObjectStringNoEx(),null, tag);

        boolean updatedFeatures = false;
        boolean updatedPins = false;
        String serverReleaseVersion = "";
        // Global features are read only from a valid payload, and names that map to NONE are
        // skipped.
        if (payload.isValid()) {
            App.isShowDebug(context, -1L);
            serverReleaseVersion = payload.getServerReleaseVersion();
            for (ServerOobVersionedFeaturesRespFeatureV4 feat : payload.getFeatures()) {
                HyprFeatureData.HyprFeatureName featName = HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(feat.getName());
                if (featName != HyprFeatureData.HyprFeatureName.NONE) {
                    App.isShowDebug(context, -1L);
                    getDataModel(context)
                            .getHyprFeatureRpUrls()
                            .addUpdateHyprFeatureData(context, endPoint, serverReleaseVersion, feat);
                    updatedFeatures = true;
                }
            }
        }
        // Runs whether or not the payload itself was valid; the pins and white-label URLs come
        // from one server config shared by every app in the list.
        if (payload.getRpApps().isValid()) {
            App.isShowDebug(context, -1L);
            List<String> sslPins = payload.getServerOobVersionedFeaturesRespServerConfig().getSslPins();
            List<String> whiteLabelUrls = payload.getServerOobVersionedFeaturesRespServerConfig().getWhiteLabelUrls();
            for (ServerOobVersionedFeaturesRpApp rpApp : payload.getRpApps().getRpApps()) {
                if (rpApp.isValid()) {
                    try {
                        // Stays false when the app lists no device-log feature; if that feature
                        // appears more than once, the last one wins.
                        boolean enableDeviceLogs = false;
                        // Uses each app's own id rather than the rpAppId argument; if the lookup
                        // or a later step throws, the rest of that app is skipped, but changes
                        // already written for it stay.
                        HyprAppProfile appProfile = findAppProfile(context, endPoint, rpApp.getRpAppId());
                        appProfile.getHyprFeatureDatas().setServerReleaseVersion(context, serverReleaseVersion);
                        for (ServerOobVersionedFeaturesRespFeatureV4 feat : rpApp.getFeatures()) {
                            HyprFeatureData.HyprFeatureName featName = HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(feat.getName());
                            if (featName == HyprFeatureData.HyprFeatureName.DEVICE_LOGS_SUBMISSION) {
                                enableDeviceLogs = feat.isEnabled();
                            }
                            if (featName != HyprFeatureData.HyprFeatureName.NONE) {
                                App.isShowDebug(context, -1L);
                                updatedFeatures = true;
                                appProfile.getHyprFeatureDatas().addUpdateHyprFeatureData(context, serverReleaseVersion, feat);
                            }
                        }
                        // Display name and support email are the same for all apps; only the
                        // device-log flag differs per app.
                        appProfile.getHyprGlobalSettingsDatas().addUpdateHyprGlobalSettingsData(context, endPoint, payload.getServerOobVersionedFeaturesRespServerConfig().getDisplayName(), payload.getServerOobVersionedFeaturesRespServerConfig().getSupportEmail(), enableDeviceLogs);
                        // Pin changes and white-label URLs are only looked at for a settings
                        // operation.
                        if (op == BaseOp.Operation.SettingsOp) {
                            if (!sslPins.isEmpty()) {
                                for (String sslPin : sslPins) {
                                    // One payload pin missing from this app's pins is enough; once
                                    // set, updatedPins stays true for the rest of the apps.
                                    if (!appProfile.getUafFidoData().getSslPins().contains(sslPin)) {
                                        updatedPins = true;
                                        break;
                                    }
                                }
                            }
                            // An empty list leaves the app's current white-label URLs in place.
                            if (!whiteLabelUrls.isEmpty()) {
                                appProfile.setWhiteLabelUrls(context, whiteLabelUrls);
                            }
                        }
                        // Old rules are deleted first so rules absent from the response disappear;
                        // an app whose rules all have unknown platforms ends up with none.
                        appProfile.getVersionRules().delete(context);
                        for (ServerOobVersionedVersionControlRule version : rpApp.getVersionControl()) {
                            HyprVersionRule.HyprVersionRulePlatform platform = HyprVersionRule.HyprVersionRulePlatform.getPlatformFromString(version.getPlatform());
                            if (platform != HyprVersionRule.HyprVersionRulePlatform.NONE) {
                                App.isShowDebug(context, -1L);
                                appProfile.getVersionRules().addUpdateRule(context, version);
                            }
                        }
                        // Only the first ws config is used; with none, the stored prompt time is
                        // kept.
                        if (rpApp.getWsConfigs().size() > 0) {
                            appProfile.setOfflinePINPromptSecs(context, rpApp.getWsConfigs().get(0).getOfflinePINPromptSecs());
                        }
                        appProfile.setIdpConfigEnabled(context, rpApp.getIdpConfig().isEnabled());
                        appProfile.setIdpConfigEnableRestrictDomains(context, rpApp.getIdpConfig().isEnableRestrictDomains());
                        appProfile.setIdpConfigRestrictedDomains(context, rpApp.getIdpConfig().getRestrictedDomains());
                        if (App.isShowDebug(context, -1L)) {
                            appProfile.getAppProfileName();
                            appProfile.isIdpConfigEnabled();
                            appProfile.isIdpConfigEnableRestrictDomains();
                            appProfile.getIdpConfigRestrictedDomains();
                        }
                    } catch (HyprException ignored) {
                        if (App.isShowDebug(context, -1L)) {
                            rpApp.getRpAppId();
                        }
                    }
                }
            }
            // Pins are staged on the caller's profile, not on the app profiles looked up above.
            if (updatedPins) {
                HyprAppSessionData data = profile.getUafFidoData().getHyprAppSessionData();
                // Stage the new pins if none are pending, otherwise apply the pending pins to the listed apps.
                if (data.sslPinsNew.isEmpty()) {
                    // Keeps payload pins the caller's profile lacks, e.g. current [A,B] and
                    // payload [B,C] stage [C] while the full payload [B,C] is kept alongside.
                    List<String> filtered = new ArrayList<>();
                    for (String pin : sslPins) {
                        if (!profile.getUafFidoData().getSslPins().contains(pin)) {
                            filtered.add(pin);
                        }
                    }
                    // If the caller's profile already has every pin, since the mismatch came from
                    // another app, all payload pins are staged.
                    data.sslPinsNew = filtered.isEmpty() ? new ArrayList<>(sslPins) : filtered;
                    // Keeps the payload list itself; each app later gets its own copy.
                    data.sslPinsAllPayload = sslPins;
                } else {
                    // Makes sure at most one success event is recorded, and only after the first
                    // app whose pins were actually set.
                    boolean displayed = false;
                    for (String appId : appIds) {
                        HyprAppProfile appProfile;
                        try {
                            appProfile = findAppProfile(context, endPoint, appId);
                            // Apps get the full payload list, not just the new pins, so pins the
                            // server dropped are removed.
                            appProfile.getUafFidoData().setSslPins(context, new ArrayList<>(data.sslPinsAllPayload));
                            if (!displayed) {
                                displayed = true;
                                HyprStatusResult status = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                                status.setDisplayText("SSL Pins Update");
                                status.setExtraInfo("Successful SSL Pins Update");
                                HyprSetup.getHyprDataModel(context)
                                        .getHyprEvents()
                                        .addHyprEventInProg(context, HyprEvent.HyprEventType.SslPinsUpdated, status, true)
                                        .setSslPins(new ArrayList<>(data.sslPinsNew));
                            }
                        } catch (HyprException ignored) {
                            App.isShowDebug(context, -1L);
                        }
                    }
                    // Staging is cleared after the loop even if no listed app was found.
                    data.sslPinsNew = new ArrayList<>();
                    data.sslPinsAllPayload = new ArrayList<>();
                }
            }
        }
        // An empty string means success; any other value is an error message that includes the
        // response.
        return updatedFeatures ? "" : ("getHyprRPACallback onSuccess ServerOobVersionedFeaturesRpAppsResp not valid: " + response);
    }
}
