package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprActionActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprDeregAaidCleanupActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.GetAuthenticationWithSessionIdOp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Adapter that starts UI actions such as profile deregistration and session-id authentication, and
 * wraps user agent callbacks so that auth failures trigger a token refresh and retry. It is
 * Serializable, so every field it holds must be serializable too.
 */
@Keep
public class HyprActionAdapter implements Serializable {

    // counters that drive the class's branch guards
    private static int flowSeed = 1;
    private static int flowState;

    private ActivityResultData activityResultData;

    /**
     * Wraps operationCallback. An HTTP 401 or 403 refreshes the access token and retries the
     * operation. Any other failure is forwarded, after queueing a profile machine into deregQueue
     * when the status carries db ids.
     */
    private HyprUserAgentOperation.HyprOperationCallback createRefreshingDeregCallback(@NonNull final HyprUserAgentOperation userAgentOperation, @NonNull final HyprAppProfile appProfile, @NonNull final HyprRpDeregQueue deregQueue, @NonNull final HyprUserAgentOperation.HyprOperationCallback operationCallback) {
        final HyprActionAdapter hyprActionAdapter = this;
        final HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackFlowState;
            private static int callbackFlowSeed = 1;

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity) {
                callbackFlowState = (callbackFlowSeed + 87) % 128;
                operationCallback.onSuccess(activity);
                int i = callbackFlowSeed + 101;
                callbackFlowState = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                // Both 401 and 403 take the refresh path. Every other code, including 0, falls
                // through to the forward path below.
                if (statusResult.getHttpExceptionErrorCode() != 401 && statusResult.getHttpExceptionErrorCode() != 403) {
                    // Only error code 1162 with db ids in the auth extra data adds to the queue.
                    // The failure is forwarded either way.
                    if (statusResult.getErrorCode() == 1162 && statusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
                        int i = callbackFlowState + 97;
                        callbackFlowSeed = i % 128;
                        if (i % 2 == 0) {
                            final boolean isDbIdsData = statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas;
                            throw null;
                        }
                        if (statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                            final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");

                            // extract records to add to dereg queue
                            if (hyprDbIdsDatas != null && hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                                callbackFlowState = (callbackFlowSeed + 47) % 128;
                                // A null value or an empty user machine list adds nothing.
                                deregQueue.addProfileMachineToQueue(activity, appProfile, hyprDbIdsDatas);
                            }
                        }
                    }
                    // Runs after any queueing, so the caller's onFail already sees the updated
                    // queue.
                    operationCallback.onFail(activity, statusResult);
                } else
                {
                    // unauthorized: refresh the access token, then retry the operation
                    HyprActionAdapter.refreshAccessTokenForAdapter(hyprActionAdapter, activity, HyprActionAdapter.getUserAgent(), HyprActionAdapter.createOperationRetryCallback(hyprActionAdapter, userAgentOperation, appProfile, deregQueue, operationCallback), appProfile);
                }
            }
        };
        flowState = (flowSeed + 57) % 128;
        return callback;
    }

    /**
     * Starts at most one deregistration per call. It returns right after the first entry that
     * launches, without calling onActionSuccess. An entry whose launch throws is logged and
     * skipped, and the loop moves on. onActionSuccess runs only once the queue is drained: when it
     * was empty on entry, or when every remaining launch failed.
     */
    public final void launchDeregQueue(@NonNull final HyprBaseActivity activity, @NonNull final HyprRpDeregQueue deregQueue) {
        // loop through dereg queue in activity if anything exists in the queue
        while (!deregQueue.isQueueEmpty()) {

            // get next entry on before pop
            final Map.Entry<HyprAppProfile, HyprDbIdsDatas> mapEntry = deregQueue.getNextEntry();

            // this will hard keep the hyprRpDeregQueue in sync, used in activity process death
            deregQueue.removeEntry(mapEntry.getKey());
            getDataModel(activity).getHyprApiSessionData().setHyprRpDeregQueue(deregQueue);

            try {
                // The entry was already removed and stored, so a failed launch drops it for good
                // rather than retrying it.
                launchProfileDereg(activity, mapEntry.getValue(), mapEntry.getKey());
            } catch (HyprException hyprException) {
                logEvent(activity, 1L, "launchDeregQueue hyprException: " + hyprException.toString(), 67585L, hyprException);
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                continue;
            }
            flowState = (flowSeed + 3) % 128;
            // The remaining entries stay queued in the session data.
            return;
        }

        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            onActionSuccess(activity);
            throw null;
        }
        onActionSuccess(activity);
    }

    public final HyprUserAgentOperation.HyprOperationCallback createDeregQueueCallback(@NonNull final HyprAppProfile sourceAppProfile, @NonNull final HyprRpDeregQueue hyprRpDeregQueue, @NonNull final HyprUserAgentOperation.HyprOperationCallback operationCallback) {
        final HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity) {
                operationCallback.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) {
                // The instanceof check also rules out a null value, so the cast below is non-null.
                if (hyprStatusResult.getErrorCode() == 1162 && hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")
                        && hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                    // Unlike createRefreshingDeregCallback, this wrapper never refreshes a token.
                    // 401 and 403 are forwarded like any other failure.
                    final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");

                    // extract records to add to dereg queue
                    if (hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                        hyprRpDeregQueue.addProfileMachineToQueue(activity, sourceAppProfile, hyprDbIdsDatas);
                    }
                }
                operationCallback.onFail(activity, hyprStatusResult);
            }
        };
        flowSeed = (flowState + 53) % 128;
        return callback;
    }

    // shows the accept transaction fragment whose class name is configured in resources
    private void showAcceptTransactionFragment(@NonNull final HyprBaseActivity activity, @NonNull final HyprAcceptTransactionBaseFragmentData fragmentData)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        int i = flowSeed + 45;
        flowState = i % 128;
        String fragmentClassName;
        if (i % 2 != 0) {
            fragmentClassName = activity.getString(R.string.hypr_accept_transaction_fragment_class_override);
            final boolean showDebug = App.isShowDebug(activity, -1L);
            int guard = 88 / 0;
            if (showDebug) {
                getLogTag();
                flowState = (flowSeed + 35) % 128;
            }
        } else {
            fragmentClassName = activity.getString(R.string.hypr_accept_transaction_fragment_class_override);
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
                flowState = (flowSeed + 35) % 128;
            }
        }
        // The configured name must resolve to a subclass of
        // HyprPushNotificationAcceptTransactionFragment with an accessible no-arg constructor.
        // Otherwise the declared reflection exceptions are thrown, or an unchecked
        // ClassCastException for a wrong type. An empty name throws ClassNotFoundException.
        final HyprPushNotificationAcceptTransactionFragment fragment = (HyprPushNotificationAcceptTransactionFragment) Class.forName(fragmentClassName)
                .newInstance();
        final Bundle bundle = new Bundle();
        // The fragment receives its data under this key, so the key must match what the fragment
        // reads.
        bundle.putSerializable("FragmentDataState", fragmentData);
        fragment.setArguments(bundle);
        activity.addFragmentUniqueByResId(R.id.fragment_login_activity, fragment);
    }

    // db id of the current action, falling back to the machine profile db id
    private static String getActionDbId(@NonNull final Context context) {
        // The action's own db id wins. Otherwise the machine profile db id is used, and the result
        // is "" when both are empty. Example: dbId "" and machineProfileDbId "m7" gives "m7".
        final HyprApiActionData hyprApiActionData = getDataModel(context).getHyprApiActionData();
        String dbId;
        if (hyprApiActionData.getDbId().isEmpty()) {
            if (!hyprApiActionData.getMachineProfileDbId().isEmpty()) {
                flowSeed = (flowState + 87) % 128;
                dbId = hyprApiActionData.getMachineProfileDbId();
                flowState = (flowSeed + 81) % 128;
            } else {
                dbId = "";
            }
        } else {
            int i = flowState + 11;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                hyprApiActionData.getDbId();
                throw null;
            }
            dbId = hyprApiActionData.getDbId();
        }
        return dbId;
    }

    // starts the delete workstation action for one dereg queue entry
    private void launchProfileDereg(@NonNull final HyprBaseActivity activity, @NonNull final HyprDbIdsDatas hyprDbIdsDatas,
            @NonNull final HyprAppProfile appProfile) throws HyprException {
        flowState = (flowSeed + 65) % 128;
        // Read from the queued profile before the current app profile is switched below.
        final String curUserProfileDbId = appProfile.getCurUserProfileDbId();
        if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 99) % 128;
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getLogTag();
            hyprDbIdsDatas.getAppProfileDbId();
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId();
            getLogTag();
            flowSeed = (flowState + 107) % 128;
        }
        // The app profile must be switched first, because the next line acts on whatever
        // getCurAppProfile returns.
        HyprActionAdapter.getDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, hyprDbIdsDatas.getAppProfileDbId());
        HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, curUserProfileDbId);

        final Intent retryIntent = new Intent(activity, HyprActionActivity.class);
        final HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.StatusInitiatedDeleteWorkstation);
        actionData.setHyprDbIdsDatas(hyprDbIdsDatas);

        retryIntent.putExtra("INTENT_KEY_ACTION_DATA", actionData);

        // Same action and request code as launchDeleteWorkstation.
        activity.startActivityForResult(retryIntent, 15025);
        int i = flowSeed + 65;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Wraps operationCallback. A 401 or 403 refreshes the token and retries the session-id auth
     * through createAuthRetryCallback. Any other failure is logged and forwarded.
     */
    private HyprUA.HyprUACallback getTryAuthOpAndRefreshTokenIfNeededCallback(@NonNull final HyprUA userAgent, @NonNull final HyprUA.HyprUACallback operationCallback, @NonNull final GetAuthenticationWithSessionIdOp authenticationWithSessionIdOp, @NonNull final HyprAppProfile appProfile) throws HyprException {
        final HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackFlowState;
            private static int callbackFlowSeed = 1;

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                int i = callbackFlowSeed + 57;
                callbackFlowState = i % 128;
                if (i % 2 != 0) {
                    operationCallback.onSuccess(activity, statusResult);
                    throw null;
                }
                operationCallback.onSuccess(activity, statusResult);
                int i1 = callbackFlowSeed + 43;
                callbackFlowState = i1 % 128;
                if (i1 % 2 != 0) {
                    int guard = 99 / 0;
                }
            }

            @Override
            public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult statusResult) {
                // With the nested check, only codes other than 401 and 403 reach the forward path.
                // Both of those fall through to the refresh.
                if (statusResult.getHttpExceptionErrorCode() != 401) {
                    callbackFlowSeed = (callbackFlowState + 73) % 128;
                    if (statusResult.getHttpExceptionErrorCode() != 403) {
                        HyprActionAdapter.this.logEvent(activity, 1L, "getTryAuthOpAndRefreshTokenIfNeededCallback onFail", 67585L, null);
                        operationCallback.onFail(activity, statusResult);
                        callbackFlowSeed = (callbackFlowState + 55) % 128;
                        return;
                    }
                }

                // unauthorized: refresh the access token, then retry the operation
                try {
                    HyprActionAdapter.refreshAccessTokenForAdapter(HyprActionAdapter.this, activity, HyprActionAdapter.getUserAgent(), HyprActionAdapter.this.createAuthRetryCallback(userAgent, operationCallback, authenticationWithSessionIdOp, appProfile), appProfile);
                } catch (HyprException hyprEx) {
                    HyprActionAdapter.this.logEvent(activity, 1L, "getTryAuthOpAndRefreshTokenIfNeededCallback onFail", 67585L, null);
                    // If the refresh cannot start, the original failing status is forwarded, not
                    // the refresh exception.
                    operationCallback.onFail(activity, statusResult);
                }
            }
        };
        flowState = (flowSeed + 65) % 128;
        return callback;
    }

    /**
     * Makes the first user machine of the given ids the current profile and starts the delete workstation action.
     */
    public final void launchDeleteWorkstation(@NonNull final HyprBaseActivity activity, @NonNull final HyprDbIdsDatas hyprDbIdsDatas) throws HyprException {
        flowState = (flowSeed + 91) % 128;
        // Requires a non-empty user machine list, or get(0) throws IndexOutOfBoundsException. Only
        // the first entry's user profile becomes current.
        final String userProfileDbId = hyprDbIdsDatas.getHyprUserMachineDbIds().get(0).getUserProfileDbId();

        if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 109) % 128;
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
            getLogTag();
            hyprDbIdsDatas.getAppProfileDbId();
            getLogTag();
            HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId();
            getLogTag();
        }

        // set currently active user profile
        HyprActionAdapter.getDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, hyprDbIdsDatas.getAppProfileDbId());
        // Must follow setCurAppProfileDbId, since it sets the user profile on the newly current
        // app profile.
        HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, userProfileDbId);

        // advertise push for device registeredUserProfile delete auth
        final Intent retryIntent = new Intent(activity, HyprActionActivity.class);
        final HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.StatusInitiatedDeleteWorkstation);
        actionData.setHyprDbIdsDatas(hyprDbIdsDatas);

        retryIntent.putExtra("INTENT_KEY_ACTION_DATA", actionData);

        activity.startActivityForResult(retryIntent, 15025);
    }

    /**
     * Starts AAID cleanup for the current operation's AAIDs and the current app profile's persona.
     */
    private void launchDeregAaidCleanup(@NonNull final AppCompatActivity activity, final int requestCode) throws HyprException {
        int i = flowState + 107;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            final boolean showDebug = App.isShowDebug(activity, -1L);
            int guard = 19 / 0;
            if (showDebug) {
                getLogTag();
            }
        } else if (App.isShowDebug(activity, -1L)) {
            getLogTag();
        }

        final Intent retryIntent = new Intent(activity, HyprDeregAaidCleanupActivity.class);
        final HyprUafOperationData uafOperationData = new HyprUafOperationData();
        uafOperationData.setDeregAaids(HyprActionAdapter.getDataModel(activity).getUafFidoData().getCurrentOpAaids());
        uafOperationData.setPersona(HyprActionAdapter.getDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());

        retryIntent.putExtra("INTENT_KEY_OP_DATA", uafOperationData);

        try {
            // Checked after the intent is built but before anything starts. In the background, a
            // HyprBaseActivity handles the error itself and nothing is launched. Any other
            // activity gets the exception rethrown.
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException hyprException) {
            if (activity instanceof HyprBaseActivity) {
                // if in background the activity will show an error and stop
                ((HyprBaseActivity) activity).handleHyprException(hyprException);
                return;
            }

            throw hyprException;
        }
        flowState = (flowSeed + 119) % 128;
        flowSeed = (flowState + 79) % 128;
        activity.startActivityForResult(retryIntent, requestCode);
    }

    // authenticates with the session id for the app profile matching the action's rp url and app id
    private void getAuthenticationWithSessionId(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA hyprUA) throws HyprException {
        // Resolves the app profile from the action's rp url and starts session-id authentication.
        // Any HyprException thrown on the way ends in onActionFail with its status result.
        try {
            final String rpUrl = getDataModel(activity).getHyprApiActionData().getRpUrl();
            final List<String> rpAppIds = getDataModel(activity).getAppProfiles().getRpAppIdsByRpUrl(activity, rpUrl);
            // No app profile is registered for this rp url, so the action fails without contacting
            // the server.
            if (rpAppIds.size() == 0) {
                onActionFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1165, "getAuthenticationWithSessionId no App Profile with the provided rpUrl exists", 114530, activity.getString(R.string.hypr_error_display_op_auth_with_session_id_device_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return;
            }
            final String rpAppId = getDataModel(activity).getHyprApiActionData().getRpAppId();
            final HyprAppProfile destAppProfile;
            // An explicit app id in the action wins. Otherwise the first app id registered for the
            // url is used.
            if (!rpAppId.isEmpty()) {
                destAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, rpAppId);
            } else {
                destAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, rpAppIds.get(0));
            }
            final HyprUA.HyprUACallback hyprUACallback = createSessionAuthCallback();

            final String deviceId = getDataModel(activity).getDeviceId(activity);
            // The application session id travels in the action's extra info.
            final String applicationSessionId = getDataModel(activity).getHyprApiActionData().getExtraInfo();

            final GetAuthenticationWithSessionIdOp getAuthenticationWithSessionIdOp = new GetAuthenticationWithSessionIdOp(deviceId, applicationSessionId, destAppProfile.isQRAuthProtectedEnabled(activity));

            final HyprUA.HyprUACallback hyprUACallback1 = getTryAuthOpAndRefreshTokenIfNeededCallback(hyprUA, hyprUACallback, getAuthenticationWithSessionIdOp, destAppProfile);

            if (destAppProfile.isQRAuthProtectedEnabled(activity)) {
                flowState = (flowSeed + 61) % 128;
                // A token counts as present only when both the token id and the token are
                // non-empty.
                boolean hasToken = false;
                if (!TextUtils.isEmpty(destAppProfile.getTokenId())) {
                    flowState = (flowSeed + 99) % 128;
                    hasToken = !TextUtils.isEmpty(destAppProfile.getToken());
                }
                // protected QR auth without a token: obtain one first
                if (!hasToken) {
                    // Not sent without a token. The refresh callback runs the operation once a
                    // token is obtained, so nothing more happens here.
                    refreshAccessToken(activity, getUserAgent(), createAuthRetryCallback(hyprUA, hyprUACallback, getAuthenticationWithSessionIdOp, destAppProfile), destAppProfile);
                    return;
                }
            }
            // The wrapped callback lets a 401 or 403 from this call refresh the token and retry.
            hyprUA.performOperation(activity, hyprUACallback1, getAuthenticationWithSessionIdOp, destAppProfile);
        } catch (HyprException hyprException) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "getAuthenticationWithSessionId failed due to exception", hyprException);
            }

            onActionFail(activity, hyprException.getStatusResult());
        }
    }
}
