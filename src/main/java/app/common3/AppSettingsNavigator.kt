/*
 * Opens this app's notification settings or app details screen in system settings from any
 * Context. Each opener builds an action Intent keyed by the package name and adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-activity
 * Context. The notification opener first removes one fixed notification channel.
 */
package app.common3

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri

class AppSettingsNavigator(private val context: Context) {

    /**
     * Deletes each id in idMask only if a channel with that id exists, and runCatching swallows
     * any failure, so navigation still proceeds.
     */
    private fun deleteCoachNotificationChannels(context: Context) {
        val idMask: List<String> = listOf("New Coach Message")
        runCatching {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val allExistingChannels = notificationManager.notificationChannels
                .map {
                    it.id
                }
            idMask.forEach {
                if (allExistingChannels.contains(it)) {
                    notificationManager.deleteNotificationChannel(it)
                }
            }
        }
    }

    fun openNotificationSettings() = with(context) {
        deleteCoachNotificationChannels(this)
        startActivity(
            Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                // A fresh Intent has flags 0, so this sum equals exactly FLAG_ACTIVITY_NEW_TASK.
                flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    fun openAppDetailsSettings() = with(context) {
        startActivity(
            Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory("android.intent.category.DEFAULT")
                // The package: URI scheme selects which app's details page opens.
                data = Uri.parse("package:$packageName")
            }
        )
    }
}
