/*
 * Tests FutureDatedPolicyViewModel's reminder for a policy that starts in the future, using a
 * NotificationManager2 fake whose scheduled flag is true once any alarm is recorded. The view
 * model formats the activation date from the intent model. It schedules an alarm at the activation
 * time only after notifications are enabled, and only once.
 */
package app.futuredated.di

import app.notifications.NotificationManager2
import com.mivania.app.model.FutureDatedPolicyIntentModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FutureDatedPolicyViewModelTest {

    @Test
    fun theReminderIsScheduledOnceForTheActivationTimeAndOnlyWhenPermitted() {
        // The reminder alarms as the device would keep them (AlarmScheduler's flag and alarm).
        val alarms = mutableListOf<Long>()
        val reminders = object : NotificationManager2 {
            override val isFutureDatedNotificationScheduler get() = alarms.isNotEmpty()
            override fun scheduleAlarm(triggerAtMillis: Long) { alarms += triggerAtMillis }
        }
        val viewModel = FutureDatedPolicyViewModel(reminders, RuntimeEnvironment.getApplication().resources)
        // 09:00 Dublin time on 1 March 2027. The intent model's second value is 16 days of
        // milliseconds earlier.
        val activation = DateTime(2027, 3, 1, 9, 0, DateTimeZone.forID("Europe/Dublin")).millis

        viewModel.updateFromModel(FutureDatedPolicyIntentModel(activation, activation - 16L * 24 * 3600 * 1000), userPermitted = false)
        assertEquals("Mar 01 2027", viewModel.currentState().activationDisplayDate)
        viewModel.scheduleNotificationWhenReady(showSnackBar = true)
        // With userPermitted false, the request schedules nothing.
        assertTrue(alarms.isEmpty())

        viewModel.setNotificationsEnabled(true)
        viewModel.scheduleNotificationWhenReady(showSnackBar = true)
        // A second request adds no alarm: once one exists, the fake reports the reminder as
        // scheduled, and exactly one alarm at activation remains.
        viewModel.scheduleNotificationWhenReady()
        assertEquals(listOf(activation), alarms)
        assertTrue(viewModel.currentState().isNotificationScheduled)
        // The snack bar flag from the request that asked for it stays set after the later request
        // without it.
        assertTrue(viewModel.currentState().showNotificationScheduledSnackBar)
    }
}
