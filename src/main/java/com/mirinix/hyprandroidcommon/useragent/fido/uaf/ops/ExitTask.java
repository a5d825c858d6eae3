package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

/**
 * Runnable that kills its own process by pid, then calls System.exit(1).
 */
final class ExitTask implements Runnable {
    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
