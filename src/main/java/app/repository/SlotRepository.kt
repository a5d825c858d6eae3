package app.repository

import app.dratevo.AvailableSlotRequest
import app.dratevo.AvailableSlots
import app.dratevo.BookSlotRequest
import app.dratevo.BookSlotResponse

/**
 * Women's health appointment slots: the free ones in a window, and booking one.
 */
interface SlotRepository {
    suspend fun getAvailableSlots(loginId: String, request: AvailableSlotRequest): AvailableSlots

    suspend fun bookSlot(lognId: String, request: BookSlotRequest): BookSlotResponse
}
