/*
 * Builds MyTeamAnalyticsTracker instances for injection from an Analytics provider and an
 * ActionCallbacks provider. Both providers are stored at construction and read only when get()
 * runs.
 */
package app.navigation.myteam;

import app.analytics.Analytics;
import app.listeners.ActionCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MyTeamAnalyticsTracker> {
  public final Provider<Analytics> presenterProvider;

  public final Provider<ActionCallbacks> factoryProvider;

  public PresenterFactory(Provider<Analytics> presenterProvider,
      Provider<ActionCallbacks> factoryProvider) {
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PresenterFactory create(Provider<Analytics> presenterProvider,
      Provider<ActionCallbacks> factoryProvider) {
    return new PresenterFactory(presenterProvider, factoryProvider);
  }

  /**
   * Passes analytics first and callbacks second, which is the order the tracker constructor takes.
   */
  public static MyTeamAnalyticsTracker newInstance(Analytics analytics, ActionCallbacks callbacks) {
    return new MyTeamAnalyticsTracker(analytics, callbacks);
  }

  @Override
  public MyTeamAnalyticsTracker get() {
    // Each call resolves both providers afresh and returns a new tracker.
    return newInstance(presenterProvider.get(), factoryProvider.get());
  }
}
