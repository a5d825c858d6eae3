/*
 * Builds and posts the out-of-band authentication notification for a push payload.
 * createPushNotification is the entry point. It delegates to
 * createPushNotificationWithNotificationChannel, which asks createNotificationChannel for a
 * high-importance channel. That channel's name and description come from the given title and
 * message, or, when those are empty, from string resources chosen by payloadId. The posted
 * notification opens expandNotificationClass with the payload id, the payload and an absolute
 * expiry time, on top of a back stack built from declared parent activities. showNotification
 * builds the same kind of notification without a channel, using TaskStackBuilder for the back
 * stack.
 */
package com.mirinix.hyprandroidcommon.uiadapter.pushnotifications;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprPushNotificationAdapter;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;

@SuppressLint({"LongLogTag"})
@Keep
public final class HyprPushNotification {
    // Used as the notification id in both notify calls, each with a null tag. A new notification
    // therefore replaces the previous one instead of stacking beside it.
    public static final int NOTIFICATION_CHANNEL_ID = 0;
    // Opaque counters mixed into the control flow
    private static int stateA = 1;
    private static int stateB = 0;

    // Any Exception thrown while building or posting is caught here and logged with its text
    // instead of reaching the caller.
    public static void createPushNotification(
            final Context context,
            final Class expandNotificationClass,
            final String payloadId,
            final String pushPayload,
            final String notificationTitle,
            final String notificationMsg) {
        stateB = (stateA + 9) % 128;
        int i = stateA + 117;
        stateB = i % 128;
        try {
            createPushNotificationWithNotificationChannel(context, expandNotificationClass, payloadId, pushPayload, notificationTitle, notificationMsg);
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Exception ex) {
            HyprSupportLog.addEntry(context, 1L,
                    "createPushNotification runtimeException: " + ex.toString(),
                    "HYPR_CM_HyprPushNotification",
                    67585L, ex);
        }
    }

    @RequiresApi(api = 26)
    private static void createPushNotificationWithNotificationChannel(
            Context context,
            Class expandNotificationClass,
            String payloadId,
            String pushPayload,
            String notificationTitle,
            String notificationMsg) {
        stateA = (stateB + 99) % 128;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = createNotificationChannel(context,
                payloadId, notificationTitle, notificationMsg);
        if (App.isShowDebug(context, -1L)) {
            int i = stateA;
            int i2 = i + 55;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                channel.getName();
                channel.getDescription();
                int i3 = 97 / 0;
            } else {
                channel.getName();
                channel.getDescription();
            }
        }
        // getSystemService can return null. In that case nothing is posted and only a log entry is
        // written.
        if (notificationManager != null) {
            // Registering with an id that already exists updates the channel's name and
            // description. The title of each push therefore becomes the channel's user-visible
            // name.
            notificationManager.createNotificationChannel(channel);
            // Title and text are read back from the channel, so the fallback strings chosen in
            // createNotificationChannel also appear on the notification.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, channel.getId())
                            .setSmallIcon(R.drawable.hypr_common_notification_icon)
                            .setColor(getNotificationColor(context))
                            .setContentTitle(channel.getName())
                            .setContentText(channel.getDescription());
            Intent resultIntent = new Intent(context, expandNotificationClass);
            resultIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD_ID", payloadId);
            resultIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD", pushPayload);
            // The expiry is absolute: the current time plus the adapter's timeout. For example, a
            // timeout of 120000 ms read at time T stores T + 120000.
            resultIntent.putExtra("INTENT_KEY_PUSH_EXPIRE_TIME", System
                    .currentTimeMillis() + HyprPushNotificationAdapter.getInstance()
                    .getTimeoutInMs());

            PendingIntent resultPendingIntent;
            try {
                // Walks up the parent chain declared in the manifest, inserting each parent at
                // index 0 so the list ends up ordered from the root down. For example, if A has
                // parent B and B has parent C, the list becomes C, B, and then the result intent
                // for A.
                ArrayList taskIntents = new ArrayList();
                Intent temIntent = NavUtils.getParentActivityIntent(context,
                        expandNotificationClass);
                while (true) {
                    if (temIntent == null) {
                        break;
                    }
                    stateB = (stateA + 121) % 128;
                    taskIntents.add(0, temIntent);

                    temIntent = NavUtils.getParentActivityIntent(context,
                            temIntent.getComponent());
                }

                taskIntents.add(resultIntent);
                Intent[] intents = (Intent[]) taskIntents.toArray(new Intent[taskIntents.size()]);
                // intents[0] is the root, or the result intent alone when there are no parents.
                // Adding new-task plus clear-task makes a tap start the stack in a fresh task.
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same
                // class reuses this PendingIntent and overwrites its extras, which matches the
                // single notification id.
                resultPendingIntent = PendingIntent.getActivities(
                        context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE);
            } catch (PackageManager.NameNotFoundException e) {
                resultPendingIntent =
                        PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.setContentIntent(resultPendingIntent);
            // The notification is removed once the user taps it.
            notificationBuilder.setAutoCancel(true);
            notificationManager.notify(NOTIFICATION_CHANNEL_ID, notificationBuilder.build());
        } else {
            HyprSupportLog.addEntry(context, 1L,
                    "createPushNotificationWithNotificationChannel notificationManager null",
                    "HYPR_CM_HyprPushNotification",
                    67585L, null);
        }
    }

