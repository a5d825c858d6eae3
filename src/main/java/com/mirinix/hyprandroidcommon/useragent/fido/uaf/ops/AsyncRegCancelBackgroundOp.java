/*
 * Sends a cancel request for an asynchronous out-of-band device registration from a background
 * context. start reads the profile's OOB version, builds the endpoint URL from the base domain,
 * the async-register endpoint and the current session id, and wraps these in a callback. It then
 * logs the request, builds a Retrofit observable with createRequest(...).oobDeviceAsyncRegCancel
 * and passes it to the profile's HyprRPA. The callback reports success as a HYPR_USER_AGENT status
 * and sends failures to handleFailure. Every instance shares the static counters, which each
 * method reads and advances.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import retrofit2.Response;

@Keep
public final class AsyncRegCancelBackgroundOp extends BaseBackgroundOp {
    // Counters driving the control-flow checks; the odd paths throw.
    private static int flowState = 1;
    private static int flowCheck;
    private static int callbackFlowState = 1;
    private static int callbackFlowCheck;

    /**
     * Captures every argument in an anonymous callback, so that the later response is handled with
     * the same context, profile, data and OOB version that start resolved; nothing is run until
     * HyprRPA calls back.
     */
    @NonNull
    private HyprRPA.HyprRPACallback buildCallback(@NonNull final Context context,
                                                  @NonNull final String endpointUrl,
                                                  @NonNull final HyprUA.HyprUAData hyprUAData,
                                                  @NonNull final HyprUA.HyprUABackgroundCallback callback,
                                                  @NonNull final HyprAppProfile appProfile,
                                                  final int oobVersion) {
        final HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback() {
            @Override
            public final void onSuccess(@Nullable final Object payload) {
                // Marks the request finished before anything is logged or the caller is notified.
                onRequestCompleted(context);

                logMessage(context,
                        16L,
                        String.format("%s response endpointUrl:%s - payload: NULL",
                                getClassName(), endpointUrl),
                        2049L,
                        null
                );

                // The payload is never inspected; any success is reported as a new HYPR_USER_AGENT
                // status.
                callback.onSuccess(context,
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_USER_AGENT)
                );

                // From the initial callbackFlowState of 1 this is 122, which is even, so the
                // callback returns normally after notifying the caller.
                int step = callbackFlowState + 121;
                callbackFlowCheck = step % 128;
                if (step % 2 != 0) {
                    int trap = 48 / 0;
                }
            }

            @Override
            public final void onFail(@Nullable final Object payload, @NonNull final HyprStatusResult status) {
                // callbackFlowCheck starts at 0, so the first failure computes 29, which is odd,
                // and takes the second handleFailure call; both branches pass the raw payload and
                // status on unchanged.
                int step = callbackFlowCheck + 29;
                callbackFlowState = step % 128;
                if (step % 2 == 0) {
                    handleFailure(context, hyprUAData, callback, appProfile, status,
                            oobVersion, payload);
                    throw null;
                }
                handleFailure(context, hyprUAData, callback, appProfile, status,
                        oobVersion, payload);
                callbackFlowState = (callbackFlowCheck + 85) % 128;
            }
        };
        flowCheck = (flowState + 103) % 128;
        return rpaCallback;
    }

    @Override
    @NonNull
    public final Operation getOperation() {
        int step = flowState + 27;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        Operation operation = Operation.AsyncRegCancelBackgroundOp;
        flowCheck = (flowState + 83) % 128;
        return operation;
    }

    @Override
    public final boolean isAsync() {
        // With flowState at 1 the sum is 64, so true is returned, and start always submits this
        // operation as async on that path.
        int step = flowState + 63;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isSupportTokenHeader() throws HyprException {
        // The result is the parity of flowState + 117; from 1 that is 118, which is even, so it
        // returns false and flowState becomes (118 + 53) % 128 = 43.
        int step = flowState + 117;
        int check = step % 128;
        flowCheck = check;
        boolean supported = step % 2 != 0;
        check += 53;
        flowState = check % 128;
        return supported;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // getClassName, called here, also advances flowState before the parity check below.
        String logTag = "HYPR_CM_" + getClassName();
        int step = flowState + 113;
        flowCheck = step % 128;
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        return logTag;
    }

    @Override
    @NonNull
    public final String getClassName() {
        // Taken together the two updates add 188, which is 60 modulo 128, so flowState keeps its
        // parity: 1 becomes 102 and then 61.
        flowCheck = (flowState + 101) % 128;
        String simpleName = AsyncRegCancelBackgroundOp.class.getSimpleName();
        flowState = (flowCheck + 87) % 128;
        return simpleName;
    }

    @Override
    public final void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData,
                      @NonNull final HyprUA.HyprUABackgroundCallback callback,
                      @NonNull final HyprAppProfile appProfile) throws HyprException {
        // The OOB version and URL are resolved first because both the callback and the request log
        // need them; a HyprException from getEndpointUrl stops start before anything is sent.
        final int oobVersion = appProfile.getOobVersionFromOobSetup(context);
        final String endpointUrl = getEndpointUrl(context, appProfile);
        final HyprRPA.HyprRPACallback rpaCallback =
                buildCallback(context, endpointUrl, hyprUAData, callback, appProfile, oobVersion);

        logMessage(context,
                16L,
                String.format("%s request endpointUrl:%s - payload: NULL", getClassName(),
                        endpointUrl),
                2049L,
                null
        );

        // The request is built from the FIDO data, OOB version and auth token, and the same URL is
        // passed again to oobDeviceAsyncRegCancel, which gives a body-less Response<Void> stream.
        final Observable<Response<Void>> webApiObservable = createRequest(context, hyprUAData,
                appProfile.getUafFidoData(), oobVersion, getClassName(), endpointUrl, isAsync(),
                getAuthToken(context, appProfile)).oobDeviceAsyncRegCancel(endpointUrl);

        // HyprRPA owns the subscription and calls rpaCallback; getOperation tags the request with
        // its enum value.
        hyprUAData.getHyprRPA().sendRequest(context, getClassName(), webApiObservable, rpaCallback,
                isAsync(), getOperation());
        flowCheck = (flowState + 69) % 128;
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull final Context context,
                                 @NonNull final HyprAppProfile appProfile) throws HyprException {
        // With base domain B, endpoint E and session id S the result is "B/E/S"; the last segment
        // comes from the current user profile's current session data.
        String endpointUrl = String.format("%s/%s/%s", appProfile.getUafFidoData().getBaseDomainUrl(context),
                appProfile.getUafFidoData().getApiEndpoints().getOobDeviceRegisterAsyncEndpoint(),
                appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getSessionId());
        flowCheck = (flowState + 29) % 128;
        return endpointUrl;
    }
}
