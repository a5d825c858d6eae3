/*
 * Turns an AlvatiaConfigSource and a DispatcherProvider into a GetAlvatiaConfig. Both inputs stay
 * behind providers until get is called, which resolves the source first and then the dispatcher.
 */
package app.di3;

import app.data.AlvatiaConfigSource;
import app.usecase.GetAlvatiaConfig;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for GetAlvatiaConfig through ProvidesModule.provideQueue. Dagger keys the binding by
 * the returned type, not the method name.
 */
public final class ProvidesModule_ProvideQueueFactory implements Factory<GetAlvatiaConfig> {
  public final Provider<AlvatiaConfigSource> alvatiaConfigSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideQueueFactory(Provider<AlvatiaConfigSource> alvatiaConfigSourceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.alvatiaConfigSourceProvider = alvatiaConfigSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetAlvatiaConfig get() {
    // A new GetAlvatiaConfig is constructed on each call; whether the source is shared depends on
    // its own provider.
    return provideQueue(alvatiaConfigSourceProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved while the factory is built.
   */
  public static ProvidesModule_ProvideQueueFactory create(
      Provider<AlvatiaConfigSource> alvatiaConfigSourceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideQueueFactory(alvatiaConfigSourceProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so callers holding both inputs can construct the object directly; the null check
   * cannot fail for a new instance.
   */
  public static GetAlvatiaConfig provideQueue(AlvatiaConfigSource alvatiaConfigSource,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetAlvatiaConfig(alvatiaConfigSource, dispatcherProvider));
  }
}
