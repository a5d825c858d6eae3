/*
 * Routes incoming push payloads from arrival to either a live screen or a system notification.
 * processRemoteMessage checks the payload format and, if the app is not yet initialized,
 * initializes it before continuing. processMessage then checks the payload against stored push
 * data and sends a local broadcast; only when no receiver matched does it optionally store the
 * payload as a pending authentication and post a notification. One shared instance holds the
 * configuration set through chainable setters and the receiver registered by
 * registerBroadcastReceiver, which activities pair with unregisterBroadcastReceiver. A changed
 * push channel id leads to a token update through HyprResultsActivity.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.uiadapter.pushnotifications.HyprPushNotification;
import com.mirinix.hyprandroidcommon.useragent.HyprInit;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushPayloadAdapter;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;

import java.util.Map;

@Keep
@SuppressLint("LongLogTag")
public class HyprPushNotificationAdapter {
    
    /**
     * Created on the first getInstance call, so configuration set on any getInstance result
     * applies to every later call.
     */
    private static HyprPushNotificationAdapter instance;
    /**
     * Activity class the notification opens when tapped; while it is null, createNotification logs
     * and posts nothing.
     */
    private Class launchActivity = null;
    /**
     * Non-null exactly while a receiver is registered through this class, which blocks a second
     * registration and tells unregisterBroadcastReceiver there is something to remove.
     */
    private BroadcastReceiver pushReceiver = null;
    /**
     * When true, a payload that no receiver took is stored with a timestamp before its
     * notification is shown.
     */
    private boolean savePendingAuthentication = false;
    /**
     * Empty means the title from the payload is used; any non-empty value replaces it in
     * createNotification.
     */
    private String notificationTitle = "";
    /**
     * Empty means the body from the payload is used; any non-empty value replaces it.
     */
    private String notificationBody = "";
    /**
     * Seconds; setTimeout only stores positive values, and getTimeoutInMs returns it in
     * milliseconds.
     */
    private int timeout = 60;
    
    /**
     * Sends the new token to the server by launching HyprResultsActivity with an UpdatePushToken
     * action that carries the token.
     */
    private static void updatePushToken(@NonNull Context context, @NonNull String token) {
        
        // Offline, the update is only logged and dropped; the flag set just before in
        // onNewPushChannelId stays set.
        if(!NetworkUtils.isNetworkConnected(context)){
            HyprSupportLog.addEntry(
                context,
                1L,
                "updatePushChannelId ended early. No network found.",
                "HYPR_CM_PushNotificationAdapter",
                66561L,
                null);
            return;
        }
    
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UpdatePushToken);
    
        hyprApiActionData.setExtraInfo(token);
        
        Intent intent = new Intent(context, HyprResultsActivity.class);
        intent.putExtra("INTENT_KEY_ACTION_DATA", hyprApiActionData);
        // Android requires this flag to start an activity from a context that is not an Activity,
        // such as a service receiving the push.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Expects an initialized app; processRemoteMessage calls it directly or from the init
     * callback.
     */
    public final void processMessage(@NonNull Context context, @NonNull Map<String, String> payload) {
        HyprPnaData pnaData = getPnaData(context);
        if (!pnaData.isValidHyprPushPayloadAvailable(context, payload)) {
            HyprSupportLog.addEntry(
                context,
                1L,
                "processMessage ended early. Not a valid HYPR Push Payload.",
                "HYPR_CM_PushNotificationAdapter",
                66561L,
                null);
            return;
        }
        // Only show a notification when no registered receiver handled the broadcast
        boolean pushBroadcastSuccessful = HyprPushNotificationAdapter.sendPushBroadcast(context, payload);
        if (!pushBroadcastSuccessful) {
            // Storing is opt-in through shouldSavePendingAuthenticationRequest and happens only on
            // the notification path, not when a receiver took the broadcast.
            if (savePendingAuthentication) {
                pnaData.setPendingAuthenticationDataWithTimestamp(context, payload);
            }
            createNotification(context, payload);
        }
    }
    
    /**
     * Delays processMessage until initialization finishes; if initialization fails, the payload is
     * only logged and dropped, and no notification appears.
     */
    private void processRemoteMessageAfterInit(
        @NonNull final Context context,
        @NonNull final Map<String, String> payload) {
        HyprApp.initializeApp(context, new HyprInit.InitTrustDataCallback() {
        
            @Override
            public void onInstallComplete() {
                App.isShowDebug(context, -1L);
                processMessage(context, payload);
            }
        
            @Override
            public void onInstallError(@NonNull String message, @Nullable Throwable throwable) {
                HyprSupportLog.addEntry(
                    context,
                    1L,
                    "processRemoteMessage failed because HYPR is not initialized.",
                    "HYPR_CM_PushNotificationAdapter",
                    66561L,
                    throwable);
            }
        });
    }
    
    /**
     * A new HyprPnaData is built on each call, so this class caches no push data between calls.
     */
    @NonNull
    private static HyprPnaData getPnaData(@NonNull Context context) {
        return new HyprPnaData(context);
    }
    
    @NonNull
    private static HyprActions getActions() {
        return HyprActions.getInstance();
    }
    
    @NonNull
    private static HyprDbAdapter getDbAdapter() {
        return HyprApp.getDbAdapter();
    }
    
    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static HyprPushNotificationAdapter getInstance() {
        if (instance == null) {
            instance = new HyprPushNotificationAdapter();
        }
        return instance;
    }

    /**
     * Puts the payload id and payload into a local broadcast with the action PushBroadcastReceiver
     * is registered for. LocalBroadcastManager returns true only if at least one registered
     * receiver matched, and processMessage posts a notification only when this returns false.
     */
    public static boolean sendPushBroadcast(@NonNull Context context, @NonNull Map<String, String> payload) {
        Intent intent = new Intent("INTENT_KEY_PUSH_BROADCAST");
        
        intent.putExtra(
            "INTENT_KEY_PUSH_PAYLOAD_ID",
            HyprPushPayloadAdapter.getPushPayloadIdFromMap(context, payload));
        intent.putExtra(
            "INTENT_KEY_PUSH_PAYLOAD",
            HyprPushPayloadAdapter.getPushPayloadFromMap(context, payload));
        
        boolean sent = LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        App.isShowDebug(context, -1L);
        return sent;
    }
    
    /**
     * Needs setOnNotificationPressedLaunchActivity to have been called. The payload id and payload
     * go to HyprPushNotification along with the chosen title and body.
     */
    private void createNotification(@NonNull Context context, @NonNull Map<String, String> payload) {
        if (launchActivity == null) {
            HyprSupportLog.addEntry(
                context,
                1L,
                "The push notification could not be created because the launch activity was not set." +
                    "\n" + "Set the activity using HyprPushNotificationAdapter.getInstance()" +
                    ".setOnNotificationPressedLaunchActivity(Class)",
                "HYPR_CM_PushNotificationAdapter",
                66561L,
                null);
            return;
        }
        String msgTitle = HyprPushPayloadAdapter.getPushNotificationTitleFromMap(context, payload);
        String msgBody = HyprPushPayloadAdapter.getPushNotificationBodyFromMap(context, payload);
        // Custom title and body override the values from the payload
        if (!notificationTitle.isEmpty()) {
            // For example, after setNotificationTitle("Login request") every notification shows
            // that title, while the default "" keeps the title from the payload.
            msgTitle = notificationTitle;
        }
        
        if (!notificationBody.isEmpty()) {
            msgBody = notificationBody;
        }
        
        HyprPushNotification.createPushNotification(
            context,
            launchActivity,
            HyprPushPayloadAdapter.getPushPayloadIdFromMap(context, payload),
            HyprPushPayloadAdapter.getPushPayloadFromMap(context, payload),
            msgTitle,
            msgBody);
    }
    
    /**
     * Hands the check to HyprActions; the callback may be null.
     */
    public void checkServerForPendingAuthentication(
        @NonNull Activity activity,
        @NonNull String partnerIdForDapps,
        @Nullable HyprActionCallbacks.HyprActionCallback hyprPushNotificationActionCallback) {
        App.isShowDebug(activity, -1L);
        getActions().checkServerForPendingAuthentication(
            activity,
            partnerIdForDapps,
            hyprPushNotificationActionCallback);
    }
    
    @NonNull
    public String getPushChannelId(@NonNull Context context) {
        return getPnaData(context).getPushChannelId();
    }
    
    @NonNull
    public String getPushId(@NonNull Context context) {
        return getPnaData(context).getPushId();
    }
    
    /**
     * Converts the stored seconds, so the default 60 gives 60000 ms.
     */
    public long getTimeoutInMs() {
        return timeout * 1000;
    }
    
    /**
     * HyprPnaData decides whether a stored pending authentication is still active.
     */
    public final boolean isPendingAuthenticationAvailable(@NonNull Context context) {
        return getPnaData(context).isPendingAuthenticationAvailableAndActive(context);
    }
    
    /**
     * True only for a non-null intent with both the payload id and payload extras, the same keys
     * that sendPushBroadcast writes.
     */
    public boolean isPushNotificationIntent(@Nullable Intent intent) {
        return intent != null && intent.hasExtra("INTENT_KEY_PUSH_PAYLOAD_ID") && intent.hasExtra("INTENT_KEY_PUSH_PAYLOAD");
    }
    
    /**
     * Always stores the new id, and sends a server update only when the old id was non-empty and
     * different. For example, old "" gives no request, old "a" with new "a" gives none, and old
     * "a" with new "b" sets the flag and sends "b".
     */
    public void onNewPushChannelId(@NonNull Context context, @NonNull String newChannelId) {
        App.isShowDebug(context, -1L);
        HyprPnaData hyprPnaData = getPnaData(context);
        // Read before the set below; reading it afterwards would compare the new id with itself.
        String oldChannelId = hyprPnaData.getPushChannelId();
        hyprPnaData.setPushChannelId(context, newChannelId);
        // The server is only updated when a previously stored channel id has changed
        if (!oldChannelId.isEmpty()) {
            if (!oldChannelId.equals(newChannelId)) {
                hyprPnaData.setIsUpdateFirebaseTokenNeeded(context, true);
                updatePushToken(context, newChannelId);
            }
        }
    }
    
    /**
     * Returns false only when the basic format check fails. True means the payload was accepted,
     * even if it is later dropped by the HyprPnaData check or a failed initialization, or taken by
     * a receiver.
     */
    public boolean processRemoteMessage(@NonNull Context context, @NonNull Map<String, String> payload) {
        if (!HyprPushPayloadAdapter.isPayloadValidFromMap(context, payload)) {
            HyprSupportLog.addEntry(
                context,
                1L,
                "processRemoteMessage ended early. Not a valid HYPR Push Payload.",
                "HYPR_CM_PushNotificationAdapter",
                66561L,
                null);
            return false;
        }
        
        // Before initialization, handling continues in the init callback rather than in this call.
        if (!HyprApp.isInitialized()) {
            processRemoteMessageAfterInit(context, payload);
        } else {
            processMessage(context, payload);
        }
        return true;
    }
    
    /**
     * Only the first call takes effect; while a receiver is registered, later calls keep the first
     * activity and callback until unregisterBroadcastReceiver clears it.
     */
    public void registerBroadcastReceiver(@NonNull Activity activity, @NonNull HyprActionCallbacks.HyprWebLoginCallback hyprWebLoginCallback) {
        App.isShowDebug(activity, -1L);
        
        if (pushReceiver == null) {
            pushReceiver = new PushBroadcastReceiver(activity, hyprWebLoginCallback);
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                pushReceiver,
                new IntentFilter("INTENT_KEY_PUSH_BROADCAST"));
        }
        
    }
    
    @NonNull
    public HyprPushNotificationAdapter setNotificationBody(@NonNull String notificationBody) {
        this.notificationBody = notificationBody;
        return this;
    }
    
    @NonNull
    public HyprPushNotificationAdapter setNotificationTitle(@NonNull String notificationTitle) {
        this.notificationTitle = notificationTitle;
        return this;
    }
    
    @NonNull
    public HyprPushNotificationAdapter setOnNotificationPressedLaunchActivity(@NonNull Class launchActivity) {
        this.launchActivity = launchActivity;
        return this;
    }
    
    public void setPushChannelId(@NonNull Context context, @NonNull String firebaseId) {
        // Stores the id without the change check or server update that onNewPushChannelId
        // performs.
        getPnaData(context).setPushChannelId(context, firebaseId);
    }
    
    public void setPushId(@NonNull Context context, @NonNull String pushId) {
        getPnaData(context).setPushId(context, pushId);
    }
    
    @NonNull
    public HyprPushNotificationAdapter setTimeout(int timeout) {
        // Zero or negative values are ignored and the earlier timeout stays.
        if (timeout > 0) {
            this.timeout = timeout;
        }
        return this;
    }
    
    @NonNull
    public HyprPushNotificationAdapter shouldSavePendingAuthenticationRequest(boolean save) {
        this.savePendingAuthentication = save;
        return this;
    }
    
    public void startPendingAuthentication(@NonNull Activity activity, @Nullable HyprActionCallbacks.HyprWebLoginCallback hyprWebLoginCallback) {
        // Does nothing when no active pending authentication is stored; otherwise the flow is
        // handed to HyprActions.
        boolean pendingAuthenticationAvailable = isPendingAuthenticationAvailable(activity);
        App.isShowDebug(activity, -1L);
        if (!pendingAuthenticationAvailable) {
            return;
        }
        getActions().startPendingAuthentication(activity, hyprWebLoginCallback);
    }
    
    /**
     * A push intent is passed to the db adapter first. The availability check runs even for a null
     * or non-push intent, and the method returns whether the flow was started.
     */
    public boolean startPushNotificationIntent(@NonNull Activity activity, @Nullable Intent intent, @Nullable HyprActionCallbacks.HyprWebLoginCallback hyprWebLoginCallback) {
        App.isShowDebug(activity, -1L);
    
        if (isPushNotificationIntent(intent)) {
            getDbAdapter().onNewIntent(activity, intent);
        }
    
        if (!getDbAdapter().isPushPayloadAvailable(activity)) {
            return false;
        }
    
        getActions().startPushNotificationIntent(activity, hyprWebLoginCallback);
        return true;
    }
    
    public void unregisterBroadcastReceiver(@NonNull Activity activity) {
        App.isShowDebug(activity, -1L);
        // Does nothing without a registered receiver; clearing the field afterwards lets
        // registerBroadcastReceiver register again.
        if (pushReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(pushReceiver);
        pushReceiver = null;
    }
    
}
