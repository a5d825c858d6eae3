/*
 * Makes a ServiceCoverageUseCase from a MaintenanceUtilUseCase and a DispatcherProvider,
 * constructing a new one on every get() and pulling both inputs from their providers only at that
 * call.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceCoverageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideServiceCoverageUseCaseFactory implements Factory<ServiceCoverageUseCase> {
  /**
   * Supplies the MaintenanceUtilUseCase passed first to the coverage use case.
   */
  public final Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Unchecked assignment from raw Providers; each must produce its field's type.
   */
  public ProvideServiceCoverageUseCaseFactory(Provider maintenanceUtilUseCaseProvider, Provider dispatcherProviderProvider) {
    this.maintenanceUtilUseCaseProvider = maintenanceUtilUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideServiceCoverageUseCaseFactory create(Provider maintenanceUtilUseCaseProvider, Provider dispatcherProviderProvider) {
    return new ProvideServiceCoverageUseCaseFactory(maintenanceUtilUseCaseProvider, dispatcherProviderProvider);
  }

  public static ServiceCoverageUseCase provide(MaintenanceUtilUseCase maintenanceUtilUseCase,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new ServiceCoverageUseCase(maintenanceUtilUseCase, dispatcherProvider));
  }

  @Override
  public ServiceCoverageUseCase get() {
    // An exception from the first provider stops get() before the dispatcher is requested.
    return provide(maintenanceUtilUseCaseProvider.get(), dispatcherProviderProvider.get());
  }
}
