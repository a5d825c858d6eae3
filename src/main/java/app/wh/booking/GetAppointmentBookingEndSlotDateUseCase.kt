/*
 * Computes the end of a booking window by adding the display window, converted from hours to
 * milliseconds, to the current timestamp. For example, a timestamp of 1,000,000 with 48 hours
 * gives 1,000,000 + 172,800,000 = 173,800,000.
 */
package app.wh.booking

import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetAppointmentBookingEndSlotDateUseCase(
        dispatcherProvider: DispatcherProvider): CoroutineUseCase<AppointmentBookingDateParams, Long>(dispatcherProvider.dispatcher()) {

    companion object {
        private const val AvailabilityHourConverter = 1000 * 3600 // to convert to milliseconds
    }

    override suspend fun execute(param: AppointmentBookingDateParams): Long {
        return param.currentTimeStamp + (param.displayWindowInHours * AvailabilityHourConverter)
    }
}
