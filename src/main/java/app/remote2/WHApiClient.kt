/*
 * The three data calls return their response DTO through executeChecked, while cancelBooking has
 * no result and goes through executeUnit; the repositories catch the FailedRequest errors from
 * these calls and map them to domain exceptions.
 */
package app.remote2

import com.mivania.zennovia.data.dto.AvailableSlotRequestDTO
import com.mivania.zennovia.data.dto.AvailableSlotResponseDTO
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import com.mivania.zennovia.data.dto.BookSlotResponseDTO
import com.mivania.zennovia.data.dto.GetAppointmentsResponseDTO
import com.mivania.zennovia.data.net.WHApi
import app.util.executeChecked
import app.util.executeUnit
import app.network.NetworkObserver

/**
 * Adapts [WHApi] to the [ApiClient] interface, running each call with the network observer
 *
 */
internal class WHApiClient(
    private val api: WHApi,
    private val networkObserver: NetworkObserver,
) : ApiClient {

    /**
     * Passes the id straight through, and the appointment repository turns the returned DTO into
     * domain data.
     */
    override suspend fun getAppointments(id: String): GetAppointmentsResponseDTO = executeChecked(networkObserver = networkObserver) {
        api.getAppointments(
            id
        )
    }

    override suspend fun bookSlot(
        id: String,
        bookSlotRequestDTO: BookSlotRequestDTO
    ): BookSlotResponseDTO = executeChecked(networkObserver = networkObserver) {
        api.bookSlot(
            id,
            bookSlotRequestDTO
        )
    }

    /**
     * Nothing is returned, so success carries no body; the repository also treats a FailedRequest
     * with code 204 as a success.
     */
    override suspend fun cancelBooking(
        bookingId: String,
        cancellationReason: Int
    ) {
        executeUnit(networkObserver = networkObserver) {
            api.cancelBooking(
                bookingId,
                cancellationReason
            )
        }
    }

    /**
     * The slot repository builds this DTO from its domain request and transforms the returned DTO.
     */
    override suspend fun getAvailableSlots(
        id: String,
        availableSlotRequestDTO: AvailableSlotRequestDTO
    ): AvailableSlotResponseDTO =
        executeChecked(networkObserver = networkObserver) {
            api.getAvailableSlots(
                id,
                availableSlotRequestDTO
            )
        }
}
