/*
 * Keeps process-wide Hypr objects in static fields: an action adapter, a database adapter, a data
 * model, a FIDO2 module and a support-log executor, plus foreground and FCA flags. setup,
 * setup(Context) and the constructor build them eagerly, and each call replaces the current
 * objects. The getters create any object that is still null, and the setters let the app swap in
 * its own. When isFca is true, the data model and FIDO2 getters use the no-argument constructors
 * and ignore the context.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fido2.HyprFido2;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprActionAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The entry point which allows to set up all important Hypr objects needed for Hypr use.
 */
@Keep
public class HyprSetup {

    private static HyprDbAdapter hyprDbAdapter = null;
    /**
     * The data model and FIDO2 getters read this flag to pick their context-free constructors;
     * setIsFca is its only setter.
     */
    private static boolean isFca = false;
    /**
     * Starts true, and every HyprSetup construction sets it back to true; setIsForeground is the
     * only other writer.
     */
    private static boolean isForeground = true;

    // Counters behind the opaque branch checks in this class.
    private static int flowCounter = 1;
    /**
     * Each method sets one counter to the other plus an odd offset, starting from 1 and 0, so
     * flowCounter stays odd and flowState even modulo 128. As a result, the branches that throw or
     * divide by zero are never reached. An even offset anywhere would break this.
     */
    private static int flowState = 0;

    private static HyprActionAdapter hyprActionAdapter = null;
    private static HyprDataModel hyprDataModel = null;
    private static HyprFido2 hyprFido2= null;

    /**
     * Stays null until first requested. getSupportLogExecutor then creates a single-thread
     * executor, so support-log tasks run one at a time in submission order.
     */
    private static Executor supportLogExecutor = null;

    /**
     * Builds fresh instances of the same four objects the constructor builds, but leaves
     * isForeground untouched.
     */
    public static void setup() {
        hyprActionAdapter = new HyprActionAdapter();
        hyprDbAdapter = new HyprDbAdapter();
        hyprDataModel = new HyprDataModel();
        hyprFido2 = new HyprFido2();

        int i = flowCounter + 23;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets up Hypr related objects, including a data manager, persistent storage, FIDO2 module, and more.
     *
     * @param context A class context.
     */
    public static void setup(@NonNull Context context) {
        hyprActionAdapter = new HyprActionAdapter();

        // When HyprApp is initialized, its database adapter is reused so both share one instance;
        // otherwise a new adapter is made.
        if (HyprApp.isInitialized()) {
            int i = flowState + 75;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                hyprDbAdapter = HyprApp.getDbAdapter();
                throw null;
            }
            hyprDbAdapter = HyprApp.getDbAdapter();
        } else {
            hyprDbAdapter = new HyprDbAdapter();
            flowCounter = (flowState + 17) % 128;
        }

        hyprDataModel = new HyprDataModel(context);
        hyprFido2 = new HyprFido2(context);
    }

    /**
     * Constructing a HyprSetup, as HyprInit does, has the effect of setup() and also resets
     * isForeground to true. The instance itself holds no state.
     */
    public HyprSetup() {
        isForeground = true;

        hyprActionAdapter = new HyprActionAdapter();
        hyprDbAdapter = new HyprDbAdapter();
        hyprDataModel = new HyprDataModel();
        hyprFido2 = new HyprFido2();
    }

    /**
     * The action adapter object is used for handling different types of operations in Hypr.
     * By default, the object implements the basic HyprActionAdapter implementation,
     * but the application can provide it's own implementations in order to support
     * different UIs for different resources operations.
     * It may be used to handle and/or delegate operations on desired
     * UI elements.
     *
     * @return The HyprActionAdapter object instance.
     */
    @NonNull
    public static HyprActionAdapter getHyprActionAdapter() {
        int i = flowState + 119;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Recreates the default adapter when none is set, so this never returns null, even before
        // any setup call.
        if (hyprActionAdapter == null) {
            hyprActionAdapter = new HyprActionAdapter();
            flowState = (flowCounter + 45) % 128;
        }
        return hyprActionAdapter;
    }

