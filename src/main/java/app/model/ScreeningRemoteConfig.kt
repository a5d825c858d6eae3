/*
 * Screening copy with four fixed how-it-works steps; only the phone number and what-we-do items
 * may be null.
 */
package app.model

import booking.OrderedItem

data class ScreeningRemoteConfig(
    val description: String,
    val bookingTimes: String,
    val phoneNumber: String?,
    val howItWorks1: String,
    val howItWorks2: String,
    val howItWorks3: String,
    val howItWorks4: String,
    val announcementBanner: String,
    val whatWeDo: List<OrderedItem>?,
)
