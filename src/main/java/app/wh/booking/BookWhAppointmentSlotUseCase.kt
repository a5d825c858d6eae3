/*
 * Books a slot for the current person. It loads the person and the remote config, puts the
 * config's clinicTypeId into a copy of the request and asks the slot repository to book it. A
 * booked slot becomes BookingResult.Success with its id and times, the request type and the
 * person's full name. A WHBookSlotException becomes BookingResult.Error with the config's web form
 * URL and error code, but only when that URL is non-empty; any other BaseException is rethrown.
 */
package app.wh.booking

import ie.mivania.commonDomain.exceptions.BaseException
import ie.mivania.zennovia.domain.exceptions.WHBookSlotException
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams
import app.dratevo.BookSlotRequest
import app.dratevo.BookingResult
import app.dratevo.WHRemoteConfig as RemoteConfig
import app.common3.DispatcherProvider
import app.repository.SlotRepository

class BookWhAppointmentSlotUseCase(
    private val whSlotRepository: SlotRepository,
    private val getPersonInteractor: GetPersonInteractor,
    private val whGetRemoteConfigServiceInteractor: GetWhRemoteConfigFirstFlagUseCase,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<BookSlotRequest, BookingResult>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(bookSlotRequest: BookSlotRequest): BookingResult {
        // Both lookups run before the try, so a failure in either one is never turned into
        // BookingResult.Error.
        val person = getPersonInteractor.executeWithoutParams(false) as PersonResponseModel
        val remoteConfig = whGetRemoteConfigServiceInteractor.executeWithoutParams(false) as RemoteConfig
            try {
                // The clinic type from remote config replaces any clinicTypeId the caller put in
                // the request.
                val bookSlotResponse = whSlotRepository.bookSlot(person.personId,
                        bookSlotRequest.copy(clinicTypeId = remoteConfig.clinicTypeId))
                return BookingResult.Success(bookSlotResponse.bookingId,
                        bookSlotResponse.startDateTime, bookSlotResponse.endDateTime,
                        bookSlotRequest.type, person.firstName + " " + person.lastName)
            } catch (e: BaseException) {
                if(e is WHBookSlotException && remoteConfig.webFormUrl.isNotEmpty()) {
                    return BookingResult.Error(remoteConfig.webFormUrl, e.errorCode)
                }
                throw e
            }
        }
}
