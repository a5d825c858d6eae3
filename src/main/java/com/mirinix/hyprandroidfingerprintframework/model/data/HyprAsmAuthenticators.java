/*
 * Maps authenticator index numbers and AAID strings to new fingerprint authenticator objects for
 * the shared ASM layer. The list of supported indexes is built once when the class loads and is
 * shared by all instances. AAID lookups route through the index lookup, so adding an authenticator
 * needs a case in both switches. An unknown index or AAID is logged and yields null.
 */
package com.mirinix.hyprandroidfingerprintframework.model.data;

import android.graphics.Color;
import android.os.Process;
import android.util.Log;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidfingerprintframework.BiometricPromptAuthenticator;
import com.mirinix.hyprandroidfingerprintframework.BiometricPromptFbAuthenticator;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for all of the authenticator classes.
 */
public final class HyprAsmAuthenticators extends HyprBaseAsmAuthenticators {
    public static final short FINGERPRINT_INDEX = 0;
    public static final short FINGERPRINT_FB_INDEX = 1;
    
    /**
     * getIndexList returns this same object, so any change a caller makes to it is seen
     * everywhere.
     */
    private static final ArrayList<Short> indexList;
    private static final long serialVersionUID = 42L;
    private final String logTag =
            "HYPR_FP_" + HyprAsmAuthenticators.class.getSimpleName();

        // The index list is created reflectively from a class resolved at runtime.
        static {
            try {
                ArrayList<Short> list;
                try {
                    // The resolved value is used as a Class and instantiated through its
                    // no-argument constructor; the cast to ArrayList<Short> is unchecked.
                    list = (ArrayList<Short>) ((Class<?>) ClassResolver.resolve(Process.myTid() >> 22, Color.blue(0) + 80, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    // Reflective construction wraps constructor failures, so the cause is rethrown
                    // when present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                indexList = list;
            } catch (Throwable thrown) {
                // Any failure leaves the class uninitialized, so later use of the class fails too.
                throw sneakyThrow(thrown);
            }
        }

        @NonNull
        public ArrayList<Short> getIndexListCached() {
            return indexList;
        }

        @Override
        @Nullable
        public HyprAuthenticator getHyprAuthenticator(int indexValue) {
            // Each call builds a fresh authenticator; nothing is cached.
            switch (indexValue) {
                case HyprAsmAuthenticators.FINGERPRINT_INDEX:
                    BiometricPromptAuthenticator biometricPromptAuthenticator =
                            new BiometricPromptAuthenticator();
                    return biometricPromptAuthenticator;
                case HyprAsmAuthenticators.FINGERPRINT_FB_INDEX:
                    return  new BiometricPromptFbAuthenticator();
                default:
                    Log.e(logTag, "getHyprAuthenticator invalid index:" +  indexValue);
            }

            return null;
        }

        @Override
        @Nullable
        public HyprAuthenticator getHyprAuthenticatorFromAaid(@NonNull final String aaid) {
            // A String switch compares with equals, so a null aaid throws NullPointerException
            // before any case is tried.
            switch (aaid) {
                case "0045#0005":
                    return getHyprAuthenticator(FINGERPRINT_INDEX);
                case "0045#0052":
                    return getHyprAuthenticator(FINGERPRINT_FB_INDEX);
            }

            Log.e(logTag, "getHyprAuthenticatorFromAaid invalid aaid:" + aaid);
            return null;
        }

        @Override
        @NonNull
        public final List getIndexList() {
        return getIndexListCached();
    }

    /**
     * The unchecked cast lets a checked throwable escape undeclared; the RuntimeException return
     * type only lets callers write throw, since this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
