/*
 * Creates a GetMaintenanceStatus from a GetMaintenanceModelForScopeInteractor and a
 * DispatcherProvider. Each get() resolves both from their providers and passes them to provide,
 * which constructs a new instance; the factory itself keeps only the two providers and no results.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;
import app.usecase.GetMaintenanceStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetMaintenanceStatusFactory implements Factory<GetMaintenanceStatus> {
  /**
   * Must yield GetMaintenanceModelForScopeInteractor values; the raw constructor argument is not
   * checked until get() uses it.
   */
  public final Provider<GetMaintenanceModelForScopeInteractor> maintenanceModelForScopeInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetMaintenanceStatusFactory(Provider maintenanceModelForScopeInteractorProvider, Provider dispatcherProviderProvider) {
    this.maintenanceModelForScopeInteractorProvider = maintenanceModelForScopeInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetMaintenanceStatusFactory create(Provider maintenanceModelForScopeInteractorProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetMaintenanceStatusFactory(maintenanceModelForScopeInteractorProvider, dispatcherProviderProvider);
  }

  public static GetMaintenanceStatus provide(
      GetMaintenanceModelForScopeInteractor maintenanceModelForScopeInteractor,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetMaintenanceStatus(maintenanceModelForScopeInteractor, dispatcherProvider));
  }

  @Override
  public GetMaintenanceStatus get() {
    // The interactor is fetched before the dispatcher; a throw from the first leaves the second
    // unrequested.
    return provide(maintenanceModelForScopeInteractorProvider.get(), dispatcherProviderProvider.get());
  }
}
