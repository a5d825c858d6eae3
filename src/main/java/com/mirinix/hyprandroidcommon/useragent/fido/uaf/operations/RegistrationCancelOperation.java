/*
 * Cancels a registration by posting the current session's registration pin to the relying party's
 * registration-cancel endpoint. initiateOperation first checks that a relying-party adapter and
 * FIDO data exist. It then reads the pin from the current session data and the negotiated
 * out-of-band version from the current app profile. Next it builds the callback and the versioned
 * JSON request and hands both, with the target URL, to the adapter. The same version value goes
 * into the request body and into the callback, so a failed response is checked against the version
 * that was sent. Problems found before sending are thrown as HyprException, while the server's
 * answer reaches the caller through the callback.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedRegistrationCancel;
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
 * A registration cancel operation that sends the current session's registration pin to the
 * registration cancel endpoint.
 */
public final class RegistrationCancelOperation extends BaseOperation {

    /**
     * Log tag, also passed as the tag argument of every HyprPerf timestamp this class records.
     */
    private final String tag = "HYPR_CM_" + RegistrationCancelOperation.class.getSimpleName();

    /**
     * Fixed serial version for Java serialization of this operation.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Validates its inputs, then sends the cancel request. The outcome is reported through the
     * callback built by createCallback rather than by a return value.
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback)
        throws HyprException, JSONException {

        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();
        // Every later step dereferences both objects, so if either is null the else branch throws
        // and nothing is sent.
        if (null != relyingParty && null != fidoData) {

            // build endpoint url
            String url = fidoData.getBaseDomainUrl(activity) + '/' + fidoData.getApiEndpoints().getRegistrationCancelEndpoint();

            // retrieve pin
            String pin = operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getRegistrationPin();
            // A null or empty pin fails here, before the version lookup, callback creation or any
            // network call. buildRequest repeats this check with the same status values.
            if (TextUtils.isEmpty(pin)) {
                operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceState();
                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(tag, "initiateOperation pin not populated");
                }
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                        "initiateOperation pin not populated", 114470,
                        activity.getString(R.string.hypr_error_display_op_registration_cancel_req_pin_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            // build callback
            final int oobVersion = HyprSetup.getHyprDataModel(activity)
                    .getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
            // The callback captures the version used for this request, so a failure is judged
            // against what was actually sent.
            BaseJsonObjectCallback cb = createCallback(activity, operationData, callback, oobVersion);

            // build request
            JsonObject requestJson = buildRequest(activity, pin, oobVersion);

            // send request
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Registration Cancel To Server", "");
            // Reached only with both dependencies present and a non-empty pin.
            relyingParty.sendRegistrationCancel(activity, cb, requestJson, url);

        } else {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation relying party or fidoData null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Wraps the pin and version in the versioned server model and returns its Gson form. An empty
     * pin throws the same status as the caller's check, so this method rejects it on its own too.
     */
    @NonNull
    private JsonObject buildRequest(@NonNull Context ctx, @NonNull String pin, int version) throws HyprException, JSONException {

        if (TextUtils.isEmpty(pin)) {
            if (App.isShowRelease(ctx, 66561L)) {
                Log.e(tag, "getInitialRequest invalid pin");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest invalid pin", 114470,
                    ctx.getString(R.string.hypr_error_display_op_registration_cancel_req_pin_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        ServerOobVersionedRegistrationCancel serverObj = new ServerOobVersionedRegistrationCancel(pin);
        // The version is applied before getGsonObject is called, so it is set when the object is
        // serialized.
        serverObj.setVersion(version);
        return serverObj.getGsonObject();
    }

    /**
     * Both branches record a REQ_FROM_SERVER timestamp first, so the REQ_TO_SERVER entry is
     * matched whether the call failed or succeeded. Failures go to checkVersionOrFail with the
     * captured version, which decides the outcome. Success ignores the response body and reports
     * success with only the activity.
     */
    @NonNull
    private BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback,
                                                  final int curVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public void onFail(@NonNull HyprStatusResult hyprStatusResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Registration Cancel Response From Server", "");
                checkVersionOrFail(activity, operationData, callback, hyprStatusResult, curVersion);
            }

            @Override
            public void onSuccess(BaseJsonObject response) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Registration Cancel Response From Server", "");
                callback.onSuccess(activity);
            }
        };
    }
}
