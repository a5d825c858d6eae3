package app.analytics.meldavex;

import javax.inject.Provider;

import analytics.AnalyticsManager;

import dagger.internal.Factory;

/**
 * Wraps the AnalyticsManager from holderProvider in a new MeldavexAnalytics on every get(). No
 * instance is kept here.
 */
public final class HolderFactory implements Factory {
    public final Provider<AnalyticsManager> holderProvider;

  public HolderFactory(Provider<AnalyticsManager> holderProvider) {
    this.holderProvider = holderProvider;
  }

  public static HolderFactory create(Provider<AnalyticsManager> holderProvider) {
    return new HolderFactory(holderProvider);
  }

  public static MeldavexAnalytics provideHolder(AnalyticsManager analyticsManager) {
    return new MeldavexAnalytics(analyticsManager);
  }

  @Override
  public MeldavexAnalytics get() {
    return provideHolder(holderProvider.get());
  }
}
