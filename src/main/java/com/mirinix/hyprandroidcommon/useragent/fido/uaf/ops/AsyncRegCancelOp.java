/*
 * Foreground version of the async-registration cancel: it is driven by a HyprBaseActivity and
 * reports to a HyprUA.HyprUACallback. It builds the request and callback the same way as the
 * background op. The last URL segment is the string given to the constructor, not a session id
 * from the profile. Static counters are shared across instances and advanced by almost every
 * method; several methods branch on their parity.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import retrofit2.Response;

@Keep
public final class AsyncRegCancelOp extends BaseForegroundOp {
    // Counters driving the control-flow checks; the odd paths throw.
    private static int flowCheck;
    private static int flowState = 1;
    private static int callbackFlowCheck;
    private static int callbackFlowState = 1;
    /**
     * Inserted as is as the final path segment of the endpoint URL; nothing else reads it.
     */
    private final String values;

    public AsyncRegCancelOp(@NonNull final String values) {
        this.values = values;
    }

    /**
     * Closes over the activity rather than a plain context, so onRequestCompleted, logging and
     * handleFailure all receive the activity that started the request.
     */
    @NonNull
    private HyprRPA.HyprRPACallback buildCallback(@NonNull final HyprBaseActivity activity,
                                                  @NonNull final String endpointUrl,
                                                  @NonNull final HyprUA.HyprUAData hyprUAData,
                                                  @NonNull final HyprUA.HyprUACallback callback,
                                                  @NonNull final HyprAppProfile appProfile,
                                                  final int oobVersion) {
        final HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback() {
            @Override
            public final void onSuccess(@Nullable final Object payload) {
                onRequestCompleted(activity);
                logMessage(activity,
                        16L,
                        String.format("%s response endpointUrl:%s - payload: NULL",
                                getClassName(), endpointUrl),
                        2049L,
                        null
                );

                // A success is reported with a new HYPR_USER_AGENT status no matter what the
                // payload holds.
                callback.onSuccess(activity,
                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT)
                );

                // From callbackFlowState 1 this gives 16, which is even, so the method returns
                // after notifying the caller.
                int step = callbackFlowState + 15;
                callbackFlowCheck = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public final void onFail(@Nullable final Object payload, @NonNull final HyprStatusResult status) {
                callbackFlowCheck = (callbackFlowState + 111) % 128;
                // The failure status and payload go straight to handleFailure together with the
                // captured profile and OOB version; no logging happens here.
                handleFailure(activity, hyprUAData, callback,
                        appProfile, status, oobVersion, payload);
                int step = callbackFlowState + 41;
                callbackFlowCheck = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }
        };
        // Uses flowCheck, not flowState; from its initial 0 the sum is 55, which is odd, so the
        // callback is returned and flowState becomes 55.
        int step = flowCheck + 55;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rpaCallback;
    }

    @Override
    @NonNull
    public final Operation getOperation() {
        // Two parity checks guard the return; with flowState 1 they compute 98 and 54, both even,
        // so the enum value is returned.
        int step = flowState + 97;
        flowCheck = step % 128;
        Operation operation = Operation.AsyncRegCancelOp;
        if (step % 2 != 0) {
            int trap = 52 / 0;
        }
        int nextStep = flowState + 53;
        flowCheck = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return operation;
    }

    @Override
    public final boolean isAsync() {
        // Unlike the background op, the result is only the parity of flowState + 115: odd gives
        // true, and from 1 the sum is 116, giving false.
        int step = flowState + 115;
        flowCheck = step % 128;
        return step % 2 != 0;
    }

    @Override
    public final boolean isSupportTokenHeader() throws HyprException {
        // The same parity rule applies: flowState 1 gives 82, so false.
        int step = flowState + 81;
        flowCheck = step % 128;
        return step % 2 != 0;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // The tag is the fixed prefix plus the simple class name, so it changes whenever the class
        // is renamed.
        String logTag = "HYPR_CM_" + getClassName();
        flowCheck = (flowState + 121) % 128;
        return logTag;
    }

    @Override
    @NonNull
    public final String getClassName() {
        // The first check uses flowState + 21 and the second uses flowCheck + 71; from flowState 1
        // that is 22, then 93, both of which pass.
        int step = flowState + 21;
        flowCheck = step % 128;
        String simpleName = AsyncRegCancelOp.class.getSimpleName();
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        int nextStep = flowCheck + 71;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return simpleName;
    }

    @Override
    public final void start(@NonNull final HyprBaseActivity activity,
                      @NonNull final HyprUA.HyprUAData hyprUAData,
                      @NonNull final HyprUA.HyprUACallback callback,
                      @NonNull final HyprAppProfile appProfile) throws HyprException {
        // Values are resolved in the same order as in the background op; a HyprException here or
        // in getEndpointUrl stops start before the request is logged or sent.
        final int oobVersion = appProfile.getOobVersionFromOobSetup(activity);
        final String endpointUrl = getEndpointUrl(activity, appProfile);
        final HyprRPA.HyprRPACallback rpaCallback =
                buildCallback(activity, endpointUrl, hyprUAData, callback, appProfile, oobVersion);

        logMessage(activity,
                16L,
                String.format("%s request endpointUrl:%s - payload: NULL", getClassName(),
                        endpointUrl),
                2049L,
                null
        );

        // The isAsync and getClassName calls inside this expression advance the shared counters
        // again before the observable is created.
        final Observable<Response<Void>> webApiObservable = createRequest(activity, hyprUAData,
                appProfile.getUafFidoData(), oobVersion, getClassName(), endpointUrl, isAsync(),
                getAuthToken(activity, appProfile)).oobDeviceAsyncRegCancel(endpointUrl);

        // HyprRPA subscribes to the observable and calls rpaCallback on the outcome; getOperation
        // tags the request.
        hyprUAData.getHyprRPA().sendRequest(activity, getClassName(), webApiObservable,
                rpaCallback, isAsync(), getOperation());
        flowCheck = (flowState + 11) % 128;
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull final Context context,
                                       @NonNull final HyprAppProfile appProfile) throws HyprException {
        // With base domain B, endpoint E and values V the URL is "B/E/V"; the constructor string
        // is formatted in without any change.
        String endpointUrl = String.format("%s/%s/%s", appProfile.getUafFidoData().getBaseDomainUrl(context),
                appProfile.getUafFidoData().getApiEndpoints().getOobDeviceRegisterAsyncEndpoint(),
                values);
        // From flowCheck 0 the sum is 125, which is odd, so the URL is returned and flowState
        // becomes 125.
        int step = flowCheck + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return endpointUrl;
    }
}
