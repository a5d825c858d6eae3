/*
 * Builds and posts the app's system notifications on one high-importance channel, which is created
 * when the helper is constructed. Each show method picks a small icon, an optional large bitmap,
 * an optional tap intent and a fixed notification id, then hands them to postNotification.
 * postNotification builds a NotificationCompat notification and posts it. Tap intents open the
 * authenticated or unauthenticated navigation activity depending on sign-in state, and they carry
 * the request's fields as extras keyed by string resources. Posting under an id that is already
 * shown replaces that notification.
 */
package app.di.client

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.resources2.DrawableRes2
import app.resources2.StringRes2
import app.resources3.ColorRes
import app.scheduling.factory.IntentFactory
import app.theme.ImageRequestOptions
import app.ui.util.isUserAuthenticated
import com.bumptech.glide.Glide
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import notification.ReadyNotificationRequest
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class NotificationHelper(
  private val context: Context,
  private val intentFactory: IntentFactory
) {

  /**
   * Must stay declared above the init block, because property initializers and init run in order
   * and createNotificationChannel uses this manager.
   */
  private val notificationManager: NotificationManager =
    context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

  init {
    createNotificationChannel()
  }

  /**
   * Blocks the calling thread on submit().get() until Glide loads or fails; a null, empty or blank
   * url returns null without a request.
   */
  fun loadBitmap(
    url: String?,
    context: Context
  ): Bitmap? {
    if (url.isNullOrBlank()) {
      return null
    }
    // A failed or interrupted download shows the notification without this image
    return try {
      Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(ImageRequestOptions.requestOptions())
        .submit()
        .get()
    } catch (e: InterruptedException) {
      null
    } catch (e: ExecutionException) {
      null
    } catch (e: CancellationException) {
      null
    }
  }

  /**
   * Sign-in state is checked on each call, so a notification built after sign-out opens the
   * unauthenticated flow.
   */
  fun createLaunchIntent(): Intent {
    return if (context.isUserAuthenticated()) {
      AuthenticatedNavigationContainerActivity.launcher.createIntent(intentFactory, context)
    } else {
      UnAuthenticatedNavigationActivity.router.createIntent(context)
    }
  }

  fun getResourceString(@StringRes resId: Int): String {
    return context.getString(resId)
  }

  /**
   * The channel id comes from the same string resource that postNotification builds with, so both
   * must keep using it for notifications to reach this channel. The visible name is the fixed
   * literal.
   */
  fun createNotificationChannel() {
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel: NotificationChannel = NotificationChannel(
      getResourceString(
        StringRes2.default_notifications_channel
      ),
      "Digital Health Services", importance
    )
    channel.setDescription(
      getResourceString(
        StringRes2.default_notifications_channel_description
      )
    )
    notificationManager.createNotificationChannel(channel)
  }

  /**
   * Extra keys are resolved from string resources, so whatever reads them must use the same
   * resource strings; each value is copied unchanged from the request.
   */
  fun createIntentWithExtras(notificationRequest: ReadyNotificationRequest): Intent {
    return createLaunchIntent()
      .putExtra(
        context.getString(StringRes2.onlinedoctor_notification_title_header),
        notificationRequest.notificationTitle
      )
      .putExtra(
        context.getString(StringRes2.doctor_notes_notification_call_ticket_id),
        notificationRequest.callTicketId
      )
      .putExtra(
        context.getString(StringRes2.doctor_notes_notification_dependant_id),
        notificationRequest.dependentPartnerId
      )
      .putExtra(
        context.getString(StringRes2.onlinedoctor_notification_type),
        notificationRequest.id
      )
  }

  /**
   * If the thumbnail url is blank or the download fails, the bundled round character drawable is
   * used as the large icon instead.
   */
  fun showNotificationWithImage(notificationRequest: ReadyNotificationRequest) {
    val profileBitmap = loadBitmap(notificationRequest.thumbnailUrl, context)
    val clinicianImage = profileBitmap ?: BitmapFactory.decodeResource(
      context.resources,
      DrawableRes2.videodoc_character_round_enabled
    )
    postNotification(
      request = notificationRequest,
      smallIcon = DrawableRes2.ic_notification,
      largeIcon = clinicianImage,
      intent = createIntentWithExtras(notificationRequest),
      notificationId = READY_NOTIFICATION_ID
    )
  }

  /**
   * Uses its own id, so it can be shown alongside a ready notification instead of replacing it.
   */
  fun showNotificationWithoutImage(notificationRequest: ReadyNotificationRequest) {
    postNotification(
      request = notificationRequest,
      smallIcon = DrawableRes2.ic_notification,
      largeIcon = null,
      intent = createIntentWithExtras(notificationRequest),
      notificationId = NOT_READY_NOTIFICATION_ID
    )
  }

  /**
   * PRIORITY_MAX and DEFAULT_SOUND act on devices without channels; on devices with channels, the
   * channel's IMPORTANCE_HIGH governs.
   */
  fun postNotification(
    request: ReadyNotificationRequest,
    @DrawableRes smallIcon: Int,
    largeIcon: Bitmap?,
    intent: Intent?,
    notificationId: Int
  ) {
    val notificationBuilder = NotificationCompat.Builder(
      context,
      getResourceString(StringRes2.default_notifications_channel)
    )
      .setSmallIcon(smallIcon)
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setDefaults(Notification.DEFAULT_SOUND)
      .setContentTitle(request.notificationTitle)
      .setContentText(request.message)
      .setColor(context.getColor(ColorRes.color_accent))
    largeIcon?.let { notificationBuilder.setLargeIcon(it) }
    intent?.let {
      // Request code 0 is shared by every call. When the target activity matches,
      // FLAG_UPDATE_CURRENT overwrites the extras of a pending intent still held by an older
      // notification, and FLAG_IMMUTABLE keeps receivers from altering it.
      notificationBuilder.setContentIntent(
        PendingIntent.getActivity(
          context,
          0,
          it,
          PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
      )
    }
    notificationManager.notify(notificationId, notificationBuilder.build())
  }

  /**
   * Passes no intent, so tapping the payment notification opens nothing.
   */
  fun showPaymentNotification(request: ReadyNotificationRequest) {
    postNotification(
      request = request,
      smallIcon = DrawableRes2.ic_payment_notification,
      largeIcon = null,
      intent = null,
      notificationId = PAYMENT_NOTIFICATION_ID
    )
  }

  fun showAppointmentNotification(notificationRequest: ReadyNotificationRequest) {
    postNotification(
      request = notificationRequest,
      smallIcon = DrawableRes2.ic_notification,
      largeIcon = null,
      intent = createIntentWithExtras(notificationRequest),
      notificationId = READY_NOTIFICATION_ID
    )
  }

  /**
   * Distinct ids let payment and not-ready notifications sit beside a ready one, while
   * showNotificationWithImage and showAppointmentNotification share 707 and replace each other.
   */
  companion object {
    private const val READY_NOTIFICATION_ID = 707
    private const val NOT_READY_NOTIFICATION_ID = 705
    private const val PAYMENT_NOTIFICATION_ID = 709
  }
}
