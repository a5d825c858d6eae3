/*
 * Tab strip state with a selected index; it is never scrollable.
 */
package app.dynamic

data class TabViewState(
    val selectedTabIndex: Int = 0,
    val tabs: List<TabItemViewState> = emptyList(),
) : ViewState {
    override fun isScrollable(): Boolean {
        return false
    }
}
