/*
 * Holds one online appointment's patient, clinician, time and video-session details, with helpers
 * that derive guardian, availability and time-limit flags from its fields.
 */
package app.booking3

import org.joda.time.DateTime

data class OnlineAppointment(
  val ticketId: Int,
  val patientId: String,
  val parentOrLegalGuardian: Boolean?,
  val appointmentTime: DateTime,
  val patient: String,
  val clinician: String,
  val shouldShowBottomSheet: Boolean = true,
  val videoSessionId: String?,
  val videoSessionPatientToken: String?,
  val paidConsultation: Boolean,
  val enableUpcomingAppointment: Boolean,
  val isAppointmentUnderTimeLimit: Boolean,
) {
  fun isParentOrGuardianMissing() = parentOrLegalGuardian == null

  fun isUpcomingAppointmentAvailable() = enableUpcomingAppointment && isAppointmentUnderTimeLimit

  /**
   * Returns null only when parentOrLegalGuardian is null; either true or false exposes the patient
   * id.
   */
  fun getVisiblePatientId() = if (isParentOrGuardianMissing()) null else patientId

  fun getFormattedAppointmentTime() =
    appointmentTime.toString("EEE dd MMM yyyy 'at' HH:mm")

  fun isAppointmentOverTimeLimit() = !isAppointmentUnderTimeLimit
}
