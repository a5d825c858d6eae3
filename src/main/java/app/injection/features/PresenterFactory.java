/*
 * Dagger factory that creates a new BiometricAnalyticsTracker on each get(), passing it an
 * AuthCallbacks value freshly taken from its provider.
 */
package app.injection.features;

import app.auth4.AuthCallbacks;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
  public final Provider<AuthCallbacks> sourceProvider;

  public PresenterFactory(Provider<AuthCallbacks> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PresenterFactory create(Provider<AuthCallbacks> sourceProvider) {
    return new PresenterFactory(sourceProvider);
  }

  public static BiometricAnalyticsTracker provideInstance(AuthCallbacks source) {
    // Plain constructor call, so there is no null check and no caching.
    return new BiometricAnalyticsTracker(source);
  }

  @Override
  public BiometricAnalyticsTracker get() {
    return provideInstance(sourceProvider.get());
  }
}
