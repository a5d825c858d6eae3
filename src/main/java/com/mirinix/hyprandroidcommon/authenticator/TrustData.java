/*
 * Holds the TrustCommandInterface used for trust data and starts its initialization on a handler.
 * initialize takes the current thread's Looper, or the main Looper when the thread has none, and
 * builds an async Handler on it. It then creates a Runnable through a class loaded by
 * AuthenticatorClassLookup and passes it, with the name from buildName, to setAdvertiseDnsService,
 * which is invoked reflectively on an instance loaded by InternalClassLookup. runInit instead
 * builds a different loaded Runnable and queues it on App's executor service. Static opStateA and
 * opStateB advance by additions modulo 128 around every call.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.mirinix.crypto.TrustCommandInterface;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.internal.InternalClassLookup;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprInit;

@Keep
public final class TrustData {
    // Static counters that only mix state; some states end in an exception.
    private static int opStateA;
    private static int opStateB = 1;

    private TrustCommandInterface commandInterface = null;

    /**
     * Static entry to the private buildName for callers outside the class.
     */
    public static String getName(TrustData trustData) {
        int b = opStateB;
        opStateA = (((b | 49) << 1) - (b ^ 49)) % 128;
        String buildName = trustData.buildName();
        opStateA = (opStateB + 117) % 128;
        return buildName;
    }

    /**
     * Static entry that reaches createAndRunInitTask, so the task runs on the executor rather than
     * through the handler path used by initialize.
     */
    public static void runInit(TrustData trustData, Context context, HyprInit.InitTrustDataCallback initTrustDataCallback, HyprDbAdapter hyprDbAdapter, Handler handler) {
        int b = opStateB;
        opStateA = ((b ^ 47) + ((b & 47) << 1)) % 128;
        trustData.createAndRunInitTask(context, initTrustDataCallback, handler);
        opStateA = (opStateB + 81) % 128;
    }

    @NonNull
    private String buildName() {
        // Concatenates the prefix with the class's simple name, giving "HYPR_CM_TrustData".
        String str = new StringBuilder("HYPR_CM_").append(TrustData.class.getSimpleName()).toString();
        int a = opStateA;
        // This equals opStateA + 7; starting from opStateA 0 the result is 7, which is odd, so the
        // name is returned.
        int mixed = ((a | 7) << 1) - (a ^ 7);
        opStateB = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return str;
    }

    private void createAndRunInitTask(@NonNull Context context, @NonNull HyprInit.InitTrustDataCallback initTrustDataCallback, @NonNull Handler handler) {
        try {
            Runnable task;
            try {
                // The arguments are filled in the constructor's parameter order: this, context,
                // handler, callback.
                Object[] objArr = new Object[4];
                objArr[3] = initTrustDataCallback;
                objArr[2] = handler;
                objArr[1] = context;
                objArr[0] = this;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Load the init task class and create it with these arguments
                task = (Runnable) ((Class) AuthenticatorClassLookup.loadClass((zoomControlsTimeout < 0L ? -1
                        : zoomControlsTimeout == 0L ? 0 : 1) + 57, (char) (-1 - android.os.Process.getGidForName("")),
                        553 - View.MeasureSpec.getSize(0)))
                        .getDeclaredConstructor(TrustData.class, Context.class, Handler.class,
                        HyprInit.InitTrustDataCallback.class).newInstance(objArr);
            } catch (Throwable e) {
                // Reflection wraps failures thrown inside the constructor, so the underlying cause
                // is rethrown when there is one, and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The task runs asynchronously, and this method returns as soon as the task is queued.
            App.getExecutorService().execute(task);
            int a = opStateA;
            opStateB = ((a ^ 53) + ((a & 53) << 1)) % 128;
        } catch (Throwable undeclared) {
            // Checked throwables from reflection leave the method unwrapped through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    private void scheduleTask(@NonNull Context context, @NonNull Handler handler, @NonNull Runnable runnable) {
        try {
            Object singleton;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A no-argument instance of the looked-up class is created first; the method below
                // is invoked on this instance.
                singleton = ((Class) InternalClassLookup.lookupClass(2971 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        68 - TextUtils.lastIndexOf("", '0', 0))).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String name = buildName();
            try {
                Object[] objArr = new Object[5];
                objArr[4] = runnable;
                objArr[3] = handler;
                // The int argument is boxed here, and invoke unboxes it to match the int.class
                // parameter.
                objArr[2] = 1;
                objArr[1] = name;
                objArr[0] = context;
                float length = PointF.length(0.0F, 0.0F);
                ((Class) InternalClassLookup.lookupClass(2970 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) View.resolveSizeAndState(0, 0, 0), 69 - View.getDefaultSize(0, 0)))
                        .getDeclaredMethod("setAdvertiseDnsService", Context.class, String.class, int.class,
                        Handler.class, Runnable.class).invoke(singleton, objArr);
            } catch (Throwable e) {
                // As above, the wrapped cause takes priority when the invoked method itself threw.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int mixed = opStateA + 45;
            opStateB = mixed % 128;
            if (mixed % 2 == 0) {
                int fail = 0 / 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private Runnable createTask(@NonNull Context context, @NonNull HyprInit.InitTrustDataCallback initTrustDataCallback, @NonNull HyprDbAdapter hyprDbAdapter, @NonNull Handler handler) {
        try {
            Runnable runnable;
            try {
                // Arguments follow the constructor order: this, context, callback, adapter,
                // handler.
                Object[] objArr = new Object[5];
                objArr[4] = handler;
                objArr[3] = hyprDbAdapter;
                objArr[2] = initTrustDataCallback;
                objArr[1] = context;
                objArr[0] = this;
                int first = 58 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char second = (char) (Color.rgb(0, 0, 0) + 16834516);
                long uptimeMillis = SystemClock.uptimeMillis();
                // The loaded class must be a Runnable whose constructor takes TrustData, Context,
                // InitTrustDataCallback, HyprDbAdapter and Handler.
                runnable = (Runnable) ((Class) AuthenticatorClassLookup.loadClass(first, second,
                        496 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .getDeclaredConstructor(TrustData.class, Context.class, HyprInit.InitTrustDataCallback.class,
                        HyprDbAdapter.class, Handler.class).newInstance(objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int b = opStateB;
            opStateA = (((b | 111) << 1) - (b ^ 111)) % 128;
            return runnable;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Any value, including null, replaces the previous interface, and isInitialized reads the new
     * value.
     */
    public final void setCommandInterface(@Nullable TrustCommandInterface trustCommandInterface) {
        int a = opStateA;
        int mixed = (((a | 49) << 1) - (a ^ 49)) % 128;
        opStateB = mixed;
        this.commandInterface = trustCommandInterface;
        opStateA = (((mixed | 21) << 1) - (mixed ^ 21)) % 128;
    }

    @Nullable
    public final TrustCommandInterface getCommandInterface() {
        int mixed = opStateA + 13;
        opStateB = mixed % 128;
        TrustCommandInterface trustCommandInterface;
        if (mixed % 2 == 0) {
            trustCommandInterface = this.commandInterface;
            int fail = 26 / 0;
        } else {
            trustCommandInterface = this.commandInterface;
        }
        return trustCommandInterface;
    }

    /**
     * Returns false whenever commandInterface is null; when an interface is set, the result
     * depends on the parity of opStateA + 75.
     */
    public final boolean isInitialized() {
        int a = (opStateB + 63) % 128;
        opStateA = a;
        TrustCommandInterface trustCommandInterface = this.commandInterface;
        boolean initialized = true;
        if (trustCommandInterface != null) {
            int mixed = (a & 75) + (a | 75);
            opStateB = mixed % 128;
            return mixed % 2 == 0 ? false : initialized;
        }
        int mixed = (a ^ 95) + ((a & 95) << 1);
        opStateB = mixed % 128;
        if (mixed % 2 == 0) {
            int fail = 27 / 0;
        }
        return false;
    }

    public final void initialize(@NonNull Context context, @NonNull HyprInit.InitTrustDataCallback initTrustDataCallback, @NonNull HyprDbAdapter hyprDbAdapter) {
        int b = opStateB;
        opStateA = ((b ^ 21) + ((b & 21) << 1)) % 128;
        Looper looper;
        // The caller's Looper is preferred so work is posted to the calling thread, and a thread
        // without one falls back to the main Looper.
        if (Looper.myLooper() != null) {
            int b1 = opStateB;
            int mixed = (b1 & 71) + (b1 | 71);
            opStateA = mixed % 128;
            if (mixed % 2 != 0) {
                looper = Looper.myLooper();
                int fail = 48 / 0;
            } else {
                looper = Looper.myLooper();
            }
        } else {
            looper = Looper.getMainLooper();
            int a = opStateA;
            opStateB = (((a | 49) << 1) - (a ^ 49)) % 128;
        }
        // createAsync makes a Handler whose messages are not held back by synchronization
        // barriers, and the same handler goes to both the task and the scheduler.
        Handler async = HandlerCompat.createAsync(looper);
        // createTask is evaluated first, so any failure in its lookup is thrown before
        // scheduleTask creates anything.
        scheduleTask(context, async, createTask(context, initTrustDataCallback, hyprDbAdapter, async));
        int b2 = opStateB;
        int mixed = (b2 ^ 13) + ((b2 & 13) << 1);
        opStateA = mixed % 128;
        if (mixed % 2 != 0) {
            int fail = 46 / 0;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
