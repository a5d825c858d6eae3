/*
 * Declares the Retrofit endpoints for consultation booking: listing free slots, booking one,
 * listing appointments and cancelling by ticket id, each under a partnerId path segment. Each call
 * is a suspend function returning a raw Response, so an HTTP error status does not throw and
 * callers must check it and the body themselves.
 */
package com.mivania.zennovia.data.net

import app.model.SupportService
import com.mivania.zennovia.data.dto.AvailableSlotRequestDTO
import com.mivania.zennovia.data.dto.AvailableSlotResponseDTO
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import com.mivania.zennovia.data.dto.BookSlotResponseDTO
import com.mivania.zennovia.data.dto.GetAppointmentsResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WHApi {

    @POST("api/v1/consultation/{partnerId}")
    suspend fun bookSlot(
        @Path("partnerId") partnerId: String,
        @Body bookSlotDTO: BookSlotRequestDTO
    ): Response<BookSlotResponseDTO>

    /**
     * Success is judged only by the status code, since any response body is dropped for Unit.
     */
    @DELETE("api/v1/consultation/{partnerId}/{callTicketId}")
    suspend fun cancelBooking(
        @Path("partnerId") partnerId: String, @Path("callTicketId") callTicketId: Int
    ): Response<Unit>

    /**
     * The query criteria travel in the request body, which is why this read is a POST.
     */
    @POST("api/v1/consultation/{partnerId}/available-slots")
    suspend fun getAvailableSlots(
        @Path("partnerId") partnerId: String, @Body availableSlotRequestDTO: AvailableSlotRequestDTO
    ): Response<AvailableSlotResponseDTO>

    /**
     * Leaving out serviceId fills in SupportService.WomenHealth.id, so the path always carries a
     * service id.
     */
    @GET("api/v1/consultation/{partnerId}/{serviceId}")
    suspend fun getAppointments(
        @Path("partnerId") partnerId: String,
        @Path("serviceId") serviceId: Int = SupportService.WomenHealth.id
    ): Response<GetAppointmentsResponseDTO>
}
