/*
 * Supplies an ActionCallbacks for Dagger by passing an AnalyticsCtaTracker to the
 * provideAnalyticsHelper method of a RemoteConfigProvider module. The module is fixed at
 * construction, but the tracker provider is read on every get(), so each call uses whatever
 * tracker the provider returns at that moment.
 */
package app.config.di;

import app.analytics.AnalyticsCtaTracker;
import app.listeners.ActionCallbacks;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigRepositoryFactory implements Factory<ActionCallbacks> {
  public final RemoteConfigProvider configApi;

  public final Provider<AnalyticsCtaTracker> ctaTrackerProvider;

  public ConfigRepositoryFactory(RemoteConfigProvider configApi,
      Provider<AnalyticsCtaTracker> ctaTrackerProvider) {
    this.configApi = configApi;
    this.ctaTrackerProvider = ctaTrackerProvider;
  }

  @Override
  public ActionCallbacks get() {
    return provideConfigRepository(configApi, ctaTrackerProvider.get());
  }

  public static ConfigRepositoryFactory create(RemoteConfigProvider configApi,
      Provider<AnalyticsCtaTracker> ctaTrackerProvider) {
    return new ConfigRepositoryFactory(configApi, ctaTrackerProvider);
  }

  public static ActionCallbacks provideConfigRepository(RemoteConfigProvider configApi,
      AnalyticsCtaTracker ctaTracker) {
    // checkNotNullFromProvides throws NullPointerException when provideAnalyticsHelper returns
    // null, so a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(configApi.provideAnalyticsHelper(ctaTracker));
  }
}
