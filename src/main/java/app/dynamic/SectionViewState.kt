/*
 * Scrollable view state for one text section. Every field is optional, and top spacing is on
 * unless it is turned off.
 */
package app.dynamic

data class SectionViewState(
    val callToAction: CallToAction? = null,
    val footerInfo: String? = null,
    val info: String? = null,
    val items: List<ItemViewState>? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val addTopMarginOrPadding: Boolean = true,
) : ViewState {

    override fun isScrollable() = true
}
