/*
 * Screen state: optional banner text and contact items, empty by default.
 */
package app.zalratix

data class AlvaTiaViewState(val announcementBanner: String? = null,
                              val items: List<ContactItem> = listOf())