    @RequiresApi(api = 26)
    public static NotificationChannel createNotificationChannel(
            Context context,
            String payloadId,
            String notificationTitle,
            String notificationMsg) {
        NotificationChannel lsNotificationChannel;
        String channelMessage = "";

        // Channel name: the given title when it is non-empty. Otherwise payloadId decides: the
        // transaction payload gets the transaction title, the registration payload gets the
        // registration title, and the authentication payload, any other id or an empty id all get
        // the authentication title.
        if (!TextUtils.isEmpty(notificationTitle)) {
            channelMessage = notificationTitle;
        } else {
            if (!TextUtils.isEmpty(payloadId)) {
                stateB = (stateA + 29) % 128;
            }
            // For example, an empty title with payloadId com.mirinix.shove.transaction yields the
            // transaction authentication title.
            if (!TextUtils.isEmpty(payloadId) && payloadId.equals("com.mirinix.shove.authentication")) {
                channelMessage = context.getString(R.string.hypr_oob_authentication_title);
            } else if (!TextUtils.isEmpty(payloadId) && payloadId.equals("com.mirinix.shove.transaction")) {
                channelMessage = context.getString(R.string
                        .hypr_oob_transaction_authentication_title);
                stateA = (stateB + 105) % 128;
            } else if (!TextUtils.isEmpty(payloadId)) {
                int i = stateA + 33;
                stateB = i % 128;
                if (i % 2 != 0) {
                    payloadId.equals("com.mirinix.shove.registration");
                    throw null;
                }
                if (payloadId.equals("com.mirinix.shove.registration")) {
                    int j = stateB + 53;
                    stateA = j % 128;
                    if (j % 2 == 0) {
                        context.getString(R.string.hypr_oob_registration_title);
                        throw null;
                    }
                    channelMessage = context.getString(R.string.hypr_oob_registration_title);
                } else {
                    channelMessage = context.getString(R.string.hypr_oob_authentication_title);
                }
            } else {
                channelMessage = context.getString(R.string.hypr_oob_authentication_title);
            }
        }

        // An empty message is replaced by the registration body for the registration payload, and
        // by the authentication instructions in every other case, including an empty payloadId.
        if (TextUtils.isEmpty(notificationMsg)) {
            stateB = (stateA + 111) % 128;
            if (!TextUtils.isEmpty(payloadId)) {
                int i = stateA + 23;
                stateB = i % 128;
                if (i % 2 != 0) {
                    payloadId.equals("com.mirinix.shove.registration");
                    throw null;
                } else if (payloadId.equals("com.mirinix.shove.registration")) {
                    notificationMsg = context.getString(R.string.hypr_oob_registration_body);
                } else {
                    notificationMsg =
                            context.getString(R.string.hypr_oob_authentication_instructions);
                }
            } else {
                notificationMsg =
                        context.getString(R.string.hypr_oob_authentication_instructions);
            }
        }

        // The channel id is fixed, so every call describes the same channel; only its name and
        // description vary. IMPORTANCE_HIGH lets the notification show as a heads-up.
        lsNotificationChannel =
                new NotificationChannel(
                        "com.mirinix.one.oob_authentication",
                        channelMessage,
                        NotificationManager.IMPORTANCE_HIGH);
        lsNotificationChannel.setDescription(notificationMsg);
        lsNotificationChannel.enableVibration(true);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        lsNotificationChannel.setSound(defaultSoundUri, null);
        return (lsNotificationChannel);
    }

