/*
 * Supplies a LoadPersonUseCase from four inputs: an AccessTokenFetcher, the BenefitsRepository,
 * the GetPartnerId use case and the dispatcher provider. The factory stores one Provider per input
 * and resolves none of them until get(). get() resolves them in declaration order and calls the
 * static provideDispatcher, whose result is the new LoadPersonUseCase. Nothing is cached, so each
 * call builds another instance.
 */
package app.di3;

import auth3.AccessTokenFetcher;
import app.data.BenefitsRepository;
import app.common3.DispatcherProvider;
import app.person.LoadPersonUseCase;
import app.usecase.GetPartnerId;

import javax.inject.Provider;

public final class PersonProvider implements dagger.internal.Factory {
  public final Provider<AccessTokenFetcher> accessTokenFetcherProvider;

  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PersonProvider(Provider<AccessTokenFetcher> accessTokenFetcherProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.accessTokenFetcherProvider = accessTokenFetcherProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LoadPersonUseCase get() {
    // Java evaluates these arguments left to right, so the token fetcher is resolved first. An
    // exception from any provider stops the ones after it from being called.
    return provideDispatcher(accessTokenFetcherProvider.get(), benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static PersonProvider create(Provider<AccessTokenFetcher> accessTokenFetcherProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PersonProvider(accessTokenFetcherProvider, benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so a caller holding the four resolved values can build the use case without this
   * factory. Its parameter order mirrors the LoadPersonUseCase constructor.
   */
  public static LoadPersonUseCase provideDispatcher(AccessTokenFetcher accessTokenFetcher,
      BenefitsRepository benefitsRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check returns the use case unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoadPersonUseCase(accessTokenFetcher, benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
