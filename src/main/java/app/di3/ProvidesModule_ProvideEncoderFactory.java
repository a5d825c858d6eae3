/*
 * Builds a DynamicUiUseCase from a RemoteDynamicConfigRepository and a DispatcherProvider. The
 * providers are stored as given. get resolves the repository first, then the dispatcher, and
 * passes both to provideEncoder, which constructs the use case.
 */
package app.di3;

import app.data.RemoteDynamicConfigRepository;
import app.usecase.DynamicUiUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideEncoderFactory implements Factory<DynamicUiUseCase> {
  public final Provider<RemoteDynamicConfigRepository> remoteDynamicConfigRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideEncoderFactory(
      Provider<RemoteDynamicConfigRepository> remoteDynamicConfigRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.remoteDynamicConfigRepositoryProvider = remoteDynamicConfigRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DynamicUiUseCase get() {
    // Each call returns a new DynamicUiUseCase; whether the repository is shared depends on its
    // provider.
    return provideEncoder(remoteDynamicConfigRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Same as the constructor; no provider is queried here, so creating the factory resolves
   * nothing.
   */
  public static ProvidesModule_ProvideEncoderFactory create(
      Provider<RemoteDynamicConfigRepository> remoteDynamicConfigRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideEncoderFactory(remoteDynamicConfigRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * The null check cannot fail for a constructor result.
   */
  public static DynamicUiUseCase provideEncoder(RemoteDynamicConfigRepository remoteDynamicConfigRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new DynamicUiUseCase(remoteDynamicConfigRepository, dispatcherProvider));
  }
}
