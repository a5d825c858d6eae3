package app.repository

import app.dratevo.AppointmentModel

/**
 * A person's women's health appointments, and cancelling one.
 */
interface AppointmentRepository {
    suspend fun getAppointments(id: String): List<AppointmentModel>

    suspend fun cancelBooking(id: Int, cancelId: String)
}
