/*
 * Produces a PushTokenRegistrar bound to the AppPreferences resolved from sourceProvider. Each
 * get() resolves the preferences and constructs a new registrar. newInstance does the same for
 * callers that already hold an AppPreferences.
 */
package app.repository;

import javax.inject.Provider;

import app.preferences.AppPreferences;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<PushTokenRegistrar> {
  public final Provider<AppPreferences> sourceProvider;

  public ProviderFactory(Provider<AppPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ProviderFactory create(Provider<AppPreferences> sourceProvider) {
    return new ProviderFactory(sourceProvider);
  }

  public static PushTokenRegistrar newInstance(AppPreferences appPreferences) {
    return new PushTokenRegistrar(appPreferences);
  }

  @Override
  public PushTokenRegistrar get() {
    return newInstance(sourceProvider.get());
  }
}
