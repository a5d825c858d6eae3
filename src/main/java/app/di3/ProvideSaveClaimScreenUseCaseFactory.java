package app.di3;

import app.claims.screen.SaveClaimScreenUseCase;
import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds through ProvidesModule. This factory keeps no
 * instance between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideSaveClaimScreenUseCaseFactory implements Factory<SaveClaimScreenUseCase> {
  public final Provider<BenefitsRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The order is BenefitsRepository, then DispatcherProvider. With raw types a swapped pair
   * compiles and fails with ClassCastException only when get() runs.
   */
  public ProvideSaveClaimScreenUseCaseFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideSaveClaimScreenUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideSaveClaimScreenUseCaseFactory(firstProvider, secondProvider);
  }

  public static SaveClaimScreenUseCase provide(BenefitsRepository benefitsRepository,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new SaveClaimScreenUseCase(benefitsRepository, dispatcherProvider));
  }

  @Override
  public SaveClaimScreenUseCase get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
