package analytics;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Each get() builds an ActivityEventTracker for the Activity the provider returns at that moment,
 * passing the analytics manager first and then the Activity.
 */
public final class ActivityPresenterFactory implements dagger.internal.Factory<ActivityEventTracker> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<Activity> activityProvider;

  public ActivityPresenterFactory(Provider<AnalyticsManager> provider, Provider<Activity> provider2) {
    this.analyticsManagerProvider = provider;
    this.activityProvider = provider2;
  }

  public static ActivityPresenterFactory create(Provider<AnalyticsManager> provider, Provider<Activity> provider2) {
    return new ActivityPresenterFactory(provider, provider2);
  }

  public static ActivityEventTracker newInstance(AnalyticsManager analyticsManager,
      Activity activity) {
    return new ActivityEventTracker(analyticsManager, activity);
  }

  @Override
  public ActivityEventTracker get() {
    return newInstance(analyticsManagerProvider.get(), activityProvider.get());
  }
}
