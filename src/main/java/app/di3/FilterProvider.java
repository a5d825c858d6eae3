package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.MaintenanceUtilUseCase;
import syvinor.SyviNorUseCase;

import javax.inject.Provider;

/**
 * Builds SyviNorUseCase from MaintenanceUtilUseCase and a DispatcherProvider via
 * InteractorFactory.Companion.syviNorUseCase.
 */
public final class FilterProvider implements dagger.internal.Factory {
  public final Provider<MaintenanceUtilUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public FilterProvider(Provider<MaintenanceUtilUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SyviNorUseCase get() {
    return provideFilter(firstProvider.get(), secondProvider.get());
  }

  public static FilterProvider create(Provider<MaintenanceUtilUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new FilterProvider(firstProvider, secondProvider);
  }

  public static SyviNorUseCase provideFilter(
      MaintenanceUtilUseCase maintenanceUtilUseCase, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SyviNorUseCase(maintenanceUtilUseCase, dispatcherProvider));
  }
}
