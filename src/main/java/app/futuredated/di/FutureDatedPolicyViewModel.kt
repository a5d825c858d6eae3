/*
 * Holds the future-dated policy screen state. updateFromModel turns the model's server and
 * activation millis into Europe/Dublin times, a formatted activation date and a days-left text.
 * scheduleNotificationWhenReady then uses the stored activation time to set an alarm through the
 * notification manager. updateFromModel must run first, because scheduling needs
 * activationDateTime to be non-null.
 */
package app.futuredated.di

import android.content.res.Resources
import app.common3.BaseViewModel
import app.util.describePeriod
import com.mivania.app.model.FutureDatedPolicyIntentModel
import app.notifications.NotificationManager2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import stringres.StringIds

/**
 *
 * This viewmodel manages the state for the Future-Dated Policy feature.
 */

class FutureDatedPolicyViewModel(
    private val futureDatedNotificationManager: NotificationManager2,
    private val resources: Resources
) : BaseViewModel<FutureDatedPolicyViewState>() {

    companion object {}

    override fun createInitialState(): FutureDatedPolicyViewState {
        return FutureDatedPolicyViewState()
    }

    /**
     * Clears only the snackbar flag and leaves the rest of the state unchanged.
     */
    fun resetState() {
        updateState { it.copy(showNotificationScheduledSnackBar = false) }
    }

    /**
     * Starts from the current instant in the Dublin zone and replaces only the instant, so the
     * result keeps that zone for formatting and period calculation.
     */
    private fun toDublinDateTime(timeMillis: Long): DateTime {
        return DateTime(DateTimeZone.forID("Europe/Dublin")).withMillis(timeMillis)
    }

    /**
     * Reads the manager's flag; a true value stops scheduleNotificationWhenReady from setting a
     * second alarm.
     */
    private fun isNotificationEnabled(): Boolean {
        return futureDatedNotificationManager.isFutureDatedNotificationScheduler
    }

    fun updateFromModel(model: FutureDatedPolicyIntentModel, userPermitted: Boolean) {
        val serverTime = toDublinDateTime(model.serverTimeMillis)
        val activationTime = toDublinDateTime(model.activationTimeMillis)

        // Formats with the pattern "MMM dd yyyy" (abbreviated month, two-digit day, four-digit
        // year) in the activation time's zone.
        val activationDisplayDate = ISODateTimeFormat.dateTimeParser()
            .withZone(activationTime.zone)
            .parseDateTime(activationTime.toString())
            .toString("MMM dd yyyy")
        val timeUntil = resources.getString(
            StringIds.future_dated_days_left_placeholder,
            serverTime.describePeriod(activationTime)

        )


        updateState {
            it.copy(
                serverDateTime = serverTime,
                activationDateTime = activationTime,
                activationDisplayDate = activationDisplayDate,
                timeUntilActivation = timeUntil,
                areNotificationsEnabled = userPermitted,
                isNotificationScheduled = isNotificationEnabled()
            )
        }

    }


    /**
     * Schedules a notification to remind the user about policy activation.
     */
    fun scheduleNotification(triggerTime: DateTime) {
        futureDatedNotificationManager.scheduleAlarm(
            triggerTime.millis
        )
    }

    /**
     * Acts only when the user permitted notifications, an activation time is known and the manager
     * reports none scheduled; otherwise the state is left untouched.
     */
    fun scheduleNotificationWhenReady(showSnackBar: Boolean = false) {
        withState { state ->
            if (state.areNotificationsEnabled &&
                state.activationDateTime != null &&
                !isNotificationEnabled()
            ) {
                scheduleNotification(state.activationDateTime)
                updateState {
                    it.copy(isNotificationScheduled = true, showNotificationScheduledSnackBar = showSnackBar)
                }
            }
        }
    }


    fun setNotificationsEnabled(enabled: Boolean) {
        updateState { it.copy(areNotificationsEnabled = enabled) }
    }
}
