/*
 * Supplies a GetRemoteConfigValueUseCase from a remote config provider and a dispatcher provider.
 * It reads each provider once per request and passes the values, in that order, to the
 * constructor.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;
import app.data.RemoteConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PairedRepositoryFactory implements Factory<GetRemoteConfigValueUseCase> {

  public final Provider<RemoteConfig> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public PairedRepositoryFactory(Provider<RemoteConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * A new use case is built on every call, and the remote config provider is queried before the
   * dispatcher provider.
   */
  @Override
  public GetRemoteConfigValueUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PairedRepositoryFactory create(Provider<RemoteConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new PairedRepositoryFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved.
   */
  public static GetRemoteConfigValueUseCase newInstance(RemoteConfig remoteConfig,
      DispatcherProvider dispatcherProvider) {
    return new GetRemoteConfigValueUseCase(remoteConfig, dispatcherProvider);
  }
}
