package myactivity.model

/**
 * Holds the activity screen's state, which defaults to an empty list with everything hidden.
 */
data class MyActivityViewState(
    val carouselShown: Boolean = false,
    val carouselHistoryButtonShown: Boolean = false,
    val activityInfo: List<MyActivityItem> = emptyList(),
    val historyButtonShown: Boolean = false
)
