/*
 * Holds one tab's optional title and the items it shows.
 */
package app.dynamic

data class TabItemViewState(
    val title: String?,
    val tabItems: List<ItemViewState>,
)