    /**
     * Returns the data model object instance.
     *
     * @param context The calling class context.
     * @return HyprDataModel instance.
     */
    @NonNull
    public static HyprDataModel getHyprDataModel(@NonNull Context context) {
        int i = (flowCounter + 11) % 128;
        flowState = i;
        // The model is built only on first request. Once one exists, the context is ignored, and
        // in FCA mode the no-argument constructor is used instead.
        if (hyprDataModel == null) {
            int i2 = i + 95;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                if (isFca()) {
                    hyprDataModel = new HyprDataModel();
                    flowState = (flowCounter + 89) % 128;
                } else {
                    hyprDataModel = new HyprDataModel(context);
                }
            } else {
                isFca();
                throw null;
            }
        }
        return hyprDataModel;
    }

    /**
     * Returns the hypr db adapter object instance.
     *
     * @return HyprDbAdapter instance.
     */
    @NonNull
    public static HyprDbAdapter getHyprDbAdapter() {
        flowCounter = (flowState + 27) % 128;
        // Falls back to a new adapter when none is set; unlike setup(Context), it does not consult
        // HyprApp.
        if (hyprDbAdapter == null) {
            hyprDbAdapter = new HyprDbAdapter();
        }
        HyprDbAdapter adapter = hyprDbAdapter;
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    /**
     * Returns the Hypr FIDO2 Module instance.
     *
     * @return HyprFido2 instance.
     */
    @NonNull
    public static HyprFido2 getHyprFido2(@NonNull Context context) {
        // flowState stays even, so i is odd and only the else-if branch runs. It returns the
        // existing module, and a new one is built only when the field is null.
        int i = flowState + 77;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            HyprFido2 current = hyprFido2;
            int i2 = 17 / 0;
            if (current != null) {
                return hyprFido2;
            }
        } else if (hyprFido2 != null) {
            return hyprFido2;
        }
        if (isFca()) {
            hyprFido2 = new HyprFido2();
        } else {
            hyprFido2 = new HyprFido2(context);
            flowCounter = (flowState + 17) % 128;
        }
        return hyprFido2;
    }

    public static Executor getSupportLogExecutor() {
        flowCounter = (flowState + 93) % 128;
        if (supportLogExecutor == null) {
            supportLogExecutor = Executors.newSingleThreadExecutor();
            flowState = (flowCounter + 89) % 128;
        }
        return supportLogExecutor;
    }

    public static boolean isFca() {
        int i = flowState;
        boolean fca = isFca;
        int i2 = i + 107;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return fca;
    }

    public static boolean isForeground() {
        boolean foreground;
        int i = flowState;
        int i2 = (i + 5) % 128;
        flowCounter = i2;
        int i3 = i2 % 2;
        if (i3 == 0) {
            foreground = isForeground;
            int i4 = 80 / 0;
        } else {
            foreground = isForeground;
        }
        int i5 = (i + 3) % 128;
        flowCounter = i5;
        if (i5 % 2 == 0) {
            int i6 = 38 / 0;
            return foreground;
        }
        return foreground;
    }

    /**
     * Lets callers check for a data model without triggering the lazy creation that
     * getHyprDataModel performs.
     */
    public static boolean isHyprDataModelInstantiated() {
        flowState = (flowCounter + 81) % 128;
        if (hyprDataModel == null) {
            return false;
        }
        flowState = (flowCounter + 17) % 128;
        return true;
    }

    /**
     * Later getHyprActionAdapter calls return this adapter; callers that fetched the old one
     * earlier keep their reference.
     */
    public static void setHyprActionAdapter(@NonNull HyprActionAdapter actionAdapter) {
        int i = flowState;
        int i2 = (i + 63) % 128;
        flowCounter = i2;
        int i3 = i2 % 2;
        hyprActionAdapter = actionAdapter;
        if (i3 != 0) {
            flowCounter = (i + 103) % 128;
        } else {
            int i4 = 52 / 0;
        }
    }

    public static void setHyprDataModel(@NonNull HyprDataModel dataModel) {
        int i = flowState + 65;
        int i2 = i % 128;
        flowCounter = i2;
        int i3 = i % 2;
        hyprDataModel = dataModel;
        if (i3 != 0) {
            i2 += 21;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            int i4 = 86 / 0;
        }
    }

    public static void setHyprDbAdapter(@NonNull HyprDbAdapter adapter) {
        int i = (flowCounter + 109) % 128;
        flowState = i;
        hyprDbAdapter = adapter;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void setHyprFido2(@NonNull HyprFido2 fido2) {
        flowState = (flowCounter + 15) % 128;
        hyprFido2 = fido2;
    }

    public static void setIsFca(boolean fca) {
        int i = flowCounter;
        isFca = fca;
        int i2 = i + 107;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 6 / 0;
        }
    }

    public static void setIsForeground(boolean foreground) {
        int i = (flowState + 79) % 128;
        flowCounter = i;
        isForeground = foreground;
        int i2 = i + 13;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 22 / 0;
        }
    }

    /**
     * The previous executor is not shut down here, so tasks already submitted to it stay there.
     */
    public static void setSupportLogExecutor(@NonNull Executor executor) {
        int i = (flowCounter + 9) % 128;
        flowState = i;
        supportLogExecutor = executor;
        if (i % 2 != 0) {
            int i2 = 0 / 0;
        }
    }
}
