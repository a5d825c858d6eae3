package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

/**
 * Base class for intent managers.
 * Contains logic for sending/parsing intents and unpacking request data for each HyprFidoClient API.
 */
@Keep
public abstract class IntentManagerBase implements Serializable {

    /**
     * Changing this value makes previously serialized managers fail to deserialize, for example
     * when restoreIntentManager reads saved state.
     */
    private static final long serialVersionUID = 42L;

    private static int stateNext = 1;
    private static int stateCurrent;

    // Manager state (provided by the derived classes)
    public abstract void updateResultData(@NonNull HyprFidoClientInterface fidoClient, @NonNull ActivityResultData resultData);
    public abstract void onSetup(@NonNull HyprFidoClientInterface fidoClient);
    public abstract void onActivityResult(@NonNull HyprFidoClientInterface fidoClient, int requestCode, int resultCode, @Nullable Intent resultData);
    @NonNull
    public abstract String getIntentTypeName();

    // Specified by the derived classes when they need to use operation manager
    // null by default
    @Nullable
    public OperationManagerBase getOperationManager() {
        int current = stateCurrent;
        int i = ((current | 65) << 1) - (current ^ 65);
        stateNext = i % 128;
        if (i % 2 == 0) {
            int unused = 94 / 0;
        }
        return null;
    }

