/*
 * Loads the current person, fetches that person's appointments from the repository by personId,
 * and packages them with a full name made of first name, a space and last name. The params
 * argument is never read, so callers such as GetUpcomingAppointmentsUseCase invoke this without
 * parameters.
 */
package app.wh.booking

import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams
import app.dratevo.DataForWHDashboardAppts
import app.common3.DispatcherProvider
import app.repository.AppointmentRepository

class GetAppointmentsForPersonUseCase(
    private val whRepository: AppointmentRepository,
    private val getPersonInteractor: GetPersonInteractor,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<UseCaseParams, DataForWHDashboardAppts>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): DataForWHDashboardAppts {
        val person = getPersonInteractor.executeWithoutParams(false) as PersonResponseModel
        val appointments = whRepository.getAppointments(person.personId)
        return DataForWHDashboardAppts(appointments,
                person.firstName + " " + person.lastName)
    }
}
