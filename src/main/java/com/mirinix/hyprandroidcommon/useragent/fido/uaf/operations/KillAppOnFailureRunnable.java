/*
 * Ends the current process when run, killing its own pid and then calling System.exit(1) in case
 * the kill returns.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.os.Process;

final class KillAppOnFailureRunnable implements Runnable {
    public KillAppOnFailureRunnable() {
    }

    @Override
    public final void run() {
        // root detection failure
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
