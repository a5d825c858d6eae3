/*
 * Sets an SSDashboardView's analytics field to a DashboardAnalytics and its router field to a
 * DashboardNavigator; the two setters are independent.
 */
package app.tordetor.di;

import com.mivania.tordetor.subfeature.dashboard.SSDashboardView;

public abstract class SSDashboardInjector implements dagger.MembersInjector {
  public static void injectPresenter(SSDashboardView i, DashboardAnalytics analytics) {
    i.analytics = analytics;
  }

  public static void injectSupportPresenter(SSDashboardView i, DashboardNavigator router) {
    i.router = router;
  }
}
