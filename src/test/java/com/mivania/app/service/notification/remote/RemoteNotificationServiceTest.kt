package com.mivania.app.service.notification.remote

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.StringRes2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * Push: the signed-in host registers the device's token with the backend; a message handed to the
 * service shows its notification, which opens the screen its type maps to (here the app dashboard); a clinician-ready
 * message without a picture of its own shows the bundled one (decoded as a phone decodes it: native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteNotificationServiceTest {

    @Test
    fun theTokenIsRegisteredAndAMessageShowsANotificationThatOpensItsScreen() {
        BackendStandIn.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as AndroidApp
            startSignedInHost(app, backend)
            val token = FirebaseMessaging.getInstance().token.result
            idleUntil { backend.deviceToken("1001") != null }
            assertEquals(token, backend.deviceToken("1001"))

            val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("notificationId", app.getString(StringRes2.onlinedoctor_notification_app_dashboard))
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Your consultation")
                putString("gcm.n.body", "Your notes are ready")
            }))
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = shadowOf(manager).allNotifications.single()
            assertEquals("Your consultation", shadowOf(notification).contentTitle)
            assertEquals("Your notes are ready", shadowOf(notification).contentText)

            val opened = Robolectric.buildActivity(AuthenticatedNavigationContainerActivity::class.java,
                shadowOf(notification.contentIntent).savedIntent).setup().get()
            val host = opened.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
            // The dashboard the notification opens stands on the start destination's dashboard.
            idleUntil { host.navController.previousBackStackEntry != null }
            assertEquals(ResourceIds.app_dashboard, host.navController.currentDestination?.id)
            assertEquals(ResourceIds.app_dashboard, host.navController.previousBackStackEntry?.destination?.id)

            // A clinician-ready push (OD001) with no thumbnail shows the bundled picture as its large icon.
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("notificationId", app.getString(StringRes2.onlinedoctor_notification_clinician_ready))
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Your clinician is ready")
            }))
            val ready = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "Your clinician is ready" }
            assertNotNull((ready.getLargeIcon()?.loadDrawable(app) as? BitmapDrawable)?.bitmap)
        }
    }
}
