/*
 * Launches a FIDO UAF client activity and turns what it returns into HyprStatusResult values. Each
 * launcher builds an intent, either for an explicit client class or for the FIDO operation action
 * with the UAF client MIME type. It adds the intent type, message and optional persona, refuses to
 * start while the activity is backgrounded, and turns a missing client into an error status. The
 * answer comes back through onActivityResult, keyed by request code. There checkIntent validates
 * the errorCode and UAFIntentType extras and processIntent dispatches on the intent type,
 * completing a BaseOperation or calling the callback. Failures are both returned and sent to the
 * optional callback through reportFailure. The current operation AAIDs in the data model are
 * cleared when an operation starts and filled from the client's result.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprFidoClientActivity;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.DiscoveryData;
import com.mirinix.hyprandroidcommon.fidomodel.data.HyprAdditionalData;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFidoClientResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.BaseOperation;

import org.json.JSONException;

/**
 * Launches the FIDO client activity for UAF operations, policy checks, discovery and completion
 * status, and processes the results it returns.
 */
public final class HyprFidoClientManager {

    // Log tag; SDK log messages share the HYPR_ prefix.
    private final String TAG = "HYPR_CM_" + HyprFidoClientManager.class.getSimpleName();

    // Channel bindings passed to the FIDO client: an empty JSON object.
    public static final String CHANNEL_BINDINGS = "{}";




    // ==================================================
    // Public Methods specific for FCM intent processing
    // ==================================================

    @NonNull
    public final HyprStatusResult onActivityResult(@NonNull final HyprBaseActivity hyprBaseActivity, int requestCode, int resultCode, final @Nullable Intent data) {

        // Dispatches on the request code the activity was started with. The GETREG and FIDO client
        // codes share one path: an OK result is validated and processed, and anything else is
        // treated as an abort. Unlike the overload that takes a callback, this one never touches
        // ActivityResultData or the current operation AAIDs. It passes no operation to
        // processIntent, so no BaseOperation is completed from here.
        switch (requestCode) {
            case HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE:
            case HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE:

                // Only RESULT_OK leads to checkIntent; a cancelled or custom result code goes to
                // the abort branch.
                if (resultCode == Activity.RESULT_OK) {
                    // No listener is passed, so a failed check is only logged by reportFailure.
                    // The caller gets the detailed status that checkIntent built.
                    final HyprStatusResult hyprStatusResultForIntentCall = checkIntent(hyprBaseActivity, null, data);

                    // Success from checkIntent only means errorCode is 0 and UAFIntentType is
                    // present and non-empty. Handling the payload, and the errors that come with
                    // it, is left to processIntent.
                    if (hyprStatusResultForIntentCall.isSuccess()) {
                        printDatabase(hyprBaseActivity);
                        return processIntent(hyprBaseActivity, data, null, null);
                    }

                    // The database dump runs before this return as well, so the debug output
                    // covers every exit of the method.
                    printDatabase(hyprBaseActivity);

                    return hyprStatusResultForIntentCall;
                } else {

                    // NOTE: FIDO Client Activity was aborted
                    if (data != null) {
                        // An aborting client can still hand back a serialized HyprStatusResult.
                        // When one is present it is returned as is, so the caller sees the
                        // client's own reason rather than the generic error below.
                        if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                            HyprStatusResult exitHyprStatusResult = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");

                            if (exitHyprStatusResult != null) {

                                printDatabase(hyprBaseActivity);

                                return exitHyprStatusResult;
                            }
                        }
                    }

                    printDatabase(hyprBaseActivity);
                    // Reached when there is no data, no status extra, or the extra deserialized to
                    // null.
                    return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 10012, "Unknown Error - HyprStatusResult not returned from FidoClient.", 114162, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_no_status_result_received), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                }

            // completionStatusStartActivity launches with this request code; the result code and
            // data are ignored and a plain success is returned.
            case HyprActivityResultData.HYPR_ACT_COMP_STATUS_REQ_CODE:

