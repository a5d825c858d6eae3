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
   * A fixed module instance reused across calls. Only the four dependencies below go through
   * Providers.
   */
  public final InteractorModule repositoryModule;

  public final Provider<AccessTokenFetcher> firstProvider;

  public final Provider<BenefitsRepository> secondProvider;

  public final Provider<GetPartnerId> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public RepositoryModule_Companion_ProvideAccessTokenInteractorFactory(
      InteractorModule repositoryModule, Provider<AccessTokenFetcher> firstProvider,
      Provider<BenefitsRepository> secondProvider, Provider<GetPartnerId> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public PersonDataLoader get() {
    // AccessTokenFetcher is resolved first and DispatcherProvider last. An exception from an
    // earlier provider leaves the later ones unqueried.
    return provideAccessTokenInteractor(repositoryModule, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static RepositoryModule_Companion_ProvideAccessTokenInteractorFactory create(
      InteractorModule repositoryModule, Provider<AccessTokenFetcher> firstProvider,
      Provider<BenefitsRepository> secondProvider, Provider<GetPartnerId> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new RepositoryModule_Companion_ProvideAccessTokenInteractorFactory(repositoryModule, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static PersonDataLoader provideAccessTokenInteractor(
      InteractorModule repositoryModule, AccessTokenFetcher first, BenefitsRepository second,
      GetPartnerId third, DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAccessTokenInteractor(first, second, third, fourth));
  }
}
