/*
 * Holds only nested callback interfaces. Apart from the single-method wrapper, every interface has
 * an onSuccess and an onFailure. A failure gets only the HyprStatusResult, plus the WebLoginType
 * in the web login case. A success may also carry the data the action produced, such as the scan
 * data, the registrations or a password.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprQrScanData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

/**
 * The callbacks through which HyprActions reports the outcome of an action to the app.
 */
public final class HyprActionCallbacks {

    /**
     * The constructor is private, so the class is never instantiated and only groups the
     * interfaces.
     */
    private HyprActionCallbacks() {
    }

    /** Which web login a {@link HyprWebLoginCallback} reports on. */
    public enum WebLoginType {
        Registration,
        Authentication,
        Transaction
    }

    public interface HyprActionCallback {
        void onSuccess(@NonNull HyprStatusResult statusResult);

        void onFailure(@NonNull HyprStatusResult statusResult);
    }

    /** One entry for both outcomes; the plain callbacks are adapted to it. */
    public interface HyprActionCallbackWrapper {
        /**
         * isSuccess tells which outcome the result stands for, so one lambda can handle both.
         */
        void onResult(boolean isSuccess, @NonNull HyprStatusResult statusResult);
    }

    public interface HyprQrScanCallback {
        void onSuccess(@NonNull HyprQrScanData qrScanData, @NonNull HyprStatusResult statusResult);

        void onFailure(@NonNull HyprStatusResult statusResult);
    }

    public interface HyprWebLoginCallback {
        void onSuccess(@NonNull WebLoginType webLoginType, @NonNull HyprStatusResult statusResult);

        void onFailure(@NonNull WebLoginType webLoginType, @NonNull HyprStatusResult statusResult);
    }

    public interface HyprGetRegistrationsCallback {
        void onSuccess(@NonNull HyprGetRegistrationsData registrationsData, @NonNull HyprStatusResult statusResult);

        void onFailure(@NonNull HyprStatusResult statusResult);
    }

    public interface HyprWorkstationOfflineUnlockCallback {
        void onSuccess(@NonNull String password, @NonNull HyprStatusResult statusResult);

        void onFailure(@NonNull HyprStatusResult statusResult);
    }
}
