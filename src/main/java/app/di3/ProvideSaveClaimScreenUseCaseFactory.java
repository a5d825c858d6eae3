/*
 * Supplies a SaveClaimScreenUseCase built from a BenefitsRepository and a DispatcherProvider, a
 * new instance each time get() is called, with both inputs read from providers at that time.
 */
package app.di3;

import app.claims.screen.SaveClaimScreenUseCase;
import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideSaveClaimScreenUseCaseFactory implements Factory<SaveClaimScreenUseCase> {
  /**
   * Repository source; the factory holds no repository itself, only this provider.
   */
  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideSaveClaimScreenUseCaseFactory(Provider benefitsRepositoryProvider, Provider dispatcherProviderProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideSaveClaimScreenUseCaseFactory create(Provider benefitsRepositoryProvider, Provider dispatcherProviderProvider) {
    return new ProvideSaveClaimScreenUseCaseFactory(benefitsRepositoryProvider, dispatcherProviderProvider);
  }

  public static SaveClaimScreenUseCase provide(BenefitsRepository benefitsRepository,
      DispatcherProvider dispatcherProvider) {
    // Dagger's not-null check wraps the construction, as in every other provide method shown here.
    return Preconditions.checkNotNullFromProvides(new SaveClaimScreenUseCase(benefitsRepository, dispatcherProvider));
  }

  @Override
  public SaveClaimScreenUseCase get() {
    // The repository is fetched first, then the dispatcher.
    return provide(benefitsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }
}
