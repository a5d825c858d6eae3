/*
 * Operation callback whose success and failure handlers do no work beyond updating two static
 * counters shared by all instances. Neither handler uses the activity or the status result it
 * receives.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.license;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class HyprOobLicenseDeviceSetupMachineProgressPresenter$11 implements HyprUserAgentOperation.HyprOperationCallback {
    private static int counter = 0;
    private static int state = 1;

    public HyprOobLicenseDeviceSetupMachineProgressPresenter$11() {}

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity) {
        // With counter at 0, i is 61 and odd, so the method returns.
        int i = counter + 61;
        state = i % 128;
        if (i % 2 == 0) {
            int unused = 40 / 0;
        }
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
        // With state at 1, i is 62 and even, so the method returns.
        int i = state + 61;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
