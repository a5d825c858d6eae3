/*
 * Checks biometric status by reflection. createReflectedInstance builds a fresh object of a class
 * obtained from ClassResolver. Each check method resolves a class the same way and invokes its
 * BiometricPromptAuthenticator(Activity) method on that object, reading back an Integer status
 * code. isBiometricRegistered accepts 0 or 1, and isHardwareSupported also accepts 11. Failures
 * inside the reflected call are unwrapped to their cause and leave through sneakyThrow without a
 * throws clause, while the shared static counters choose each method's path by parity.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidfingerprintframework.model.data.ClassResolver;

@Keep
public class HyprBiometricPrompt {
    // Counters updated by the obfuscated control flow
    private static int callCounter = 1;
    private static int branchCounter;

    /**
     * Returns true when the reflected status call on a newly created instance reports 0 or 1 for
     * the activity, and false for other codes.
     */
    public boolean isBiometricRegistered(@NonNull Activity activity) {
        try {
            int n2 = branchCounter;
            // (n & 47) + (n | 47) equals n + 47, because AND plus OR of two values sums to their
            // total; with the initial n = 0 this gives 47, an odd value, so the else branch runs.
            int n3 = (n2 & 47) + (n2 | 47);
            callCounter = n3 % 128;
            registered:
            {
                // Both branches create a new instance, resolve a class through ClassResolver and
                // invoke its one-argument BiometricPromptAuthenticator method with the activity;
                // they differ in how the resolveClass arguments are computed.
                if (n3 % 2 == 0) {
                    Object object = this.createReflectedInstance();
                    int result;
                    try {
                        Object[] arrobject = new Object[]{activity};
                        int first = 80 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> clazz = (Class<?>) ClassResolver.resolveClass(first,
                                78 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (6936 - TextUtils.indexOf("", '0', 0, 0)));
                        // The reflected method must return an Integer: a null return fails
                        // unboxing with NullPointerException and any other type fails the cast.
                        result = (Integer) clazz.getMethod("BiometricPromptAuthenticator", Activity.class).invoke(object, arrobject);
                    }
                    catch (Throwable throwable3) {
                        // Rethrow the underlying cause of reflective failures
                        Throwable throwable = throwable3.getCause();
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error; a failure with no cause, such as a missing method, is rethrown as
                        // it is.
                        if (throwable != null) {
                            throw throwable;
                        }
                        throw throwable3;
                    }
                    int n4 = 53 / 0;
                    if (result == 0 || result == 1) {
                        break registered;
                    }
                } else {
                    Object object = this.createReflectedInstance();
                    int result;
                    try {
                        int n4 = 80 + (KeyEvent.getMaxKeyCode() >> 16);
                        int n5 = 77 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int n6 = 6937 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Class<?> clazz = (Class<?>) ClassResolver.resolveClass(n4, n5, (char) n6);
                        Object[] arrobject = new Object[]{activity};
                        result = (Integer) clazz.getMethod("BiometricPromptAuthenticator", Activity.class).invoke(object, arrobject);
                    }
                    catch (Throwable throwable4) {
                        Throwable throwable = throwable4.getCause();
                        if (throwable != null) {
                            throw throwable;
                        }
                        throw throwable4;
                    }
                    // Status codes 0 and 1 both count as registered; any other value falls through
                    // to the false return.
                    if (result == 0 || result == 1) {
                        break registered;
                    }
                }
                int n4 = callCounter + 119;
                branchCounter = n4 % 128;
                if (n4 % 2 != 0) {
                    int n6 = 40 / 0;
                }
                return false;
            }
            int n5 = branchCounter + 105;
            callCounter = n5 % 128;
            if (n5 % 2 == 0) {
                throw null;
            }
            return true;
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw keyword only satisfies the compiler while
            // checked throwables from reflection pass out unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports hardware support from the same reflected status call, accepting one more code than
     * isBiometricRegistered.
     */
    public boolean isHardwareSupported(@NonNull Activity activity) {
        try {
            // With the initial callCounter of 1, n1 is 10, an even value, so a first call takes
            // the branch that uses getDeclaredMethod.
            int n1 = callCounter + 9;
            branchCounter = n1 % 128;
            if (n1 % 2 == 0) {
                Object object = this.createReflectedInstance();
                int result;
                try {
                    Object[] arrobject = new Object[]{activity};
                    int first = 80 + (android.os.Process.myTid() >> 22);
                    int second = 77 - View.resolveSize(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> clazz = (Class<?>) ClassResolver.resolveClass(first, second,
                            (char) (6936 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                    // getDeclaredMethod finds the method only when the resolved class itself
                    // declares it, non-public ones included, whereas getMethod also searches
                    // inherited public methods.
                    result = (Integer) clazz.getDeclaredMethod("BiometricPromptAuthenticator", Activity.class).invoke(object, arrobject);
                }
                catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // Codes 0, 1 and 11 mean supported; every other code returns false.
                if (result != 0 && result != 1 && result != 11) {
                    int n2 = callCounter;
                    // ((n | 3) << 1) - (n ^ 3) equals n + 3, since twice the OR minus the XOR is
                    // the sum; for example n = 10 gives 22 - 9 = 13.
                    branchCounter = (((n2 | 3) << 1) - (n2 ^ 3)) % 128;
                    return false;
                }
                return true;
            }
            Object object = this.createReflectedInstance();
            try {
                Class<?> clazz = (Class<?>) ClassResolver.resolveClass(80 + (KeyEvent.getMaxKeyCode() >> 16), 78 + MotionEvent.axisFromString(""), (char) (6937 - ExpandableListView.getPackedPositionGroup(0L)));
                Object[] arrobject = new Object[]{activity};
                ((Integer) clazz.getMethod("BiometricPromptAuthenticator", Activity.class).invoke(object, arrobject)).intValue();
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            throw null;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creates a new object of the resolved class through its no-argument constructor, so each
     * caller in this class works on its own instance.
     */
    public Object createReflectedInstance() {
        try {
            Object object;
            try {
                float f = TypedValue.complexToFloat(0);
                int n3;
                // The nested comparisons map the float to its sign, -1, 0 or 1, which is added to
                // the base value passed to resolveClass.
                if (!(f > 0.0f)) {
                    if (f == 0.0f) {
                        n3 = 0;
                    } else n3 = -1;
                } else {
                    n3 = 1;
                }
                int n4 = 80 + n3;
                int n5 = 77 - TextUtils.getOffsetAfter("", 0);
                int n6 = 6937 - (android.os.Process.myPid() >> 22);
                Class<?> clazz = (Class<?>) ClassResolver.resolveClass(n4, n5, (char) n6);
                // getDeclaredConstructor also finds non-public constructors, but newInstance still
                // throws if that constructor is not accessible or the class is abstract; such
                // errors are rethrown below.
                object = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            }
            catch (Throwable throwable2) {
                Throwable throwable = throwable2.getCause();
                if (throwable != null) {
                    throw throwable;
                }
                throw throwable2;
            }
            int n7 = branchCounter;
            // (n ^ 51) + ((n & 51) << 1) equals n + 51: XOR adds without carries and the shifted
            // AND supplies them; with n = 0 the sum is 51, odd, so the instance is returned.
            int n2 = (n7 ^ 51) + ((n7 & 51) << 1);
            callCounter = n2 % 128;
            if (n2 % 2 == 0) {
                throw null;
            }
            return object;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes through, and
        // callers infer T as RuntimeException.
        throw (T) thrown;
    }
}
