/*
 * Builds PublicKeyRepository objects for Dagger. The factory keeps providers for an
 * AuthorisationApi and a NetworkObserver. get() resolves both at call time, API first, then passes
 * them to newInstance, which simply invokes the repository constructor.
 */
package app.auth3;

import data.net.AuthorisationApi;

import javax.inject.Provider;

import app.network.NetworkObserver;

public final class AuthorisationServiceFactory implements dagger.internal.Factory<PublicKeyRepository> {
  public final Provider<AuthorisationApi> authorisationApiProvider;
  public final Provider<NetworkObserver> networkObserverProvider;

  public AuthorisationServiceFactory(Provider<AuthorisationApi> authorisationApiProvider,
      Provider<NetworkObserver> networkObserverProvider) {
    this.authorisationApiProvider = authorisationApiProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  public static AuthorisationServiceFactory create(Provider<AuthorisationApi> authorisationApiProvider,
      Provider<NetworkObserver> networkObserverProvider) {
    return new AuthorisationServiceFactory(authorisationApiProvider, networkObserverProvider);
  }

  /**
   * Each call constructs a separate repository; this factory caches nothing.
   */
  public static PublicKeyRepository newInstance(AuthorisationApi authorisationApi,
      NetworkObserver networkObserver) {
    return new PublicKeyRepository(authorisationApi, networkObserver);
  }

  @Override
  public PublicKeyRepository get() {
    // Both dependencies are resolved again on each get(), so a provider that returns new objects
    // yields a repository with its own API and observer.
    return newInstance(authorisationApiProvider.get(), networkObserverProvider.get());
  }
}
