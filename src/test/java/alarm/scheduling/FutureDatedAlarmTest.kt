/*
 * Builds the alarm service through its Dagger factories over real shared preferences and checks,
 * on Robolectric's shadow AlarmManager, that two schedule calls leave one alarm and set the
 * preference flag.
 */
package alarm.scheduling

import android.app.AlarmManager
import android.content.Context
import app.di.singleton.PreferredDistanceUnitMapper
import app.injection.CoreModule
import app.injection.StoreProviderFactory
import app.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FutureDatedAlarmTest {

    @Test
    fun theActivationReminderIsScheduledOnlyOnce() {
        val context: Context = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Each preference file gets its own name, so the flag the service writes can be read back
        // through this same AppPreferences instance.
        val appPreferences = AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
            prefs("syvinor"), prefs("medid"), prefs("crypto"), prefs("renbetor"))
        val service = StoreProviderFactory.create(CoreModule(),
            NotificationFactory.create({ context }, { appPreferences })).get()
        assertFalse(service.isFutureDatedNotificationScheduler)

        service.scheduleAlarm(1_900_000_000_000L)
        // The test expects this second, later call to be dropped, so only the first time is kept.
        service.scheduleAlarm(1_950_000_000_000L)

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.single().type)
        // The one remaining alarm wakes the device at the first requested time, not the second.
        assertEquals(1_900_000_000_000L, alarms.single().triggerAtMs)
        assertTrue(appPreferences.isFutureDatedNotificationScheduler)
    }
}
