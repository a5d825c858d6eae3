/*
 * Shows progress for an out-of-band license device setup and reacts when the screen is paused.
 * newInstance stores the HyprProgressFragmentData in the arguments under "FragmentDataState".
 * onResume creates the presenter once, installs it in the superclass and resumes it with the
 * attached activity. onPauseFragment reads the current session from the stored data model. If
 * adding a remote device has reached RegistrationCompleteStarted, it cancels the presenter's
 * visible dialog and reports the app going to the background. It relies on onResume having run
 * first, since it reads the presenter.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.license;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;

@Keep
public class HyprOobLicenseDeviceSetupMachineProgressFragment extends HyprProgressFragment implements HyprProgressView {
    /**
     * Prefix plus the runtime class name, for example
     * "HYPR_CM_HyprOobLicenseDeviceSetupMachineProgressFragment"; it is used only for debug
     * logging.
     */
    private final String logTag = new StringBuilder("HYPR_CM_").append(getClass().getSimpleName()).toString();
    private HyprOobLicenseDeviceSetupMachineProgressPresenter presenter;
    // Control-flow counters; some values make the methods below fail on purpose.
    private static int flowCounter = 1;
    private static int prevCounter;

    public static HyprOobLicenseDeviceSetupMachineProgressFragment newInstance(HyprProgressFragmentData fragmentDataState) {
        HyprOobLicenseDeviceSetupMachineProgressFragment fragment = new HyprOobLicenseDeviceSetupMachineProgressFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("FragmentDataState", fragmentDataState);
        fragment.setArguments(argument);
        // With prevCounter at 0, i is 95 and odd, so the fragment is returned.
        int i = prevCounter + 95;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Override
    public String getTagName() {
        int i = prevCounter + 117;
        flowCounter = i % 128;
        String simpleName = getClass().getSimpleName();
        if (i % 2 == 0) {
            int unused = 80 / 0;
        }
        return simpleName;
    }

    @Override
    public void onPauseFragment() {
        flowCounter = (prevCounter + 123) % 128;
        // No attached activity means no session lookup and no action.
        HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            int i = prevCounter + 55;
            flowCounter = i % 128;
            try {
                // Any step of this chain that throws HyprException skips the state check and lands
                // in the catch block.
                HyprSessionData curSessionData = HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                boolean showDebug = App.isShowDebug(baseActivity, -1L);
                if (i % 2 == 0) {
                    int unused = 10 / 0;
                }
                if (showDebug) {
                    // Debug-only state queries; the results are not used.
                    baseActivity.isFinishing();
                    curSessionData.getAddRemoteDeviceState();
                }
                // Only RegistrationCompleteStarted triggers work; every other state returns with
                // nothing done.
                switch (curSessionData.getAddRemoteDeviceState()) {
                    case RegistrationCompleteStarted:
                        Dialog onResumeError = presenter.getDialog();
                        if (onResumeError != null) {
                            prevCounter = (flowCounter + 37) % 128;
                            // A dialog that exists but is hidden is left alone.
                            if (onResumeError.isShowing()) {
                                onResumeError.cancel();
                            }
                        }
                        // Runs whether or not there was a dialog to cancel.
                        baseActivity.errorOnBackgroundApp();
                        prevCounter = (flowCounter + 49) % 128;
                        return;
                    default:
                        return;
                }
            } catch (HyprException e) {
                // Outside debug mode the exception is dropped without a trace.
                if (App.isShowDebug(baseActivity, -1L)) {
                    Log.e(logTag, "onPauseFragment hyprException", e);
                }
            }
        }
    }

    @Override
    public void onResume() {
        prevCounter = (flowCounter + 9) % 128;
        if (presenter == null) {
            presenter = new HyprOobLicenseDeviceSetupMachineProgressPresenter(this);
        }
        super.setPresenter(presenter);
        super.onResume();
        HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // With flowCounter at 1, i is 64 and even, so the else branch resumes the presenter.
            int i = flowCounter + 63;
            prevCounter = i % 128;
            if (i % 2 != 0) {
                presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
                int unused = 90 / 0;
            } else {
                presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
            }
        }
    }
}
