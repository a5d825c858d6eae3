/*
 * Sends an out-of-band license device setup request to the relying party and routes the server's
 * reply back to the user-agent callback. initiateOperation reads the OOB version from the current
 * app profile, caps it at 3, builds the request from the operation's OOB pin through buildRequest,
 * and sends it with a callback made by getCallback. The callback records a response timestamp on
 * both paths. A failure goes to checkVersionOrFail with the capped version. A valid response
 * stores the server's version as the session's negotiated OOB version and is passed to the caller.
 * Problems found before sending are thrown as HyprException; problems found after sending come
 * back through onCallbackFail.
 */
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobLicenseDeviceSetupResponseV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobLicenseDeviceSetupV2;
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

public final class OobLicenseDeviceSetupOperationV2 extends BaseOperation {

    private static final long serialVersionUID = 42L;

    /**
     * Instance field that the anonymous callback reads through the static getLogTag accessor.
     */
    private final String logTag = "HYPR_CM_" + OobLicenseDeviceSetupOperationV2.class.getSimpleName();

    @NonNull
    private BaseJsonObjectCallback getCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, final int oobVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public void onFail(@NonNull HyprStatusResult statusResult) {
                // The timestamp is recorded before the failure is handled, so failed round trips
                // are timed as well.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(OobLicenseDeviceSetupOperationV2.this), "License Device Response From Server", "");
                OobLicenseDeviceSetupOperationV2.this.checkVersionOrFail(activity, operationData, callback, statusResult, oobVersion);
            }

            @Override
            public void onSuccess(BaseJsonObject jsonObject) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(OobLicenseDeviceSetupOperationV2.this), "License Device Response From Server", "");
                // A null response fails the instanceof test, so null, a response of another type
                // and a typed response whose isValid is false all end in the same 1108 error with
                // code 114351.
                if (!(jsonObject instanceof ServerOobLicenseDeviceSetupResponseV2) || !((ServerOobLicenseDeviceSetupResponseV2) jsonObject).isValid()) {
                    String msg = "getBaseJsonObjectCallback onSuccess not ServerOobLicenseDeviceSetupResponseV2 instance:" + jsonObject;
                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(getLogTag(OobLicenseDeviceSetupOperationV2.this), msg);
                    }
                    OobLicenseDeviceSetupOperationV2.this.onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1108, msg, 114351,
                            activity.getString(R.string.hypr_error_display_op_lic_dev_setup_callback_resp_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                } else {
                    ServerOobLicenseDeviceSetupResponseV2 serverOobLicenseDeviceSetupResponse = (ServerOobLicenseDeviceSetupResponseV2) jsonObject;

                    try {

                        // Overwrites the negotiated version with the one the server reports,
                        // replacing any value set during initiateOperation. Example: local version
                        // 5 is capped, 3 is stored and sent, the server answers 2, and the session
                        // ends up holding 2.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(serverOobLicenseDeviceSetupResponse.getVersion());

                    } catch (HyprException hyprException) {
                        // If the session data cannot be reached, the error is only logged and the
                        // caller still receives success.
                        if (App.isShowDebug(activity, -1L)) {
                            Log.e(getLogTag(OobLicenseDeviceSetupOperationV2.this), "getBaseJsonObjectCallback onSuccess hyprException", hyprException);

                        }
                    }

                    // The caller receives the typed response object, not the raw JSON.
                    callback.onSuccess(activity, serverOobLicenseDeviceSetupResponse);
                }
            }
        };
    }

    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();

        // Both must be non-null, otherwise error 1305 with code 114300 is thrown before any
        // request is built or sent.
        if (relyingParty != null && fidoData != null) {

            App.isShowDebug(activity, -1L);
            int oobVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getOobVersionFromOobSetup(activity);

            // versions above 3 are capped to 3 for this operation
            if (oobVersion > 3) {
                // The capped value is written to the session now, so it holds 3 even if the server
                // call fails; versions of 3 or below leave the session value untouched here.
                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(3);

                oobVersion = 3;
            }

            // The callback is created before the request so both carry the same capped version.
            BaseJsonObjectCallback baseJsonObjectCallback = getCallback(activity, operationData, callback, oobVersion);

            // buildRequest throws on an empty pin, in which case nothing is sent and no outgoing
            // timestamp is recorded.
            JsonObject serverRequest = buildRequest(activity, operationData.getOobPin(), oobVersion);

            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, logTag, "License Device Setup To Server", "");
            relyingParty.sendOobLicenseDeviceSetupV2(activity, baseJsonObjectCallback, serverRequest);
        } else {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(logTag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Static accessor so code holding only an instance reference, such as the callback, can obtain
     * the tag.
     */
    public static String getLogTag(OobLicenseDeviceSetupOperationV2 operation) {
        return operation.logTag;
    }

    @NonNull
    private JsonObject buildRequest(@NonNull Context context, @NonNull String oobPin, int oobVersion) throws HyprException, JSONException {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to error 1305
        // with code 114350.
        if (!TextUtils.isEmpty(oobPin)) {
            ServerOobLicenseDeviceSetupV2 serverOobLicenseDeviceSetup = new ServerOobLicenseDeviceSetupV2(oobPin);
            // The request carries the capped version, for example 3 when the profile reports 5.
            serverOobLicenseDeviceSetup.setVersion(oobVersion);
            JsonObject gsonObj = serverOobLicenseDeviceSetup.getGsonObject();
            return gsonObj;
        } else {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(logTag, "getInitialRequest pin empty");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest pin empty", 114350,
                    context.getString(R.string.hypr_error_display_op_lic_dev_setup_pin_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
}
