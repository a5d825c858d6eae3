/*
 * Sends a certificate-retrieval confirmation to the relying-party server and maps the reply onto
 * the user-agent callback. start reads the OOB version and builds the endpoint URL. It then
 * creates the RPA callback, checks the four identifiers that make up the request body, and passes
 * the request observable and callback to HyprRPA.sendRequest. The error code and remote device
 * come from the constructor and go into the request unchanged. On the callback, a no-content reply
 * counts as success, any other reply is reported as a failure, and an RPA failure goes to the
 * inherited handleFailure for version negotiation.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.CertRetrievalConfirmReq;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Perform notify certificate retrieval operation.
 */
@Keep
public final class CertRetrievalConfirmOp extends BaseForegroundOp {
    private static int previousState;
    private static int currentState = 1;
    private static final long serialVersionUID = 42L;
    /**
     * The caller's error code, passed unchanged as the first field of CertRetrievalConfirmReq.
     */
    private int errorCode;
    /**
     * The source of the machine id and machine user name that go into the request body.
     */
    private HyprRemoteDevice remoteDevice;

    public CertRetrievalConfirmOp(int errorCode,
                                  @NonNull HyprRemoteDevice remoteDevice) {
        this.errorCode = errorCode;
        this.remoteDevice = remoteDevice;
    }

    @NonNull
    @Override
    public Operation getOperation() {
        previousState = (currentState + 17) % 128;
        Operation operation = Operation.CertRetrievalConfirmOp;
        previousState = (currentState + 27) % 128;
        return operation;
    }

    @Override
    public boolean isAsync() {
        int i = currentState + 5;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // The value true is passed both to createRequest and to sendRequest in start.
        return true;
    }

    @Override
    public boolean isSupportTokenHeader() {
        int i = currentState + 125;
        previousState = i % 128;
        return i % 2 == 0;
    }

