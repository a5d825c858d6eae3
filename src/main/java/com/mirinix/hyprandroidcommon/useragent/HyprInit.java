/*
 * Holds one lazily created HyprInit. Its constructor builds a HyprSetup, which replaces
 * HyprSetup's shared adapters, data model and FIDO2 module with fresh ones, and a TrustData.
 * Callers get the instance through getInstance and then call initTrustData with a context and a
 * completion callback, optionally passing their own HyprDbAdapter. The database adapter is read
 * from HyprSetup's static state, not stored here.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.TrustData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;

/**
 * The entry point which allows to set up all important Hypr objects needed for Hypr use.
 */
@Keep
public class HyprInit {
    // Counters behind the opaque branch checks in this class.
    private static int flowCounter = 1;
    /**
     * Every method here sets one counter to the other plus an odd offset, starting from 1 and 0,
     * so flowCounter stays odd and flowState even. Each parity check below therefore takes the
     * path that returns normally.
     */
    private static int flowState;
    /**
     * Creating this instance runs the HyprSetup constructor, so only the first getInstance call
     * resets HyprSetup's shared objects.
     */
    private static HyprInit serviceLocator;
    private final TrustData trustData;

    @Keep
    public interface InitTrustDataCallback {
        void onInstallComplete();

        void onInstallError(@NonNull String message, @Nullable Throwable cause);
    }

    private HyprInit() {
        new HyprSetup();
        this.trustData = new TrustData();
    }

    /**
     * Returns the service locator instance.
     */
    public static HyprInit getInstance() {
        flowState = (flowCounter + 21) % 128;
        if (serviceLocator == null) {
            serviceLocator = new HyprInit();
            flowCounter = (flowState + 57) % 128;
        }
        return serviceLocator;
    }

    @NonNull
    public HyprDbAdapter getHyprDbAdapter() {
        int i = flowCounter + 71;
        flowState = i % 128;
        if (i % 2 != 0) {
            HyprSetup.getHyprDbAdapter();
            throw null;
        }
        return HyprSetup.getHyprDbAdapter();
    }

    @NonNull
    public TrustData getTrustData() {
        int i = flowCounter + 83;
        int i2 = i % 128;
        flowState = i2;
        if (i % 2 != 0) {
            throw null;
        }
        TrustData trustData = this.trustData;
        i2 += 17;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return trustData;
    }

    public void initTrustData(@NonNull Context context, @NonNull InitTrustDataCallback initTrustDataCallback) {
        // App.isShowDebug is called with the context and -1, and its result is ignored. TrustData
        // then gets the callback and a newly built HyprDbAdapter, not the one held by HyprSetup.
        App.isShowDebug(context, -1L);
        this.trustData.initialize(context, initTrustDataCallback, new HyprDbAdapter());
        int i = flowState + 119;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 44 / 0;
        }
    }

    /**
     * Works like the two-argument form, but TrustData uses the adapter the caller supplies.
     */
    public void initTrustData(@NonNull Context context, @NonNull InitTrustDataCallback initTrustDataCallback, @NonNull HyprDbAdapter hyprDbAdapter) {
        flowCounter = (flowState + 99) % 128;
        App.isShowDebug(context, -1L);
        this.trustData.initialize(context, initTrustDataCallback, hyprDbAdapter);
        flowState = (flowCounter + 1) % 128;
    }
}
