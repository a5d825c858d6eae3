/*
 * Produces a FetchRemoteConfigInteractor by passing a RemoteConfig and a DispatcherProvider to
 * MaintenanceModule.createFetchRemoteConfigInteractor. get() reads both providers on every call
 * and routes them through provideUseCase, which callers that already hold the values can use
 * directly. ViewModelFactory accepts this output type through its useCaseProvider.
 */
package app.loading.di;

import app.data.RemoteConfig;
import app.startup.FetchRemoteConfigInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common3.DispatcherProvider;

public final class UseCaseFactory implements Factory<FetchRemoteConfigInteractor> {
  public final MaintenanceModule module;

  /**
   * Supplies the RemoteConfig, the first argument to the module method.
   */
  public final Provider<RemoteConfig> sourceProvider;

  public final Provider<DispatcherProvider> clientProvider;

  public UseCaseFactory(MaintenanceModule module, Provider<RemoteConfig> sourceProvider,
                        Provider<DispatcherProvider> clientProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
  }

  public static UseCaseFactory create(MaintenanceModule module,
                                      Provider<RemoteConfig> sourceProvider,
                                      Provider<DispatcherProvider> clientProvider) {
    return new UseCaseFactory(module, sourceProvider, clientProvider);
  }

  public static FetchRemoteConfigInteractor provideUseCase(MaintenanceModule instance,
                                                           RemoteConfig dataSource,
                                                           DispatcherProvider dispatcherProvider) {
    // A null from the module method ends in NullPointerException from Preconditions.checkNotNull
    // instead of a null result.
    return Preconditions.checkNotNull(instance.createFetchRemoteConfigInteractor(dataSource, dispatcherProvider));
  }

  @Override
  public FetchRemoteConfigInteractor get() {
    return provideUseCase(module, sourceProvider.get(), clientProvider.get());
  }
}
