/*
 * Dagger factory for DalroDorConfigUseCase. Each get reads the data source and the dispatchers
 * from their providers and passes them, with the module, to provideRemoteConfigInteractor, which
 * calls providesDalroDorConfigUseCase. A null from the module throws instead of being returned,
 * and no result is kept between calls.
 */
package app.dalrodor.di;

import app.common3.DispatcherProvider;
import dalrodor.DalroDorConfigUseCase;
import domain.contract.DataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the positive-mind config use case through DalroDorModule.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoteConfigInteractorFactory implements Factory<DalroDorConfigUseCase> {
  public final DalroDorModule module;

  // Read once per get, before the dispatchers.
  public final Provider<DataSource> dataSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RemoteConfigInteractorFactory(DalroDorModule module, Provider<DataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DalroDorConfigUseCase get() {
    return provideRemoteConfigInteractor(module, dataSourceProvider.get(), dispatcherProviderProvider.get());
  }

  public static RemoteConfigInteractorFactory create(DalroDorModule module, Provider<DataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RemoteConfigInteractorFactory(module, dataSourceProvider, dispatcherProviderProvider);
  }

  public static DalroDorConfigUseCase provideRemoteConfigInteractor(DalroDorModule module, DataSource dataSource, DispatcherProvider dispatcherProvider) {
    // Static, so a caller holding the values can build without providers; the null check still
    // applies.
    return Preconditions.checkNotNullFromProvides(module.providesDalroDorConfigUseCase(dataSource, dispatcherProvider));
  }
}
