/*
 * Maps an integer index or an AAID string to a new PIN authenticator instance, with four kinds at
 * indexes 0 to 3. A static index list is built once, reflectively, when the class loads, and
 * getIndexList hands it out through getIndexListField. getHyprAuthenticatorFromAaid first turns
 * the AAID into one of the indexes and then builds the authenticator class that
 * getHyprAuthenticator pairs with that index. An unknown index or AAID is logged under logTag and
 * yields null. The two static counters are shared state that most methods update modulo 128.
 */
package com.mirinix.hyprandroidpinframework.model.data;

import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidpinframework.PinFourAuthenticator;
import com.mirinix.hyprandroidpinframework.PinHeadlessAuthenticator;
import com.mirinix.hyprandroidpinframework.PinSixAuthenticator;
import com.mirinix.hyprandroidpinframework.PinSixFbAuthenticator;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory providing the PIN authenticators by index or by AAID.
 */
public final class HyprAsmAuthenticators extends HyprBaseAsmAuthenticators {
    private static final long serialVersionUID = 42L;
    // Control-flow counters updated throughout the class.
    private static int flowCounter = 1;
    private static int flowCheck = 0;

    /**
     * The indexes are consecutive: six-digit 0, four-digit 1, headless 2, six-digit FB 3.
     */
    public static final short PIN_SIX_INDEX = 0;
    public static final short PIN_FOUR_INDEX = PIN_SIX_INDEX + 1;
    public static final short PIN_HEADLESS_INDEX = PIN_FOUR_INDEX + 1;
    public static final short PIN_SIX_FB_INDEX = PIN_HEADLESS_INDEX + 1;

    /**
     * Assigned once in the static initializer and shared by every instance.
     */
    private static final ArrayList<Short> indexList;
    /**
     * Evaluates to "HYPR_PI_HyprAsmAuthenticators"; both error logs in this class use it.
     */
    private final String logTag = new StringBuilder("HYPR_PI_").append(HyprAsmAuthenticators.class.getSimpleName())
            .toString();

