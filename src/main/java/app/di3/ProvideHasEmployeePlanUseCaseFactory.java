/*
 * Supplies HasEmployeePlanUseCase to Dagger, built from a PersonEmployeeInfoInteractor and a
 * DispatcherProvider taken from providers at each get(). Every call returns a new use case, and
 * provide rejects a null with NullPointerException.
 */
package app.di3;

import app.common3.DispatcherProvider;
import benefits.employee.HasEmployeePlanUseCase;
import benefits.employee.PersonEmployeeInfoInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideHasEmployeePlanUseCaseFactory implements Factory<HasEmployeePlanUseCase> {
  /**
   * Yields the employee info interactor given first to the use case; any caching of it belongs to
   * the provider, not this factory.
   */
  public final Provider<PersonEmployeeInfoInteractor> personEmployeeInfoInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideHasEmployeePlanUseCaseFactory(Provider personEmployeeInfoInteractorProvider, Provider dispatcherProviderProvider) {
    this.personEmployeeInfoInteractorProvider = personEmployeeInfoInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideHasEmployeePlanUseCaseFactory create(Provider personEmployeeInfoInteractorProvider, Provider dispatcherProviderProvider) {
    // Equivalent to the constructor, so callers need not use new.
    return new ProvideHasEmployeePlanUseCaseFactory(personEmployeeInfoInteractorProvider, dispatcherProviderProvider);
  }

  public static HasEmployeePlanUseCase provide(
      PersonEmployeeInfoInteractor personEmployeeInfoInteractor,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new HasEmployeePlanUseCase(personEmployeeInfoInteractor, dispatcherProvider));
  }

  @Override
  public HasEmployeePlanUseCase get() {
    // The interactor is resolved before the dispatcher; if the interactor provider throws, nothing
    // is built.
    return provide(personEmployeeInfoInteractorProvider.get(), dispatcherProviderProvider.get());
  }
}
