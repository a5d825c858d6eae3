/*
 * Runs trust-data initialization for the whole process through one shared instance, and reports
 * completion to the caller's callback. initializeApp queues doInitialize on a single background
 * thread. On the first successful run, HyprInit's callback marks the instance initialized; once
 * that flag is set, later runs post notifyInstallComplete to the main looper instead. Before
 * reporting completion, notifyInstallComplete checks whether a push-token update is due. If it is,
 * it starts HyprResultsActivity with an UpdatePushToken action and registers a wrapper that calls
 * notifyInstallComplete again on success or failure. The stored application context is null until
 * a queued initialization has run, so push-token checks do nothing before then.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.useragent.HyprInit;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Hypr App Singleton
 */
@Keep
public class HyprApp {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final HyprApp INSTANCE = new HyprApp();
    /**
     * Volatile because it is written on the executor thread or in HyprInit's callbacks, but
     * isInitialized may read it from any thread.
     */
    private volatile boolean initialized = false;

    /**
     * A single worker thread, so overlapping initializeApp calls run one after another in the
     * order they were submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private Context appContext;
    private HyprInit.InitTrustDataCallback trustCallback;
    private HyprDbAdapter dbAdapter = new HyprDbAdapter();

    public static HyprApp getInstance() {
        return INSTANCE;
    }

    private boolean readInitialized() {
        return this.initialized;
    }
    /**
     * Static so the anonymous callbacks can set the flag; it returns the value it was given.
     */
    public static boolean setInitialized(HyprApp app, boolean initialized) {
        app.initialized = initialized;
        return initialized;
    }
    /**
     * Returns at once; the caller's context and callback are captured by the queued task.
     */
    private void initialize(@NonNull final Context appContext, @Nullable final HyprInit.InitTrustDataCallback trustCallback) {
        executeOnQueue(() -> doInitialize(appContext, trustCallback));
    }

    private void doInitialize(final Context appContext, final HyprInit.InitTrustDataCallback trustCallback) {
        App.isShowDebug(appContext, -1L);
        storeAppContext(appContext);
        // Each call replaces the stored callback, so only the most recent caller's callback is
        // notified.
        this.trustCallback = trustCallback;
        if (!readInitialized()) {
            getHyprInit().initTrustData(appContext, new HyprInit.InitTrustDataCallback() {
                @Override
                public final void onInstallComplete() {
                    App.isShowRelease(appContext, 1025L);
                    // The flag is set before notifying, so a callback that checks isInitialized
                    // already sees true.
                    setInitialized(HyprApp.this, true);
                    notifyInstallComplete();
                }

                @Override
                public final void onInstallError(@NonNull String errorCode, @Nullable Throwable throwable) {
                    if (App.isShowRelease(appContext, 1025L)) {
                        Log.e("HYPR_CM_HyprApp", "onInstallError");
                    }
                    // Resetting to false lets a later initializeApp call run initTrustData again.
                    setInitialized(HyprApp.this, false);
                    // A null callback is allowed (the parameter is @Nullable), so the error is
                    // then only logged.
                    if (HyprApp.getTrustCallback(HyprApp.this) != null) {
                        HyprApp.getTrustCallback(HyprApp.this).onInstallError(errorCode, throwable);
                    }
                }
            }, getDbAdapterInstance());
        } else {
            // doInitialize runs on the executor thread; posting moves the push-token check, any
            // activity start and the callback onto the main thread.
            new Handler(Looper.getMainLooper()).post(this::notifyInstallComplete);
        }
    }

    public static HyprInit.InitTrustDataCallback getTrustCallback(HyprApp app) {
        return app.trustCallback;
    }
    private void storeAppContext(Context appContext) {
        // The application context outlives any Activity passed in; the given context is kept only
        // when getApplicationContext returns null.
        this.appContext = (appContext.getApplicationContext() != null) ? appContext.getApplicationContext() : appContext;
    }

    private static HyprInit getHyprInit() {
        return HyprInit.getInstance();
    }

    private void runActionCallback() {
        // The wrapped callback is stored in the shared CallbackHolder; either outcome of the
        // push-token action resumes notifyInstallComplete.
        getActionRunner().setWrapper(HyprActions.getInstance().wrapCallback(new HyprActionCallbacks.HyprActionCallback() {
            @Override
            public final void onFailure(@NonNull HyprStatusResult result) {
                notifyInstallComplete();
            }

            @Override
            public final void onSuccess(@NonNull HyprStatusResult result) {
                notifyInstallComplete();
            }
        }));
    }
    private HyprDbAdapter getDbAdapterInstance() {
        // Recreates the adapter if the field is ever null, so callers always get an instance.
        if (dbAdapter == null) {
            dbAdapter = new HyprDbAdapter();
        }
        return dbAdapter;
    }

    public static HyprDbAdapter getDbAdapter() {
        return HyprApp.getInstance().getDbAdapterInstance();
    }
    public static void initializeApp(@NonNull final Context appContext, @Nullable final HyprInit.InitTrustDataCallback trustCallback) {
        HyprApp.getInstance().initialize(appContext, trustCallback);
    }

    public static boolean isInitialized() {
        return HyprApp.getInstance().readInitialized();
    }

    /**
     * True only when every condition holds: a stored context, a network connection, the database
     * reporting that a token update is needed, and a non-empty push channel id. For example, with
     * no network it returns false and completion is reported directly.
     */
    private boolean hasPushToken() {
        boolean hasPushToken = false;
        if (appContext != null) {
            HyprPnaData pnaData = new HyprPnaData(appContext);
            if (NetworkUtils.isNetworkConnected(appContext) && getDbAdapter().isUpdateFirebaseTokenNeeded(appContext)
                    && !TextUtils.isEmpty(pnaData.getPushChannelId())) {
                hasPushToken = true;
            }
            App.isDebug();
        }
        return hasPushToken;
    }

    private static CallbackHolder getActionRunner() {
        return CallbackHolder.getInstance();
    }

    private void launchPushTokenUpdate() {
        App.isDebug();
        if (appContext != null) {
            HyprPnaData pnaData = new HyprPnaData(appContext);
            HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.UpdatePushToken);
            actionData.setExtraInfo(pnaData.getPushChannelId());
            // The wrapper is registered before the activity starts, so it is in place when the
            // action result arrives.
            runActionCallback();
            Intent intent = new Intent(appContext, HyprResultsActivity.class);
            intent.putExtra("INTENT_KEY_ACTION_DATA", actionData);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    public void executeOnQueue(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Either starts the push-token update and returns without calling the callback yet, or calls
     * the stored callback now.
     */
    public void notifyInstallComplete() {
        App.isDebug();
        if (hasPushToken()) {
            launchPushTokenUpdate();
            return;
        }
        App.isDebug();

        // The field is read once into a local, so a concurrent initializeApp replacing it cannot
        // change the value between the null check and the call.
        HyprInit.InitTrustDataCallback callback = trustCallback;
        if (callback != null) {
            callback.onInstallComplete();
        }
    }

    public final Context getAppContext() {
        return appContext;
    }
}
