/*
 * Collects device, location and network facts and posts them to the relying-party server as a
 * signals report, run from a background context. start reads the OOB version and endpoint URL,
 * builds the result callback, then builds the request with createRequest(...).signals(url,
 * payload) and hands it to the HyprRPA adapter's sendRequest. buildPayload gathers the facts
 * through the utility helpers that the base class supplies and turns them into a Gson tree for the
 * request body. On success the callback finishes the request and reports a plain user-agent
 * status, ignoring the response data. On failure it passes everything to the shared handleFailure.
 * The location given to the constructor is the only per-instance state.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceSignals;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceSignalsDevice;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceSignalsLocation;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceSignalsNetwork;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceSignalsPayload;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.DeviceUtils;
import com.mirinix.hyprandroidcommon.utils.LocationUtils;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import io.reactivex.Observable;

import org.json.JSONException;

import retrofit2.Response;

@Keep
public final class SignalsOp extends BaseBackgroundOp {

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Set once in the constructor and may be null; it is passed unchanged into the location
     * section of the payload, and this op never looks up a location itself.
     */
    private final Location location;

    /**
     * Captures the context, UA data, caller callback, profile and the oobVersion that start read,
     * so that the failure path can hand all of them to handleFailure together with the server
     * status.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData,
                                                   @NonNull final HyprUA.HyprUABackgroundCallback callback,
                                                   @NonNull final HyprAppProfile hyprAppProfile, final int oobVersion) {
        return new HyprRPA.HyprRPACallback() {
            @Override
            public void onSuccess(@Nullable final Object data) {
                // Completion handling in the base class runs before the caller is notified; the
                // response object is ignored because the request is typed as Response<Void>.
                onRequestCompleted(context);
                callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }

            @Override
            public void onFail(@Nullable final Object data, @NonNull final HyprStatusResult status) {
                // The raw response data and the status are forwarded unchanged, so failure
                // handling is the same as in the other background ops that use handleFailure.
                handleFailure(context, hyprUAData, callback, hyprAppProfile, status, oobVersion, data);
            }
        };
    }

    /**
     * Builds three sections (device, location, network), wraps them with rpAppId and the device
     * id, logs the result, and returns the Gson tree. Any HyprException or JSONException from the
     * helpers propagates out of start.
     */
    @NonNull
    private JsonObject buildPayload(@NonNull final Context context,  @NonNull final String url,
                                    @NonNull final String rpAppId) throws HyprException, JSONException {
        DeviceUtils deviceUtils = getDeviceUtils();
        VersionUtils versionUtils = getVersionUtils();
        LocationUtils locationUtils = getLocationUtils();
        NetworkUtils networkUtils = getNetworkUtils();

        String batteryLevel = deviceUtils.getBatteryLevel(context);
        String androidVersion = versionUtils.getAndroidVersion();
        String hyprVersion = versionUtils.getHyprVersion(context);
        DeviceSignalsDevice device = new DeviceSignalsDevice(batteryLevel, androidVersion, hyprVersion);

        // Both the services switch and the permission level are reported alongside the location,
        // so the server can tell a missing location apart from disabled services or a refused
        // permission.
        boolean isLocationServiceOn = locationUtils.isLocationServicesEnabled(context);
        LocationUtils.LocationPermissionLevel locationPermissionLevel = locationUtils.getPermissionLevel(context);
        final DeviceSignalsLocation deviceLocation = new DeviceSignalsLocation(isLocationServiceOn, locationPermissionLevel, location);

        // The enum constant's name() is sent as plain text rather than as an ordinal.
        final String currentNetworkType = networkUtils.getCurrentNetworkType(context).name();
        final String localIpAddress = networkUtils.getLocalIpAddress(context);
        final DeviceSignalsNetwork network = new DeviceSignalsNetwork(currentNetworkType, localIpAddress);

        final DeviceSignalsPayload payload = new DeviceSignalsPayload(device, deviceLocation, network);
        final BaseJsonObject deviceSignals = new DeviceSignals(rpAppId, getDeviceId(context), payload);

        // The full serialized payload, including the local IP address and the location, is written
        // to the log together with the endpoint URL.
        logMessage(context, 16L, getClassName() + " endpointUrl:" + url + " - payload: " + deviceSignals.getJsonObjectStringNoEx(), 2049L, null);
        return deviceSignals.getGsonObject();
    }

    public SignalsOp(@Nullable final Location location) {
        super();

        this.location = location;
    }

    @Override
    @NonNull
    public String getClassName() {
        return SignalsOp.class.getSimpleName();
    }

    /**
     * The same false flag is passed to both createRequest and sendRequest, so this one value
     * governs both calls.
     */
    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    @NonNull
    public String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    @Override
    @NonNull
    public String getEndpointUrl(@NonNull final Context context, @NonNull final HyprAppProfile hyprAppProfile) throws HyprException {
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        String baseDomainUrl = hyprUafFidoData.getBaseDomainUrl(context);
        return baseDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().getDeviceApiSignal();
    }

    @Override
    @NonNull
    public Operation getOperation() {
        return Operation.SignalsOp;
    }

    /**
     * Reports that this op accepts the token header; start also passes getAuthToken's result into
     * createRequest.
     */
    @Override
    public boolean isSupportTokenHeader() {
        return true;
    }

    @Override
    public void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData,
                         @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprAppProfile)
            throws HyprException, JSONException {
        // Read once and reused both for building the request and, through the callback, for
        // failure handling.
        int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(context);
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        String url = getEndpointUrl(context, hyprAppProfile);
        HyprRPA.HyprRPACallback hyprRPACallback = createCallback(context, hyprUAData, callback, hyprAppProfile, oobVersion);
        // buildPayload runs while the request is being composed, so a helper exception is thrown
        // from start before sendRequest is reached and before the callback can fire.
        Observable<Response<Void>> request = createRequest(context, hyprUAData, hyprUafFidoData, oobVersion,
                getClassName(), url, isAsync(), getAuthToken(context, hyprAppProfile))
                .signals(url, buildPayload(context, url, hyprAppProfile.getUafFidoData().getRpAppId()));
        // Hands the request to the adapter. From here on, results reach the caller only through
        // hyprRPACallback.
        hyprUAData.getHyprRPA().sendRequest(context, getClassName(), request, hyprRPACallback, isAsync(), getOperation());
    }
}
