package app.notifications

/**
 * The future-dated policy's activation reminder: whether it is scheduled, and scheduling it for an
 * epoch-millisecond time (AlarmScheduler, over the app's preferences).
 */
interface NotificationManager2 {
    val isFutureDatedNotificationScheduler: Boolean

    fun scheduleAlarm(triggerAtMillis: Long)
}
