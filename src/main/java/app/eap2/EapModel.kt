/*
 * Immutable data holding description text, two phone numbers, banner text, a call-button flag and
 * an optional OrderedItem list.
 */
package app.eap2

import booking.OrderedItem

data class EapModel(
    val description: String,
    val phoneNumber: String,
    val internationalPhoneNumber: String,
    val announcementBanner: String,
    val callButtonEnabled: Boolean,
    val howWeCanHelp: List<OrderedItem>?
)
