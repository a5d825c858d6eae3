/*
 * Extends the action base so that UI adapter activities forward their create, resume and
 * activity-result events to the action adapter from HyprSetup. On create it also reads the action
 * that the base class placed in the data model. For an add-remote-device action it marks the
 * current session's add-remote-device state as Start, unless licensing is enabled and the initial
 * Oob device setup is not completed.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * Base activity for UI adapter activities, forwarding lifecycle events to the action adapter
 */
@Keep
    public abstract class HyprBaseUiAdapterActivity extends HyprBaseActionActivity {
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();
    // Counters of the integrity guard checks
    private static int guardCounter = 1, guardNext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        guardNext = (guardCounter + 83) % 128;
        super.onCreate(savedInstanceState);
        HyprSetup.getHyprActionAdapter().onCreate();
        // Both flags start false. If isLicenseEnabled throws, both stay false and the license gate
        // below is skipped; if only the second query throws, a licensed app returns early.
        boolean isLicenseEnabled=false,  isInitialOobDeviceSetupCompleted=false;
        try {
            isLicenseEnabled = HyprSetup.getHyprActionAdapter().isLicenseEnabled(this);
            isInitialOobDeviceSetupCompleted = HyprSetup.getHyprActionAdapter().isInitialOobDeviceSetupCompleted(this);
            guardNext = (guardCounter + 111) % 128;
        } catch (HyprException e) {
                                                                        /* ignore */
        }

        // Check if resuming an add remote device operation
        HyprApiActionData hyprApiActionData = HyprSetup.getHyprDataModel(this).getHyprApiActionData();
        if (hyprApiActionData.getAction() != null && HyprApiAction.isAddingRemoteDevice(hyprApiActionData.getAction())) {
            if (isLicenseEnabled) {
                guardNext = (guardCounter + 59) % 128;
                if (!isInitialOobDeviceSetupCompleted) {
                    return; // Oob not completed yet ,so don't activate adding remote device
                }
            }
            App.isShowDebug(this, -1L);
            try {
                // A HyprException anywhere along this profile chain is logged and reported to the
                // action adapter as a failure, using the exception's status result.
                HyprSetup.getHyprDataModel(HyprBaseUiAdapterActivity.this).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.Start);
            } catch (HyprException hyprException) {
                HyprSupportLog.addEntry(this, 1L, "onCreate hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                HyprSetup.getHyprActionAdapter().onActionFail(this, hyprException.getStatusResult());
            }
        }
    }

    @Override
    public void onActivityResume() {
        guardCounter = (guardNext + 59) % 128;
        super.onActivityResume();
        HyprSetup.getHyprActionAdapter().onResume(this);
        guardCounter = (guardNext + 55) % 128;
    }

    /**
     * Does not call super; the request code, result code and data go straight to the action
     * adapter along with this activity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int step = guardNext + 109;
        guardCounter = step % 128;
        App.isShowDebug(this, -1L);
        // Forward the result to the action adapter
        HyprSetup.getHyprActionAdapter().onActivityResult(this, requestCode, resultCode, data);
        if (step % 2 == 0) {
            throw null;
        }
        guardCounter = (guardNext + 51) % 128;
    }
}
