package app.auth3;

import javax.inject.Provider;

import environment.EnvironmentService;
import app.preferences.AppPreferences;
import app.storage.JwtTokenLocalStore;
import app.analytics.Analytics;

/**
 * Supplies an AuthSessionRepository, building a new one from five providers on each get().
 */
public final class ScreenPresenterFactory implements dagger.internal.Factory<AuthSessionRepository> {
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<EnvironmentService> environmentServiceProvider;
  public final Provider<Analytics> analyticsProvider;
  /**
   * KeyProvider is an interface, so whatever implementation the provider returns is passed through
   * unchanged.
   */
  public final Provider<KeyProvider> keyProviderProvider;
  public final Provider<JwtTokenLocalStore> jwtTokenLocalStoreProvider;

  public ScreenPresenterFactory(Provider<AppPreferences> provider,
      Provider<EnvironmentService> provider2, Provider<Analytics> provider3,
      Provider<KeyProvider> provider4, Provider<JwtTokenLocalStore> provider5) {
    this.appPreferencesProvider = provider;
    this.environmentServiceProvider = provider2;
    this.analyticsProvider = provider3;
    this.keyProviderProvider = provider4;
    this.jwtTokenLocalStoreProvider = provider5;
  }

  public static ScreenPresenterFactory create(Provider<AppPreferences> provider,
      Provider<EnvironmentService> provider2, Provider<Analytics> provider3,
      Provider<KeyProvider> provider4, Provider<JwtTokenLocalStore> provider5) {
    return new ScreenPresenterFactory(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * Takes five positional arguments of distinct types. Their order must follow the repository
   * constructor, and a mismatch fails to compile.
   */
  public static AuthSessionRepository newInstance(AppPreferences appPreferences,
      EnvironmentService environmentService, Analytics analytics, KeyProvider keyProvider,
      JwtTokenLocalStore jwtTokenLocalStore) {
    return new AuthSessionRepository(appPreferences, environmentService, analytics, keyProvider,
        jwtTokenLocalStore);
  }

  @Override
  public AuthSessionRepository get() {
    return newInstance(appPreferencesProvider.get(), environmentServiceProvider.get(),
        analyticsProvider.get(), keyProviderProvider.get(), jwtTokenLocalStoreProvider.get());
  }
}
