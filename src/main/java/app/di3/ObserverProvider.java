/*
 * Supplies a LoadClaimScreenUseCase built from the BenefitsRepository and the dispatcher provider.
 * get() resolves both stored providers on every call and passes them to provideObserver, which
 * constructs a new use case.
 */
package app.di3;

import app.claims.screen.LoadClaimScreenUseCase;
import app.data.BenefitsRepository;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ObserverProvider implements dagger.internal.Factory {
  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ObserverProvider(Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LoadClaimScreenUseCase get() {
    // PersonProvider also takes BenefitsRepository. Whether the two share one repository depends
    // on the Provider injected, not on this class.
    return provideObserver(benefitsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static ObserverProvider create(Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ObserverProvider(benefitsRepositoryProvider, dispatcherProviderProvider);
  }

  public static LoadClaimScreenUseCase provideObserver(BenefitsRepository benefitsRepository,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoadClaimScreenUseCase(benefitsRepository, dispatcherProvider));
  }
}
