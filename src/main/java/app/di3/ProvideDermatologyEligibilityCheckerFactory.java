package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.ServiceEligibilityUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eligibility.DermatologyEligibilityChecker;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and asks ProvidesModule for a
 * DermatologyEligibilityChecker. This factory keeps no instance.
 */
@SuppressWarnings("unchecked")
public final class ProvideDermatologyEligibilityCheckerFactory implements Factory<DermatologyEligibilityChecker> {
  public final Provider<ServiceEligibilityUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The order is ServiceEligibilityUseCase, then DispatcherProvider. With raw types a swapped pair
   * compiles and only fails with ClassCastException at get().
   */
  public ProvideDermatologyEligibilityCheckerFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideDermatologyEligibilityCheckerFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideDermatologyEligibilityCheckerFactory(firstProvider, secondProvider);
  }

  public static DermatologyEligibilityChecker provide(
      ServiceEligibilityUseCase serviceEligibilityUseCase,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new DermatologyEligibilityChecker(serviceEligibilityUseCase, dispatcherProvider));
  }

  @Override
  public DermatologyEligibilityChecker get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
