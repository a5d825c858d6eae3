/*
 * Callback for the root warning dialog: each of its three buttons kills the app's own process,
 * with System.exit(1) following in case the kill call returns.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.DialogInterface;
import android.os.Process;

import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;

final class RootWarningCallback implements HyprAlertDialogs.AlertDialogCallback {
    public RootWarningCallback() {
    }

    @Override
    public final void onNegative(final DialogInterface dialog) {
        // Same two-step exit as KillAppRunnable.
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    @Override
    public final void onNeutral(final DialogInterface dialog) {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    @Override
    public final void onPositive(final DialogInterface dialog) {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
