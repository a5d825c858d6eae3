/*
 * Parses an ISO-8601 timestamp with Joda-Time and reformats it as a short label.
 */
package app.booking5

import org.joda.time.DateTime

class BookingDateFormatter {

    fun formatBookingDateTime(bookingDateTime: String): String {
        return DateTime(bookingDateTime)
            .toString("EEE dd MMM 'at' HH:mm")
    }
}
