package app.factory.core

import myactivity.model.MyActivityItem

/** The activity history screen: loading, then the dated list the view model built. */
sealed class ActivityHistoryState {
    object Loading : ActivityHistoryState()

    data class Loaded(val items: List<MyActivityItem>) : ActivityHistoryState()
}
