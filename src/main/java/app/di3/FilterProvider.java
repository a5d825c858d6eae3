/*
 * Supplies a SyviNorUseCase. provideFilter calls the SyviNorUseCase constructor directly with the
 * maintenance use case and the dispatcher provider. get() resolves both stored providers on each
 * call, so every call builds a new use case.
 */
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
  public final Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public FilterProvider(Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.maintenanceUtilUseCaseProvider = maintenanceUtilUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SyviNorUseCase get() {
    // Both providers are queried only here. Constructing the factory is therefore cheap, and a
    // failure in either dependency surfaces when get() runs.
    return provideFilter(maintenanceUtilUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static FilterProvider create(Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new FilterProvider(maintenanceUtilUseCaseProvider, dispatcherProviderProvider);
  }

  public static SyviNorUseCase provideFilter(
      MaintenanceUtilUseCase maintenanceUtilUseCase, DispatcherProvider dispatcherProvider) {
    // Construction with new cannot yield null, so the check returns its argument.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SyviNorUseCase(maintenanceUtilUseCase, dispatcherProvider));
  }
}