                // NOTE: completion status result, nothing to process
                printDatabase(hyprBaseActivity);
                return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);

            default:

                // Only the logging depends on the boolean from App.isShowRelease; the returned
                // error is the same either way.
                if (App.isShowRelease(hyprBaseActivity, 65793L)) {
                    Log.e(TAG, "onActivityResult NOT HANDLED requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
                }

                printDatabase(hyprBaseActivity);

                return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 10012, "Unknown Error - not handled request code: " + requestCode, 114163, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_activity_result), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        }
    }

    /**
     * Callback-aware variant of onActivityResult. Besides validating and processing the client's
     * result, it records the AAIDs the client selected into the data model and marks the shared
     * ActivityResultData for processing. It also routes failures to hyprUafMessageListener. For a
     * non-OK result it acts only when the relying party is RelayFido with out-of-band enabled. A
     * failed checkIntent ends in a plain HyprStatusResult, because the callback has already been
     * told through reportFailure.
     */
    @NonNull
    public final HyprStatusResult onActivityResult(@NonNull final HyprBaseActivity hyprBaseActivity, int requestCode, int resultCode, final @Nullable Intent data, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @Nullable BaseOperation adapterFidoOperation) {

        App.isShowDebug(hyprBaseActivity, -1L);
        switch (requestCode) {
            case HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE:
            case HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE:

                // ActivityResultData lives on the action adapter from HyprSetup and is shared
                // beyond this class. It is created on first use so that the flag below always has
                // a target.
                ActivityResultData activityResultData = HyprSetup.getHyprActionAdapter().getActivityResultData();
                if (activityResultData == null) {
                    activityResultData = new ActivityResultData();
                    HyprSetup.getHyprActionAdapter().setActivityResultData(activityResultData);
                }
                // Set to true for every client result; only the ongoing out-of-band unlock case
                // below sets it back to false.
                activityResultData.setProcessActivityResult(true);

                // Remember the AAIDs selected in the FIDO client for the current operation
                if (data != null && data.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA")) {
                    // The extra is read before the result code is checked, so AAIDs chosen in the
                    // client are kept even when the client returns a non-OK result.
                    HyprFidoClientResultData fidoClientResultData = (HyprFidoClientResultData) data.getSerializableExtra("INTENT_KEY_FIDO_CLIENT_DATA");
                    if (fidoClientResultData != null) {
                        HyprSetup.getHyprDataModel(hyprBaseActivity).getUafFidoData().setCurrentOpAaids(fidoClientResultData.getAaidsSelected());
                        if (App.isShowDebug(hyprBaseActivity, -1L)) {
                            HyprSetup.getHyprDataModel(hyprBaseActivity).getUafFidoData().getCurrentOpAaids();
                        }
                    }
                }

                if (resultCode == Activity.RESULT_OK) {
                    // Unlike the listener-less overload, a failed check here reaches the callback
                    // through reportError inside checkIntent.
                    final HyprStatusResult hyprStatusResultForIntentCall = checkIntent(hyprBaseActivity, hyprUafMessageListener, data);
                    if (hyprStatusResultForIntentCall.isSuccess()) {
                        printDatabase(hyprBaseActivity);
                        return processIntent(hyprBaseActivity, data, hyprUafMessageListener, adapterFidoOperation);
                    } else {
                        printDatabase(hyprBaseActivity);

                        // The detailed failure was already delivered to the listener, so a plain
                        // status result is returned instead of the one checkIntent built.
                        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                    }

                }

                // Result not OK: only the relay FIDO out-of-band flow is handled here, anything else falls out the bottom of this method
                if (HyprSetup.getHyprDataModel(hyprBaseActivity).getUafFidoData().getRelyingPartyType() == RelyingPartyType.RelayFido && HyprSetup.getHyprDataModel(hyprBaseActivity).getUafFidoData().isOobEnabled()) {

                    try {
                        // A HyprException from any call in this block is handled like the
                        // no-remote-device case: report, dump, and return the stored status
                        // result.
                        HyprUserData hyprUserData = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile();

                        // With no remote device data there is no session to inspect, so the non-OK
                        // result is reported as a failure straight away.
                        if (hyprUserData.getRemoteDeviceDatas().getSize() > 0) {

                            // A running mobile-initiated out-of-band unlock, together with an
                            // unlock, add or delete of a remote device in progress, is treated as
                            // an expected client exit rather than an error.
                            if (hyprUserData.getRemoteDeviceDatas().getCurSessionData().isOobMobileInitiatedMachineUnlockStarted() &&
                                    (hyprUserData.getRemoteDeviceDatas().isUnlockRemoteDeviceStateInProgress() || hyprUserData.getRemoteDeviceDatas().isAddRemoteDeviceStateInProgress() || hyprUserData.getRemoteDeviceDatas().isDeleteRemoteDeviceStateInProgress())) {

                                App.isShowDebug(hyprBaseActivity, -1L);
                                // Marks the result as not needing processing. It then reaches the
                                // break and returns a plain status result without any callback.
                                activityResultData.setProcessActivityResult(false);
                            } else {
                                if (hyprUafMessageListener != null) {
                                    // The status reported and returned is whatever
                                    // ActivityResultData already holds; this method does not fill
                                    // it in.
                                    reportFailure(hyprBaseActivity, hyprUafMessageListener, activityResultData.getHyprStatusResult());
                                }

                                printDatabase(hyprBaseActivity);

                                return activityResultData.getHyprStatusResult();
                            }
                        } else {
                            // Here the listener is passed without a null check; reportFailure
                            // itself skips the callback when it is null.
                            reportFailure(hyprBaseActivity, hyprUafMessageListener, activityResultData.getHyprStatusResult());

                            printDatabase(hyprBaseActivity);

                            return activityResultData.getHyprStatusResult();
                        }

                    } catch (HyprException e) {
                        if (App.isShowRelease(hyprBaseActivity, 65793L)) {
                            Log.e(TAG, "onActivityResult hyprException: " + e.toString());
                        }

                        reportFailure(hyprBaseActivity, hyprUafMessageListener, activityResultData.getHyprStatusResult());

                        printDatabase(hyprBaseActivity);

                        return activityResultData.getHyprStatusResult();
                    }

                }
                break;

            default:

                if (App.isShowRelease(hyprBaseActivity, 65793L)) {
                    Log.e(TAG, "onActivityResult NOT HANDLED requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
                }

                printDatabase(hyprBaseActivity);

                // Unlike the listener-less overload, an unknown request code yields a plain status
                // result rather than an error.
                return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
        }

        // Reached after the break: a non-OK result outside the RelayFido out-of-band flow, or the
        // ongoing out-of-band unlock case.
        printDatabase(hyprBaseActivity);

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    /**
     * The header and footer lines are logged only when App.isShowDebug returns true, with
     * HyprPrefs.sharedPrefs called between them. Both onActivityResult overloads call this before
     * each of their returns.
     */
    private void printDatabase(@NonNull Context context) {

        if (App.isShowDebug(context, -1L)) {
            Log.e(TAG, "onActivityResult ======PRINTING OUT DB======\n");
            HyprPrefs.sharedPrefs(context);
            Log.e(TAG, "onActivityResult ===========================");
        }
    }

    /**
     * Turns a validated client result into a status by switching on UAFIntentType. An operation
     * result is handed to the BaseOperation and its message becomes the success payload. Discovery
     * data is parsed and passed to the listener, a policy check result just signals success, and
     * any other type is an error. Failures go both into the returned status and to the listener
     * through reportError or reportFailure.
     */
    @NonNull
    private HyprStatusResult processIntent(@NonNull final HyprBaseActivity hyprBaseActivity, final @Nullable Intent intent, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @Nullable BaseOperation adapterFidoOperation) {

        // Both callers reach this only after checkIntent has rejected a null intent. The guard
        // still answers a direct null with error 1005 and notifies the listener.
        if (intent == null) {
            String resultMessage = "processFidoIntent data was null.";
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114164, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_data_result_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114164, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_data_result_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        // checkIntent has already ensured the extra exists and is non-empty; valueOf then needs it
        // to match a UafIntentType constant name exactly.
        UafIntentType uafIntentType = UafIntentType.valueOf(intent.getStringExtra("UAFIntentType"));

        App.isShowDebug(hyprBaseActivity, -1L);

        switch (uafIntentType) {
            case UAF_OPERATION_RESULT: {
                // Starts as a plain success. The client's status extra data is copied onto it, so
                // that data is kept even when the message is missing.
                HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);

                if (intent.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                    HyprStatusResult tempStatusResult = (HyprStatusResult) intent.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");

                    if (tempStatusResult != null) {
                        hyprStatusResult.setStatusExtraData(tempStatusResult.getStatusExtraData());
                    }
                }

                // Without a message there is nothing to complete, so the BaseOperation is not
                // called and the result keeps only the copied extra data.
                if (!intent.hasExtra("message")) {
                    return hyprStatusResult;
                }

                String message = intent.getStringExtra("message");
                App.isShowDebug(hyprBaseActivity, -1L);
                // A null or empty message becomes an empty string, so completeOperation and the
                // success payload never receive null.
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }

                try {
                    // With no operation, as when called from the listener-less onActivityResult,
                    // the message is still returned as the success payload.
                    if (adapterFidoOperation != null) {
                        adapterFidoOperation.completeOperation(hyprBaseActivity, hyprUafMessageListener, adapterFidoOperation.getOperationData(), message);
                    }
                    // Set only after completeOperation returns normally; if it throws, the result
                    // is replaced below and carries no payload.
                    hyprStatusResult.setSuccessPayload(message);
                } catch (HyprException hyprException) {
                    // The exception's own status result replaces the prepared one and is also sent
                    // to the listener.
                    hyprStatusResult = hyprException.getStatusResult();
                    reportFailure(hyprBaseActivity, hyprUafMessageListener, hyprStatusResult);
                } catch (JSONException e) {
                    hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, e.toString(), 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                    reportFailure(hyprBaseActivity, hyprUafMessageListener, hyprStatusResult);
                }

                return hyprStatusResult;
            }

            case DISCOVER_RESULT: {
                if (intent.hasExtra("discoveryData")) {
                    String jsonDiscoveryData = intent.getStringExtra("discoveryData");
                    DiscoveryData discoveryData;
                    // Gson maps the discoveryData JSON string onto DiscoveryData. The parsed
                    // object goes only to the listener; the returned status carries no data.
                    discoveryData = new Gson().fromJson(jsonDiscoveryData, DiscoveryData.class);
                    if (hyprUafMessageListener != null) {
                        hyprUafMessageListener.onSuccess(hyprBaseActivity, discoveryData);
                    } else {

                        // Without a listener the parsed discovery data cannot be delivered, so
                        // this counts as an error even though the client succeeded.
                        String resultMessage = "processFidoIntent HyprAuthenticatorListener was null, exiting. IntentType:" + uafIntentType;
                        HyprStatusResult hyprStatusResult1 = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114165, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_callback_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                        reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114165, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_callback_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                        return hyprStatusResult1;
                    }

                    return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                }

                // Reached when a DISCOVER_RESULT intent has no discoveryData extra.
                String resultMessage = "processFidoIntent no DiscoveryData in intent data.";
                HyprStatusResult hyprStatusResult1 = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114166, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_no_discovery_data), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114166, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_no_discovery_data), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                return hyprStatusResult1;
            }
            // A policy check result carries no payload here. Success is returned even without a
            // listener, and in that case the result is only logged.
            case CHECK_POLICY_RESULT:
                if (hyprUafMessageListener != null) {
                    hyprUafMessageListener.onSuccess(hyprBaseActivity);
                } else {
                    if (App.isShowRelease(hyprBaseActivity, 65793L)) {
                        Log.e(TAG, "processFidoIntent HyprAuthenticatorListener was null, exiting. IntentType:" + uafIntentType);
                    }
                }
                return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
            // Request types such as UAF_OPERATION or DISCOVER, if echoed back instead of a result
            // type, end up here as errors.
            default: {
                String resultMessage1 = "processFidoIntent invalid UafIntentType" + uafIntentType;
                HyprStatusResult hyprStatusResult2 = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage1, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage1, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                return hyprStatusResult2;
            }
        }
    }

    /**
     * Validates the extras every client result must carry, in this order: intent present,
     * errorCode present, errorCode equal to 0, and UAFIntentType present and non-empty. The first
     * failed check builds a 1005 status, reports it through reportError and returns it. Only when
     * all pass is a plain success returned, and processIntent relies on that for its valueOf
     * lookup.
     */
    @NonNull
    private HyprStatusResult checkIntent(@NonNull HyprBaseActivity hyprBaseActivity, @Nullable HyprUserAgentCallback hyprUafMessageListener, final @Nullable Intent data) {
        if (data == null) {
            String resultMessage = "onActivityResult no intent data";
            HyprStatusResult hyprStatusResultForIntentCall = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114168, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_missing), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114168, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_missing), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResultForIntentCall;
        }

        if (!data.hasExtra("errorCode")) {
            String resultMessage = "onActivityResult missing extra:errorCode";
            HyprStatusResult hyprStatusResultForIntentCall = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114169, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_missing_error_code), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114169, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_missing_error_code), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResultForIntentCall;
        }

        // The 255 default is nonzero, so an errorCode that cannot be read as a short also counts
        // as a failure. Example: a client returning errorCode 3 gets the result message
        // "onActivityResult errorCode extra:3".
        short errorCode = data.getShortExtra("errorCode", (short) 255);

        if (errorCode != 0) {
            String resultMessage = "onActivityResult errorCode extra:" + errorCode;
            HyprStatusResult hyprStatusResultForIntentCall = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114170, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_error_code), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114170, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_intent_invalid_error_code), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResultForIntentCall;
        }

        // Missing and empty UAFIntentType share one error id and display string; only the result
        // message tells them apart.
        if (!data.hasExtra("UAFIntentType")) {
            String resultMessage = "onActivityResult missing extra:UAFIntentType";
            HyprStatusResult hyprStatusResultForIntentCall = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResultForIntentCall;
        }

        if (TextUtils.isEmpty(data.getStringExtra("UAFIntentType"))) {
            String resultMessage = "onActivityResult extra:UAFIntentType was empty.";
            HyprStatusResult hyprStatusResultForIntentCall = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1005, resultMessage, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            reportError(hyprBaseActivity, hyprUafMessageListener, 1005, resultMessage, 114167, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_invalid_uaf_intent_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResultForIntentCall;
        }

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    /**
     * Builds a HYPR_USER_AGENT status from the given parts and hands it to reportFailure. Callers
     * build an identical status themselves to return, so the listener and the caller receive equal
     * but separate objects.
     */
    private void reportError(@NonNull HyprBaseActivity hyprBaseActivity, @Nullable HyprUserAgentCallback hyprUafMessageListener, int errorCode, final @NonNull String resultMessage, int errorId, final @NonNull String resultDisplayMessage, @NonNull HyprStatusResult.ResolveAction resolveAction) {
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, errorCode, resultMessage, errorId, resultDisplayMessage, resolveAction);

        reportFailure(hyprBaseActivity, hyprUafMessageListener, hyprStatusResult);
    }

    /**
     * Single path for failures to the listener. It logs the status when App.isShowDebug allows,
     * then calls onFail if there is a listener. A null listener is accepted and only produces a
     * debug log line.
     */
    private void reportFailure(@NonNull HyprBaseActivity hyprBaseActivity, @Nullable HyprUserAgentCallback hyprUafMessageListener, @NonNull final HyprStatusResult hyprStatusResult) {

        if (App.isShowDebug(hyprBaseActivity, -1L)) {
            Log.e(TAG, "onCallbackFail statusReport" + hyprStatusResult.toString());
        }

        if (hyprUafMessageListener != null) {
            hyprUafMessageListener.onFail(hyprBaseActivity, hyprStatusResult);
        } else if (App.isShowDebug(hyprBaseActivity, -1L)) {
            Log.e(TAG, "onCallbackFail callback was null.");
        }
    }



    // =====================================
    // Public Methods - launch FIDO Client
    // =====================================

    @NonNull
    public final HyprStatusResult operationStartActivityForResult(final @NonNull HyprBaseActivity hyprBaseActivity, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @NonNull String message, final @Nullable String additionalData, final @Nullable HyprUafOperationData hyprUafOperationData) {

        // Picks the client class from the operation data, then delegates to the overload that
        // builds the intent. With no operation data, or FIDO data that has no client class, the
        // class stays null and the action-based intent is used. Only when the FIDO data itself is
        // null does it fall back to HyprFidoClientActivity.
        @Nullable Class fidoClientClass = null;
        @Nullable HyprPersona hyprPersona = null;
        if (hyprUafOperationData != null) {
            if (hyprUafOperationData.getFidoData() != null) {
                if (hyprUafOperationData.getFidoData().getFidoClientClass() != null) {
                    fidoClientClass = hyprUafOperationData.getFidoData().getFidoClientClass();
                } else {
                    App.isShowDebug(hyprBaseActivity, -1L);
                }
            } else {
                fidoClientClass = HyprFidoClientActivity.class;
            }

            // The persona is passed on as given; the delegated overload attaches it only if
            // isValid holds.
            if (hyprUafOperationData.getPersona() != null) {
                hyprPersona = hyprUafOperationData.getPersona();
            }
        }

        return operationStartActivityForResult(hyprBaseActivity, hyprUafMessageListener, message, fidoClientClass, additionalData, hyprPersona);
    }

    /**
     * Extracts the client class, AAID, FIDO app id and persona from the operation data, then
     * delegates to the full completionStatusStartActivity. Unlike operationStartActivityForResult,
     * a null FIDO data leaves the class null here, so the action-based intent is used.
     */
    @NonNull
    public final HyprStatusResult completionStatusStartActivity(final @NonNull HyprBaseActivity hyprBaseActivity, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @NonNull String resultMessage, final int completionCode, final @Nullable HyprUafOperationData hyprUafOperationData) {
        @Nullable Class fidoClientClass = null;
        // Null or empty AAID and app id from the operation data stay as empty strings, so
        // CompletionStatusMessage always receives non-null values.
        @NonNull String aaid = "";
        @NonNull String fidoAppId = "";
        @Nullable HyprPersona hyprPersona = null;
        if (hyprUafOperationData != null) {
            if (hyprUafOperationData.getFidoData() != null) {
                if (hyprUafOperationData.getFidoData().getFidoClientClass() != null) {
                    fidoClientClass = hyprUafOperationData.getFidoData().getFidoClientClass();
                }
            }

            if (!TextUtils.isEmpty(hyprUafOperationData.getAaid())) {
                aaid = hyprUafOperationData.getAaid();
            }

            if (!TextUtils.isEmpty(hyprUafOperationData.getFidoAppId())) {
                fidoAppId = hyprUafOperationData.getFidoAppId();
            }

            if (hyprUafOperationData.getPersona() != null) {
                hyprPersona = hyprUafOperationData.getPersona();
            }
        }

        return completionStatusStartActivity(hyprBaseActivity, hyprUafMessageListener, resultMessage, completionCode, fidoClientClass, aaid, fidoAppId, hyprPersona);
    }

    /**
     * Starts HyprFidoClientActivity by explicit class, carrying the persona so the client can
     * clean up its deregistered AAIDs. The result comes back under the FIDO client request code
     * and goes through onActivityResult like an operation result.
     */
    @NonNull
    public final HyprStatusResult resetFidoClientByPersona(final @NonNull HyprBaseActivity hyprBaseActivity, final @NonNull HyprPersona hyprPersona) {

        // NOTE: have the FIDO client clean up all deregistered AAIDs of this persona
        hyprPersona.getExtraData().setAllDeregAaidsCleanupRequired(true);

        Intent intent = new Intent(hyprBaseActivity, HyprFidoClientActivity.class);

        // Attached whether or not isValid holds, unlike the other launchers. It is attached after
        // the cleanup flag was set, so the attached persona carries the flag.
        intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);

        try {
            // A backgrounded activity stops the launch. The exception goes to handleHyprException
            // and a plain status is returned, not the exception's status as in the other
            // launchers.
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            hyprBaseActivity.handleHyprException(e);
            return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
        }

        hyprBaseActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE);

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    @NonNull
    public final HyprStatusResult completionStatusStartActivity(final @NonNull HyprBaseActivity hyprBaseActivity, final @NonNull String message, int completionStatusCode) {
        // Convenience form with no listener, the built-in client class, empty AAID and app id, and
        // the persona from PersonaProvider.
        return completionStatusStartActivity(hyprBaseActivity, null, message, completionStatusCode, HyprFidoClientActivity.class, "", "", PersonaProvider.getInstance().getPersona(hyprBaseActivity));
    }

    /**
     * Starts a discovery request under the FIDO client request code. The answer is handled by
     * processIntent's DISCOVER_RESULT branch and delivered to the callback.
     */
    @NonNull
    public final HyprStatusResult discoverStartActivity(final @NonNull HyprBaseActivity hyprBaseActivity, final @Nullable HyprUafOperationData hyprUafOperationData, final @Nullable HyprUserAgentCallback hyprUserAgentCallback, final @Nullable Class fidoClientClass, final @Nullable HyprPersona hyprPersona) {

        Intent intent;
        // An explicit class targets that activity. Otherwise the intent uses the FIDO UAF
        // operation action and the system picks an installed client, which can fail with
        // ActivityNotFoundException below.
        if (fidoClientClass != null) {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent(hyprBaseActivity, fidoClientClass);
        } else {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        }

        // A persona that is not valid is left off the intent without any error.
        if (hyprPersona != null) {
            if (!!hyprPersona.isValid()) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);
            }
        }

        // The UAF client MIME type is set on both explicit and action-based intents.
        intent.setType("application/fido.uaf_client+json");

        intent.putExtra("UAFIntentType", UafIntentType.DISCOVER.name());

        try {
            // Checked after the intent is built but before launching; when backgrounded, the
            // exception's own status result is returned.
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            hyprBaseActivity.handleHyprException(e);
            return e.getStatusResult();
        }

        try {
            hyprBaseActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE);
        } catch (ActivityNotFoundException e) {
            String resultMessage = "discoverStartActivity ActivityNotFoundException - no FIDO Client Activity found.";
            // Error code 1101 marks a failed discovery launch; checkPolicy uses 1102, and the
            // operation and completion launches use 1006, all with the same error id and display
            // string.
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1101, resultMessage, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUserAgentCallback, 1101, resultMessage, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    /**
     * Same launch pattern as discoverStartActivity, with CHECK_POLICY as the intent type. The
     * answer is handled by processIntent's CHECK_POLICY_RESULT branch, which calls onSuccess on
     * the listener.
     */
    @NonNull
    public final HyprStatusResult checkPolicyStartActivity(final @NonNull HyprBaseActivity hyprBaseActivity, final @NonNull HyprUafOperationData hyprUafOperationData, final @NonNull HyprUserAgentCallback hyprUserAgentCallback, final @Nullable Class fidoClientClass, final @Nullable HyprPersona hyprPersona) {

        Intent intent;
        if (fidoClientClass != null) {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent(hyprBaseActivity, fidoClientClass);
        } else {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        }

        if (hyprPersona != null) {

            if (!!hyprPersona.isValid()) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);
            }
        }

        intent.setType("application/fido.uaf_client+json");

        // The intent carries only this type, the MIME type and the optional persona; no message
        // extra is added here.
        intent.putExtra("UAFIntentType", UafIntentType.CHECK_POLICY.name());

        try {
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            hyprBaseActivity.handleHyprException(e);
            return e.getStatusResult();
        }

        try {
            hyprBaseActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE);
        } catch (ActivityNotFoundException e) {
            String resultMessage = "checkPolicy ActivityNotFoundException - no FIDO Client Activity found.";
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1102, resultMessage, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUserAgentCallback, 1102, resultMessage, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    /**
     * Sends a completion status to the client under the completion status request code, so
     * onActivityResult returns a plain success for it without processing. The intent carries an
     * empty UafMessage and a CompletionStatusMessage built from the result message, completion
     * code, AAID and app id. JSON errors become 1004 statuses and a missing client a 1006 status,
     * each reported to the listener.
     */
    @NonNull
    public final HyprStatusResult completionStatusStartActivity(final @NonNull HyprBaseActivity hyprBaseActivity, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @NonNull String resultMessage, final int completionCode, @Nullable Class fidoClientClass, @NonNull String aaid, @NonNull String fidoAppId, @Nullable HyprPersona hyprPersona) {
        App.isShowDebug(hyprBaseActivity, -1L);
        Intent intent;
        if (fidoClientClass != null) {
            intent = new Intent(hyprBaseActivity, fidoClientClass);
        } else {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        }

        if (hyprPersona != null) {

            if (!!hyprPersona.isValid()) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);
            }
        }

        intent.setType("application/fido.uaf_client+json");

        intent.putExtra("UAFIntentType", UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name());

        try {
            // The message extra is an empty UafMessage with no additional data; the actual status
            // travels in INTENT_KEY_COMP_STATUS_MESSAGE.
            intent.putExtra("message", new UafMessage("", null).getJsonObject().toString());
        } catch (JSONException e) {
            String resultMessageJson = "uafOperation asmRequest JSONException:" + e.toString();
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, resultMessageJson, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUafMessageListener, 1004, resultMessageJson, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        try {
            intent.putExtra("INTENT_KEY_COMP_STATUS_MESSAGE", new CompletionStatusMessage(resultMessage, completionCode, aaid, fidoAppId).getJsonObject().toString());
        } catch (JSONException e) {
            String resultMessageJson = "uafOperation asmRequest JSONException:" + e.toString();
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, resultMessageJson, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUafMessageListener, 1004, resultMessageJson, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        try {
            // Both JSON steps run before this check, so a JSON failure is reported even when the
            // activity is in the background.
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            hyprBaseActivity.handleHyprException(e);
            return e.getStatusResult();
        }

        try {
            hyprBaseActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_ACT_COMP_STATUS_REQ_CODE);
        } catch (ActivityNotFoundException e) {
            String resultMessageActivity = "uafOperation ActivityNotFoundException - no FIDO Client Activity found.";
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1006, resultMessageActivity, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            reportError(hyprBaseActivity, hyprUafMessageListener, 1006, resultMessageActivity, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            return hyprStatusResult;
        }

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

    /**
     * Builds and sends the UAF operation intent. The current operation AAIDs are cleared first,
     * and onActivityResult refills them from the client's INTENT_KEY_FIDO_CLIENT_DATA.
     * jsonAsString is wrapped in a UafMessage and sent with the channel bindings. The client's
     * answer returns under the FIDO client request code and is completed by the BaseOperation in
     * processIntent.
     */
    @NonNull
    public final HyprStatusResult operationStartActivityForResult(final @NonNull HyprBaseActivity hyprBaseActivity, final @Nullable HyprUserAgentCallback hyprUafMessageListener, final @NonNull String jsonAsString, final @Nullable Class fidoClientClass, final @Nullable String additionalData, final @Nullable HyprPersona hyprPersona) {
        HyprSetup.getHyprDataModel(hyprBaseActivity).getUafFidoData().resetCurrentOpAaids();

        // Add the data to the message that will be sent in the intent
        HyprAdditionalData hyprAdditionalData = new HyprAdditionalData();
        // Null or empty additionalData leaves a default HyprAdditionalData; otherwise one is built
        // from the given string.
        if (!TextUtils.isEmpty(additionalData)) {
            hyprAdditionalData = new HyprAdditionalData(additionalData);
        }

        Intent intent;

        // The message that is going to be sent in the intent
        BaseJsonObject message;

        // Without an explicit FIDO client class the intent is dispatched by the FIDO operation action
        // and carries no additional data
        if (fidoClientClass != null) {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent(hyprBaseActivity, fidoClientClass);
            message = new UafMessage(jsonAsString, hyprAdditionalData);
        } else {
            App.isShowDebug(hyprBaseActivity, -1L);
            intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
            message = new UafMessage(jsonAsString, null);
        }

        if (hyprPersona != null) {
            // Only a valid persona is attached; one that is not valid is dropped without error.
            if (hyprPersona.isValid()) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);
            }
        }

        intent.setType("application/fido.uaf_client+json");

        try {
            // All three extras are put inside the try because message.getJsonObject may throw
            // JSONException. On that error the intent is dropped and nothing is launched.
            intent.putExtra("UAFIntentType", UafIntentType.UAF_OPERATION.name());
            intent.putExtra("channelBindings", CHANNEL_BINDINGS);
            intent.putExtra("message", message.getJsonObject().toString());

            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                message.getJsonObject();
            }
        } catch (JSONException e) {
            String resultMessageException = "uafOperation asmRequest JSONException:" + e.toString();
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, resultMessageException, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            // The listener is checked before reportError. reportFailure would accept null too, so
            // this guard only skips its debug log line.
            if (hyprUafMessageListener != null) {
                reportError(hyprBaseActivity, hyprUafMessageListener, 1004, resultMessageException, 114160, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            }

            return hyprStatusResult;
        }

        try {
            // Runs after the message is built, so a JSON error takes precedence over a background
            // state.
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            hyprBaseActivity.handleHyprException(e);
            return e.getStatusResult();
        }

        try {
            // The success returned after this call only means the launch was issued; the client's
            // answer arrives later in onActivityResult.
            hyprBaseActivity.startActivityForResult(intent, HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE);
        } catch (ActivityNotFoundException e) {
            String resultMessageActivity = "uafOperation ActivityNotFoundException - no FIDO Client Activity found.";
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1006, resultMessageActivity, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

            if (hyprUafMessageListener != null) {
                reportError(hyprBaseActivity, hyprUafMessageListener, 1006, resultMessageActivity, 114161, hyprBaseActivity.getString(R.string.hypr_error_display_fcm_fc_act_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            }

            return hyprStatusResult;
        }

        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
    }

}
