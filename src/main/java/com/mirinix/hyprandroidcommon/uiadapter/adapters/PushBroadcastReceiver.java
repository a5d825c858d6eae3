/*
 * Handles the local push broadcast from sendPushBroadcast while an activity is registered, and
 * starts the push flow on that activity with its web-login callback.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirinix.hyprandroidcommon.useragent.HyprSetup;

final class PushBroadcastReceiver extends BroadcastReceiver {
    private Activity activity;
    private HyprActionCallbacks.HyprWebLoginCallback callback;
    public PushBroadcastReceiver(Activity activity, HyprActionCallbacks.HyprWebLoginCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent goes to the db adapter before the flow starts, the same order
        // startPushNotificationIntent uses.
        HyprSetup.getHyprDbAdapter().onNewIntent(context, intent);
        HyprActions.getInstance().startPushNotificationIntent(activity, callback);
    }
}
