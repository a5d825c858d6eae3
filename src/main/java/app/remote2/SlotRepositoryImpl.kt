/*
 * Converts domain slot requests into DTOs, sends them through the API client and transforms the
 * replies; each FailedRequest is rethrown as a domain exception that keeps it as the cause.
 */
package app.remote2

import com.mivania.zennovia.data.dto.AvailableSlotRequestDTO
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.zennovia.domain.exceptions.WHBookSlotException
import ie.mivania.zennovia.domain.exceptions.WHGetAvailableSlotsException
import ie.mivania.zennovia.domain.exceptions.WhBookSlotTakenException
import app.dratevo.AvailableSlotRequest
import app.dratevo.BookSlotRequest
import app.repository.SlotRepository

internal class SlotRepositoryImpl(
    private val apiClient: ApiClient
) : SlotRepository {


    override suspend fun getAvailableSlots(loginId: String, request: AvailableSlotRequest) = try {

        apiClient.getAvailableSlots(loginId, AvailableSlotRequestDTO(request)).transform()

    } catch (e: FailedRequest) {

        throw  WHGetAvailableSlotsException(e)
    }

    override suspend fun bookSlot(lognId: String, request: BookSlotRequest) = try {

        apiClient.bookSlot(lognId, BookSlotRequestDTO(request)).transform()

    } catch (e: FailedRequest) {

        // A 503 response means the slot has already been taken
        if (e.responseCode == 503) throw WhBookSlotTakenException(e)

        // This is reached for every other code, such as 500 or 404; the 503 check must run first,
        // or a taken slot would surface as this generic error.
        throw  WHBookSlotException(e)
    }

}
