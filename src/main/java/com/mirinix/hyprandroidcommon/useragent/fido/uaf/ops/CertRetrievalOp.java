/*
 * Runs one foreground operation that asks a relying-party endpoint for login-certificate material
 * bound to one remote machine, then reports the outcome through a follow-up confirmation
 * operation. start validates and builds the request from the device id, RP app id and the
 * machine's user name and id, then sends it synchronously through the RPA with a callback from
 * buildRpaCallback. On any response the RPA reports as success, that callback checks the
 * certificate data, updates the device, and chains a CertRetrievalConfirmOp tagged with a display
 * code: 0 for success, or an error code. The UA callback from buildUaCallback, carrying that same
 * code, decides the final result for the caller.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.CertRetrievalReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.CertRetrievalResp;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

/**
 * The device given to the constructor is what getHyprRemoteDeviceWeb returns, and start hands it
 * to every callback, so all updates and resets land on that one object.
 */
@Keep
public final class CertRetrievalOp extends BaseForegroundOp {

    private static final long serialVersionUID = 42L;

    /**
     * Supplies the machine user name and id for the request, receives the response's user name and
     * auth action on success, and has its retrieval info reset on failure.
     */
    private final HyprRemoteDevice remoteDevice;

    public CertRetrievalOp(@NonNull HyprRemoteDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    /**
     * Every path through the returned onSuccess ends in a CertRetrievalConfirmOp whose code
     * matches the displayCode given to its UA callback, so the confirm op and the final result
     * always agree.
     */
    @NonNull
    private HyprRPA.HyprRPACallback buildRpaCallback(@NonNull final HyprBaseActivity activity,
                                                     final @NonNull HyprUA hyprUA,
                                                     final @NonNull HyprUA.HyprUAData hyprUAData,
                                                     final @NonNull HyprUA.HyprUACallback uaCallback,
                                                     final @NonNull HyprAppProfile hyprAppProfile,
                                                     final @NonNull HyprRemoteDevice remoteDevice,
                                                     final int oobVersion) {

        return new HyprRPA.HyprRPACallback() {

            @Override
            public final void onSuccess(@Nullable Object object) {
                // Called first, before any branch, so it runs whether or not the payload is
                // usable.
                onRequestCompleted(activity);

                // Also true for a null payload, since instanceof is false for null; such a
                // response ends as failure code 114631.
                if (!(object instanceof CertRetrievalResp)) {
                    final String msg = "getHyprRPACallback onSuccess not CertRetrievalResp instance: " + object;
                    logMessage(activity, 1L, msg, 67585L, null);

                    HyprUA.HyprUACallback certRetrievalConfirmCallback = buildUaCallback(uaCallback, hyprAppProfile, remoteDevice,
                            114631,
                            activity.getString(R.string.hypr_error_display_op_certretrieval_callback_resp_invalid));

                    CertRetrievalConfirmOp certRetrievalConfirmOp = new CertRetrievalConfirmOp(
                            114631, remoteDevice);

                    hyprUA.performOperation(activity, certRetrievalConfirmCallback, certRetrievalConfirmOp,
                            hyprAppProfile);

                    return;
                }

                try {
                    final CertRetrievalResp certRetrievalResp = (CertRetrievalResp) object;

                    try {
                        final String endpointUrl = getEndpointUrl(activity, hyprAppProfile);
                        logMessage(activity,
                                16L,
                                getClassName() + " response endpointUrl:" + endpointUrl + " - payload: " + certRetrievalResp.getJsonObjectStringNoEx(),
                                2049L,
                                null);

                    } catch (HyprException e) {
                        // the endpoint is only needed for logging
                    }

                    // The inherited check receives all certificate fields of the response; true
                    // leads to the confirm op with code 0 and empty text, which buildUaCallback
                    // treats as success.
                    if (isProcessedLoginCert(
                            activity,
                            remoteDevice,
                            certRetrievalResp.getMachineUserNameWS(),
                            certRetrievalResp.getLoginCert(),
                            certRetrievalResp.getLoginCertAuth(),
                            certRetrievalResp.getIvLoginCert(),
                            certRetrievalResp.getEncCounter(),
                            certRetrievalResp.getIssuerKeyAgreementPublicKey(),
                            certRetrievalResp.getIssuerKeyAgreementPublicKeyAuth(),
                            certRetrievalResp.getSigningCert())) {

                        // Written before confirmation runs; if the confirm op later fails, the UA
                        // callback calls resetCertRetrieveInfo on this same device.
                        remoteDevice.setMachineUserNameWs(activity, certRetrievalResp.getMachineUserNameWS());
                        remoteDevice.setDefaultAuthWsAction(activity, certRetrievalResp.getWsAuthAction());

                        HyprUA.HyprUACallback certRetrievalConfirmCallback = buildUaCallback(uaCallback, hyprAppProfile, remoteDevice,
                                0,
                                "");

                        CertRetrievalConfirmOp certRetrievalConfirmOp = new CertRetrievalConfirmOp(
                                0, remoteDevice);

                        hyprUA.performOperation(activity, certRetrievalConfirmCallback, certRetrievalConfirmOp,
                                hyprAppProfile);

                    } else {
                        final String msg = "getHyprRPACallback onSuccess CertRetrievalResp isProcessedLoginCert failed";
                        logMessage(activity, 1L, msg, 67585L, null);

                        HyprUA.HyprUACallback certRetrievalConfirmCallback = buildUaCallback(uaCallback, hyprAppProfile, remoteDevice,
                                114632,
                                activity.getString(R.string.hypr_error_display_op_certretrieval_callback_resp_cert_invalid));

                        CertRetrievalConfirmOp certRetrievalConfirmOp = new CertRetrievalConfirmOp(
                                114632,
                                remoteDevice);

                        hyprUA.performOperation(activity, certRetrievalConfirmCallback, certRetrievalConfirmOp,
                                hyprAppProfile);
                    }

                } catch (HyprException e) {
                    // The exception's own display code and text are reused for both the confirm op
                    // and the final failure shown to the caller.
                    final String msg = "getHyprRPACallback onSuccess CertRetrievalResp isProcessedLoginCert failed exception: " + e;
                    logMessage(activity, 1L, msg, 67585L, e);

                    HyprUA.HyprUACallback certRetrievalConfirmCallback = buildUaCallback(uaCallback, hyprAppProfile, remoteDevice,
                            e.getStatusResult().getDisplayCode(),
                            e.getStatusResult().getDisplayText());

                    CertRetrievalConfirmOp certRetrievalConfirmOp = new CertRetrievalConfirmOp(
                            e.getStatusResult().getDisplayCode(), remoteDevice);

                    hyprUA.performOperation(activity, certRetrievalConfirmCallback, certRetrievalConfirmOp,
                            hyprAppProfile);

                } catch (Exception e) {
                    final String msg = "getHyprRPACallback onSuccess CertRetrievalResp isProcessedLoginCert failed exception: " + e;
                    logMessage(activity, 1L, msg, 67585L, e);

                    HyprUA.HyprUACallback certRetrievalConfirmCallback = buildUaCallback(uaCallback, hyprAppProfile, remoteDevice,
                            114633,
                            activity.getString(R.string.hypr_error_display_op_certretrieval_callback_resp_cert_excpeption));

                    CertRetrievalConfirmOp certRetrievalConfirmOp = new CertRetrievalConfirmOp(
                            114633, remoteDevice);

                    hyprUA.performOperation(activity, certRetrievalConfirmCallback, certRetrievalConfirmOp,
                            hyprAppProfile);
                }
            }

            @Override
            public final void onFail(@Nullable Object object, @NonNull HyprStatusResult hyprStatusResult) {
                // RPA-level failures skip the confirm op and go straight to the shared failure
                // handling, which is the only use of oobVersion.
                handleFailure(activity, hyprUAData, uaCallback, hyprAppProfile, hyprStatusResult, oobVersion, object);
            }
        };
    }


    /**
     * The pair displayCode and displayText carries the retrieval outcome: 0 with empty text means
     * success, anything else means failure. For example, code 114632 with the cert-invalid text
     * yields parentCallback.onFail with 114632 even when the confirm op itself succeeds.
     */
    public final HyprUA.HyprUACallback buildUaCallback(@NonNull final HyprUA.HyprUACallback parentCallback,
                                                       final @NonNull HyprAppProfile hyprAppProfile,
                                                       final @NonNull HyprRemoteDevice remoteDevice,
                                                       final int displayCode,
                                                       final @NonNull String displayText) {

        return new HyprUA.HyprUACallback() {

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }

                // Both parts are required: a nonzero code or any non-empty text counts as failure.
                if (displayCode == 0 && TextUtils.isEmpty(displayText)) {
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                    }

                    // Runs before the parent is notified; its own HyprException is logged and
                    // swallowed, so it cannot turn this success into a failure.
                    registerCertRetrievedWebReg(activity, hyprAppProfile, remoteDevice);

                    parentCallback.onSuccess(activity, hyprStatusResult);

                } else {
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                    }

                    // Confirmation succeeded but retrieval had failed, so the confirm op's status
                    // is overwritten with the retrieval error before the parent sees it.
                    remoteDevice.resetCertRetrieveInfo(activity);

                    hyprStatusResult.setDisplayCode(displayCode);
                    hyprStatusResult.setDisplayText(displayText);

                    parentCallback.onFail(activity, hyprStatusResult);
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "getCertRetrievalConfirmCallback onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }

                // Reset on every confirm failure, including when retrieval itself succeeded with
                // code 0.
                remoteDevice.resetCertRetrieveInfo(activity);

                // A retrieval error takes precedence over the confirm op's own status; with code 0
                // and empty text the confirm op's result passes through unchanged.
                if (displayCode != 0 || !TextUtils.isEmpty(displayText)) {
                    hyprStatusResult.setDisplayCode(displayCode);
                    hyprStatusResult.setDisplayText(displayText);

                    parentCallback.onFail(activity, hyprStatusResult);

                } else {
                    parentCallback.onFail(activity, hyprStatusResult);
                }
            }
        };
    }


    @Override
    public final @NonNull String getClassName() {
        // Used in log text, the log tag and the request name passed to createRequest and
        // sendRequest.
        return CertRetrievalOp.class.getSimpleName();
    }


    /**
     * Joins the profile's base domain URL and the cert-retrieval path with one slash, e.g. base
     * "B" and path "P" give "B/P". start lets a HyprException from here propagate, while response
     * logging ignores it.
     */
    @Override
    public final @NonNull String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
        final HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();

        final String baseDomainUrl = hyprUafFidoData.getBaseDomainUrl(context);
        return baseDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().getCertRetrievalEndpoint();
    }

    @Override
    public final @NonNull String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    /**
     * Fails before any network call if the URL cannot be built or buildRequestJson rejects an
     * empty field; otherwise the result arrives only through rpaCallback.
     */
    @Override
    public final void start(@NonNull HyprBaseActivity activity,
                            @NonNull HyprUA.HyprUAData hyprUAData,
                            @NonNull HyprUA.HyprUACallback uaCallback,
                            @NonNull HyprAppProfile hyprAppProfile) throws HyprException, JSONException {

        // Read up front because only the failure path in the RPA callback needs it.
        final int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(activity);

        final HyprUA hyprUA = BaseOp.getHyprUA();

        final HyprRPA.HyprRPACallback rpaCallback = buildRpaCallback(activity,
                hyprUA,
                hyprUAData,
                uaCallback,
                hyprAppProfile,
                getHyprRemoteDeviceWeb(),
                oobVersion);

        final HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        // The same URL goes to createRequest and to certRetrieval, so the logged and called
        // endpoints match.
        final String endpointUrl = getEndpointUrl(activity, hyprAppProfile);

        // prepare the API and build the request
        Observable<CertRetrievalResp> responseObservable = createRequest(activity,
                hyprUAData,
                hyprUafFidoData,
                oobVersion,
                getClassName(),
                endpointUrl,
                isAsync(),
                getAuthToken(activity, hyprAppProfile))
                .certRetrieval(
                        endpointUrl,
                        buildRequestJson(activity,
                                endpointUrl,
                                BaseOp.getDeviceId(activity),
                                hyprAppProfile.getUafFidoData().getRpAppId(),
                                this.getHyprRemoteDeviceWeb().getMachineUserName(),
                                this.getHyprRemoteDeviceWeb().getMachineId()));

        // send request
        hyprUAData.getHyprRPA()
                .sendRequest(activity,
                        getClassName(),
                        responseObservable,
                        rpaCallback,
                        isAsync(),
                        getOperation());
    }

    @Override
    public final @NonNull Operation getOperation() {
        // Passed to sendRequest to identify this operation.
        return Operation.CertRetrievalOp;
    }

    @Override
    public final boolean isAsync() {
        // Passed to both createRequest and sendRequest so the request is built and sent in the
        // same synchronous mode.
        return false;
    }


    /**
     * Rejects the request if any of the four fields is null or empty per TextUtils.isEmpty. For
     * example, an empty machineId throws a HyprException with status 1305, display code 114630 and
     * a contact-support action; the logged message omits machineId.
     */
    @NonNull
    private JsonObject buildRequestJson(@NonNull Context context,
                                        @NonNull String endpointUrl,
                                        @NonNull String deviceId,
                                        @NonNull String rpAppId,
                                        @NonNull String machineUserName,
                                        @NonNull String machineId) throws HyprException, JSONException {

        if (TextUtils.isEmpty(deviceId)
                || TextUtils.isEmpty(rpAppId)
                || TextUtils.isEmpty(machineUserName)
                || TextUtils.isEmpty(machineId)) {

            final String msg = "getJsonObject invalid empty field deviceId: " + deviceId + " rpAppId: " + rpAppId + " machineUserName: " + machineUserName;
            logMessage(context, 1L, msg, 67585L, null);

            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    msg,
                    114630,
                    context.getString(R.string.hypr_error_display_op_certretrieval_req_fields_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            throw new HyprException(hyprStatusResult);
        }

        // Built only after validation, so the request payload never holds an empty field.
        final CertRetrievalReq certRetrievalReq = new CertRetrievalReq(
                deviceId,
                rpAppId,
                machineUserName,
                machineId);

        // log request
        logMessage(context,
                16L,
                getClassName() + " request endpointUrl:" + endpointUrl + " - payload: " + certRetrievalReq.getJsonObjectStringNoEx(),
                2049L,
                null);

        // The Gson form is what certRetrieval sends; the string form above is only for the log.
        return certRetrievalReq.getGsonObject();
    }

    @NonNull
    public final HyprRemoteDevice getHyprRemoteDeviceWeb() {
        return this.remoteDevice;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        // start also passes getAuthToken into createRequest for this operation.
        return true;
    }

    /**
     * Finds the user profile owning the machine profile with this device's database id and adds
     * the cert-retrieved registration only if needed; a HyprException is logged and not rethrown,
     * so the caller still reports success.
     */
    public final void registerCertRetrievedWebReg(@NonNull HyprBaseActivity activity,
                                                  @NonNull HyprAppProfile hyprAppProfile,
                                                  @NonNull HyprRemoteDevice remoteDevice) {
        try {
            hyprAppProfile.getUserProfileByMachineProfileDbId(remoteDevice.getDbId())
                    .getRemoteDeviceDatas()
                    .addCertRetrievedWebRegWsIfNeeded(activity, remoteDevice);

        } catch (HyprException e) {
            final String msg = "createNewVdiMachineProfile hyprException: " + e;
            logMessage(activity, 1L, msg, 67585L, e);
        }
    }

}
