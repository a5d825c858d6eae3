/*
 * Builds PersonEmployeeInfoInteractor objects for Dagger. The constructor stores five providers,
 * for person lookup, person id loading, person data loading, service eligibility and dispatchers.
 * Each get() resolves all five at call time, in declaration order, and newInstance passes them
 * unchanged to the interactor constructor.
 */
package benefits.employee;

import javax.inject.Provider;

import app.cover.eligibility.PersonDataLoader;
import app.common3.DispatcherProvider;
import app.interactor.PersonIdLoader;
import app.person2.GetPersonInteractor;
import app.usecase.ServiceEligibilityUseCase;

public final class ViewModelFactory implements dagger.internal.Factory<PersonEmployeeInfoInteractor> {

  public final Provider<GetPersonInteractor> getPersonInteractorProvider;
  public final Provider<PersonIdLoader> personIdLoaderProvider;
  public final Provider<PersonDataLoader> personDataLoaderProvider;
  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;
  /**
   * Supplies a DispatcherProvider, which is itself a dependency type and not another
   * javax.inject.Provider; the interactor receives the object this returns.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ViewModelFactory(Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<PersonIdLoader> personIdLoaderProvider, Provider<PersonDataLoader> personDataLoaderProvider, Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getPersonInteractorProvider = getPersonInteractorProvider;
    this.personIdLoaderProvider = personIdLoaderProvider;
    this.personDataLoaderProvider = personDataLoaderProvider;
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ViewModelFactory create(Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<PersonIdLoader> personIdLoaderProvider, Provider<PersonDataLoader> personDataLoaderProvider, Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ViewModelFactory(getPersonInteractorProvider, personIdLoaderProvider, personDataLoaderProvider, serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so callers that already hold the five dependencies can build an interactor without
   * providers. Argument order must match the interactor constructor, and each call creates a new
   * instance.
   */
  public static PersonEmployeeInfoInteractor newInstance(GetPersonInteractor getPersonInteractor, PersonIdLoader personIdLoader, PersonDataLoader personDataLoader, ServiceEligibilityUseCase serviceEligibilityUseCase, DispatcherProvider dispatcherProvider) {
    return new PersonEmployeeInfoInteractor(getPersonInteractor, personIdLoader, personDataLoader, serviceEligibilityUseCase, dispatcherProvider);
  }

  @Override
  public PersonEmployeeInfoInteractor get() {
    // A provider that throws ends the call before later providers run and before any interactor is
    // created.
    return newInstance(getPersonInteractorProvider.get(), personIdLoaderProvider.get(), personDataLoaderProvider.get(), serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }
}