    /**
     * Handle the activity result in response to the activity result UAF intents, and set the fidoClient result
     * @param resultCode the activity result code.
     * @param resultData the activity result data. It should contain the HyprStatusResult.
     * @param fidoClient the fidoClient impl to set the fidoOperationResult onto.
     * @return false if the result code is RESULT_OK or the activity already holds a successful result.
     */
    public boolean handleResult(@NonNull HyprFidoClientInterface fidoClient, int resultCode, @Nullable Intent resultData) {
        int next = stateNext;
        int current = ((next ^ 117) + ((next & 117) << 1)) % 128;
        stateCurrent = current;
        if (resultCode != Activity.RESULT_OK) {
            int i = (current & 85) + (current | 85);
            stateNext = i % 128;
            if (i % 2 == 0) {
                fidoClient.getBaseActivity().getActivityResultData();
                throw null;
            }
            // The activity may already hold a successful result
            checkResultData:
            {
                if (fidoClient.getBaseActivity().getActivityResultData() != null) {
                    int j = stateNext + 111;
                    stateCurrent = j % 128;
                    if (j % 2 != 0) {
                        HyprStatusResult existingResult = fidoClient.getBaseActivity().getActivityResultData()
                                .getHyprStatusResult();
                        int unused = 52 / 0;
                        if (existingResult == null) {
                            break checkResultData;
                        }
                    } else if (fidoClient.getBaseActivity().getActivityResultData().getHyprStatusResult() == null) {
                        break checkResultData;
                    }
                    if (fidoClient.getBaseActivity().getActivityResultData().getHyprStatusResult().isSuccess()) {
                        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
                        return false;
                    }
                }
            }

            // Otherwise, we are getting an error of some sort (should get back a status result)
            if (resultData != null &&
                    resultData.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                int k = stateNext;
                int m = (k & 101) + (k | 101);
                stateCurrent = m % 128;
                if (m % 2 != 0) {
                    HyprStatusResult hyprStatusResult = (HyprStatusResult) resultData.getSerializableExtra(
                            "INTENT_KEY_HYPR_STATUS_RESULT");
                    throw null;
                }
                HyprStatusResult hyprStatusResult = (HyprStatusResult) resultData.getSerializableExtra(
                        "INTENT_KEY_HYPR_STATUS_RESULT");
                if (hyprStatusResult != null) {
                    int c = stateCurrent;
                    int n = ((c | 93) << 1) - (c ^ 93);
                    stateNext = n % 128;
                    if (n % 2 == 0) {
                        hyprStatusResult.isSuccess();
                        throw null;
                    }
                    if (!hyprStatusResult.isSuccess()) {
                        // We got some status result other than SUCCESS, so we should re-raise and return
                        // the same information back up, wrapped as a lower level status result
                        HyprStatusResult wrappedStatusResult =
                            resolveStatusResult(fidoClient.getBaseActivity(), hyprStatusResult);
                        // A null from resolveStatusResult (lower-level error code 0 in case 2)
                        // returns false and records nothing.
                        if (wrappedStatusResult == null) {
                            int p = stateCurrent + 75;
                            stateNext = p % 128;
                            if (p % 2 == 0) {
                                App.isShowDebug(fidoClient.getBaseActivity(), -1L);
                                return true;
                            }
                            App.isShowDebug(fidoClient.getBaseActivity(), -1L);
                            return false;
                        }
                        // The received status is kept as the lower-level status inside this
                        // wrapper.
                        fidoClient.getActivityResultData().setHyprStatusResult(wrappedStatusResult);
                    }
                }
                App.isShowDebug(fidoClient.getBaseActivity(), -1L);
                return true;
            }

            // At this point we are out of ideas for better error codes, we are either pressing back cancel event
            // or we have some completely unexpected error in our result code
            if (resultCode == Activity.RESULT_CANCELED) {
                HyprStatusResult hyprStatusResultCancel = new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_CLIENT,
                        3,
                        fidoClient.getBaseActivity().getString(R.string.hypr_error_cancel_result_no_status),
                        11100,
                        fidoClient.getBaseActivity().getString(R.string.hypr_error_display_default_operation_cancel),
                        HyprStatusResult.ResolveAction.TRY_AGAIN);
                fidoClient.getActivityResultData().setHyprStatusResult(hyprStatusResultCancel);
                int c = stateCurrent;
                stateNext = ((c & 55) + (c | 55)) % 128;
                return true;
            }

            // If we get here, we got some sort of unexpected result code from the caller activity
            HyprStatusResult hyprStatusResultFail = new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_fail_result_no_status),
                    113010,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imbase_err_no_lower),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            fidoClient.getActivityResultData().setHyprStatusResult(hyprStatusResultFail);
            return true;
        }
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        return false;
    }

    // Generate FC error codes from received HYPR status results
    @Nullable
    public HyprStatusResult resolveStatusResult(@NonNull Activity activity, @NonNull HyprStatusResult receivedHyprStatusResult) {
        try {
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT);
            hyprStatusResult.setLowerLevelHyprStatusResult(receivedHyprStatusResult);
            // Case index of the status type, read from a switch map loaded by reflection
            int statusType = ((int[]) ((Class) com.mirinix.hyprandroidcommon.crypto.Fido2Authenticator.resolveClass(
                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 4),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 361,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 70))
                    .getDeclaredField("setAdvertiseUdpBroadcast").get(null))[receivedHyprStatusResult.getStatusType().ordinal()];
            if (statusType == 1) {
                hyprStatusResult.setErrorCode(255);
                hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
                int c = stateCurrent;
                stateNext = ((c & 11) + (c | 11)) % 128;
            } else if (statusType != 2) {
                hyprStatusResult.setErrorCode(255);
                hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
            } else {
                // Only case 2 looks at the received error code.
                switch (receivedHyprStatusResult.getErrorCode()) {
                    case 0:
                        stateNext = (stateCurrent + 51) % 128;
                        hyprStatusResult = null;
                        break;
                    case 1:
                        hyprStatusResult.setErrorCode(255);
                        hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
                        break;
                    case 2:
                        hyprStatusResult.setErrorCode(255);
                        hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
                        break;
                    case 3:
                        hyprStatusResult.setErrorCode(3);
                        hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
                        break;
                    default:
                        hyprStatusResult.setErrorCode(255);
                        hyprStatusResult.setExtraInfo(activity.getString(R.string.hypr_error_check_lower_level_status));
                        break;
                }
            }
            return hyprStatusResult;
        } catch (Throwable thrown) {
            // Checked reflection exceptions reach callers as their original type, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
