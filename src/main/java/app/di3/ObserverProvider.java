package app.di3;

import app.claims.screen.LoadClaimScreenUseCase;
import app.data.BenefitsRepository;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds LoadClaimScreenUseCase from a BenefitsRepository, the same repository type PersonProvider
 * uses, plus a DispatcherProvider.
 */
public final class ObserverProvider implements dagger.internal.Factory {
  public final Provider<BenefitsRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ObserverProvider(Provider<BenefitsRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public LoadClaimScreenUseCase get() {
    return provideObserver(firstProvider.get(), secondProvider.get());
  }

  public static ObserverProvider create(Provider<BenefitsRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ObserverProvider(firstProvider, secondProvider);
  }

  public static LoadClaimScreenUseCase provideObserver(BenefitsRepository benefitsRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoadClaimScreenUseCase(benefitsRepository, dispatcherProvider));
  }
}
