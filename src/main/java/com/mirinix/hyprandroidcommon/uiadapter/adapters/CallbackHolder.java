/*
 * Keeps one shared holder, created lazily by getInstance, for the completion callback wrapper of a
 * HYPR action, plus a success flag and a one-shot initial-registration flag. Callers store a
 * wrapper with setWrapper before an action starts. HyprResultsActivity later reads it with
 * getWrapper and then calls clearWrapper, so that activity hands a stored wrapper out once. The
 * fields are plain instance fields, reached by every caller through the one static instance.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.Nullable;

final class CallbackHolder {

    /**
     * Built on the first getInstance call; every later call returns this same object.
     */
    private static CallbackHolder instance;
    // Opaque counters mixed into the control flow
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Completion callback for the running action. It is null before any setWrapper call and after
     * clearWrapper.
     */
    private HyprActionCallbacks.HyprActionCallbackWrapper wrapper;
    /**
     * Written by setSuccess and read by isSuccess; it starts as false when the holder is
     * constructed.
     */
    private boolean success;
    // One-shot flag: the next OOB device setup request is the initial registration
    private boolean initialRegistration;

    public final void setInitialRegistration(boolean initialRegistration) {
        this.initialRegistration = initialRegistration;
    }

    public final boolean hasInitialRegistration() {
        return initialRegistration;
    }

    /**
     * After this call, getWrapper returns null until setWrapper stores a new wrapper.
     */
    public final void clearWrapper() {
        int i = stateA + 75;
        stateB = i % 128;
        int parity = i % 2;
        wrapper = null;
        if (parity != 0) {
            int trap = 66 / 0;
        }
    }

    public final void setSuccess(boolean z) {
        int i = stateB + 75;
        stateA = i % 128;
        int parity = i % 2;
        success = z;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setWrapper(@Nullable HyprActionCallbacks.HyprActionCallbackWrapper hyprActionCallbackWrapper) {
        int i = stateB + 93;
        stateA = i % 128;
        int parity = i % 2;
        wrapper = hyprActionCallbackWrapper;
        if (parity == 0) {
            throw null;
        }
    }

    private void reset() {
        int i = stateA + 83;
        wrapper = null;
        success = false;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public CallbackHolder() {
        // A new holder starts with no wrapper and with success false. initialRegistration keeps
        // Java's default of false.
        reset();
    }

    public static CallbackHolder getInstance() {
        int i = stateA + 123;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (instance == null) {
            instance = new CallbackHolder();
            stateB = (stateA + 49) % 128;
        }
        return instance;
    }

    public final boolean isSuccess() {
        boolean z = success;
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 != 0) {
            int trap = 94 / 0;
        }
        return z;
    }

    @Nullable
    public final HyprActionCallbacks.HyprActionCallbackWrapper getWrapper() {
        int i = stateB + 49;
        stateA = i % 128;
        HyprActionCallbacks.HyprActionCallbackWrapper hyprActionCallbackWrapper = wrapper;
        if (i % 2 == 0) {
            int trap = 4 / 0;
        }
        return hyprActionCallbackWrapper;
    }
}
