/*
 * Display state pairing an appointment with its patient name.
 */
package dashboard

import app.dratevo.AppointmentModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal data class AppointmentViewState(
    val model: AppointmentModel,
    val patientName: String,
) {

    fun formatAppointmentTime(): String {
        // Shifts the start into the device's default zone first, so the shown hour is local.
        return DateTime(model.startDateTime)
            .withZone(DateTimeZone.getDefault())
            .toString("EEE dd MMM yyyy 'at' HH:mm")
    }
}
