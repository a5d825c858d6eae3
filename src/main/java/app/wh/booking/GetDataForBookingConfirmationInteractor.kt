package app.wh.booking

import app.common3.DispatcherProvider
import app.dratevo.DataForBookingConfirmation
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams

/**
 * The booking just made, as the confirmation screen shows it: the member's name and the start and
 * end of the appointment with this booking id, read back from the member's appointments.
 */
class GetDataForBookingConfirmationInteractor(
    private val whGetAppointmentsInteractor: GetAppointmentsForPersonUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Int, DataForBookingConfirmation>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(bookingId: Int): DataForBookingConfirmation {
        val appointments = whGetAppointmentsInteractor.executeWithoutParams(false)
        val appointment = appointments.appointments.first { it.bookingId == bookingId }
        return DataForBookingConfirmation(appointments.personName, appointment.startDateTime,
            appointment.endDateTime, appointment.bookingId)
    }
}
