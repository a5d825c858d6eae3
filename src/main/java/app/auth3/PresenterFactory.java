package app.auth3;

import android.content.Context;

import data.net.AuthorisationApi;

import javax.inject.Provider;

import app.api.mapping.CredentialMapper;
import app.data.StripeConfig;
import environment.EnvironmentService;
import app.network.NetworkObserver;
import app.preferences.AppPreferences;
import app.setup.RpSetup;

/**
 * Builds an AuthSessionImpl from nine dependencies on each get(). Nothing is cached between calls.
 */
public final class PresenterFactory implements dagger.internal.Factory<AuthSessionImpl> {
  public final Provider<StripeConfig> stripeConfigProvider;
  public final Provider<AuthorisationApi> authorisationApiProvider;
  public final Provider<EnvironmentService> environmentServiceProvider;
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<Context> contextProvider;
  public final Provider<NetworkObserver> networkObserverProvider;
  public final Provider<RpSetup> rpSetupProvider;
  /**
   * Boxed because providers hold objects. It is unboxed in get() before it reaches the
   * constructor.
   */
  public final Provider<Boolean> flagProvider;
  public final Provider<CredentialMapper> credentialMapperProvider;

  public PresenterFactory(Provider<StripeConfig> provider, Provider<AuthorisationApi> provider2,
      Provider<EnvironmentService> provider3, Provider<AppPreferences> provider4,
      Provider<Context> provider5, Provider<NetworkObserver> provider6,
      Provider<RpSetup> provider7, Provider<Boolean> provider8,
      Provider<CredentialMapper> provider9) {
    stripeConfigProvider = provider;
    authorisationApiProvider = provider2;
    environmentServiceProvider = provider3;
    appPreferencesProvider = provider4;
    contextProvider = provider5;
    networkObserverProvider = provider6;
    rpSetupProvider = provider7;
    flagProvider = provider8;
    credentialMapperProvider = provider9;
  }

  public static PresenterFactory create(Provider<StripeConfig> provider,
      Provider<AuthorisationApi> provider2, Provider<EnvironmentService> provider3,
      Provider<AppPreferences> provider4, Provider<Context> provider5,
      Provider<NetworkObserver> provider6, Provider<RpSetup> provider7,
      Provider<Boolean> provider8, Provider<CredentialMapper> provider9) {
    return new PresenterFactory(provider, provider2, provider3, provider4, provider5, provider6,
        provider7, provider8, provider9);
  }

  /**
   * Takes a primitive boolean, so the boxed flag must be converted before this call.
   */
  public static AuthSessionImpl newInstance(StripeConfig stripeConfig,
      AuthorisationApi authorisationApi, EnvironmentService environmentService,
      AppPreferences appPreferences, Context context, NetworkObserver networkObserver,
      RpSetup rpSetup, boolean flag, CredentialMapper credentialMapper) {
    return new AuthSessionImpl(stripeConfig, authorisationApi, environmentService, appPreferences,
        context, networkObserver, rpSetup, flag, credentialMapper);
  }

  @Override
  public AuthSessionImpl get() {
    // booleanValue() throws NullPointerException if the flag provider yields null. That happens
    // after the earlier providers have run but before the session is constructed.
    return newInstance(stripeConfigProvider.get(), authorisationApiProvider.get(),
        environmentServiceProvider.get(), appPreferencesProvider.get(), contextProvider.get(),
        networkObserverProvider.get(), rpSetupProvider.get(), flagProvider.get().booleanValue(),
        credentialMapperProvider.get());
  }
}
