/*
 * Supplies AuthSessionImpl objects for Dagger. The constructor or create() captures nine
 * providers. Each get() resolves all of them in declaration order and passes the values to
 * newInstance, which forwards them unchanged, in the same order, to the AuthSessionImpl
 * constructor. The only conversion on the way is the boolean dependency, which arrives boxed from
 * its provider and is unboxed before the call. Nothing is cached, so every get() produces a
 * separate session object.
 */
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

public final class PresenterFactory implements dagger.internal.Factory<AuthSessionImpl> {
  public final Provider<StripeConfig> stripeConfigProvider;
  public final Provider<AuthorisationApi> authorisationApiProvider;
  public final Provider<EnvironmentService> environmentServiceProvider;
  public final Provider<AppPreferences> appPreferencesProvider;
  public final Provider<Context> contextProvider;
  public final Provider<NetworkObserver> networkObserverProvider;
  public final Provider<RpSetup> rpSetupProvider;
  /**
   * Supplies the boxed value for the constructor's boolean parameter. get() unboxes it, so a null
   * from this provider throws NullPointerException before any session is built.
   */
  public final Provider<Boolean> flagProvider;
  public final Provider<CredentialMapper> credentialMapperProvider;

  public PresenterFactory(Provider<StripeConfig> stripeConfigProvider, Provider<AuthorisationApi> authorisationApiProvider,
      Provider<EnvironmentService> environmentServiceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider, Provider<NetworkObserver> networkObserverProvider,
      Provider<RpSetup> rpSetupProvider, Provider<Boolean> flagProvider,
      Provider<CredentialMapper> credentialMapperProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.authorisationApiProvider = authorisationApiProvider;
    this.environmentServiceProvider = environmentServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.rpSetupProvider = rpSetupProvider;
    this.flagProvider = flagProvider;
    this.credentialMapperProvider = credentialMapperProvider;
  }

  public static PresenterFactory create(Provider<StripeConfig> stripeConfigProvider,
      Provider<AuthorisationApi> authorisationApiProvider, Provider<EnvironmentService> environmentServiceProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider,
      Provider<NetworkObserver> networkObserverProvider, Provider<RpSetup> rpSetupProvider,
      Provider<Boolean> flagProvider, Provider<CredentialMapper> credentialMapperProvider) {
    return new PresenterFactory(stripeConfigProvider, authorisationApiProvider, environmentServiceProvider, appPreferencesProvider, contextProvider, networkObserverProvider,
        rpSetupProvider, flagProvider, credentialMapperProvider);
  }

  /**
   * Argument order mirrors the AuthSessionImpl constructor one to one. A change to that
   * constructor's parameters needs the same change here, in get(), and in the fields and
   * constructor above.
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
    // Providers are queried left to right, so StripeConfig is resolved first and CredentialMapper
    // last. A provider that throws stops the call before any later one runs.
    return newInstance(stripeConfigProvider.get(), authorisationApiProvider.get(),
        environmentServiceProvider.get(), appPreferencesProvider.get(), contextProvider.get(),
        networkObserverProvider.get(), rpSetupProvider.get(), flagProvider.get().booleanValue(),
        credentialMapperProvider.get());
  }
}
