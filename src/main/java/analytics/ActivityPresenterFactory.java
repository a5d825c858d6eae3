/*
 * Builds ActivityEventTracker objects for Dagger. The constructor or create() captures two
 * providers. Each get() pulls an AnalyticsManager and an Activity from them and hands both to
 * newInstance, which calls the tracker's constructor.
 */
package analytics;

import android.app.Activity;

import javax.inject.Provider;

public final class ActivityPresenterFactory implements dagger.internal.Factory<ActivityEventTracker> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<Activity> activityProvider;

  public ActivityPresenterFactory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Activity> activityProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.activityProvider = activityProvider;
  }

  public static ActivityPresenterFactory create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Activity> activityProvider) {
    return new ActivityPresenterFactory(analyticsManagerProvider, activityProvider);
  }

  public static ActivityEventTracker newInstance(AnalyticsManager analyticsManager,
      Activity activity) {
    return new ActivityEventTracker(analyticsManager, activity);
  }

  @Override
  public ActivityEventTracker get() {
    // Arguments are evaluated left to right, so on every call the analytics manager provider is
    // queried before the activity provider.
    return newInstance(analyticsManagerProvider.get(), activityProvider.get());
  }
}
