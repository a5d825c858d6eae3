/*
 * Same shape as DataForWHDashboardAppts: a list of appointment records plus a person's name.
 */
package app.dratevo

data class DataForWHHistoryAppts(
    val appointments: List<AppointmentModel>,
    val personName: String
)
