/*
 * Holds the fields of a log request exchanged as JSON and maps a LogEvent into one.
 */
package ie.mivania.commonData.entities.logging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import event.LogEvent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JsonClass(generateAdapter = true)
data class LogRequestDTO(
    @Json(name = "eventDate") val eventDate: String,
    @Json(name = "eventTypeId") val eventTypeId: Int,
    @Json(name = "partnerId") val partnerId: String,
    @Json(name = "forPartnerId") val forPartnerId: String?,
    @Json(name = "policyNumber") val policyNumber: String?
) {
    class LogRequestMapper {
        fun map(from: LogEvent): LogRequestDTO {
            // The event time is formatted in UTC with milliseconds and a literal Z, so an
            // epochMillis of 0 becomes "1970-01-01T00:00:00.000Z".
            return LogRequestDTO(
                DateTime(from.epochMillis, DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                from.eventTypeId,
                from.partnerId,
                from.forPartnerId,
                from.policyNumber
            )
        }
    }
}
