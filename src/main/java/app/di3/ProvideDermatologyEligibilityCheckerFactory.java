/*
 * Builds a DermatologyEligibilityChecker for Dagger from a ServiceEligibilityUseCase and a
 * DispatcherProvider, constructing a new checker on every get(). The static provide holds the
 * construction and null check, and get() only gathers the two inputs from providers before calling
 * it, so provide can be called directly with ready-made arguments.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.ServiceEligibilityUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eligibility.DermatologyEligibilityChecker;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideDermatologyEligibilityCheckerFactory implements Factory<DermatologyEligibilityChecker> {
  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideDermatologyEligibilityCheckerFactory(Provider serviceEligibilityUseCaseProvider, Provider dispatcherProviderProvider) {
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideDermatologyEligibilityCheckerFactory create(Provider serviceEligibilityUseCaseProvider, Provider dispatcherProviderProvider) {
    return new ProvideDermatologyEligibilityCheckerFactory(serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  public static DermatologyEligibilityChecker provide(
      ServiceEligibilityUseCase serviceEligibilityUseCase,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new DermatologyEligibilityChecker(serviceEligibilityUseCase, dispatcherProvider));
  }

  @Override
  public DermatologyEligibilityChecker get() {
    // The use case is resolved first, then the dispatcher; since the providers are passed
    // positionally and raw, swapping them in create compiles and fails only at runtime with
    // ClassCastException.
    return provide(serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }
}
