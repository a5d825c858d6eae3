/*
 * Builds AuthSessionRepository objects for Dagger from five dependencies: AppPreferences,
 * EnvironmentService, Analytics, a KeyProvider and a JwtTokenLocalStore. The constructor or
 * create() stores one provider per dependency. get() resolves them in that order at call time and
 * hands the values to newInstance. newInstance passes them in the same order to the repository
 * constructor and returns a new repository each time.
 */
package app.auth3;

import javax.inject.Provider;

import environment.EnvironmentService;
import app.preferences.AppPreferences;
import app.storage.JwtTokenLocalStore;
import app.analytics.Analytics;

public final class ScreenPresenterFactory implements dagger.internal.Factory<AuthSessionRepository> {
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<EnvironmentService> environmentServiceProvider;
  public final Provider<Analytics> analyticsProvider;
  /**
   * Supplies an implementation of the KeyProvider interface; which one is decided by the binding
   * behind this provider, not by this factory.
   */
  public final Provider<KeyProvider> keyProviderProvider;
  public final Provider<JwtTokenLocalStore> jwtTokenLocalStoreProvider;

  public ScreenPresenterFactory(Provider<AppPreferences> appPreferencesProvider,
      Provider<EnvironmentService> environmentServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<KeyProvider> keyProviderProvider, Provider<JwtTokenLocalStore> jwtTokenLocalStoreProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.environmentServiceProvider = environmentServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.keyProviderProvider = keyProviderProvider;
    this.jwtTokenLocalStoreProvider = jwtTokenLocalStoreProvider;
  }

  public static ScreenPresenterFactory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<EnvironmentService> environmentServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<KeyProvider> keyProviderProvider, Provider<JwtTokenLocalStore> jwtTokenLocalStoreProvider) {
    return new ScreenPresenterFactory(appPreferencesProvider, environmentServiceProvider, analyticsProvider, keyProviderProvider, jwtTokenLocalStoreProvider);
  }

  public static AuthSessionRepository newInstance(AppPreferences appPreferences,
      EnvironmentService environmentService, Analytics analytics, KeyProvider keyProvider,
      JwtTokenLocalStore jwtTokenLocalStore) {
    return new AuthSessionRepository(appPreferences, environmentService, analytics, keyProvider,
        jwtTokenLocalStore);
  }

  @Override
  public AuthSessionRepository get() {
    // A provider that throws stops the call before any later provider is queried, so no repository
    // is built.
    return newInstance(appPreferencesProvider.get(), environmentServiceProvider.get(),
        analyticsProvider.get(), keyProviderProvider.get(), jwtTokenLocalStoreProvider.get());
  }
}
