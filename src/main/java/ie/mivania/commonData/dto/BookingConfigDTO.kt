/*
 * Holds a booking configuration that Moshi reads from JSON, and converts it to the domain
 * BookingConfig by passing the hour limit through unchanged and converting the nested time
 * grouping.
 */
package ie.mivania.commonData.dto

import booking.BookingConfig
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class BookingConfigDTO(
    val appointmentMaxFutureDateSelectionInHours: Int,
    val timeGrouping: TimeGroupingDTO
) : Transformer<BookingConfig> {

    override fun transform() = BookingConfig(
        appointmentMaxFutureDateSelectionInHours,
        timeGrouping.transform()
    )
}
