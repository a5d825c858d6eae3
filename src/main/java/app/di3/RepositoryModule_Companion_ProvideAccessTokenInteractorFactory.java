/*
 * Produces a PersonDataLoader by delegating to a stored InteractorModule instead of calling a
 * constructor itself. get resolves an AccessTokenFetcher, a BenefitsRepository, a GetPartnerId and
 * a DispatcherProvider, then passes them with the module to the static
 * provideAccessTokenInteractor. The module is held as a plain object rather than a Provider, so
 * the same module instance serves every call.
 */
package app.di3;

import app.cover.eligibility.PersonDataLoader;
import app.data.BenefitsRepository;
import app.usecase.GetPartnerId;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for PersonDataLoader, produced by InteractorModule.provideAccessTokenInteractor. The
 * method name and the bound type differ.
 */
public final class RepositoryModule_Companion_ProvideAccessTokenInteractorFactory implements Factory<PersonDataLoader> {
  /**
   * Module instance whose provideAccessTokenInteractor does the actual construction; whether
   * results are shared is up to that method.
   */
  public final InteractorModule interactorModule;

  public final Provider<AccessTokenFetcher> accessTokenFetcherProvider;

  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideAccessTokenInteractorFactory(
      InteractorModule interactorModule, Provider<AccessTokenFetcher> accessTokenFetcherProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.accessTokenFetcherProvider = accessTokenFetcherProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonDataLoader get() {
    // Providers are queried in parameter order before the module is invoked; if any of them
    // throws, the module is never called.
    return provideAccessTokenInteractor(interactorModule, accessTokenFetcherProvider.get(), benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; neither the module nor any provider is touched here.
   */
  public static RepositoryModule_Companion_ProvideAccessTokenInteractorFactory create(
      InteractorModule interactorModule, Provider<AccessTokenFetcher> accessTokenFetcherProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideAccessTokenInteractorFactory(interactorModule, accessTokenFetcherProvider, benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static PersonDataLoader provideAccessTokenInteractor(
      InteractorModule interactorModule, AccessTokenFetcher accessTokenFetcher, BenefitsRepository benefitsRepository,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    // Unlike the constructor-based factories in this package, this check can fire: a null from the
    // module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideAccessTokenInteractor(accessTokenFetcher, benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
