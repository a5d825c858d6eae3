/*
 * Produces a MaintenanceCheckInteractor by handing three dependencies to
 * MaintenanceModule.createShouldForceUpgradeInteractor. create stores the module and three
 * providers; get() pulls one value from each provider and passes them through provideRepository,
 * which rejects a null result. ViewModelFactory takes this same MaintenanceCheckInteractor type
 * through its stateProvider.
 */
package app.loading.di;

import javax.inject.Provider;

import app.repository.MaintenanceRepository;
import app.startup.MaintenanceCheckInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;

public final class RepositoryFactory implements Factory<MaintenanceCheckInteractor> {
  /**
   * The one module instance is reused by every get() call.
   */
  public final MaintenanceModule module;

  /**
   * Holds the GetMaintenanceModelForScopeInteractor provider, whose value is the first module
   * argument.
   */
  public final Provider<GetMaintenanceModelForScopeInteractor> gatewayProvider;

  /**
   * Holds the MaintenanceRepository provider, the second module argument.
   */
  public final Provider<MaintenanceRepository> schedulerProvider;

  /**
   * Holds the DispatcherProvider provider, the third module argument.
   */
  public final Provider<DispatcherProvider> analyticsProvider;

  public RepositoryFactory(MaintenanceModule module,
                           Provider<GetMaintenanceModelForScopeInteractor> gatewayProvider,
                           Provider<MaintenanceRepository> schedulerProvider,
                           Provider<DispatcherProvider> analyticsProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RepositoryFactory create(MaintenanceModule module,
                                         Provider<GetMaintenanceModelForScopeInteractor> gatewayProvider,
                                         Provider<MaintenanceRepository> schedulerProvider,
                                         Provider<DispatcherProvider> analyticsProvider) {
    return new RepositoryFactory(module, gatewayProvider, schedulerProvider, analyticsProvider);
  }

  public static MaintenanceCheckInteractor provideRepository(MaintenanceModule instance,
                                                             GetMaintenanceModelForScopeInteractor loggedInGateway,
                                                             MaintenanceRepository scheduler,
                                                             DispatcherProvider analytics) {
    // Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNull(instance.createShouldForceUpgradeInteractor(loggedInGateway, scheduler, analytics));
  }

  @Override
  public MaintenanceCheckInteractor get() {
    // Each call resolves all three providers again; whether their values are shared depends on the
    // providers themselves.
    return provideRepository(module, gatewayProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }
}
