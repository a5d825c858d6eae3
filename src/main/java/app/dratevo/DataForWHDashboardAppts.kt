/*
 * Pairs a list of appointment records with the person's name for a dashboard view.
 */
package app.dratevo

data class DataForWHDashboardAppts(
    val appointments: List<AppointmentModel>,
    val personName: String
)
