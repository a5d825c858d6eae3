/*
 * Exchanges a device-key HMAC for a token from a foreground activity and stores the token in the
 * app profile. start reads the OOB version, endpoint URL and device id, then builds and validates
 * the DeviceKeyHmac request body through buildTokenPayload. It builds the request with
 * createRequest(...).tokenEndpointExchange and sends it through the HyprRPA adapter. The success
 * callback first checks that the response has the expected type and passes isValid. It then saves
 * the token id and token, and only after that notifies the caller. Each mismatch on that path goes
 * to reportError. Server failures go to handleFailure. The HMAC given to the constructor is the
 * only per-instance state.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeviceKeyHmac;
import com.mirinix.hyprandroidcommon.fidomodel.data.TokenEndpointExchangeReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.TokenEndpointExchangeResp;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

public final class TokenEndpointExchangeOp extends BaseForegroundOp {

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Set once in the constructor and sent as-is inside DeviceKeyHmac. It is checked for emptiness
     * only when the payload is built.
     */
    private final String hmac;

    @NonNull
    private JsonObject buildTokenPayload(@NonNull final Context context, @NonNull final String endpointUrl,
                                         @NonNull final String rpAppId, @NonNull final String deviceId,
                                         @NonNull final String hmac) throws HyprException, JSONException {
        // TextUtils.isEmpty is true for both null and "", so null arguments are rejected here
        // despite the NonNull annotations. The message shows rpAppId and deviceId but, for the
        // HMAC, only whether it is empty, never its value.
        if (TextUtils.isEmpty(rpAppId) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(hmac)) {
            String errMessage = "getJsonObject invalid empty field rpAppId:" + rpAppId +
                    " deviceId:" + deviceId + " isEmpty hmac:" + TextUtils.isEmpty(hmac);
            logMessage(context, 1L, errMessage, 67585L, null);
            // Throwing here aborts start before the request is created or sent, and no callback is
            // invoked. The status carries a contact-support resolve action and a localized display
            // string.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305, errMessage,
                    114521,
                    context.getString(R.string.hypr_error_display_op_tokenendpointexchange_req_fields_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        BaseJsonObject tokenEndpointExchangeReq =
                new TokenEndpointExchangeReq(new DeviceKeyHmac(rpAppId, deviceId, hmac));
        // The payload carries the device key HMAC, so it is not written to the log.
        logMessage(context, 16L, getClassName() + " endpointUrl:" + endpointUrl, 2049L, null);
        return tokenEndpointExchangeReq.getGsonObject();
    }

    /**
     * endpointUrl is captured only for the response log line; the other captured values feed the
     * success path or handleFailure.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity activity, @NonNull final String endpointUrl,
                                                   @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUACallback callback,
                                                   @NonNull final HyprAppProfile hyprAppProfile, final int oobVersion) {
        return new HyprRPA.HyprRPACallback() {
            @Override
            public void onSuccess(@Nullable final Object data) {
                // Completion handling runs before any check, so it also happens when the response
                // is later rejected.
                onRequestCompleted(activity);
                // instanceof is false for null, so a null response takes the else branch, where
                // the message ends in "null".
                if (data instanceof TokenEndpointExchangeResp) {
                    TokenEndpointExchangeResp resp = (TokenEndpointExchangeResp) data;
                    // The response carries the token, so its payload is not written to the log.
                    logMessage(activity, 16L, getClassName() + " response endpointUrl:" + endpointUrl, 2049L, null);

                    // Nothing is saved from an invalid response. This branch and the two error
                    // branches below all use code 114520 with the same display string and differ
                    // only in the log text.
                    if (resp.isValid()) {
                        try {
                            // The token id is stored before the token. Success is reported only
                            // when both writes return without a HyprException; a failure in either
                            // becomes an error report instead.
                            hyprAppProfile.setTokenId(activity, resp.getTokenId());
                            hyprAppProfile.setToken(activity, resp.getToken());
                            callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                        } catch (HyprException e) {
                            reportError(activity, callback, "getHyprRPACallback onSuccess exception when saving token: " + e,
                                    114520,
                                    activity.getString(R.string.hypr_error_display_op_tokenendpointexchange_callback_resp_invalid));
                        }
                    } else {
                        reportError(activity, callback, "getHyprRPACallback onSuccess TokenEndpointExchangeResp not valid",
                                114520,
                                activity.getString(R.string.hypr_error_display_op_tokenendpointexchange_callback_resp_invalid));
                    }
                } else {
                    // The response's toString() is included in the log message to help identify
                    // the unexpected type.
                    String errMessage = "getHyprRPACallback onSuccess not TokenEndpointExchangeResp instance: " +
                            ((data != null) ? data.toString() : null);
                    reportError(activity, callback, errMessage,
                            114520,
                            activity.getString(R.string.hypr_error_display_op_tokenendpointexchange_callback_resp_invalid));
                }
            }

            @Override
            public void onFail(@Nullable final Object data, @NonNull final HyprStatusResult status) {
                // Server-side failures skip every response check above and are handled entirely by
                // the shared failure logic.
                handleFailure(activity, hyprUAData, callback, hyprAppProfile, status, oobVersion, data);
            }
        };
    }

    /**
     * The HMAC is not checked here; an empty or null value surfaces later as a HyprException from
     * start.
     */
    public TokenEndpointExchangeOp(@NonNull final String hmac) {
        super();

        this.hmac = hmac;
    }

    @Override
    @NonNull
    public String getClassName() {
        return TokenEndpointExchangeOp.class.getSimpleName();
    }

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
        return  baseDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().getTokenEndpointExchangeEndpoint();
    }

    @Override
    @NonNull
    public Operation getOperation(){
        return Operation.TokenEndpointExchangeOp;
    }

    /**
     * This op declares that it does not accept the token header, although start still passes
     * getAuthToken's result into createRequest.
     */
    @Override
    public boolean isSupportTokenHeader() {
        return false;
    }

    @Override
    public void start(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA.HyprUAData hyprUAData,
                      @NonNull final HyprUA.HyprUACallback callback, @NonNull final HyprAppProfile hyprAppProfile)
            throws HyprException, JSONException {
        // Read once and reused both for building the request and, through the callback, for
        // failure handling.
        int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(activity);
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        String url = getEndpointUrl(activity, hyprAppProfile);
        HyprRPA.HyprRPACallback hyprRPACallback = createCallback(activity, url, hyprUAData, callback, hyprAppProfile, oobVersion);
        // Read before the payload is built so it can be checked together with rpAppId and the HMAC
        // in buildTokenPayload.
        String deviceId = getDeviceId(activity);
        // The payload is built while the request is composed, so the empty-field check throws from
        // start before sendRequest can run.
        Observable<TokenEndpointExchangeResp> request = createRequest(activity, hyprUAData, hyprUafFidoData, oobVersion,
                getClassName(), url, isAsync(), getAuthToken(activity, hyprAppProfile))
                .tokenEndpointExchange(url, buildTokenPayload(activity, url, hyprUafFidoData.getRpAppId(), deviceId, hmac));
        // Hands the request to the adapter. From here on, the outcome reaches the caller only
        // through hyprRPACallback.
        hyprUAData.getHyprRPA().sendRequest(activity, getClassName(), request, hyprRPACallback, isAsync(), getOperation());
    }
}
