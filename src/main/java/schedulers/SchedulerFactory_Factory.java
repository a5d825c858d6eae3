/*
 * Holds only the manager's provider, and get() asks that provider afresh each time, so whether
 * trackers share one manager is up to the provider.
 */
package schedulers;

import analytics.AnalyticsManager;
import app.analytics.AnalyticsCtaTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AnalyticsCtaTracker over the app's AnalyticsManager on every get(); nothing is
 * cached here.
 */
public final class SchedulerFactory_Factory implements Factory<AnalyticsCtaTracker> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SchedulerFactory_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AnalyticsCtaTracker get() {
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Static entry points: create wraps a provider, while newInstance builds a tracker straight from
   * a manager without any provider.
   */
  public static SchedulerFactory_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SchedulerFactory_Factory(analyticsManagerProvider);
  }

  public static AnalyticsCtaTracker newInstance(AnalyticsManager analyticsManager) {
    return new AnalyticsCtaTracker(analyticsManager);
  }
}
