/*
 * Asks the relying party to resolve a magic link for an OOB pin, then points the current app
 * profile at the relying party described by the returned QR payload. initiateOperation throws
 * straight away if the relying party or FIDO data is missing, reads the OOB version from the
 * profile, and sends only when that version is at least 4. It passes the pin and the version as a
 * string, together with a callback from getCallback. On success the callback copies the payload's
 * URL, app id and SSL pins into the profile's UAF data. It also stores the payload's pin and the
 * payload itself, then reports success without data. Server failures go to checkVersionOrFail,
 * while storage errors or a response of another type go to onCallbackFail.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.util.Log;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

public final class OobMagicLinkOperationV4 extends BaseOperation {

    private static final long serialVersionUID = 42L;

    private final String logTag = "HYPR_CM_" + OobMagicLinkOperationV4.class.getSimpleName();

    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();

        // This guard runs first, so a missing relying party or missing FIDO data is reported
        // before the version is read.
        if (relyingParty == null || fidoData == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(logTag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation relying party or fidoData null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // Unlike the license device setup operation, this version is not capped or written to the
        // session here.
        int negotiatedOobVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getOobVersionFromOobSetup(activity);

        // The callback is built before the version check; when the version is below 4 it is
        // created but never used.
        BaseJsonObjectCallback baseJsonObjectCallback = getCallback(activity, operationData, callback, negotiatedOobVersion);

        // Example: version 3 throws error 1020 with code 114302, while version 4 or 5 is sent.
        if (negotiatedOobVersion >= 4) {
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, logTag, "Magic Link Req To Server", "");
            // The version is sent as a decimal string, for example "4".
            relyingParty.sendOobMagicLinkV4(activity, baseJsonObjectCallback, operationData.getOobPin(), Integer.toString(negotiatedOobVersion));
        } else {
            String msg = "initiateOperation invalid oobVersion: " + negotiatedOobVersion;
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(logTag, msg);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1020, msg, 114302,
                    activity.getString(R.string.hypr_error_display_op_init_low_version), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    @NonNull
    private BaseJsonObjectCallback getCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, final int oobVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public void onFail(@NonNull HyprStatusResult statusResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(OobMagicLinkOperationV4.this), "Magic Link Response From Server", "");
                // Server failures are handed on with the version that was sent, so the shared base
                // logic can decide how to react to it.
                OobMagicLinkOperationV4.this.checkVersionOrFail(activity, operationData, callback, statusResult, oobVersion);
            }

            @Override
            public void onSuccess(BaseJsonObject jsonObject) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, getLogTag(OobMagicLinkOperationV4.this), "Magic Link Response From Server", "");
                // A null response fails this test and takes the else branch.
                if (jsonObject instanceof QrCodePayload) {
                    try {
                        QrCodePayload qrCodePayload = (QrCodePayload) jsonObject;

                        HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                        HyprUafFidoData uafFidoData = curAppProfile.getUafFidoData();

                        // These setters run in order inside the try; if one throws, the values
                        // already set are not rolled back here before the failure is reported.
                        uafFidoData.setBaseDomainUrl(activity, qrCodePayload.getRpUrl());
                        uafFidoData.setRpAppId(activity, qrCodePayload.getRpAppId());
                        uafFidoData.setSslPins(activity, qrCodePayload.getSslPins());

                        // The payload's pin is kept on the profile as the initial OOB device setup
                        // pin, next to the full payload.
                        curAppProfile.setInitialOobDeviceSetupPin(activity, qrCodePayload.getPin());
                        curAppProfile.setQrCodePayload(qrCodePayload);

                        // No data is passed on success; the results are read from the app profile
                        // that was just updated.
                        callback.onSuccess(activity);
                    } catch (HyprException exception) {
                        // The status result carried by the exception is forwarded unchanged.
                        OobMagicLinkOperationV4.this.onCallbackFail(activity, callback, exception.getStatusResult());
                    }
                } else {
                    String msg = "getBaseJsonObjectCallback onSuccess not QrCodePayload instance:" + jsonObject;
                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(getLogTag(OobMagicLinkOperationV4.this), msg);
                    }
                    OobMagicLinkOperationV4.this.onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1123, msg, 114440,
                            activity.getString(R.string.hypr_error_display_op_magic_link_callback_resp_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            }
        };
    }

    /**
     * Static accessor used by the anonymous callback to reach the instance's log tag.
     */
    public static String getLogTag(OobMagicLinkOperationV4 operation) {
        return operation.logTag;
    }
}
