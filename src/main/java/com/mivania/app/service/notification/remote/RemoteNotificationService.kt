package com.mivania.app.service.notification.remote

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import analytics.Analytics
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.di.client.NotificationHelper
import notification.ReadyNotificationRequest

/**
 * Firebase Service Class
 */
class RemoteNotificationService : FirebaseMessagingService(){

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var localNotificationService: NotificationHelper

    override fun onCreate() {

        // Fields are injected before super.onCreate, so both are set before any message is
        // delivered.
        AndroidInjection.inject(this)

        super.onCreate()
    }

    override fun onMessageReceived(remoteMesage: RemoteMessage) {
            routeNotification(remoteMesage)
    }

    fun routeNotification(remoteMessage: RemoteMessage) {
        // Missing data keys and an absent notification payload become empty strings; only
        // thumbnailUrl stays null.
        val request = ReadyNotificationRequest(
            notificationId = remoteMessage.data["notificationId"] ?: "",
            title = remoteMessage.notification?.title ?: "",
            body = remoteMessage.notification?.body ?: "",
            thumbnailUrl = remoteMessage.data["thumbnailUrl"],
            callTicketId = remoteMessage.data["callTicketId"] ?: "",
            dependentPartnerId = remoteMessage.data["dependentPartnerId"] ?: ""
        )

        // Route based on notification type
        when {
            // Branches are checked in order and only the first match shows, so an id containing
            // both 001 and 004 gets the image notification.
            request.notificationId.contains("001") -> {
                localNotificationService.showNotificationWithImage(request)
            }

            request.notificationId.contains("002") ||
                    request.notificationId.contains("003") -> {
                localNotificationService.showNotificationWithoutImage(request)
            }

            request.notificationId.contains("004") -> {
                localNotificationService.showAppointmentNotification(request)
            }

            // Case-insensitive, so "Payment" also matches. An id matching no branch, including an
            // empty one, shows nothing.
            request.notificationId.contains("payment", ignoreCase = true) -> {
                localNotificationService.showPaymentNotification(request)
            }
        }
    }
}
