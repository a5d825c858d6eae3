/*
 * Runs each submitted task on the Android main thread by posting it to a Handler bound to the main
 * Looper.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.activities;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class BiometricPromptAdapter$MainThreadExecutor implements Executor {
    // Counters updated by the obfuscated control flow
    private static int callIndex = 1;
    private static int lastIndex;
    final Object owner;
    private final Handler mainHandler;

    public BiometricPromptAdapter$MainThreadExecutor(Object object) {
        this.owner = object;
        // The Handler is bound to the main Looper here, so the executor can be built on any thread
        // and still deliver tasks on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        int n = callIndex;
        lastIndex = ((n & 97) + (n | 97)) % 128;
        // post only queues the task, so execute returns before the Runnable runs.
        this.mainHandler.post(runnable);
        callIndex = (lastIndex + 41) % 128;
    }
}
