/*
 * A Dagger factory that does not construct its PersonDataLoader itself but asks an
 * InteractorModule instance to build it. The constructor stores the module and four providers. get
 * resolves an AccessTokenFetcher, a BenefitsRepository, a GetPartnerId and a DispatcherProvider
 * and passes them, in that order, with the module to the static provideVector. provideVector runs
 * the module's result through Dagger's provides null check.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.cover.eligibility.PersonDataLoader;
import app.data.BenefitsRepository;
import app.usecase.GetPartnerId;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PersonDataLoader through InteractorModule.provideAccessTokenInteractor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class VectorFactory implements Factory<PersonDataLoader> {
  // The module is held as a single object, not behind a provider, so every get call goes through
  // the same module instance.
  public final InteractorModule module;

  public final Provider<AccessTokenFetcher> accessTokenFetcherProvider;

  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public VectorFactory(InteractorModule module, Provider<AccessTokenFetcher> accessTokenFetcherProvider, Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.accessTokenFetcherProvider = accessTokenFetcherProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonDataLoader get() {
    return provideVector(module, accessTokenFetcherProvider.get(), benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static VectorFactory create(InteractorModule module, Provider<AccessTokenFetcher> accessTokenFetcherProvider, Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new VectorFactory(module, accessTokenFetcherProvider, benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static PersonDataLoader provideVector(InteractorModule module, AccessTokenFetcher accessTokenFetcher, BenefitsRepository benefitsRepository, GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    // Whether this returns a fresh loader or a shared one is decided by the module method, not
    // here. A null return from it makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAccessTokenInteractor(accessTokenFetcher, benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
