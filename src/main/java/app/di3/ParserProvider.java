/*
 * get() resolves the maintenance repository and dispatcher providers and delegates to
 * provideParser, which constructs the interactor. Each call yields a fresh object.
 */
package app.di3;

import app.repository.MaintenanceRepository;
import app.common3.DispatcherProvider;
import app.maintenance.GetMaintenanceModelForScopeInteractor;

import javax.inject.Provider;

/**
 * Builds GetMaintenanceModelForScopeInteractor from a MaintenanceRepository and a
 * DispatcherProvider.
 */
public final class ParserProvider implements dagger.internal.Factory {
  /**
   * Read only in get(), so the repository is not created when this factory is.
   */
  public final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ParserProvider(Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetMaintenanceModelForScopeInteractor get() {
    return provideParser(maintenanceRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static ParserProvider create(Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ParserProvider(maintenanceRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetMaintenanceModelForScopeInteractor provideParser(
      MaintenanceRepository maintenanceRepository, DispatcherProvider dispatcherProvider) {
    // The result is returned without checkNotNullFromProvides. A constructor call cannot return
    // null, so the outcome is the same as in the other constructor-based factories.
    return new GetMaintenanceModelForScopeInteractor(maintenanceRepository, dispatcherProvider);
  }
}
