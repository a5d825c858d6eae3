/*
 * Immutable config with text fields, two phone numbers and a nullable list of OrderedItem.
 */
package app.model

import booking.OrderedItem

data class AlvatiaRemoteConfig(
    val description: String,
    val phoneNumber: String,
    val announcementBanner: String,
    val howWeCanHelp: List<OrderedItem>?,
    val internationalPhoneNumber: String
)
