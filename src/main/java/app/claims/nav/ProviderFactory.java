/*
 * Builds AnalyticsTracker instances for Dagger: create() wraps a ScreenNavigator provider, and
 * each get() asks that provider again and hands the result to newInstance, so no tracker is kept
 * here between calls.
 */
package app.claims.nav;

import app.navigation4.ScreenNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<AnalyticsTracker> {
  public final Provider<ScreenNavigator> presenterProvider;

  public ProviderFactory(Provider<ScreenNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(presenterProvider.get());
  }

  public static ProviderFactory create(Provider<ScreenNavigator> presenterProvider) {
    return new ProviderFactory(presenterProvider);
  }

  public static AnalyticsTracker newInstance(ScreenNavigator presenter) {
    return new AnalyticsTracker(presenter);
  }
}
