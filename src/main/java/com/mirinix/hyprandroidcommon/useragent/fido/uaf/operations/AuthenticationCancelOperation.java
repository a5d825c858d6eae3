/*
 * Sends a cancel request for the current authentication session to the relying party and reports
 * the server's answer back to the user agent. initiateOperation checks its inputs, builds the
 * cancel URL from the FIDO data and the current session id, and hands a callback from
 * buildCallback to the relying-party adapter. That callback records a response timestamp. On
 * success it tells the user-agent callback that the operation succeeded; on failure it passes the
 * status to checkVersionOrFail with the version negotiated before the request was sent.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * The authentication cancel operation.
 */
public final class AuthenticationCancelOperation extends BaseOperation {
    /** The constant serialVersionUID. */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 42L;
    /** Rolling counters updated as the operation runs. */
    private static int counter = 1;
    private static int sequence = 0;
    /** Rolling counters updated by the response callback. */
    private static int callbackCounter = 1;
    private static int callbackSequence = 0;
    /**
     * The Tag.
     */
    final private String tag = String.format("%s%s", "VENDOR_CM_", AuthenticationCancelOperation.class.getSimpleName());


    /**
     * <pre>
     * Starts the operation which sends the authentication cancel request for the current session.
     * </pre>
     *
     * @param activity      the activity
     * @param userAgentData the user agent data
     * @param callback      the callback
     */
    @Override
    public final void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData userAgentData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        // Both the adapter and the FIDO data are needed to build and send the request, so a
        // missing one ends the operation with a HyprException before any network call is made.
        final BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        final HyprUafFidoData hyprFidoData = userAgentData.getFidoData();
        if (relyingParty == null || hyprFidoData == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null", 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The session id is read from the current session of the remote-device data; it becomes
        // the last path segment of the cancel URL, so an empty id stops the operation here rather
        // than sending a request without it.
        final String endPoint = userAgentData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId();
        if (TextUtils.isEmpty(endPoint)) {
            if (App.isShowRelease(activity, 66561L)) {
                sequence = (counter + 53) % 128;
                Log.e(tag, "initiateOperation sessionId not populated");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation sessionId not populated", 114480, activity.getString(R.string.hypr_error_display_op_authentication_cancel_req_session_id_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The session id is appended directly after the endpoint with no separator, so the
        // configured endpoint must end with whatever the server expects before the id; for example
        // base "B", endpoint "E/" and session "S" give "B/E/S".
        final String fullUrl = hyprFidoData.getBaseDomainUrl(activity) + "/" + hyprFidoData.getApiEndpoints().getAuthenticationCancelEndpoint() + endPoint;
        // Read before the request is sent and captured by the callback, so the failure handling
        // later uses this value even if the profile changes while the request is in flight.
        final int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);

        // The callback is created before the request-sent timestamp is recorded and the request is
        // sent, so any response from the adapter already has its handler.
        final BaseJsonObjectCallback jsonCallback = this.buildCallback(activity, userAgentData, callback, negotiatedVersion);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Authentication Cancel To Server", "");
        relyingParty.sendAuthenticationCancel(activity, jsonCallback, fullUrl);
        final int check = sequence + 49;
        counter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    /**
     * Wraps the user-agent callback in an adapter callback that stamps the response time and then
     * forwards the result; activity, operation data and negotiated version are captured for use
     * when the response arrives.
     */
    @NonNull
    private BaseJsonObjectCallback buildCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData userAgentData, @NonNull final HyprUserAgentCallback callback, final int negotiatedVersion) {
        BaseJsonObjectCallback __ret = new BaseJsonObjectCallback() {

            @Override
            public final void onFail(@NonNull final HyprStatusResult statusResult) {
                callbackSequence = (callbackCounter + 43) % 128;
                // The response timestamp is recorded before the result is handled, so the time
                // taken by the failure handling does not count towards the request's round trip.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(AuthenticationCancelOperation.this), "Authentication Cancel Response From Server", "");
                // Failure is not reported directly: checkVersionOrFail decides from the status and
                // the negotiated version how the user-agent callback is told.
                checkVersionOrFail(activity, userAgentData, callback, statusResult, negotiatedVersion);
                callbackCounter = (callbackSequence + 17) % 128;
            }

            @Override
            public final void onSuccess(final BaseJsonObject jsonObject) {
                callbackCounter = (callbackSequence + 37) % 128;
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(AuthenticationCancelOperation.this), "Authentication Cancel Response From Server", "");
                // The response body is not read; any success from the server completes the
                // operation.
                callback.onSuccess(activity);
                final int check = callbackCounter + 65;
                callbackSequence = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
            }
        };
        counter = (sequence + 49) % 128;
        return __ret;
    }

    /**
     * Gets log tag.
     *
     * @param authenticationCancelOperation the authentication cancel operation
     * @return the log tag
     */
    public static String getLogTag(AuthenticationCancelOperation authenticationCancelOperation) {
        final int current = counter;
        sequence = (current + 31) % 128;
        String __ret = authenticationCancelOperation.tag;
        final int check = current + 107;
        sequence = check % 128;
        if (check % 2 != 0) {
            int i = 83 / 0;
        }
        return __ret;
    }
}
