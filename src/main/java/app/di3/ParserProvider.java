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
  public final Provider<MaintenanceRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ParserProvider(Provider<MaintenanceRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetMaintenanceModelForScopeInteractor get() {
    return provideParser(firstProvider.get(), secondProvider.get());
  }

  public static ParserProvider create(Provider<MaintenanceRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ParserProvider(firstProvider, secondProvider);
  }

  public static GetMaintenanceModelForScopeInteractor provideParser(
      MaintenanceRepository maintenanceRepository, DispatcherProvider dispatcherProvider) {
    return new GetMaintenanceModelForScopeInteractor(maintenanceRepository, dispatcherProvider);
  }
}
