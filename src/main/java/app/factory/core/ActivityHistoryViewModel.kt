/*
 * Loads the activity feed and turns it into screen state. loadActivityHistory runs the use case
 * through the SafeLauncher in viewModelScope. On success, the records are mapped to display items
 * with date headers between them, and the state moves from Loading to Loaded.
 */
package app.factory.core

import androidx.lifecycle.viewModelScope
import app.activity.ActivityFeed
import app.activity.GetActivityHistory
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.meldavex.model.MeldavexActivityItem as ActivityRecord
import app.usecase2.execute
import java.util.Locale
import myactivity.model.MyActivityItem as ActivityItem
import myactivity.model.toActivityItem

class ActivityHistoryViewModel(
    private val getActivityHistoryInteractor: GetActivityHistory,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<ActivityHistoryState>() {

    override fun createInitialState(): ActivityHistoryState = ActivityHistoryState.Loading

    // Inserts a date header whenever the year or the month changes between items.
    private fun buildActivityItems(result: ActivityFeed): List<ActivityItem> {
        val list = mutableListOf<ActivityItem>()
        // Both start at zero, so a first record with any nonzero year opens with a year header.
        var month = 0
        var year = 0
        result.activities.forEach { item: ActivityRecord ->
            val monthOfYear = item.date.monthOfYear
            val yearOfItem = item.date.year
            val text = item.date.monthOfYear().getAsText(Locale.ENGLISH)
            // A new year adds a header with month name and year and also syncs month, so the month
            // check adds no second header. For example, records from May 2023, May 2023 and April
            // 2023 give header(May, 2023), item, item, header(April), item. Only neighbors are
            // compared, so records of one month that are not adjacent get a header for each run.
            if (year != yearOfItem) {
                year = yearOfItem
                list.add(ActivityItem.DateHeader(text, yearOfItem.toString()))
                month = monthOfYear
            }
            if (month != monthOfYear) {
                month = monthOfYear
                list.add(ActivityItem.DateHeader(text))
            }
            list.add(item.toActivityItem())
        }
        return list
    }

    fun loadActivityHistory() {
        interactorRunner.launchSafely(viewModelScope, {
            getActivityHistoryInteractor.execute()
        }, onSuccess = { result: ActivityFeed ->
            val items = buildActivityItems(result)
            updateState {
                ActivityHistoryState.Loaded(items)
            }
        })
    }
}
