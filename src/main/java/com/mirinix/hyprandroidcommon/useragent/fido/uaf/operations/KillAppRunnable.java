/*
 * Kills the current process when run; RootDetector posts it on the main looper when posting the
 * root warning dialog throws.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.os.Process;

final class KillAppRunnable implements Runnable {
    public KillAppRunnable() {
    }

    @Override
    public final void run() {
        // exception handler
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
