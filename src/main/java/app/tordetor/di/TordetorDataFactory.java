/*
 * Builds a DashboardAnalytics around a ScreenNavigator; each get() takes the navigator from the
 * provider again and constructs a new DashboardAnalytics.
 */
package app.tordetor.di;

import app.navigation4.ScreenNavigator;

public final class TordetorDataFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ScreenNavigator> provider;

  public TordetorDataFactory(javax.inject.Provider<ScreenNavigator> provider) {
    this.provider = provider;
  }

  public static TordetorDataFactory create(javax.inject.Provider<ScreenNavigator> provider) {
    return new TordetorDataFactory(provider);
  }

  /**
   * Static so code holding a ScreenNavigator can build the analytics object without a provider.
   */
  public static DashboardAnalytics newInstance(ScreenNavigator screenNavigator) {
    return new DashboardAnalytics(screenNavigator);
  }

  @Override
  public DashboardAnalytics get() {
    return newInstance(provider.get());
  }
}
