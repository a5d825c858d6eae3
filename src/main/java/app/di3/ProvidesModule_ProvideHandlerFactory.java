/*
 * Builds a MaintenanceUtilUseCase from GetPartnerId, GetMaintenanceModelForScopeInteractor,
 * ServiceEligibilityUseCase and a DispatcherProvider. Each input is held as a Provider and
 * resolved only inside get, in constructor-parameter order. The static provideHandler then calls
 * the use case's constructor. GetPartnerId is the type ProvidesModule_ProvideRequestFactory
 * constructs from a UserDetailsStore. The factory keeps no state besides the four providers and
 * returns a new use case on each request.
 */
package app.di3;

import app.usecase.GetPartnerId;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceEligibilityUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;

import javax.inject.Provider;

public final class ProvidesModule_ProvideHandlerFactory implements Factory<MaintenanceUtilUseCase> {
  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<GetMaintenanceModelForScopeInteractor> getMaintenanceModelForScopeInteractorProvider;

  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideHandlerFactory(Provider<GetPartnerId> getPartnerIdProvider,
      Provider<GetMaintenanceModelForScopeInteractor> getMaintenanceModelForScopeInteractorProvider,
      Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.getMaintenanceModelForScopeInteractorProvider = getMaintenanceModelForScopeInteractorProvider;
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MaintenanceUtilUseCase get() {
    // If any provider throws, the later providers are not queried and no use case is constructed.
    return provideHandler(getPartnerIdProvider.get(), getMaintenanceModelForScopeInteractorProvider.get(), serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved here.
   */
  public static ProvidesModule_ProvideHandlerFactory create(
      Provider<GetPartnerId> getPartnerIdProvider,
      Provider<GetMaintenanceModelForScopeInteractor> getMaintenanceModelForScopeInteractorProvider,
      Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideHandlerFactory(getPartnerIdProvider, getMaintenanceModelForScopeInteractorProvider, serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so callers holding all four objects can skip the factory; a constructor result never
   * fails the null check.
   */
  public static MaintenanceUtilUseCase provideHandler(GetPartnerId getPartnerId,
      GetMaintenanceModelForScopeInteractor getMaintenanceModelForScopeInteractor, ServiceEligibilityUseCase serviceEligibilityUseCase,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MaintenanceUtilUseCase(getPartnerId, getMaintenanceModelForScopeInteractor, serviceEligibilityUseCase, dispatcherProvider));
  }
}
