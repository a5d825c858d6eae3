/*
 * Receives Firebase Cloud Messaging push messages, builds a ReadyNotificationRequest from each one
 * and passes it to the injected NotificationHelper, which shows it on the device. Dependencies are
 * injected in onCreate, before any message is handled. The notificationId data value decides which
 * kind of notification is shown. A message whose id matches no rule shows nothing.
 */
package com.mivania.app.service.notification.remote

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.analytics.Analytics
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

        // Injection runs first so that the lateinit fields are set before routeNotification reads
        // them; an unset field would throw.
        AndroidInjection.inject(this)

        super.onCreate()
    }

    override fun onMessageReceived(remoteMesage: RemoteMessage) {
            routeNotification(remoteMesage)
    }

    fun routeNotification(remoteMessage: RemoteMessage) {
        // Missing data keys and a missing notification block become empty strings, except
        // thumbnailUrl, which stays null.
        val request = ReadyNotificationRequest(
            id = remoteMessage.data["notificationId"] ?: "",
            notificationTitle = remoteMessage.notification?.title ?: "",
            message = remoteMessage.notification?.body ?: "",
            thumbnailUrl = remoteMessage.data["thumbnailUrl"],
            callTicketId = remoteMessage.data["callTicketId"] ?: "",
            dependentPartnerId = remoteMessage.data["dependentPartnerId"] ?: ""
        )

        // Route based on notification type
        when {
            // Branches are tested in order and the first substring match wins, so an id such as
            // "001-003" goes to the image path.
            request.id.orEmpty().contains("001") -> {
                localNotificationService.showNotificationWithImage(request)
            }

            request.id.orEmpty().contains("002") ||
                    request.id.orEmpty().contains("003") -> {
                localNotificationService.showNotificationWithoutImage(request)
            }

            request.id.orEmpty().contains("004") -> {
                localNotificationService.showAppointmentNotification(request)
            }

            // Matched without regard to case, so both "PaymentDue" and "payment" end up here; ids
            // that match no branch are dropped silently.
            request.id.orEmpty().contains("payment", ignoreCase = true) -> {
                localNotificationService.showPaymentNotification(request)
            }
        }
    }
}
