/*
 * Holds the optional texts, call to action and items of a section card.
 */
package app.dynamic

data class SectionCardViewState(
    val title: String?,
    val info: String?,
    val callToAction: CallToAction?,
    val footerInfo: String?,
    val items: List<ItemViewState>?
) : ViewState
