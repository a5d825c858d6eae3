/*
 * Screen state: banner text and contact rows, both empty by default.
 */
package international

internal data class InternationalViewState(
    val announcementBanner: String = "",
    val items: List<InternationalItem> = emptyList()
)
