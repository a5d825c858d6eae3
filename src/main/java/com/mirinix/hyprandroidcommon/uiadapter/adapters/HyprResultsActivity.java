/*
 * Relays one HYPR action and reports its outcome. On creation it forwards the action data from its
 * own launch intent to HyprActionActivity and waits for that activity's result. When the result
 * comes back under the shared request code, it reads a HyprStatusResult from the result intent. It
 * counts the action as successful only when the result code equals the success code, and passes
 * both values to the callback stored in CallbackHolder. Each branch of onActivityResult, including
 * the failure paths built by finishWithFailureMessage, ends in finishAndStartCallback, which calls
 * finish.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprActionActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

public class HyprResultsActivity extends HyprBaseActivity {
    // Opaque counters mixed into the control flow
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Tag used by each HyprSupportLog entry in this class. It is protected and not final, so a
     * subclass can replace it.
     */
    protected String LOG_TAG = "HyprResultsActivity";

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 @NonNull final Intent data) {
        App.isShowDebug(this, -1L);
        // Only the request code used by startActionActivity is handled; any other code is reported
        // as a failure.
        switch (requestCode) {
            case HyprActivityResultData.HYPR_RESULTS_ACTIVITY_PROCESS_REQUEST_CODE_ACT_REQ_CODE: {
                HyprStatusResult hyprStatusResult;
                boolean isSuccess = false;
                // A missing intent and a missing extra both fall through to the generic failure
                // below. Only an extra that is present but deserializes to null gets its own
                // message.
                if (data != null) {
                    stateB = (stateA + 95) % 128;
                    if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                        hyprStatusResult = (HyprStatusResult) data.getSerializableExtra
                                ("INTENT_KEY_HYPR_STATUS_RESULT");
                        if (hyprStatusResult != null) {
                            // For example, an extra is present and resultCode equals
                            // HYPR_ACT_RES_CODE_SUCCESS: this gives onResult(true, result). Any
                            // other resultCode still forwards the same status result, but with
                            // false.
                            if (resultCode == HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS) {
                                isSuccess = true;
                                stateB = (stateA + 77) % 128;
                            }
                            finishAndStartCallback(isSuccess, hyprStatusResult);
                            break;
                        } else {
                            finishWithFailureMessage(
                                    "onActivityResult ended early. HyprStatusResult null");
                        }
                        break;
                    }
                }

                finishWithFailureMessage(
                        "onActivityResult ended early. No intent data or HyprStatusResult");

                break;
            }
            default:

                finishWithFailureMessage("onActivityResult ended early. Invalid request code");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int i = stateA + 67;
        stateB = i % 128;
        if (i % 2 == 0) {
            super.onCreate(savedInstanceState);
            startActionActivity();
            int trap = 46 / 0;
        } else {
            super.onCreate(savedInstanceState);
            // When the activity is recreated, savedInstanceState is non-null, so the action
            // activity is not launched a second time while the first launch is still waiting for
            // its result.
            if (savedInstanceState == null) {
                startActionActivity();
            }
        }
        stateA = (stateB + 81) % 128;
    }

    /**
     * Logs the current API action with the message. It then reports failure with a status result
     * that carries the message as its detail, the fixed codes 1500 and 115000, the same fixed
     * descriptive text for every cause, and the CONTACT_SUPPORT resolve action.
     */
    private void finishWithFailureMessage(@NonNull final String message) {
        HyprSupportLog.addEntry(this, 1L, "finishWithFailureMessage - " +
                        "apiAction: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData()
                        .getAction() + " errorMsg: " + message, LOG_TAG,
                66561L, null);

        finishAndStartCallback(false, new HyprStatusResult(HyprStatusResult
                .StatusType.HYPR_USER_AGENT, 1500,
                message,
                115000,
                "Action cannot be started because HYPR is not initialized",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Copies the serialized action data extra unchanged from this activity's launch intent into an
     * intent for HyprActionActivity. It starts that activity with the request code that
     * onActivityResult accepts.
     */
    private void startActionActivity() {
        Intent clientIntent = getIntent();
        HyprApiActionData hyprApiActionData = (HyprApiActionData) clientIntent
                .getSerializableExtra("INTENT_KEY_ACTION_DATA");
        Intent intent = new Intent(this, HyprActionActivity.class);
        intent.putExtra("INTENT_KEY_ACTION_DATA", hyprApiActionData);
        startActivityForResult(intent, HyprActivityResultData.HYPR_RESULTS_ACTIVITY_PROCESS_REQUEST_CODE_ACT_REQ_CODE);
        stateA = (stateB + 65) % 128;
    }

    /**
     * The wrapper is read and then cleared before it is invoked. A second result arriving here
     * therefore finds null and is only logged.
     */
    private void finishAndStartCallback(boolean isSuccess,
                                        @NonNull final HyprStatusResult hyprStatusResult) {
        stateB = (stateA + 81) % 128;
        HyprActionCallbacks.HyprActionCallbackWrapper completeCallback = CallbackHolder.getInstance()
                .getWrapper();
        CallbackHolder.getInstance().clearWrapper();
        if (completeCallback != null) {
            HyprSupportLog.addEntry(this, 256L, "finishAndStartCallback - " +
                            "completeCallback " +
                            "apiAction: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData()
                            .getAction() + " isSuccess: " + isSuccess, LOG_TAG,
                    1025L, null);
            completeCallback.onResult(isSuccess, hyprStatusResult);
            stateA = (stateB + 115) % 128;
        } else {
            HyprSupportLog.addEntry(this, 256L, "finishAndStartCallback - " +
                            "completeCallback was null - " +
                            "apiAction: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData()
                            .getAction(), LOG_TAG,
                    1025L, null);
        }
        // Runs whether or not a callback was found, and only after any callback has returned.
        finish();
    }
}
