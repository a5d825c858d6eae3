/*
 * Loads the current person and asks the appointment repository to cancel the booking named by the
 * request's serviceId for that person's id. It returns Unit, so a failure reaches the caller only
 * as an exception from the person lookup or the repository.
 */
package app.wh.booking

import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams
import app.dratevo.CancelBookingRequest
import app.common3.DispatcherProvider
import app.repository.AppointmentRepository

class ConfirmWhAppointmentUseCase(
    private val whRepository: AppointmentRepository,
    private val getPersonInteractor: GetPersonInteractor,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<CancelBookingRequest, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(param: CancelBookingRequest) {
        var person = getPersonInteractor.executeWithoutParams(false) as PersonResponseModel
        whRepository.cancelBooking(param.serviceId, person.personId)
    }
}
