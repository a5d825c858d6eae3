/*
 * Supplies a GetRemoteConfigFlagUseCase by reading the remote config and dispatcher providers and
 * passing the results, in that order, to the use case constructor.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;
import app.data.RemoteConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CardRepositoryFactory implements Factory<GetRemoteConfigFlagUseCase> {

  public final Provider<RemoteConfig> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public CardRepositoryFactory(Provider<RemoteConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call constructs a fresh use case, and this class caches nothing between calls, so any
   * reuse depends on what the two providers return.
   */
  @Override
  public GetRemoteConfigFlagUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static CardRepositoryFactory create(Provider<RemoteConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new CardRepositoryFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the use case directly, without the providers, for callers that already hold both
   * dependencies.
   */
  public static GetRemoteConfigFlagUseCase newInstance(RemoteConfig remoteConfig,
      DispatcherProvider dispatcherProvider) {
    return new GetRemoteConfigFlagUseCase(remoteConfig, dispatcherProvider);
  }
}
