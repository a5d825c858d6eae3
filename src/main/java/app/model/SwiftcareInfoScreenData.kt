/*
 * Phone number, URL, optional announcement banner and call-button flag for the Swiftcare info
 * screen.
 */
package app.model

data class SwiftcareInfoScreenData(val phoneNumber: String,
                                   val url: String,
                                   val announcementBanner: String?,
                                   val callButtonEnabled: Boolean)
