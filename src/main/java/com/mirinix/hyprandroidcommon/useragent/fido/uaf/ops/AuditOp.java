/*
 * Sends a batch of audit events to the server as a foreground operation tied to a
 * HyprBaseActivity. start reads the OOB version and resolves the endpoint. It then creates a
 * result callback and builds one versioned audit JSON entry per event, and hands the observable to
 * the relying party adapter's sendRequest. getEndpointUrl picks the device API audit endpoint only
 * when no retry has happened yet and an auth token is present; otherwise it uses the versioned
 * audit endpoint, and it stores the choice in useDeviceApi. If a device API request fails with an
 * invalid token, onFail sets the retried flag and calls performOp again; any other failure is
 * passed to handleFailure with the original status and response object.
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
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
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
public final class AuditOp extends BaseForegroundOp {
    private static final long serialVersionUID = 42L;
    private static int opIndex = 1;
    private static int opCounter = 0;
    /**
     * Held by reference as given to the constructor; each start call converts the whole list, so a
     * retry resends every event.
     */
    private final List<HyprEvent> events;
    /**
     * Rewritten on every getEndpointUrl call and read by onFail, so it always reflects the
     * endpoint of the most recent request.
     */
    private boolean useDeviceApi = false;
    /**
     * Becomes true only through markRetried and nothing here clears it, which limits the device
     * API fallback to a single retry.
     */
    private boolean retried = false;

    private void setUseDeviceApi(boolean useDeviceApi) {
        int i = opCounter;
        int i2 = i + 13;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
        this.useDeviceApi = useDeviceApi;
        if (i3 == 0) {
            throw null;
        }
        int i4 = i + 77;
        opIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 32 / 0;
        }
    }

    @Override
    @NonNull
    public final String getClassName() {
        opCounter = (opIndex + 101) % 128;
        String simpleName = AuditOp.class.getSimpleName();
        int i = opIndex + 1;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 48 / 0;
        }
        return simpleName;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // Example: the prefix plus the simple class name gives HYPR_CM_AuditOp.
        String logTag = "HYPR_CM_" + getClassName();
        int i = opIndex + 83;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 46 / 0;
        }
        return logTag;
    }

    @Override
    public final boolean isAsync() {
        int i = opIndex + 53;
        opCounter = i % 128;
        return i % 2 != 0;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        int i = opCounter + 35;
        opIndex = i % 128;
        if (i % 2 == 0) {
            BaseOp.Operation operation = BaseOp.Operation.AuditOp;
            int i2 = 19 / 0;
            return operation;
        }
        return BaseOp.Operation.AuditOp;
    }

    /**
     * Joins the base domain, a slash and one endpoint path. Example: on the first attempt with a
     * token present the URL is baseDomain/deviceApiAuditEndpoint; after a retry, or when the token
     * is null or empty, it is baseDomain/versionedAuditEndpoint.
     */
    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprProfile) throws HyprException {
        HyprUafFidoData hyprUafFidoData = hyprProfile.getUafFidoData();
        String baseDomain = hyprUafFidoData.getBaseDomainUrl(context);
        // isSupportTokenHeader returns true here, so the outer test reduces to whether a retry has
        // already happened.
        if (isSupportTokenHeader() && !isRetried()) {
            int i = opIndex + 11;
            opCounter = i % 128;
            if (i % 2 != 0) {
                TextUtils.isEmpty(getAuthToken(context, hyprProfile));
                throw null;
            }
            // A null or empty token falls through to the versioned endpoint even on the first
            // attempt.
            if (!TextUtils.isEmpty(getAuthToken(context, hyprProfile))) {
                setUseDeviceApi(true);
                StringBuilder sb = new StringBuilder();
                sb.append(baseDomain);
                sb.append("/");
                return sb.append(hyprUafFidoData.getApiEndpoints().getDeviceApiAuditEndpoint()).toString();
            }
        }
        // Both fallback cases clear the flag, so a failure of this request is never retried and
        // goes to handleFailure.
        setUseDeviceApi(false);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(baseDomain);
        sb2.append("/");
        String endpointUrl = sb2.append(hyprUafFidoData.getApiEndpoints().getVersionedAuditEndpoint()).toString();
        opCounter = (opIndex + 21) % 128;
        return endpointUrl;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        opCounter = (opIndex + 109) % 128;
        int i = opCounter + 75;
        opIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Both branches log the same fixed message about an empty token or token id; the returned
     * status text is always empty.
     */
    @Override
    public final @NonNull
    String getStatusText(@NonNull Context context) {
        int i = opCounter + 107;
        opIndex = i % 128;
        if (i % 2 == 0) {
            logMessage(context, 1L, "isTokenHeader has ENDPOINT_API_SECURITY_TOKEN_DEVICE feature on, but token or tokenId empty.", 67585L, null);
        } else {
            logMessage(context, 1L, "isTokenHeader has ENDPOINT_API_SECURITY_TOKEN_DEVICE feature on, but token or tokenId empty.", 67585L, null);
        }
        return "";
    }

    /**
     * The call order is required: getEndpointUrl sets useDeviceApi and produces the URL, and only
     * then are the callback and request built, so onFail sees the flag for this exact request.
     */
    @Override
    public final void start(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUACallback callback, @NonNull final HyprAppProfile hyprProfile) throws HyprException, JSONException {
        opCounter = (opIndex + 45) % 128;
        final int oobVersion = hyprProfile.getOobVersionFromOobSetup(hyprBaseActivity);
        final HyprUafFidoData uafFidoData = hyprProfile.getUafFidoData();
        final String auditUrl = getEndpointUrl(hyprBaseActivity, hyprProfile);
        final HyprRPA.HyprRPACallback hyprRPACallback = createCallback(hyprBaseActivity, auditUrl, data, callback, hyprProfile, oobVersion);
        // The same auth token that chose the endpoint is sent with the request; the event array is
        // built before sendRequest, so an exception from any event aborts start before anything is
        // sent.
        Observable<ServerBaseResponse> observable = createRequest(hyprBaseActivity, data, uafFidoData, oobVersion, getClassName(), auditUrl, isAsync(), getAuthToken(hyprBaseActivity, hyprProfile)).audit(auditUrl, buildAuditJson(hyprBaseActivity, auditUrl, events, oobVersion));
        data.getHyprRPA().sendRequest(hyprBaseActivity, getClassName(), observable, hyprRPACallback, isAsync(), getOperation());
        opCounter = (opIndex + 105) % 128;
    }

    /**
     * Captures the activity, data, callback and profile so a retry can call performOp with exactly
     * the arguments of the first run.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final String auditUrl, @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUACallback callback, @NonNull final HyprAppProfile hyprProfile, final int oobVersion) {
        HyprRPA.HyprRPACallback hyprRPACallback = new HyprRPA.HyprRPACallback() {
            private static int callbackCounter;
            private static int callbackIndex = 1;

            @Override
            public void onSuccess(@Nullable Object obj) {
                // No response payload is parsed: the request is marked complete, logged with
                // payload NULL, and the caller receives a HYPR_USER_AGENT status.
                AuditOp.this.onRequestCompleted(hyprBaseActivity);
                AuditOp auditOp = AuditOp.this;
                auditOp.logMessage(hyprBaseActivity, 16L, new StringBuilder().append(auditOp.getClassName()).append(" response endpointUrl:").append(auditUrl).append(" - payload: NULL").toString(), 2049L, null);
                callback.onSuccess(hyprBaseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                callbackCounter = (callbackIndex + 89) % 128;
            }

            @Override
            public void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                // Only requests sent to the device API endpoint are candidates for a retry; others
                // skip straight to handleFailure.
                if (AuditOp.this.isUseDeviceApi()) {
                    int i = callbackCounter + 59;
                    callbackIndex = i % 128;
                    if (i % 2 == 0) {
                        BaseOp.isTokenInvalid(hyprStatusResult);
                        throw null;
                    }
                    // Device API request failed: retry once against the versioned audit endpoint
                    if (BaseOp.isTokenInvalid(hyprStatusResult)) {
                        AuditOp.this.markRetried();
                        AuditOp.this.performOp(hyprBaseActivity, data, callback, hyprProfile);
                        int i2 = callbackIndex + 85;
                        callbackCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            throw null;
                        }
                        return;
                    }
                }
                // Handles failures that are not an invalid token, and any failure on the versioned
                // endpoint, including the one after a retry.
                AuditOp.this.handleFailure(hyprBaseActivity, data, callback, hyprProfile, hyprStatusResult, oobVersion, obj);
            }
        };
        int i = opIndex + 93;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 73 / 0;
        }
        return hyprRPACallback;
    }

    /**
     * Produces one entry per event in list order; an empty event list yields an empty array and no
     * log output.
     */
    @NonNull
    private JsonArray buildAuditJson(@NonNull Context context, @NonNull String endpointUrl, @NonNull List<HyprEvent> events, int oobVersion) throws HyprException, JSONException {
        JsonArray jsonArray = new JsonArray();
        Iterator<HyprEvent> it = events.iterator();
        opCounter = (opIndex + 15) % 128;
        while (it.hasNext()) {
            HyprEvent hyprEvent = it.next();
            ServerVersionedAuditEventV4 serverVersionedAuditEventV4 = new ServerVersionedAuditEventV4(hyprEvent.getHyprEventType().name(), hyprEvent.getEventTimeInUTC(), hyprEvent.getDeviceId(), hyprEvent.getRpAppId(), hyprEvent.getMachineId(), hyprEvent.getMachineUserName(), hyprEvent.getSessionId(), hyprEvent.getFidoUser(), hyprEvent.getMessage(), hyprEvent.isSuccessful(), hyprEvent.getErrorCode(), hyprEvent.getAuditAdditionalDetails(context), hyprEvent.getTraceId());
            // All entries share the OOB version read once at the start of start.
            serverVersionedAuditEventV4.setVersion(oobVersion);
            StringBuilder sb = new StringBuilder();
            sb.append(getClassName());
            sb.append(" request ArrayEntry endpointUrl:");
            sb.append(endpointUrl);
            sb.append(" - ArrayEntry payload: ");
            sb.append(serverVersionedAuditEventV4.getJsonObjectStringNoEx());
            // Logs each entry's full JSON together with the endpoint URL before adding it.
            logMessage(context, 16L, sb.toString(), 2049L, null);
            jsonArray.add(serverVersionedAuditEventV4.getGsonObject());
        }
        opCounter = (opIndex + 101) % 128;
        return jsonArray;
    }

    /**
     * Read by onFail to check whether the failed request went to the device API endpoint.
     */
    public final boolean isUseDeviceApi() {
        int i = opCounter + 97;
        opIndex = i % 128;
        boolean useDeviceApi = this.useDeviceApi;
        opCounter = (i + 9) % 128;
        return useDeviceApi;
    }

    /**
     * Once this is true, getEndpointUrl no longer chooses the device API endpoint.
     */
    private boolean isRetried() {
        int i = opIndex + 119;
        opCounter = i % 128;
        if (i % 2 != 0) {
            boolean retried = this.retried;
            int i2 = 28 / 0;
            return retried;
        }
        return this.retried;
    }

    /**
     * Must run before performOp in onFail; without it the rerun would pick the device API endpoint
     * again and could keep retrying.
     */
    public final void markRetried() {
        opCounter = (opIndex + 103) % 128;
        this.retried = true;
        opIndex = (opCounter + 119) % 128;
    }

    /**
     * The list must be non-null because buildAuditJson iterates it without checking.
     */
    public AuditOp(@NonNull List<HyprEvent> events) {
        this.events = events;
    }
}
