/*
 * Four possible outcomes of loading appointments: loading, empty, a loaded list with an Int
 * reminder value, or an error code.
 */
package app.booking3

sealed interface AppointmentsState {
  data object Loading : AppointmentsState
  data object Empty : AppointmentsState
  data class Loaded(val reminderText: Int, val appointments: List<OnlineAppointment>) :
    AppointmentsState

  data class Error(val errorCode: String) : AppointmentsState
}
