/*
 * Fetches the available slots for a service. It reads the remote config and the person id, then
 * gets the window end from GetAppointmentBookingEndSlotDateUseCase by adding the config's
 * appointmentBookingDisplay hours to currentDateTime. It then queries the slot repository over
 * that window for the config's clinic type. The slots come back bundled with the config's time
 * grouping, display window and booking buffer, so callers can lay them out without reading the
 * config again.
 */
package app.wh.booking

import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams
import app.dratevo.AppointmentBookingSlots
import app.dratevo.AvailableSlotRequest
import app.dratevo.WHRemoteConfig as RemoteConfig
import app.common3.DispatcherProvider
import app.repository.SlotRepository

class GetAppointmentBookingEndSlotUseCase(
        private val whSlotRepository: SlotRepository,
        private val whGetAppointmentBookingEndSlotDateInteractor: GetAppointmentBookingEndSlotDateUseCase,
        private val whGetRemoteConfigServiceInteractor: GetWhRemoteConfigFirstFlagUseCase,
        private val getPersonIdInteractor: GetPartnerId,
        dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<GetAppointmentBookingEndSlotUseCase.Params, AppointmentBookingSlots>(dispatcherProvider.dispatcher()) {

    /**
     * currentDateTime is the window start, a millisecond timestamp, because the end date is
     * computed in milliseconds from it.
     */
    data class Params(val serviceId: Int, val currentDateTime: Long)

    override suspend fun execute(param: Params): AppointmentBookingSlots {
        val remoteConfig = whGetRemoteConfigServiceInteractor.executeWithoutParams(false) as RemoteConfig
        /**
         * The GetPartnerId result is cast to String and used as the person id in the slot query.
         */
        val personId = getPersonIdInteractor.executeWithoutParams(false) as String
        /**
         * With currentDateTime 0 and a display of 24 hours, endSlotDate is 86,400,000.
         */
        val endSlotDate = whGetAppointmentBookingEndSlotDateInteractor.withDispatcher(
                AppointmentBookingDateParams(param.currentDateTime, remoteConfig.appointmentBookingDisplay), false)
        val availableSlotRequest = AvailableSlotRequest(param.serviceId, param.currentDateTime,
                endSlotDate, remoteConfig.clinicTypeId)
        val availableSlotResponse = whSlotRepository.getAvailableSlots(personId, availableSlotRequest)
        return AppointmentBookingSlots(
                availableSlotResponse.slots, remoteConfig.timeGrouping, remoteConfig.appointmentBookingDisplay,
                remoteConfig.appointmentBookingBuffer)
    }
}
