/*
 * Sends a batch of audit events to the server as a background operation driven by a plain Context.
 * start reads the OOB version from the profile and resolves the endpoint URL. It then builds a
 * callback, turns each event into a versioned audit JSON entry and passes the resulting observable
 * to the relying party adapter's sendRequest. getEndpointUrl chooses the device API audit endpoint
 * only while no retry has happened and an auth token is present, and records that choice in
 * useDeviceApi. On a failure with an invalid token after a device API request, the callback marks
 * the op retried and calls performOp again; every other failure goes to handleFailure.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerVersionedAuditEventV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

@Keep
public final class AuditBackgroundOp extends BaseBackgroundOp {
    private static final long serialVersionUID = 42L;

    /**
     * Stored by reference and iterated by buildAuditJson on every start call, so a retry sends the
     * same events again.
     */
    private final List<HyprEvent> events;
    /**
     * Overwritten by each getEndpointUrl call; the failure callback reads it to tell whether the
     * last request used the device API endpoint.
     */
    private boolean useDeviceApi = false;
    /**
     * Set only through markRetried and never cleared here, which caps the device API fallback at
     * one retry per instance.
     */
    private boolean retried = false;
    private static int opCounter;
    private static int opIndex = 1;

    private void setUseDeviceApi(boolean useDeviceApi) {
        int i = opCounter + 41;
        opIndex = i % 128;
        int i2 = i % 2;
        this.useDeviceApi = useDeviceApi;
        if (i2 == 0) {
            throw null;
        }
    }

    @Override
    @NonNull
    public final String getClassName() {
        opCounter = (opIndex + 101) % 128;
        String simpleName = AuditBackgroundOp.class.getSimpleName();
        opIndex = (opCounter + 9) % 128;
        return simpleName;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // Example: the prefix plus the simple class name gives HYPR_CM_AuditBackgroundOp.
        String logTag = "HYPR_CM_" + getClassName();
        opCounter = (opIndex + 89) % 128;
        return logTag;
    }

    @Override
    public final boolean isAsync() {
        int i = opCounter + 95;
        opIndex = i % 128;
        return i % 2 != 0;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        int i = opIndex + 9;
        opCounter = i % 128;
        if (i % 2 != 0) {
            BaseOp.Operation operation = BaseOp.Operation.NotSet;
            throw null;
        }
        return BaseOp.Operation.AuditBackgroundOp;
    }

    /**
     * Result is base domain, a slash, then one endpoint path. Example: on a first attempt with a
     * non-empty token it is baseDomain/deviceApiAuditEndpoint; after markRetried, or with a null
     * or empty token, it is baseDomain/versionedAuditEndpoint.
     */
    @Override
    public final @NonNull
    String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprProfile) throws HyprException {
        int i = opCounter + 97;
        opIndex = i % 128;
        if (i % 2 == 0) {
            hyprProfile.getUafFidoData().getBaseDomainUrl(context);
            isSupportTokenHeader();
            throw null;
        }
        HyprUafFidoData hyprUafFidoData = hyprProfile.getUafFidoData();
        String baseDomain = hyprUafFidoData.getBaseDomainUrl(context);
        // isSupportTokenHeader returns true here, so the choice rests on the retry flag and on the
        // token; TextUtils.isEmpty treats null and empty tokens alike.
        if (isSupportTokenHeader() && !isRetried() && !TextUtils.isEmpty(getAuthToken(context, hyprProfile))) {
            setUseDeviceApi(true);
            StringBuilder sb = new StringBuilder();
            sb.append(baseDomain);
            sb.append("/");
            String deviceApiAuditEndpoint = hyprUafFidoData.getApiEndpoints().getDeviceApiAuditEndpoint();
            int i2 = opIndex + 15;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 48 / 0;
            }
            return sb.append(deviceApiAuditEndpoint).toString();
        }

        // Clearing the flag on this path matters: a later failure then skips the retry branch in
        // onFail and goes straight to handleFailure.
        setUseDeviceApi(false);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(baseDomain);
        sb2.append("/");
        return sb2.append(hyprUafFidoData.getApiEndpoints().getVersionedAuditEndpoint()).toString();
    }

    @Override
    public final boolean isSupportTokenHeader() {
        int i = opIndex;
        opCounter = (i + 17) % 128;
        opCounter = (i + 111) % 128;
        return true;
    }

    /**
     * Logs a fixed message about the token header feature having an empty token or token id, then
     * returns empty status text.
     */
    @Override
    public final @NonNull
    String getStatusText(@NonNull Context context) {
        opIndex = (opCounter + 13) % 128;
        logMessage(context, 1L, "isTokenHeader has ENDPOINT_API_SECURITY_TOKEN_DEVICE feature on, but token or tokenId empty.", 67585L, null);
        int i = opCounter + 117;
        opIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return "";
    }

    /**
     * getEndpointUrl must run before createCallback and before the request is built, because it
     * sets useDeviceApi, which onFail later reads, and it returns the URL that is used both for
     * the request and in the log lines.
     */
    @Override
    public final void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprProfile) throws HyprException, JSONException {
        opCounter = (opIndex + 115) % 128;
        final int oobVersion = hyprProfile.getOobVersionFromOobSetup(context);
        final HyprUafFidoData uafFidoData = hyprProfile.getUafFidoData();
        final String auditUrl = getEndpointUrl(context, hyprProfile);
        final HyprRPA.HyprRPACallback hyprRPACallback = createCallback(context, auditUrl, data, callback, hyprProfile, oobVersion);
        // The event array is built here, before sendRequest, so a HyprException or JSONException
        // from an event surfaces from start and no request is sent.
        Observable<ServerBaseResponse> observable = createRequest(context, data, uafFidoData, oobVersion, getClassName(), auditUrl, isAsync(), getAuthToken(context, hyprProfile)).audit(auditUrl, buildAuditJson(context, auditUrl, events, oobVersion));
        data.getHyprRPA().sendRequest(context, getClassName(), observable, hyprRPACallback, isAsync(), getOperation());
        opCounter = (opIndex + 9) % 128;
    }

    /**
     * Captures the start arguments so that onFail can rerun the whole op with the same context,
     * data, callback and profile.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final String auditUrl, @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprProfile, final int oobVersion) {
        HyprRPA.HyprRPACallback hyprRPACallback = new HyprRPA.HyprRPACallback() {
            private static int callbackCounter;
            private static int callbackIndex = 1;

            @Override
            public void onSuccess(@Nullable Object obj) {
                // A success response carries no payload to parse: the request is marked complete,
                // logged with payload NULL, then the caller gets a HYPR_USER_AGENT status.
                AuditBackgroundOp.this.onRequestCompleted(context);
                AuditBackgroundOp auditBackgroundOp = AuditBackgroundOp.this;
                auditBackgroundOp.logMessage(context, 16L, new StringBuilder().append(auditBackgroundOp.getClassName()).append(" response endpointUrl:").append(auditUrl).append(" - payload: NULL").toString(), 2049L, null);
                callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                int i = callbackIndex + 73;
                callbackCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                callbackIndex = (callbackCounter + 107) % 128;
                // Device API request failed: retry once against the versioned audit endpoint
                if (AuditBackgroundOp.this.isUseDeviceApi() && BaseOp.isTokenInvalid(hyprStatusResult)) {
                    int i = callbackIndex + 33;
                    callbackCounter = i % 128;
                    if (i % 2 != 0) {
                        AuditBackgroundOp.this.markRetried();
                        AuditBackgroundOp.this.performOp(context, data, callback, hyprProfile);
                        throw null;
                    }
                    AuditBackgroundOp.this.markRetried();
                    AuditBackgroundOp.this.performOp(context, data, callback, hyprProfile);
                    return;
                }
                // Reached when the device API was not used or the error is not an invalid token;
                // after a retry useDeviceApi is false, so a second failure also ends up here.
                AuditBackgroundOp.this.handleFailure(context, data, callback, hyprProfile, hyprStatusResult, oobVersion, obj);
            }
        };
        opIndex = (opCounter + 5) % 128;
        return hyprRPACallback;
    }

    /**
     * Maps each event, in list order, to one versioned audit entry; an empty list gives an empty
     * array and writes no log lines.
     */
    @NonNull
    private JsonArray buildAuditJson(@NonNull Context context, @NonNull String endpointUrl, @NonNull List<HyprEvent> events, int oobVersion) throws HyprException, JSONException {
        JsonArray jsonArray = new JsonArray();
        Iterator<HyprEvent> it = events.iterator();
        opCounter = (opIndex + 97) % 128;
        while (it.hasNext()) {
            HyprEvent hyprEvent = it.next();
            ServerVersionedAuditEventV4 serverVersionedAuditEventV4 = new ServerVersionedAuditEventV4(hyprEvent.getHyprEventType().name(), hyprEvent.getEventTimeInUTC(), hyprEvent.getDeviceId(), hyprEvent.getRpAppId(), hyprEvent.getMachineId(), hyprEvent.getMachineUserName(), hyprEvent.getSessionId(), hyprEvent.getFidoUser(), hyprEvent.getMessage(), hyprEvent.isSuccessful(), hyprEvent.getErrorCode(), hyprEvent.getAuditAdditionalDetails(context), hyprEvent.getTraceId());
            // Every entry gets the same OOB version, the one read once in start.
            serverVersionedAuditEventV4.setVersion(oobVersion);
            StringBuilder sb = new StringBuilder();
            sb.append(getClassName());
            sb.append(" request ArrayEntry endpointUrl:");
            sb.append(endpointUrl);
            sb.append(" - ArrayEntry payload: ");
            sb.append(serverVersionedAuditEventV4.getJsonObjectStringNoEx());
            // Each entry's full JSON is logged before it is added to the array.
            logMessage(context, 16L, sb.toString(), 2049L, null);
            jsonArray.add(serverVersionedAuditEventV4.getGsonObject());
        }
        return jsonArray;
    }

    /**
     * Read by the failure callback to decide whether a retry against the versioned endpoint is
     * possible.
     */
    public final boolean isUseDeviceApi() {
        int i = opCounter + 101;
        opIndex = i % 128;
        boolean useDeviceApi;
        if (i % 2 == 0) {
            useDeviceApi = this.useDeviceApi;
            int i2 = 12 / 0;
        } else {
            useDeviceApi = this.useDeviceApi;
        }
        int i3 = opIndex + 75;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return useDeviceApi;
    }

    /**
     * True once markRetried has run; getEndpointUrl then skips the device API endpoint.
     */
    private boolean isRetried() {
        int i = opIndex;
        boolean retried = this.retried;
        int i2 = i + 89;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 64 / 0;
        }
        return retried;
    }

    /**
     * One-way switch with no reset here; it must run before performOp so that the rerun resolves
     * the versioned endpoint.
     */
    public final void markRetried() {
        int i = opIndex;
        opCounter = (i + 61) % 128;
        this.retried = true;
        opCounter = (i + 55) % 128;
    }

    /**
     * The list must be non-null, since buildAuditJson iterates it without a check.
     */
    public AuditBackgroundOp(@NonNull List<HyprEvent> events) {
        this.events = events;
    }
}
