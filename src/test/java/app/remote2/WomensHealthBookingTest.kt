/*
 * Books, lists and cancels women's health appointments through SlotRepositoryImpl and
 * AppointmentRepositoryImpl, which share one WHApiClient over a BackendStandIn. JUnit creates a
 * new instance per test, so each test starts its own backend in the field initializer and closes
 * it in tearDown. Both tests book the same slot request, first for 1001 and then for 1002.
 */
package app.remote2

import app.dratevo.AppointmentModel
import app.dratevo.BookSlotRequest
import app.model.SupportService
import app.network.NetworkObserver
import app.network.NetworkState
import com.mivania.zennovia.data.net.WHApi
import com.squareup.moshi.Moshi
import ie.mivania.zennovia.domain.exceptions.WhBookSlotTakenException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

class WomensHealthBookingTest {
    private val backend = BackendStandIn.start()
    private val client = WHApiClient(
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(WHApi::class.java),
        object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        })
    private val slots = SlotRepositoryImpl(client)
    private val appointments = AppointmentRepositoryImpl(client)
    private val request = BookSlotRequest(SupportService.WomenHealth.id, "2027-01-05T09:00:00", "2027-01-05T09:30:00",
        "staff-7", "0871234567", "member@example.com", "video", "3")

    @After
    fun tearDown() = backend.close()

    @Test
    fun bookedSlotIsListedAndCannotBeBookedAgain() = runBlocking {
        val booked = slots.bookSlot("1001", request)

        assertEquals(listOf(AppointmentModel(booked.bookingId, "2027-01-05T09:00:00", "2027-01-05T09:30:00")),
            appointments.getAppointments("1001"))
        // While the slot is held, a second person booking it must get WhBookSlotTakenException.
        assertThrows(WhBookSlotTakenException::class.java) { runBlocking { slots.bookSlot("1002", request) } }
        // The last expression of runBlocking sets the test's return type, and Unit keeps the
        // method void as JUnit requires.
        Unit
    }

    @Test
    fun cancelledBookingLeavesTheListAndFreesTheSlot() = runBlocking {
        val booked = slots.bookSlot("1001", request)

        appointments.cancelBooking(booked.bookingId, "1001")

        assertEquals(emptyList<AppointmentModel>(), appointments.getAppointments("1001"))
        // After the cancel the same slot books again, and the new booking id is one above the
        // cancelled one.
        assertEquals(booked.bookingId + 1, slots.bookSlot("1002", request).bookingId)
    }
}
