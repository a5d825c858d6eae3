/*
 * Suspending calls for listing appointments, finding free slots, booking one and cancelling a
 * booking; each returns its imported response DTO, except cancelBooking.
 */
package app.remote2

import com.mivania.zennovia.data.dto.AvailableSlotRequestDTO
import com.mivania.zennovia.data.dto.AvailableSlotResponseDTO
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import com.mivania.zennovia.data.dto.BookSlotResponseDTO
import com.mivania.zennovia.data.dto.GetAppointmentsResponseDTO

/**
 * The women's health consultation calls, with failed responses raised as FailedRequest.
 */
internal interface ApiClient {
    suspend fun getAppointments(id: String): GetAppointmentsResponseDTO

    suspend fun bookSlot(id: String, bookSlotRequestDTO: BookSlotRequestDTO): BookSlotResponseDTO

    /**
     * Returns Unit, so success shows only as the call completing; the cancellation reason is
     * passed as an Int code, not as text.
     */
    suspend fun cancelBooking(bookingId: String, cancellationReason: Int)

    suspend fun getAvailableSlots(id: String, availableSlotRequestDTO: AvailableSlotRequestDTO): AvailableSlotResponseDTO
}
