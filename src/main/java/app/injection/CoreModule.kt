/*
 * Supplies core bindings: a constant false flag, an AlarmScheduler exposed under the
 * NotificationManager2 type, and the Resources of a given Context.
 */
package app.injection

import android.content.Context
import android.content.res.Resources
import alarm.scheduling.AlarmScheduler
import app.notifications.NotificationManager2

internal class CoreModule {

    fun provideFeatureFlag(): Boolean {
        return false
    }

    /**
     * Only the static type changes; the scheduler passed in is the object returned.
     */
    fun provideFutureDatedNotificationService(
        futureDatedNotificationService: AlarmScheduler,
    ): NotificationManager2 = futureDatedNotificationService

    fun provideResources(
        context: Context
    ): Resources = context.resources
}
