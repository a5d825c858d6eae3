/*
 * Dagger factory for the registration use case. It keeps DalroDorModule and eight providers; each
 * get pulls one value from every provider and hands them, with the module, to the static
 * provideDalroDorInteractor. That method calls the module's providesDalroDorRegistrationUseCase
 * and rejects a null result, and can also be called directly by code that already holds the
 * values. get keeps nothing between calls, so each call asks the module again with fresh provider
 * values.
 */
package app.dalrodor.di;

import app.common3.DispatcherProvider;
import app.person2.GetPersonInteractor;
import app.usecase.PersonEligibilityRefresher;
import app.usecase.ServiceEligibilityUseCase;
import benefits.employee.HasEmployeePlanUseCase;
import dalrodor.DalroDorLegacyConfigUseCase;
import dalrodor.DalroDorRegistrationUseCase;
import domain.contract.SuspendingRequestHandler;
import logging.SendLogInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DalroDorRegistrationUseCase through DalroDorModule; the providers follow its parameter order.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DalroDorInteractorFactory implements Factory<DalroDorRegistrationUseCase> {
  // Passed as an object rather than through a provider; every build goes through this one module
  // instance.
  public final DalroDorModule module;

  // Named for a repository but typed as the request handler; it fills the module method's first
  // parameter.
  public final Provider<SuspendingRequestHandler> dalroDorRepositoryProvider;

  public final Provider<GetPersonInteractor> getPersonInteractorProvider;

  public final Provider<SendLogInteractor> sendLogInteractorProvider;

  public final Provider<HasEmployeePlanUseCase> hasEmployeePlanUseCaseProvider;

  public final Provider<DalroDorLegacyConfigUseCase> legacyConfigUseCaseProvider;

  public final Provider<PersonEligibilityRefresher> personEligibilityRefresherProvider;

  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;

  // Fills the module method's last parameter.
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Only stores the providers; none of them is called until get.
  public DalroDorInteractorFactory(DalroDorModule module, Provider<SuspendingRequestHandler> dalroDorRepositoryProvider, Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<SendLogInteractor> sendLogInteractorProvider, Provider<HasEmployeePlanUseCase> hasEmployeePlanUseCaseProvider, Provider<DalroDorLegacyConfigUseCase> legacyConfigUseCaseProvider, Provider<PersonEligibilityRefresher> personEligibilityRefresherProvider, Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dalroDorRepositoryProvider = dalroDorRepositoryProvider;
    this.getPersonInteractorProvider = getPersonInteractorProvider;
    this.sendLogInteractorProvider = sendLogInteractorProvider;
    this.hasEmployeePlanUseCaseProvider = hasEmployeePlanUseCaseProvider;
    this.legacyConfigUseCaseProvider = legacyConfigUseCaseProvider;
    this.personEligibilityRefresherProvider = personEligibilityRefresherProvider;
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DalroDorRegistrationUseCase get() {
    // Arguments are evaluated left to right, so the providers run in declaration order, once each
    // per call; an exception from any of them aborts the build before the module is called.
    return provideDalroDorInteractor(module, dalroDorRepositoryProvider.get(), getPersonInteractorProvider.get(), sendLogInteractorProvider.get(), hasEmployeePlanUseCaseProvider.get(), legacyConfigUseCaseProvider.get(), personEligibilityRefresherProvider.get(), serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine arguments in the same order.
  public static DalroDorInteractorFactory create(DalroDorModule module, Provider<SuspendingRequestHandler> dalroDorRepositoryProvider, Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<SendLogInteractor> sendLogInteractorProvider, Provider<HasEmployeePlanUseCase> hasEmployeePlanUseCaseProvider, Provider<DalroDorLegacyConfigUseCase> legacyConfigUseCaseProvider, Provider<PersonEligibilityRefresher> personEligibilityRefresherProvider, Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DalroDorInteractorFactory(module, dalroDorRepositoryProvider, getPersonInteractorProvider, sendLogInteractorProvider, hasEmployeePlanUseCaseProvider, legacyConfigUseCaseProvider, personEligibilityRefresherProvider, serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  public static DalroDorRegistrationUseCase provideDalroDorInteractor(DalroDorModule module, SuspendingRequestHandler dalroDorRepository, GetPersonInteractor getPersonInteractor, SendLogInteractor sendLogInteractor, HasEmployeePlanUseCase hasEmployeePlanUseCase, DalroDorLegacyConfigUseCase legacyConfigUseCase, PersonEligibilityRefresher personEligibilityRefresher, ServiceEligibilityUseCase serviceEligibilityUseCase, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method either returns a non-null use case or throws.
    return Preconditions.checkNotNullFromProvides(module.providesDalroDorRegistrationUseCase(dalroDorRepository, getPersonInteractor, sendLogInteractor, hasEmployeePlanUseCase, legacyConfigUseCase, personEligibilityRefresher, serviceEligibilityUseCase, dispatcherProvider));
  }
}
