/*
 * Posts a high-priority notification whenever its broadcast arrives. The notification is built
 * from fixed string resources, and tapping it opens the unauthenticated navigation activity.
 * Without a context it does nothing. Because the notification id is fixed, each new broadcast
 * replaces the earlier notification instead of adding another.
 */
package com.mivania.usermgmt.service.notification.futuredated

import alarm.scheduling.PendingIntentFlags
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources2.DrawableRes2 as DrawableRes
import app.resources3.ColorRes
import app.ui.util.bold
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import stringres.StringIds

class AlarmReceiver : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val title = context.getString(StringIds.fdp_title_top_bar_notification)
            val subTitle = context.getString(StringIds.fdp_subtitle_top_bar_notification)
            val message = context.getString(StringIds.fdp_message_top_bar_notification)

            val notifyIntent = Intent(context, UnAuthenticatedNavigationActivity::class.java)
            // NEW_TASK is needed to start an activity from a receiver's context. Together with it,
            // CLEAR_TASK clears the existing task, so the tap leaves the unauthenticated activity
            // as the only one.
            notifyIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // The large icon is decoded from the same drawable as the small icon. When collapsed,
            // the notification shows the title and subtitle; when expanded, the inbox style shows
            // the subtitle in bold and then the message.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableRes.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        DrawableRes.ic_notification
                    )
                )
                .setContentTitle(title)
                .setContentText(subTitle)
                .setColor(context.getColor(ColorRes.color_accent))
                .setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                )
                .setPriority(
                    NotificationCompat.PRIORITY_HIGH
                )
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .addLine(subTitle.bold())
                        .addLine(message)
                )
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        NOTIFICATION_INTENT_ID,
                        notifyIntent,
                        PendingIntentFlags.pendingIntentFlags
                    )
                )
                .build()

            // Each post uses the fixed NOTIFICATION_ID, so it replaces any notification this
            // receiver posted before.
            with(NotificationManagerCompat.from(it)) {
                notify(NOTIFICATION_ID, notification)
            }
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4563
        /**
         * The channel id is the notification id as text, "4563". On API 26 and later, a channel
         * with this id must exist for the notification to appear.
         */
        private const val CHANNEL_ID = "$NOTIFICATION_ID"
        /**
         * Request code for the pending intent, kept separate from the notification id.
         */
        private const val NOTIFICATION_INTENT_ID = 4564
    }
}
