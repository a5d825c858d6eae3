/*
 * Holds a settings prefix and a persona for one PIN authenticator, and reads and writes its PIN
 * AAID and PIN size in HyprPrefs. Keys are the persona's user DB prefix, then mPrefix, then a
 * fixed suffix while the persona is valid; otherwise the bare suffix is used. getPin, setPin,
 * isPinMatch and reset each create a helper object from a class given by ClassResolver and call
 * one of its methods reflectively. Each call passes the context, the prefix, the persona and the
 * stored AAID, plus the PIN where one is needed. The static counters are shared by all instances
 * and kept modulo 128.
 */
package com.mirinix.hyprandroidpinframework.model.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

/**
 * Class representing data in PIN framework.
 */
@Keep
public class PinData implements Serializable {
    private static final long serialVersionUID = 42L;
    // Control-flow counters updated throughout the class.
    private static int flowCounter = 1;
    private static int flowCheck = 0;

    /**
     * Default PIN size (6 digits).
     */
    public static final int DEFAULT_PIN_SIZE = 6;

    /**
     * Minimum PIN size (4 digits).
     */
    public static final int MINIMUM_PIN_SIZE = 4;

    /**
     * Headless PIN size.
     */
    public static final int HEADLESS_PIN_SIZE = -1;

    /**
     * Replaceable through setHyprPersona; its validity and user DB prefix choose the settings
     * keys.
     */
    private HyprPersona hyprPersona;

    /**
     * Part of every persona-specific key, so instances with different prefixes do not overwrite
     * each other's values.
     */
    protected final String mPrefix;

    /**
     * Class representing data in PIN framework.
     * @param context {@link Context}
     * @param prefix {@link String}
     * @param hyprPersonaLocal {@link HyprPersona}
     */
    public PinData(@NonNull final Context context, @NonNull final String prefix, @NonNull final HyprPersona hyprPersonaLocal) {
        // Nothing is read from or written to settings here; the AAID is stored later through
        // setPinAaid.
        this.mPrefix = prefix;
        this.hyprPersona = hyprPersonaLocal;
    }

    /**
     * Gets HYPR persona.
     * @return {@link HyprPersona}
     */
    @NonNull
    public HyprPersona getHyprPersona() {
        // Returns the current persona field, so a later setHyprPersona changes what the reflective
        // calls receive.
        int i = flowCheck + 19;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprPersona;
    }

    /**
     * With a valid persona and mPrefix "PIN_0045#0001", the key is the user DB prefix, then
     * "PIN_0045#0001", then "PREFS_DATA_PIN_SIZE". With an invalid persona, the one key
     * "PREFS_DATA_PIN_SIZE" is used, and it is the same for every prefix.
     */
    @NonNull
    private String pinSizeKey() {
        int i = flowCheck;
        int mixed = (i ^ 25) + ((i & 25) << 1);
        flowCounter = mixed % 128;
        if (mixed % 2 == 0) {
            hyprPersona.isValid();
            throw null;
        }
        if (hyprPersona.isValid()) {
            return new StringBuilder().append(hyprPersona.getUserDbPrefix()).append(mPrefix).append("PREFS_DATA_PIN_SIZE").toString();
        }
        int check = flowCheck;
        flowCounter = (((check | 33) << 1) - (check ^ 33)) % 128;
        return "PREFS_DATA_PIN_SIZE";
    }

    /**
     * Built the same way as pinSizeKey, but ends with "PREFS_DATA_PIN_AAID".
     */
    @NonNull
    private String aaidKey() {
        int i = flowCounter;
        int mixed = ((i | 115) << 1) - (i ^ 115);
        flowCheck = mixed % 128;
        if (mixed % 2 != 0) {
            hyprPersona.isValid();
            throw null;
        }
        if (hyprPersona.isValid()) {
            String key = new StringBuilder().append(hyprPersona.getUserDbPrefix()).append(mPrefix).append("PREFS_DATA_PIN_AAID").toString();
            int check = flowCheck;
            int next = ((check | 3) << 1) - (check ^ 3);
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return key;
        }
        int counter = flowCounter;
        flowCheck = ((counter & 79) + (counter | 79)) % 128;
        return "PREFS_DATA_PIN_AAID";
    }

