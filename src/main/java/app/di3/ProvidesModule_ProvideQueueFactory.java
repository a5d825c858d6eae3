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
  public final Provider<AlvatiaConfigSource> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideQueueFactory(Provider<AlvatiaConfigSource> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetAlvatiaConfig get() {
    // The config source is resolved before the dispatcher, once each per call, with nothing kept.
    return provideQueue(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideQueueFactory create(
      Provider<AlvatiaConfigSource> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideQueueFactory(firstProvider, secondProvider);
  }

  public static GetAlvatiaConfig provideQueue(AlvatiaConfigSource first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetAlvatiaConfig(first, second));
  }
}
