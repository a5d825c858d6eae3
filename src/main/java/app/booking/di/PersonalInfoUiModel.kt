/*
 * Holds a person's name, birth-date string and address for display, and derives from them a full
 * name, a compact address line and a formatted birth date.
 */
package app.booking.di

import address.Address
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class PersonalInfoUiModel(
    val firstName: String = "",
    val lastName: String = "",
    val dob: String? = "",
    val address: Address? = null
) {
    fun getFullName() = "$firstName $lastName"
    fun getAddressLine() = address?.toCompactString() ?: ""
    /**
     * Parses dob as an ISO date, moves it to the device's default time zone and formats it as day,
     * short month and year; a null or unparseable value yields an empty string instead of
     * throwing.
     */
    fun getFormattedDob() = runCatching {
        DateTime(requireNotNull(dob)).withZone(DateTimeZone.getDefault()).toString("dd MMM yyyy")
    }.getOrDefault("")

}
