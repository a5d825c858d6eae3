package app.auth3;

import data.net.AuthorisationApi;

import javax.inject.Provider;

import app.network.NetworkObserver;

/**
 * Each get() makes a new PublicKeyRepository. The API and the network observer are resolved at
 * call time, so provider scope decides whether those instances are shared.
 */
public final class AuthorisationServiceFactory implements dagger.internal.Factory<PublicKeyRepository> {
  public final Provider<AuthorisationApi> authorisationApiProvider;
  public final Provider<NetworkObserver> networkObserverProvider;

  public AuthorisationServiceFactory(Provider<AuthorisationApi> provider,
      Provider<NetworkObserver> provider2) {
    this.authorisationApiProvider = provider;
    this.networkObserverProvider = provider2;
  }

  public static AuthorisationServiceFactory create(Provider<AuthorisationApi> provider,
      Provider<NetworkObserver> provider2) {
    return new AuthorisationServiceFactory(provider, provider2);
  }

  public static PublicKeyRepository newInstance(AuthorisationApi authorisationApi,
      NetworkObserver networkObserver) {
    return new PublicKeyRepository(authorisationApi, networkObserver);
  }

  @Override
  public PublicKeyRepository get() {
    return newInstance(authorisationApiProvider.get(), networkObserverProvider.get());
  }
}
