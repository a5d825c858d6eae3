/*
 * Builds a TabTracker around an Analytics instance, taking a fresh value from the provider on each
 * get() and constructing a new tracker every call.
 */
package app.navigation2;

import app.analytics.Analytics;

public final class AuthenticatedNavigationFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Analytics> provider;

  public AuthenticatedNavigationFactory(javax.inject.Provider<Analytics> provider) {
    this.provider = provider;
  }

  public static AuthenticatedNavigationFactory create(javax.inject.Provider<Analytics> provider) {
    return new AuthenticatedNavigationFactory(provider);
  }

  /**
   * Static so callers holding an Analytics instance can build a tracker directly.
   */
  public static TabTracker newInstance(Analytics analytics) {
    return new TabTracker(analytics);
  }

  @Override
  public TabTracker get() {
    return newInstance(provider.get());
  }
}
