/*
 * Builds the dashboard's analytics repository as an ActivityEventTracker tied to the activity that
 * the view's requireActivity returns.
 */
package app.tordetor.di

import app.data.AnalyticsRepository
import analytics.ActivityEventTracker
import analytics.AnalyticsManager
import com.mivania.tordetor.subfeature.dashboard.SSDashboardView

abstract class DashboardViewFactory {
    companion object {
        fun createPresenter(view: SSDashboardView, analyticsManager: AnalyticsManager): AnalyticsRepository {
            return ActivityEventTracker(analyticsManager, view.requireActivity())
        }
    }
}
