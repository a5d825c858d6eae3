/*
 * Builds OneTimePasswordAnalytics objects for Dagger. get() takes an AuthCallbacks from the stored
 * provider at call time, and newInstance wraps it in a new analytics object, so each call yields a
 * separate instance.
 */
package onetimepassword;

import javax.inject.Provider;

import app.auth4.AuthCallbacks;

public final class ConfigFactory implements dagger.internal.Factory<OneTimePasswordAnalytics> {
  public final Provider<AuthCallbacks> authCallbacksProvider;

  public ConfigFactory(Provider<AuthCallbacks> authCallbacksProvider) {
    this.authCallbacksProvider = authCallbacksProvider;
  }

  public static ConfigFactory create(Provider<AuthCallbacks> authCallbacksProvider) {
    return new ConfigFactory(authCallbacksProvider);
  }

  public static OneTimePasswordAnalytics newInstance(AuthCallbacks authCallbacks) {
    return new OneTimePasswordAnalytics(authCallbacks);
  }

  @Override
  public OneTimePasswordAnalytics get() {
    return newInstance(authCallbacksProvider.get());
  }
}
