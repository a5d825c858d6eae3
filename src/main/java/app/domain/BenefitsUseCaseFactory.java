/*
 * A Dagger factory that builds a HasEmployeePlanUseCase from a PersonEmployeeInfoInteractor and a
 * DispatcherProvider. The constructor only stores the two providers. get reads both providers on
 * every call and passes the values to the static provideBenefitsUseCase. That method constructs a
 * new use case and runs it through Dagger's provides null check. create builds the factory from
 * the same two providers.
 */
package app.domain;

import app.common3.DispatcherProvider;
import benefits.employee.HasEmployeePlanUseCase;
import benefits.employee.PersonEmployeeInfoInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the HasEmployeePlanUseCase over the employee info interactor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BenefitsUseCaseFactory implements Factory<HasEmployeePlanUseCase> {
  public final Provider<PersonEmployeeInfoInteractor> personEmployeeInfoInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public BenefitsUseCaseFactory(Provider<PersonEmployeeInfoInteractor> personEmployeeInfoInteractorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.personEmployeeInfoInteractorProvider = personEmployeeInfoInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public HasEmployeePlanUseCase get() {
    // The dependencies are resolved lazily, on each get call, rather than when the factory is
    // created. A provider that throws here stops the use case from being built.
    return provideBenefitsUseCase(personEmployeeInfoInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  public static BenefitsUseCaseFactory create(Provider<PersonEmployeeInfoInteractor> personEmployeeInfoInteractorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new BenefitsUseCaseFactory(personEmployeeInfoInteractorProvider, dispatcherProviderProvider);
  }

  public static HasEmployeePlanUseCase provideBenefitsUseCase(PersonEmployeeInfoInteractor personEmployeeInfoInteractor, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new HasEmployeePlanUseCase(personEmployeeInfoInteractor, dispatcherProvider));
  }
}
