/*
 * Presenter that starts the barcode activity for both add-machine flows. Each method builds the
 * same Intent and first calls HyprException.throwIfBackgrounded. If that throws, the exception
 * goes to the activity's handler and the method returns without launching anything. Otherwise the
 * activity is started for a result. The PIN and QR flows differ only in their request codes, 15220
 * and 15120, which is how the activity tells the two results apart.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.select;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBarcodeActivity;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;

public final class HyprSelectAddMachinePresenter {
    private static int clickState = 1;
    private static int lastState;

    /**
     * The view argument is not stored, and no other method uses it.
     */
    public HyprSelectAddMachinePresenter(@NonNull HyprBaseScreenView view) {
    }

    public final void onAddMachinePin(@NonNull HyprBaseActivity activity) {
        Intent intent = new Intent(activity, HyprBarcodeActivity.class);
        try {
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException e) {
            activity.handleHyprException(e);
            return;
        }
        clickState = (lastState + 51) % 128;
        // Request code 15220 marks the result as coming from the PIN flow.
        activity.startActivityForResult(intent, 15220);
        int i = lastState + 105;
        clickState = i % 128;
        if (i % 2 == 0) {
            int i2 = 66 / 0;
        }
    }

    public final void onAddMachineQr(@NonNull HyprBaseActivity activity) {
        Intent intent = new Intent(activity, HyprBarcodeActivity.class);
        try {
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException e) {
            activity.handleHyprException(e);
            return;
        }
        clickState = (lastState + 109) % 128;
        // Request code 15120 marks the result as coming from the QR flow.
        activity.startActivityForResult(intent, 15120);
        int i = clickState + 21;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
