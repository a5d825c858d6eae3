package app.booking2

import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.call
import app.wh.booking.GetAppointmentBookingEndSlotUseCase
import app.wh.booking.GetWhRemoteConfigFirstFlagUseCase
import app.dratevo.AppointmentBookingSlots
import ie.mivania.commonDomain.exceptions.BaseException
import ie.mivania.commonDomain.exceptions.NoInternetConnectionException
import logging.SendLogInteractor
import logging.SendLogRequest
import app.common3.DispatcherProvider

/**
 * Loader to fetch WH Remote Config and Booking slots
 */
class BookingSlotsLoader constructor(
    // Repository used to obtain available booking slots
    private val getAppointmentBookingSlotsInteractor: GetAppointmentBookingEndSlotUseCase,
    // Repository used to send logs
    private val sendLogInteractor: SendLogInteractor,
    // Repository used to obtain WH Config
    private val getWHRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<Long, BookingSlotsResult>(dispatcherProvider.dispatcher()) {


    /**
     * Maps a loading error to a failure, attaching the webform URL when one is configured
     */
    private suspend fun ErrorMapper( error: BaseException): BookingSlotsResult {
        return when (error) {
            // Offline errors return a plain failure without sending a log or fetching the config
            // for a webform URL.
            NoInternetConnectionException -> {
                BookingSlotsResult.BookingSlotsFailure.DefaultFailure(error)
            }
            else -> {
                // Every other error is logged with code 120 before a fallback URL is looked up.
                sendLogInteractor.withDispatcher(SendLogRequest(logCode = 120))
                // Any failure while reading the remote config gives an empty URL, so mapping the
                // error never throws from this lookup.
                val webUrl = runCatching { getWHRemoteConfigInteractor.call(false).webFormUrl }.getOrElse { "" }
                // An empty URL means there is no webform to offer.
                if(webUrl.isEmpty()) {
                        BookingSlotsResult.BookingSlotsFailure.DefaultFailure(error)
                    } else {
                        BookingSlotsResult.BookingSlotsFailure.WebformUrlFailure(error, webUrl)
                    }
            }
        }
    }
    /**
     * The Long argument is sent as the window start (currentDateTime), and the service is always WomenHealth.
     */
    override suspend fun execute(supportService: Long): BookingSlotsResult {
            return try {
                val bookingSlots: AppointmentBookingSlots =
                    getAppointmentBookingSlotsInteractor.withDispatcher(
                        GetAppointmentBookingEndSlotUseCase.Params(
                            serviceId = SupportService.WomenHealth.id,
                            currentDateTime = supportService
                        ),
                        false
                    )
                BookingSlotsResult.BookingSlotsSuccess(bookingSlots)
            } catch ( error: BaseException) {
                // Only BaseException is mapped to a result. Other exceptions reach the caller.
                return ErrorMapper(error)
            }
        }
}
