package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceCoverageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds the use case through ProvidesModule. Nothing
 * is cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvideServiceCoverageUseCaseFactory implements Factory<ServiceCoverageUseCase> {
  public final Provider<MaintenanceUtilUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield MaintenanceUtilUseCase and the second DispatcherProvider. The
   * raw types let a swap compile until get() throws ClassCastException.
   */
  public ProvideServiceCoverageUseCaseFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideServiceCoverageUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideServiceCoverageUseCaseFactory(firstProvider, secondProvider);
  }

  public static ServiceCoverageUseCase provide(MaintenanceUtilUseCase maintenanceUtilUseCase,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new ServiceCoverageUseCase(maintenanceUtilUseCase, dispatcherProvider));
  }

  @Override
  public ServiceCoverageUseCase get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
