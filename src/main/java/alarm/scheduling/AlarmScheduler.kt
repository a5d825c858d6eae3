package alarm.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.binding.PrefsHolder
import com.mivania.usermgmt.service.notification.futuredated.AlarmReceiver
import alarm.scheduling.PendingIntentFlags.pendingIntentFlags

/**
 * Schedules a local alarm notification using [AlarmManager] and [AlarmReceiver].
 */
class AlarmScheduler(
        private val context: Context
) : PrefsHolder() {

    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Once the flag is set, later calls return early, even with a different trigger time.
     */
    override fun scheduleAlarm(triggerAtMillis: Long) {
        if (isFlag()) return  // Skip if already scheduled

        val intent = Intent(context, AlarmReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE, //unique request code for alarm scheduling operation
            intent,
            pendingIntentFlags
        )

        // RTC_WAKEUP reads triggerAtMillis as wall-clock epoch millis. On API 19 and above, set()
        // may deliver late.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP, // wakes up the device to fire the alarm
            triggerAtMillis,
            pendingIntent
        )

        // The flag is set only after the alarm is registered.
        setFlag(true)
    }

    companion object {
        private const val REQUEST_CODE = 4312 //unique request code for alarm scheduling operation
    }
}
