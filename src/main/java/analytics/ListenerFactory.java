/*
 * Creates EventTracker objects for Dagger from a single AnalyticsManager provider. get() fetches
 * the manager at call time and passes it to newInstance, which wraps it in a new tracker.
 */
package analytics;

import javax.inject.Provider;

public final class ListenerFactory implements dagger.internal.Factory<EventTracker> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public ListenerFactory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static ListenerFactory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ListenerFactory(analyticsManagerProvider);
  }

  public static EventTracker newInstance(AnalyticsManager analyticsManager) {
    return new EventTracker(analyticsManager);
  }

  @Override
  public EventTracker get() {
    return newInstance(analyticsManagerProvider.get());
  }
}
