/*
 * Gives activities that carry a controlled API action a common base. On create and on state
 * restore it reads a serialized HyprApiActionData from the launching Intent and, if it is valid,
 * stores it in the data model returned by HyprSetup.getHyprDataModel. Missing or invalid action
 * data is not fatal: it is logged and the action adapter is told the action succeeded. In
 * onActivityResume the activity first installs a cancel result and then checks whether the app is
 * backgrounded, passing any HyprException to handleHyprException.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * Base activity for controlled action activities, storing the action data in the data model
 */
@Keep
public abstract class HyprBaseActionActivity extends HyprBaseActivity {
    /**
     * Log tag built from the runtime subclass name, so each concrete activity logs under its own
     * tag.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();
    // Counters of the integrity guard checks
    private static int guardNext, guardCounter = 1;

    @Override
    public void onActivityResume() {
        int step = guardCounter + 31;
        guardNext = step % 128;
        super.onActivityResume();
        // Runs before the background check, so the cancel result is already in place when
        // throwIfBackgrounded fails and the method returns early.
        setCancelledResult();
        try {
            HyprException.throwIfBackgrounded(this);
        } catch (HyprException e) {
            handleHyprException(e);
            return;
        }
        if (step % 2 != 0) {
            throw null;
        }
        guardCounter = (guardNext + 3) % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        guardNext = (guardCounter + 91) % 128;
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; onRestoreInstanceState repeats the call so the data model
        // is set again when the activity is recreated.
        handleActionData();
        int step = guardNext + 123;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int crash = 7 / 0;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        guardCounter = (guardNext + 37) % 128;
        super.onRestoreInstanceState(savedInstanceState);
        handleActionData();
        guardCounter = (guardNext + 63) % 128;
    }

    /**
     * Stores the Intent's action data only when it is non-null and isActionValid returns true.
     * Otherwise it logs which of the two cases occurred and reports success to the action adapter
     * instead of failing.
     */
    private void handleActionData() {
        HyprApiActionData hyprApiActionData = getHyprApiActionDataFromIntent();
        if (hyprApiActionData != null && hyprApiActionData.isActionValid()) {
                HyprSetup.getHyprDataModel(this).setHyprApiActionData(hyprApiActionData);
            if (App.isShowDebug(this, -1L)) {
                int step = guardNext + 125;
                guardCounter = step % 128;
                if (step % 2 == 0) {
                    int crash = 52 / 0;
                }
            }
        } else {
            // This should never happen, test for validity of intent when obtaining.
            // However, a device could be sending empty intents or something, so logging the error but
            // not preventing the action in case this is that case.
            String message;
            if (hyprApiActionData == null) {
                int step = guardNext + 87;
                guardCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                message = "restoreBundle errorCode: 115167 - returning success however - HyprApiActionData action is null. If there is an issue, this may be the cause, however it may also happen on some devices that do not handle intents properly.";
            } else {
                message = "restoreBundle errorCode: 115167 - returning success however - HyprApiActionData action is invalid - hyprApiActionData: " + hyprApiActionData.toString() + " - If there is an issue, this may be the cause, however it may also happen on some devices that do not handle intents properly.";
            }
            HyprSupportLog.addEntry(this, 1L, message, logTag, 67585L, null);
            HyprSetup.getHyprActionAdapter().onActionSuccess(this);
        }
    }

    /**
     * Returns the Serializable extra under INTENT_KEY_ACTION_DATA cast to HyprApiActionData, or
     * null when the Intent lacks that extra. An extra of another type would fail the cast with
     * ClassCastException.
     */
    @Nullable
    public HyprApiActionData getHyprApiActionDataFromIntent() {
        int step = guardNext + 71;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            getIntent().hasExtra("INTENT_KEY_ACTION_DATA");
            throw null;
        }
        // Obtain data for the input controlled action from the launching Intent
        Intent intent = getIntent();
        if (intent.hasExtra("INTENT_KEY_ACTION_DATA")) {
            HyprApiActionData hyprApiActionData = (HyprApiActionData) intent.getSerializableExtra("INTENT_KEY_ACTION_DATA");
            int next = guardNext + 5;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return hyprApiActionData;
        }
        return null;
    }

    /**
     * Uses the default cancel string as both messages and TRY_AGAIN as the resolve action, under
     * the fail result code; any later setResult call replaces it.
     */
    private void setCancelledResult() {
        // Make sure the result defaults to cancelled
        Intent intent = new Intent();
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                getString(R.string.hypr_error_display_default_operation_cancel),
                11100,
                getString(R.string.hypr_error_display_default_operation_cancel),
                HyprStatusResult.ResolveAction.TRY_AGAIN);
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, intent);
        guardNext = (guardCounter + 103) % 128;
    }
}
