package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCancel;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * UAF workstation unlock cancel operation.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class WorkstationUnlockCancelOperation extends BaseOperation {
    private static final long serialVersionUID = 42;

    // The tag uses the runtime simple class name, giving log lines and perf timestamps the prefix
    // "HYPR_CM_".
    private final String tag = "HYPR_CM_" + this.getClass().getSimpleName();

    /**
     * Initiate the unlock cancel request.
     *
     * @param activity The current activity.
     * @param operationData Data to be used during the operation.
     * @param callback Callback to use upon success or failure.
     * @throws HyprException Possible error thrown.
     * @throws JSONException Thrown for any generic JSON error during the operation.
     */
    @Override
    public final void initiateOperation(@NonNull final HyprBaseActivity activity,
                                        @NonNull final HyprUafOperationData operationData,
                                        @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        final BaseFidoRelyingPartyAdapter baseFidoRelyingPartyAdapter = this.getRelyingParty();
        final HyprUafFidoData hyprUafFidoData = operationData.getFidoData();
        // Both the relying party and the fido data are required before anything else runs. Either
        // one missing throws error 114300, the same code used for a missing profile.
        if (baseFidoRelyingPartyAdapter == null || hyprUafFidoData == null) {
            // Logging depends on App.isShowRelease with this flag, but the exception below is
            // thrown either way.
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(this.tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation relying party or fidoData null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The current app profile is needed later to pick the endpoint token for the send.
        final HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
        if (hyprAppProfile == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(this.tag, "initiateOperation hyprAppProfile null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation hyprAppProfile null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // Build the operation.
        final String unlockCancelUrl = buildUrl(activity, hyprUafFidoData, operationData.isUseApiEndpointToken());
        final String sessionId = operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId();
        // A non-empty session id is the only case that reaches the server. An empty or null id
        // takes the local state check below instead.
        if (!TextUtils.isEmpty(sessionId)) {
            // The negotiated version goes into the request body and is passed on to failure
            // handling, so both use the same value.
            final int version = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile()
                    .getNegotiatedRpVersion(activity);

            // The callback and body are built before anything is sent. If buildRequest throws, no
            // request goes out and no timestamp is recorded.
            final BaseJsonObjectCallback baseJsonObjectCallback = this.createCallback(activity, operationData, callback,
                    version);
            final JsonObject body = this.buildRequest(activity, sessionId, version);

            // This request timestamp is paired with a REQ_FROM_SERVER timestamp on both the
            // success and the failure path of the callback.
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER,
                    16777216L, null, this.tag, "Unlock Cancel To Server", "");
            // Sending op to server.
            baseFidoRelyingPartyAdapter.sendWorkstationUnlockCancel(activity, baseJsonObjectCallback,
                    body, unlockCancelUrl, BaseOperation.getTokenOrEmpty(hyprAppProfile,
                            operationData.isUseApiEndpointToken()));
        } else {
            // Without a session id, only an unlock that has not yet progressed past these states is acceptable.
            final HyprSessionData.UnlockRemoteDeviceState curUnlockRemoteDeviceState =
                    operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
            // Without a session id, cancelling is accepted only while the unlock is in None,
            // StartFido, FidoStarted or AuthorizeCompleteStarted. Any later state throws error
            // 114410 and reports success to no one.
            if (curUnlockRemoteDeviceState != HyprSessionData.UnlockRemoteDeviceState.None &&
                    curUnlockRemoteDeviceState != HyprSessionData.UnlockRemoteDeviceState.StartFido &&
                    curUnlockRemoteDeviceState != HyprSessionData.UnlockRemoteDeviceState.FidoStarted &&
                    curUnlockRemoteDeviceState != HyprSessionData.UnlockRemoteDeviceState.AuthorizeCompleteStarted) {
                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(this.tag, "initiateOperation sessionId not populated");
                }
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                        "initiateOperation sessionId not populated", 114410,
                        activity.getString(R.string.hypr_error_display_op_ws_unlock_init_invalid_state),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            // No request is sent on this path. The caller's callback succeeds at once because
            // there is no server session to cancel.
            callback.onSuccess(activity);
        }
    }

    /**
     * Create the needed callback for this operation.
     *
     * @param activity The current activity.
     * @param operationData The data to be used during the operation.
     * @param callback Callback given to us by the requester.
     * @param negotiatedRpVersion The version negotiated with the RP.
     * @return The callback to give to the relying party.
     */
    @NonNull
    private BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity,
                                           @NonNull final HyprUafOperationData operationData,
                                           @NonNull final HyprUserAgentCallback callback,
                                           final int negotiatedRpVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public final void onSuccess(final BaseJsonObject responseObj) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L, null, WorkstationUnlockCancelOperation.this.tag,
                        "Unlock Cancel Response From Server", "");
                callback.onSuccess(activity);
            }

            @Override
            public final void onFail(@NonNull final HyprStatusResult statusResult) {
                // The response timestamp is recorded on failure too, so every request timestamp
                // gets a matching response entry.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L, null, WorkstationUnlockCancelOperation.this.tag,
                        "Unlock Cancel Response From Server", "");
                // Failures go through the shared operation failure handling with the negotiated
                // version, not straight to the caller's callback.
                WorkstationUnlockCancelOperation.this.checkVersionOrFail(activity, operationData,
                        callback, statusResult, negotiatedRpVersion);
            }
        };
    }

    /**
     * Get the URL for operation.
     *
     * @param activity The current activity.
     * @param hyprUafFidoData The unique fido data.
     * @param isUseApiEndpointToken Indicates if this is an api endpoint token.
     * @return The url to execute this operation on.
     * @throws HyprException Exception possibly thrown.
     */
    @NonNull
    private static String buildUrl(@NonNull final Context activity,
                                   @NonNull final HyprUafFidoData hyprUafFidoData,
                                   final boolean isUseApiEndpointToken) throws HyprException {
        // The endpoint token flag picks the path, either the device API cancel endpoint or the
        // versioned OOB cancel endpoint. Both are joined to the base domain with a single "/".
        if (isUseApiEndpointToken) {
            return new StringBuilder().append(hyprUafFidoData.getBaseDomainUrl(activity)).append("/")
                    .append(hyprUafFidoData.getApiEndpoints().getDeviceApiWsUnlockCancelEndpoint()).toString();
        } else {
            // OOB unlock cancel should use the version controlled endpoint.
            return new StringBuilder().append(hyprUafFidoData.getBaseDomainUrl(activity)).append("/")
                    .append(hyprUafFidoData.getApiEndpoints().getOobVersionedDeviceWsAuthorizeCancelEndpoint()).toString();
        }
    }

    /**
     * Construct the body of the unlock cancel request for the inner operation.
     *
     * @param context The context.
     * @param sessionId Identifier to use.
     * @param version The version this operation was negotiated at.
     * @return The body of the unlock cancel request.
     * @throws HyprException Possible errors thrown.
     * @throws JSONException Possible generic JSON error thrown.
     */
    @NonNull
    private JsonObject buildRequest(@NonNull final Context context,
                                    @NonNull final String sessionId,
                                    final int version) throws HyprException, JSONException {
        // The only shown caller already rejects an empty id, so this is a second guard. Its error
        // code, 114411, differs from the invalid-state code 114410.
        if (TextUtils.isEmpty(sessionId)) {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(this.tag, "getInitialRequest invalid sessionId");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest invalid sessionId", 114411,
                    context.getString(R.string.hypr_error_display_op_ws_unlock_cancel_req_sessionid_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // Build the request.
        final ServerOobVersionedDeviceWsAuthorizeCancel serverOobVersionedDeviceWsAuthorizeCancel =
                new ServerOobVersionedDeviceWsAuthorizeCancel(sessionId);
        // Set the version
        serverOobVersionedDeviceWsAuthorizeCancel.setVersion(version);

        // The body is returned as a Gson JsonObject holding the session id and the version.
        return serverOobVersionedDeviceWsAuthorizeCancel.getGsonObject();
    }
}
