/*
 * Wraps the API client's appointment calls and turns each FailedRequest into a domain exception
 * that callers can handle, with one exception: a cancellation that fails with code 204 still
 * passes.
 */
package app.remote2

import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.zennovia.domain.exceptions.WHCancelBookedAppointmentException
import ie.mivania.zennovia.domain.exceptions.WHGetAppointmentsException
import app.repository.AppointmentRepository

internal class AppointmentRepositoryImpl(
    private val client: ApiClient
) : AppointmentRepository {

    override suspend fun getAppointments(id: String) =

        try {
            client.getAppointments(id).transform()
        } catch (e: FailedRequest) {
            // Any failure becomes this same exception, and the original request error is not
            // attached.
            throw WHGetAppointmentsException
        }

    override suspend fun cancelBooking(id: Int, cancelId: String) {

        try {
            // cancelId is sent as the booking id, and the integer id is sent as the cancellation
            // reason.
            client.cancelBooking(
                cancelId,
                id
            )
        } catch (e: FailedRequest) {
            // A 204 response still counts as a successful cancellation
            if (e.responseCode != 204) {
                throw WHCancelBookedAppointmentException
            }
        }
    }

}