    @NonNull
    @Override
    public String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile curAppProfile)
            throws HyprException {
        HyprUafFidoData fidoData = curAppProfile.getUafFidoData();
        final String baseDomain = fidoData.getBaseDomainUrl(context);
        final String curVersionEndpoint = fidoData.getApiEndpoints()
                .getCertRetrievalConfirmEndpoint();
        // The base domain and the version-specific path are joined with one slash; for example,
        // base "a" and path "b" give "a/b". Neither part is trimmed, so a base that ends in a
        // slash would produce a double slash.
        String endpointUrl = baseDomain + "/" + curVersionEndpoint;
        currentState = (previousState + 35) % 128;
        return endpointUrl;
    }

    /**
     * checkLocation is the OOB version read in start, and it is passed on to handleFailure so the
     * server's error can be checked for a version to negotiate.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity baseActivity,
                                                   @NonNull final String endpointUrl,
                                                   @NonNull final HyprUA.HyprUAData uaData,
                                                   @NonNull final HyprUA.HyprUACallback uaCallback,
                                                   @NonNull final HyprAppProfile curAppProfile,
                                                   int checkLocation) {
        HyprRPA.HyprRPACallback hyprRPACallback = new HyprRPA.HyprRPACallback() {
            private static int previousState = 1;
            private static int currentState;

            @Override
            public void onFail(@Nullable Object exObj, @NonNull HyprStatusResult statusResult) {
                previousState = (currentState + 89) % 128;
                if (App.isShowDebug(baseActivity, -1L)) {
                    int i = currentState + 101;
                    previousState = i % 128;
                    if (i % 2 == 0) {
                        getLogTag();
                        int i2 = 85 / 0;
                    } else {
                        getLogTag();
                    }
                }
                // handleFailure logs exObj when it is present, records the timestamp, and then
                // either reports statusResult or stores a negotiated version and restarts the
                // whole operation.
                handleFailure(baseActivity, uaData, uaCallback, curAppProfile, statusResult, checkLocation, exObj);
            }

            @Override
            public void onSuccess(@Nullable Object object) {
                previousState = (currentState + 81) % 128;
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                }
                // onRequestCompleted is called before the response is inspected, so it runs for
                // both the success outcome and the bad-status outcome.
                onRequestCompleted(baseActivity);
                // The value stays -1 when object is not a Retrofit Response; a null object, for
                // example, produces "Response ErrorCode: -1 response: null" in the failure
                // message.
                int cacheControlCode = -1;
                if (object instanceof Response<?>) {
                    int i = previousState + 11;
                    currentState = i % 128;
                    boolean isNoContent;
                    if (i % 2 != 0) {
                        cacheControlCode = ((Response<?>) object).code();
                        isNoContent = cacheControlCode == 21204;
                    } else {
                        cacheControlCode = ((Response<?>) object).code();
                        isNoContent = cacheControlCode == 204;
                    }
                    // The request is typed Response<Void>, so a no-content reply is the success
                    // case: the payload is logged as NULL and onSuccess receives a bare user-agent
                    // status result.
                    if (isNoContent) {
                        String successMsg =
                                getClassName() + " response endpointUrl:" + endpointUrl +
                                        " - payload: " + "NULL";
                        logMessage(baseActivity, 16L, successMsg, 2049L, null);
                        uaCallback.onSuccess(baseActivity, new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_USER_AGENT));
                        return;
                    }
                }
                // Any other reply, such as a response with code 500, becomes a failure with code
                // 1002, sub-code 114641 and the CONTACT_SUPPORT action.
                final String exceptionMsg = "getHyprRPACallback support log server response failed. Response ErrorCode: " + cacheControlCode + " response: " + object;
                logMessage(baseActivity, 1L,
                        exceptionMsg,
                        67585L,
                        null);
                HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1002,
                        exceptionMsg,
                        114641,
                        baseActivity.getString(R.string.hypr_error_display_op_certretrievalconfirm_fail_from_server),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                uaCallback.onFail(baseActivity, hyprStatusResult);
            }
        };
        currentState = (previousState + 23) % 128;
        return hyprRPACallback;
    }

    @NonNull
    private JsonObject createRequestJson(@NonNull Context context,
                                         @NonNull String endpointUrl,
                                         int errorCode,
                                         @NonNull final String deviceId,
                                         @NonNull final String rpAppId,
                                         @NonNull final String machineIdWeb,
                                         @NonNull final String machineUserNameWeb)
            throws HyprException, JSONException {
        // The four identifiers are checked in the order deviceId, rpAppId, machineIdWeb,
        // machineUserNameWeb. TextUtils.isEmpty treats null and "" the same, and the first empty
        // value skips the remaining checks.
        boolean isEmptyArg = TextUtils.isEmpty(deviceId);
        if (!isEmptyArg) {
            int i = currentState + 87;
            previousState = i % 128;
            if (i % 2 != 0) {
                TextUtils.isEmpty(rpAppId);
                throw null;
            }
            isEmptyArg = TextUtils.isEmpty(rpAppId);
            if (!isEmptyArg) {
                isEmptyArg = TextUtils.isEmpty(machineIdWeb);
                if (!isEmptyArg) {
                    int i3 = currentState + 33;
                    previousState = i3 % 128;
                    if (i3 % 2 != 0) {
                        TextUtils.isEmpty(machineUserNameWeb);
                        throw null;
                    }
                    isEmptyArg = TextUtils.isEmpty(machineUserNameWeb);
                    if (!isEmptyArg) {
                        // The request model is logged with its JSON text, and its Gson tree is
                        // returned for certRetrievalConfirm.
                        BaseJsonObject authReq = new CertRetrievalConfirmReq(errorCode,
                                deviceId, rpAppId, machineIdWeb, machineUserNameWeb);
                        String requestMsg =
                                getClassName() + " endpointUrl:" + endpointUrl +
                                        " - payload: " + authReq.getJsonObjectStringNoEx();
                        logMessage(context, 16L, requestMsg,
                                2049L,
                                null);
                        return authReq.getGsonObject();
                    }
                }
            }
        }
        // All four values are listed in the message, so the empty one shows up as null or as
        // nothing after its label.
        final String exceptionMsg = "getJsonObject invalid empty field deviceId: " + deviceId
                + " or rpAppId: " + rpAppId
                + " or machineIdWeb: " + machineIdWeb
                + " or machineUserNameWeb: " + machineUserNameWeb;
        logMessage(context, 1L, exceptionMsg,
                67585L,
                null);
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1305,
                exceptionMsg,
                114640,
                context.getString(R.string.hypr_error_display_op_certretrievalconfirm_req_fields_empty),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        // This is thrown out of start to runStart, which turns it into uaCallback.onFail with code
        // 1305 and sub-code 114640.
        throw new HyprException(hyprStatusResult);
    }

    @NonNull
    @Override
    public String getLogTag() {
        // For this class the tag is "HYPR_CM_CertRetrievalConfirmOp".
        String logTag = "HYPR_CM_" + getClassName();
        currentState = (previousState + 79) % 128;
        return logTag;
    }

    @NonNull
    @Override
    public String getClassName() {
        String className = CertRetrievalConfirmOp.class.getSimpleName();
        int i = currentState + 39;
        previousState = i % 128;
        if (i % 2 != 0) {
            int i2 = 97 / 0;
        }
        int i3 = currentState + 1;
        previousState = i3 % 128;
        if (i3 % 2 == 0) {
            return className;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return className;
    }

    public final int getErrorCode() {
        int i = currentState + 95;
        previousState = i % 128;
        if (i % 2 != 0) {
            int i2 = 43 / 0;
        }
        return this.errorCode;
    }

    @NonNull
    public final HyprRemoteDevice getHyprRemoteDeviceWeb() {
        previousState = (currentState + 89) % 128;
        return this.remoteDevice;
    }

    @Override
    public void start(@NonNull HyprBaseActivity baseActivity, @NonNull HyprUA.HyprUAData uaData,
                      @NonNull HyprUA.HyprUACallback uaCallback, @NonNull HyprAppProfile curAppProfile)
            throws HyprException, JSONException {
        currentState = (previousState + 17) % 128;
        // The OOB version is read once and used both for building the request and as checkLocation
        // for version negotiation in the callback.
        int uafVersionNum = curAppProfile.getOobVersionFromOobSetup(baseActivity);
        HyprUafFidoData fidoData = curAppProfile.getUafFidoData();
        // The one URL is used for the callback's success log, the request log and the request
        // itself.
        final String endpointUrl = getEndpointUrl(baseActivity, curAppProfile);
        HyprRPA.HyprRPACallback hyprRPACallback =
                createCallback(baseActivity, endpointUrl, uaData, uaCallback, curAppProfile, uafVersionNum);
        // The arguments are evaluated before sendRequest is reached, so an empty identifier makes
        // createRequestJson throw before anything is handed to HyprRPA.
        Observable<Response<Void>> observable =
                createRequest(baseActivity, uaData, fidoData, uafVersionNum,
                        getClassName(), endpointUrl, isAsync(), getAuthToken(baseActivity, curAppProfile)).
                certRetrievalConfirm(endpointUrl,
                        createRequestJson(baseActivity, endpointUrl, getErrorCode(),
                                BaseOp.getDeviceId(baseActivity), fidoData.getRpAppId(),
                                getHyprRemoteDeviceWeb().getMachineId(),
                                getHyprRemoteDeviceWeb().getMachineUserName()));
        // HyprRPA receives the observable together with the callback, and the outcome comes back
        // through hyprRPACallback's onSuccess or onFail.
        uaData.getHyprRPA()
                .sendRequest(baseActivity, getClassName(), observable, hyprRPACallback, isAsync(),
                        getOperation());
        int i = currentState + 97;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
