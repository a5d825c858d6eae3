package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.DialogInterface;

import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;

/**
 * Callback for the rooted-device dialog in which positive, negative and neutral buttons all kill
 * the process by pid and then call System.exit(1), so every choice closes the app.
 */
final class RootedDialogCallback implements HyprAlertDialogs.AlertDialogCallback {
    @Override
    public void onPositive(DialogInterface dialog) {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public void onNeutral(DialogInterface dialog) {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
