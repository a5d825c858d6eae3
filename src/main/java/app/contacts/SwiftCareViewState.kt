/*
 * Swift Care screen state. By default it has no items and empty banner text.
 */
package app.contacts

data class SwiftCareViewState(
    val items: List<SwiftCareItem> = emptyList(),
    val announcementBanner: String = ""
)