    // Variant without a channel. It applies the same title and message fallbacks, but sets the
    // sound and vibration on the builder itself. The pattern waits 1000 ms, then vibrates for 1000
    // ms.
    private static void showNotification(
            @NonNull final Context context,
            @SuppressWarnings("rawtypes") Class expandNotificationClass,
            @NonNull final String payloadId,
            @NonNull final String pushPayload,
            String notificationTitle,
            String notificationMsg) {
        App.isShowDebug(context, -1L);
        // Same title choice as createNotificationChannel: the transaction and registration
        // payloads get their own titles, and everything else gets the authentication title.
        if (TextUtils.isEmpty(notificationTitle)) {
            if (TextUtils.isEmpty(payloadId) || !payloadId.equals(
                    "com.mirinix.shove.authentication")) {
                if (!TextUtils.isEmpty(payloadId) && payloadId.equals("com.mirinix.shove.transaction")) {
                    stateB = (stateA + 81) % 128;
                    notificationTitle =
                            context.getString(
                                    R.string
                                            .hypr_oob_transaction_authentication_title);
                } else if (!TextUtils.isEmpty(payloadId) && payloadId.equals(
                        "com.mirinix.shove.registration")) {
                    notificationTitle =
                            context.getString(R.string.hypr_oob_registration_title);
                } else {
                    notificationTitle =
                            context.getString(R.string.hypr_oob_authentication_title);
                }
            } else {
                notificationTitle = context.getString(R.string.hypr_oob_authentication_title);
            }
        }

        App.isShowDebug(context, -1L);
        if (TextUtils.isEmpty(notificationMsg)) {
            if (!TextUtils.isEmpty(payloadId) && payloadId.equals(
                    "com.mirinix.shove.registration")) {
                stateB = (stateA + 21) % 128;
                notificationMsg = context.getString(R.string.hypr_oob_registration_body);
            } else {
                notificationMsg =
                        context.getString(R.string.hypr_oob_authentication_instructions);
            }
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.hypr_common_notification_icon)
                        .setColor(getNotificationColor(context))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationMsg);

        mBuilder.setVibrate(new long[]{1000, 1000});
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(defaultSoundUri);

        Intent resultIntent = new Intent(context, expandNotificationClass);
        resultIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD_ID", payloadId);
        resultIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD", pushPayload);
        resultIntent.putExtra("INTENT_KEY_PUSH_EXPIRE_TIME",
                System.currentTimeMillis() + HyprPushNotificationAdapter
                        .getInstance().getTimeoutInMs());

        // TaskStackBuilder adds the manifest parents of expandNotificationClass and then the
        // result intent. This gives the same root-first stack as the manual walk in the channel
        // path.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(expandNotificationClass);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);

        mBuilder.setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(context.getApplicationContext());
        // Posted through the application context with a null tag and the shared id, so it replaces
        // a notification from the channel path as well.
        notificationManagerCompat.notify(null,
                NOTIFICATION_CHANNEL_ID, mBuilder.build());
        stateA = (stateB + 101) % 128;
    }

    // Reads the night bits of the current configuration's uiMode. Dark mode gets white; any other
    // mode gets the notification icon colour resource.
    private static int getNotificationColor(@NonNull final Context context) {
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES) {
            stateB = (stateA + 109) % 128;
            return context.getColor(R.color.hyprColorWhite);
        } else {
            int notificationColor = context.getColor(R.color.hyprColorNotificationIcon);
            int i = stateB + 27;
            stateA = i % 128;
            if (i % 2 == 0) {
                int trap = 79 / 0;
            }
            return notificationColor;
        }
    }
}
