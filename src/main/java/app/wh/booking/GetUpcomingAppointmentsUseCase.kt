/*
 * Takes the person's appointments from GetAppointmentsForPersonUseCase and keeps those whose
 * startDateTime, parsed as a UTC timestamp, is earlier than the current time. It returns them,
 * together with the person's name, as history data. Each parse builds a new SimpleDateFormat from
 * newDateFormat. A start string that does not match that pattern makes parse throw, which aborts
 * the whole call rather than skipping that one appointment.
 */
package app.wh.booking

import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams
import app.dratevo.DataForWHDashboardAppts
import app.dratevo.DataForWHHistoryAppts
import app.common3.DispatcherProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class GetUpcomingAppointmentsUseCase(
    private val whGetAppointmentsInteractor: GetAppointmentsForPersonUseCase,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<UseCaseParams, DataForWHHistoryAppts>(dispatcherProvider.dispatcher()) {

    companion object {
        const val newDateFormat =   "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override suspend fun execute(params: UseCaseParams): DataForWHHistoryAppts {
        val appointments = whGetAppointmentsInteractor.executeWithoutParams(false) as DataForWHDashboardAppts
        // Keeps only the appointments whose start time lies before the current time
        val sortedAppts = appointments.appointments.filter {
            // The current time is read again for every appointment, so the cut-off can advance
            // slightly while a long list is filtered.
            parseAppointmentDate(it.startDateTime).before(Calendar.getInstance().time) }
        return DataForWHHistoryAppts(sortedAppts, appointments.personName)
    }

    fun parseAppointmentDate(dateString: String): Date {
        val dateFormatter = SimpleDateFormat(newDateFormat)
        // Dates are therefore read in UTC, which the literal 'Z' denotes.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormatter.parse(dateString)
    }
}
