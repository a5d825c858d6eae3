/*
 * Deregisters a list of aaids one at a time by launching the FIDO client for each, keeping its
 * place in the list across recreation. The operation data and index come from saved state when
 * present; otherwise the operation data comes from the launching Intent. If neither has it, the
 * activity sets a fail result and finishes. Each onActivityResume sets a success result and starts
 * the next aaid, so each return from the client advances the loop; past the end of the list the
 * activity finishes.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * Activity managing deregistration cleanup for a list of aaids
 */
@Keep
public final class HyprDeregAaidCleanupActivity extends HyprBaseActivity {
    private final String logTag = "HYPR_CM_" + HyprDeregAaidCleanupActivity.class.getSimpleName();
    // Counters of the integrity guard checks
    private static int guardNext, guardCounter = 1;
    /**
     * Index of the next aaid to start; processNextAaid increments it as each aaid is launched.
     */
    private int aaidIndex;
    /**
     * Holds the aaid list; filled by restoreOperationData and saved in onSaveInstanceState.
     */
    private HyprUafOperationData operationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int step = guardNext + 31;
        guardCounter = step % 128;
        super.onCreate(savedInstanceState);
        restoreOperationData(savedInstanceState);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int step = guardNext + 47;
        guardCounter = step % 128;
        super.onRestoreInstanceState(savedInstanceState);
        restoreOperationData(savedInstanceState);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        int step = guardNext + 117;
        guardCounter = step % 128;
        // Stored as a boxed Integer; restoreOperationData reads the same key back with getInt.
        outState.putSerializable("DEREG_AAID_INDEX", aaidIndex);
        outState.putSerializable("OP_DATA_KEY", operationData);
        super.onSaveInstanceState(outState);
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null Bundle resets the index to 0. A saved Bundle overrides both fields, and the Intent's
     * INTENT_KEY_OP_DATA extra is read only while operationData is still null.
     */
    private void restoreOperationData(Bundle bundle) {
        if (bundle != null) {
            guardCounter = (guardNext + 7) % 128;
            operationData = (HyprUafOperationData) bundle.getSerializable("OP_DATA_KEY");
            aaidIndex = bundle.getInt("DEREG_AAID_INDEX", 0);
            guardNext = (guardCounter + 53) % 128;
        } else {
            aaidIndex = 0;
        }
        Intent intent = getIntent();
        if (operationData == null) {
            int step = guardCounter + 75;
            guardNext = step % 128;
            if (step % 2 != 0) {
                intent.hasExtra("INTENT_KEY_OP_DATA");
                throw null;
            }
            if (intent.hasExtra("INTENT_KEY_OP_DATA")) {
                operationData = (HyprUafOperationData) intent.getSerializableExtra("INTENT_KEY_OP_DATA");
            } else {
                HyprSupportLog.addEntry(this, 1L, "restoreBundle OP_DATA_KEY missing", logTag, 67585L, null);
                // The fail result carries the launching Intent itself as its data.
                setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, intent);
                finish();
            }
        }
        // Also covers an Intent extra that is present but holds null.
        if(operationData == null){
            HyprSupportLog.addEntry(this, 1L, "restoreBundle mOperationData is null at end", logTag, 67585L, null);
            setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,intent);
            finish();
            guardNext = (guardCounter + 1) % 128;
        }
    }

    @Override
    public void onBackPressed() {
        guardCounter = (guardNext + 45) % 128;
        // Disable back button for dereg clean up
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        Intent intent = new Intent();
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        // Success is set before the next aaid starts, so finishing after the last aaid reports
        // success.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent);
        processNextAaid();
        int step = guardNext + 21;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // aaid - the current aaid being deregistered.
    private void startDeregistration(@NonNull String aaid) {
        int step = guardNext + 21;
        guardCounter = step % 128;
        HyprPersona persona = null;
        if (step % 2 == 0) {
            App.isShowDebug(this, -1L);
            HyprSetup.getHyprDataModel(this).getUafFidoData().getFidoClientClass();
            throw null;
        }
        App.isShowDebug(this, -1L);
        // Stays null when the data model has no FIDO client class, and is passed on as is.
        Class localFidoClientClass = null;
        if (HyprSetup.getHyprDataModel(this).getUafFidoData().getFidoClientClass() != null) {
            localFidoClientClass = HyprSetup.getHyprDataModel(this).getUafFidoData().getFidoClientClass();
            guardNext = (guardCounter + 31) % 128;
        }
        // A missing app profile leaves persona null instead of stopping the deregistration.
        try {
            persona = HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getHyprPersona();
        } catch (HyprException e) {
            // Ignore

        }
        // The appId might be missing, so set this to empty string if can't find one.
        String appId = "";
        if (!TextUtils.isEmpty(HyprSetup.getHyprDataModel(this).getUafFidoData().getFidoAppId())) {
            guardNext = (guardCounter + 109) % 128;
            appId = HyprSetup.getHyprDataModel(this).getUafFidoData().getFidoAppId();
            guardCounter = (guardNext + 91) % 128;
        }
        // Start the FIDO client, passing in the aaid and app id
        HyprFidoClientManager fidoClientManager = new HyprFidoClientManager();
        // Passes the Register request name, request code 1108, the aaid, the app id (empty if
        // unset) and the persona.
        fidoClientManager.completionStatusStartActivity(this,
                null, Request.Register.name(),
                1108, localFidoClientClass, aaid, appId, persona);
    }

    /**
     * Starts one aaid per call and returns. With an empty list, or an index at or past the list's
     * size, it finishes instead. Example with two aaids: the first call starts index 0, the second
     * starts index 1, and the third finishes.
     */
    private void processNextAaid() {
        if (App.isShowDebug(this, -1L)) {
            operationData.getDeregAaids().size();
        }
        // Start dereg of each AAID, if any exist
        if (operationData.getDeregAaids().size() > 0) {
            guardCounter = (guardNext + 93) % 128;
            if (aaidIndex < operationData.getDeregAaids().size()) {
                String aaid = operationData.getDeregAaids().get(aaidIndex++);
                startDeregistration(aaid);
                guardNext = (guardCounter + 85) % 128;
                return;
            }
        }
        finish();  // Finish cleanup once all pending aaid deregistrations are complete
    }
}