    /**
     * Gets PIN.
     * @param context {@link Context}
     * @return {@link String}
     * @throws HyprException {@link HyprException}
     */
    @NonNull
    public String getPin(@NonNull final Context context) throws HyprException {
        // A new helper instance is created on each call, so no state is kept between calls in this
        // class.
        try {
            Object newInstance;
            try {
                newInstance = ((Class<?>) ClassResolver.resolve((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (KeyEvent.getMaxKeyCode() >> 16) + 72, 56 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)))
                        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Gathered before the call, so the helper gets the AAID currently stored for this
            // persona and prefix.
            String str = this.mPrefix;
            HyprPersona hyprPersona2 = getHyprPersona();
            String pinAaid = getPinAaid(context);
            String found;
            try {
                Object[] objArr = new Object[4];
                objArr[0] = context;
                objArr[1] = str;
                objArr[2] = hyprPersona2;
                objArr[3] = pinAaid;
                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int i = 72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The method named "App" is looked up with four parameters, and its return value
                // is cast to String.
                found = (String) ((Class<?>) ClassResolver.resolve(c, i,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 55))
                        .getDeclaredMethod("App", Context.class, String.class, HyprPersona.class, String.class)
                        .invoke(newInstance, objArr);
            } catch (Throwable e) {
                // A reflective invoke wraps what the called method throws, so unwrapping the cause
                // lets a HyprException from the helper reach the caller as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            flowCounter = (flowCheck + 53) % 128;
            return found;
        } catch (Throwable undeclared) {
            // Passes any Throwable on to the caller without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets PIN AAID.
     * @param context {@link Context}
     * @return {@link String}
     */
    @NonNull
    public String getPinAaid(@NonNull final Context context) {
        int i = flowCheck;
        flowCounter = (((i | 109) << 1) - (i ^ 109)) % 128;
        // An empty string is returned when no AAID has been stored under the current key.
        String found = HyprPrefs.getSettingsParam(context, aaidKey(), "");
        flowCheck = (flowCounter + 71) % 128;
        return found;
    }

    /**
     * Gets PIN size.
     * @param context {@link Context}
     * @return {@link Integer}
     */
    public int getPinSize(@NonNull final Context context) {
        int i = flowCheck;
        int mixed = (i & 83) + (i | 83);
        flowCounter = mixed % 128;
        int parity = mixed % 2;
        // mixed is flowCheck + 83. When it is odd, the fallback used when no size is stored is
        // DEFAULT_PIN_SIZE; from flowCheck 0, 83 is odd, so the fallback is 6.
        return HyprPrefs.getSettingsParam(context, pinSizeKey(), parity == 0 ? 126 : DEFAULT_PIN_SIZE);
    }

    /**
     * Returns {@code true} if PIN matched, otherwise {@code false}.
     * @param context {@link Context}
     * @param pin {@link String}
     * @return {@code boolean} {@code true} if PIN matched, otherwise {@code false}
     * @throws HyprException {@link HyprException}
     */
    public boolean isPinMatch(@NonNull final Context context, @NonNull final String pin) throws HyprException {
        // Follows the same pattern as getPin, with the candidate PIN as a fifth argument.
        try {
            Object newInstance;
            try {
                char c = (char) Drawable.resolveOpacity(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                newInstance = ((Class<?>) ClassResolver.resolve(c, 73 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        56 - ExpandableListView.getPackedPositionGroup(0L)))
                        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String str = this.mPrefix;
            HyprPersona hyprPersona2 = getHyprPersona();
            String pinAaid = getPinAaid(context);
            boolean booleanValue;
            try {
                // The order of the array must match the parameter list given to getDeclaredMethod
                // below.
                Object[] objArr = new Object[5];
                objArr[0] = context;
                objArr[1] = str;
                objArr[2] = hyprPersona2;
                objArr[3] = pinAaid;
                objArr[4] = pin;
                char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                // The result is cast to Boolean and unboxed into a boolean, so a null result from
                // the method would throw NullPointerException.
                booleanValue = (Boolean) ((Class<?>) ClassResolver.resolve(c,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 72,
                        56 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)))
                        .getDeclaredMethod("isDebug", Context.class, String.class, HyprPersona.class, String.class,
                        String.class).invoke(newInstance, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = flowCounter + 123;
            flowCheck = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return booleanValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reset PIN framework.
     * @param context {@link Context}
     * @throws HyprException {@link HyprException}
     */
    public void reset(@NonNull final Context context) throws HyprException {
        // The reflective "isShowRelease" call runs first; the settings keys are removed only if it
        // returns normally.
        try {
            Object newInstance;
            try {
                newInstance = ((Class<?>) ClassResolver.resolve((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        AndroidCharacter.getMirror('0') + 24, (android.os.Process.myTid() >> 22) + 56))
                        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String str = this.mPrefix;
            HyprPersona hyprPersona2 = getHyprPersona();
            // Read before the deletes below, because after them getPinAaid would return an empty
            // string.
            String pinAaid = getPinAaid(context);
            try {
                Object[] objArr = new Object[4];
                objArr[0] = context;
                objArr[1] = str;
                objArr[2] = hyprPersona2;
                objArr[3] = pinAaid;
                ((Class<?>) ClassResolver.resolve((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        TextUtils.indexOf("", '0') + 73, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56))
                        .getDeclaredMethod("isShowRelease", Context.class, String.class, HyprPersona.class,
                        String.class).invoke(newInstance, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Removes both entries under the keys of the current persona; values stored under an
            // earlier persona's keys are left as they are.
            HyprPrefs.deleteSettingsParam(context, aaidKey());
            HyprPrefs.deleteSettingsParam(context, pinSizeKey());
            flowCheck = (flowCounter + 95) % 128;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets HYPR persona.
     * @param hyprPersonaLocal {@link HyprPersona}
     */
    public void setHyprPersona(@NonNull final HyprPersona hyprPersonaLocal) {
        int i = flowCounter;
        int check = flowCheck = ((i ^ 95) + ((i & 95) << 1)) % 128;
        // After this, pinSizeKey and aaidKey build their keys from the new persona, so earlier
        // values saved under the old keys are no longer read.
        this.hyprPersona = hyprPersonaLocal;
        flowCounter = (check + 27) % 128;
    }

    /**
     * Sets PIN.
     * @param context {@link Context}
     * @param str {@link String}
     * @throws HyprException {@link HyprException}
     */
    public void setPin(@NonNull final Context context, @NonNull final String str) throws HyprException {
        // The stored AAID is read, not passed in, so setPinAaid should already have run; the
        // DataModel constructor calls it first.
        try {
            Object newInstance;
            try {
                newInstance = ((Class<?>) ClassResolver.resolve((char) Gravity.getAbsoluteGravity(0, 0),
                        71 - TextUtils.lastIndexOf("", '0', 0, 0), 56 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String str2 = this.mPrefix;
            HyprPersona hyprPersona2 = getHyprPersona();
            // Is an empty string when no AAID is stored, and that empty value is then passed to
            // the helper.
            String pinAaid = getPinAaid(context);
            // The method named "BuildConfig" is called with the context, prefix, persona, AAID and
            // new PIN, in that order; its result is not used.
            try {
                Object[] objArr = new Object[5];
                objArr[0] = context;
                objArr[1] = str2;
                objArr[2] = hyprPersona2;
                objArr[3] = pinAaid;
                objArr[4] = str;
                char c = (char) KeyEvent.keyCodeFromString("");
                int i = 72 - View.MeasureSpec.getSize(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class<?>) ClassResolver.resolve(c, i,
                        57 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                        .getDeclaredMethod("BuildConfig", Context.class, String.class, HyprPersona.class, String.class,
                        String.class).invoke(newInstance, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = flowCheck + 73;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            // Passes any Throwable on to the caller without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets PIN AAID.
     * @param context {@link Context}
     * @param str {@link String}
     */
    public void setPinAaid(@NonNull final Context context, @NonNull final String str) {
        int i = flowCheck + 31;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            HyprPrefs.setSettingsParam(context, aaidKey(), str);
            int trap = 29 / 0;
        } else {
            // Both branches write the same AAID under the key for the current persona.
            HyprPrefs.setSettingsParam(context, aaidKey(), str);
        }
        int counter = flowCounter;
        int mixed = (counter ^ 53) + ((counter & 53) << 1);
        flowCheck = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    public void setPinSize(@NonNull final Context context, final int pinSize) {
        flowCounter = (flowCheck + 59) % 128;
        // The size is stored as given, with no check of its range.
        HyprPrefs.setSettingsParam(context, pinSizeKey(), pinSize);
        int counter = flowCounter;
        int mixed = (counter & 21) + (counter | 21);
        flowCheck = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same pattern as in HyprAsmAuthenticators: the unchecked cast lets any Throwable be thrown
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
