/*
 * Dagger factory for DalroDorLegacyConfigUseCase. It takes the same inputs as
 * RemoteConfigInteractorFactory, a data source and dispatchers, but builds through the module's
 * providesDalroDorLegacyConfigUseCase. Each get pulls fresh values from both providers and keeps
 * nothing.
 */
package app.dalrodor.di;

import app.common3.DispatcherProvider;
import dalrodor.DalroDorLegacyConfigUseCase;
import domain.contract.DataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the positive-mind terms use case through DalroDorModule.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TermsConditionInteractorFactory implements Factory<DalroDorLegacyConfigUseCase> {
  public final DalroDorModule module;

  public final Provider<DataSource> dataSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Only stores the module and providers; nothing is resolved until get.
  public TermsConditionInteractorFactory(DalroDorModule module, Provider<DataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DalroDorLegacyConfigUseCase get() {
    return provideTermsConditionInteractor(module, dataSourceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TermsConditionInteractorFactory create(DalroDorModule module, Provider<DataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TermsConditionInteractorFactory(module, dataSourceProvider, dispatcherProviderProvider);
  }

  public static DalroDorLegacyConfigUseCase provideTermsConditionInteractor(DalroDorModule module, DataSource dataSource, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module returns null, so a non-null use case is the only
    // possible result.
    return Preconditions.checkNotNullFromProvides(module.providesDalroDorLegacyConfigUseCase(dataSource, dispatcherProvider));
  }
}