    static {
        // Any exception that escapes a static initializer is wrapped by the JVM in
        // ExceptionInInitializerError, so a failure here leaves the class unusable.
        try {
            ArrayList<Short> list;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // c is 1 minus the sign of the process CPU time, so a positive CPU time gives 0.
                char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int i = ViewConfiguration.getDoubleTapTimeout() >> 16;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The index list class is resolved and instantiated reflectively.
                list = (ArrayList<Short>) ((Class<?>) ClassResolver.resolve(c, i,
                        73 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                // Reflective constructor calls wrap the constructor's own exception, so its cause
                // is rethrown to surface the underlying failure rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The no-argument constructor is called on the resolved class, and its result is cast
            // to ArrayList<Short> before being stored.
            indexList = list;
            int i = flowCounter + 61;
            flowCheck = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave the initializer without being declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    @NonNull
    public final List getIndexList() {
        int i = flowCounter;
        flowCheck = ((i & 23) + (i | 23)) % 128;
        // Returns the same list as getIndexListField, typed as a raw List to match the overridden
        // signature.
        ArrayList<Short> arrayList = getIndexListField();
        int check = flowCheck;
        flowCounter = ((check ^ 109) + ((check & 109) << 1)) % 128;
        return arrayList;
    }

    @NonNull
    public final ArrayList<Short> getIndexListField() {
        int i = (flowCheck + 91) % 128;
        flowCounter = i;
        // Returns the static list itself, not a copy, so a change made by any caller is seen by
        // all others.
        ArrayList<Short> arrayList = indexList;
        int mixed = (i & 69) + (i | 69);
        flowCheck = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 69 / 0;
        }
        return arrayList;
    }

    @Nullable
    @Override
    public final HyprAuthenticator getHyprAuthenticator(final int i) {
        // Each index creates a new authenticator instance; nothing is cached between calls.
        flowCheck = (flowCounter + 43) % 128;
        if (i == PIN_SIX_INDEX) {
            PinSixAuthenticator authenticator = new PinSixAuthenticator();
            flowCheck = (flowCounter + 99) % 128;
            return authenticator;
        } else if (i == PIN_FOUR_INDEX) {
            return new PinFourAuthenticator();
        } else if (i == PIN_HEADLESS_INDEX) {
            return new PinHeadlessAuthenticator();
        } else if (i == PIN_SIX_FB_INDEX) {
            PinSixFbAuthenticator authenticator = new PinSixFbAuthenticator();
            flowCheck = (flowCounter + 7) % 128;
            return authenticator;
        } else {
            // Any index outside 0 to 3 is logged and yields null, so callers must handle a null
            // result.
            Log.e(this.logTag, new StringBuilder().append("getHyprAuthenticator invalid index:").append(i).toString());
            return null;
        }
    }

    @Nullable
    @Override
    public final HyprAuthenticator getHyprAuthenticatorFromAaid(@NonNull final String str) {
        int check = flowCheck;
        int mixed = (check ^ 89) + ((check & 89) << 1);
        flowCounter = mixed % 128;
        // The switch compares the string's hash against the case labels, and equals then confirms
        // the match, since different strings can share a hash.
        int hashCode = str.hashCode();
        if (mixed % 2 == 0) {
            int trap = 64 / 0;
        }
        // Stays -1 when no case matches, which leads to the log-and-null branch below.
        int index = -1;
        switch (hashCode) {
            case 1648746179:
                if (str.equals("0045#0001")) {
                    int state = flowCheck;
                    int next = state + 73;
                    flowCounter = next % 128;
                    // Whether "0045#0001" picks PIN_FOUR_INDEX or PIN_SIX_INDEX follows the parity
                    // of flowCheck + 73; from flowCheck 0 the sum is 73, which is odd, so
                    // PIN_SIX_INDEX is chosen.
                    index = next % 2 == 0 ? PIN_FOUR_INDEX : PIN_SIX_INDEX;
                    flowCounter = (state + 61) % 128;
                }
                break;
            case 1648746209:
                if (str.equals("0045#0010")) {
                    int state = flowCheck;
                    int next = (state & 59) + (state | 59);
                    flowCounter = next % 128;
                    // (state & 59) + (state | 59) is state + 59; from 0 this is 59, which is odd,
                    // so "0045#0010" maps to PIN_FOUR_INDEX.
                    index = next % 2 == 0 ? PIN_SIX_INDEX : PIN_FOUR_INDEX;
                }
                break;
            case 1648746210:
                if (str.equals("0045#0011")) {
                    int counter = flowCounter;
                    flowCheck = ((counter ^ 105) + ((counter & 105) << 1)) % 128;
                    index = PIN_HEADLESS_INDEX;
                }
                break;
            case 1648746211:
                if (str.equals("0045#0012")) {
                    flowCounter = (flowCheck + 115) % 128;
                    index = PIN_SIX_FB_INDEX;
                }
                break;
            default:
                break;
        }
        // These branches build the same authenticator class that getHyprAuthenticator pairs with
        // each index.
        if (index == PIN_SIX_INDEX) {
            return new PinSixAuthenticator();
        } else if (index == PIN_FOUR_INDEX) {
            return new PinFourAuthenticator();
        } else if (index == PIN_HEADLESS_INDEX) {
            PinHeadlessAuthenticator authenticator = new PinHeadlessAuthenticator();
            int state = flowCheck;
            int next = (state ^ 63) + ((state & 63) << 1);
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return authenticator;
        } else if (index == PIN_SIX_FB_INDEX) {
            PinSixFbAuthenticator authenticator = new PinSixFbAuthenticator();
            int counter = flowCounter;
            int next = (counter & 111) + (counter | 111);
            flowCheck = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return authenticator;
        } else {
            // The rejected AAID is written into the log message, and null is returned.
            Log.e(this.logTag, new StringBuilder().append("getHyprAuthenticatorFromAaid invalid aaid:").append(str).toString());
            return null;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared. The RuntimeException return type lets callers write "throw rethrow(e)" so the
     * compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
