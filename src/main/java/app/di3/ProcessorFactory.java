/*
 * Supplies a new GetScreeningConfig on each get call from a ScreeningRemoteConfigRepository and a
 * DispatcherProvider, both resolved from providers when get runs.
 */
package app.di3;

import app.data.ScreeningRemoteConfigRepository;
import app.usecase.GetScreeningConfig;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProcessorFactory implements Factory<GetScreeningConfig> {
  // Yields the ScreeningRemoteConfigRepository that becomes GetScreeningConfig's first constructor
  // argument.
  public final Provider<ScreeningRemoteConfigRepository> handlerProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ProcessorFactory(Provider<ScreeningRemoteConfigRepository> handlerProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.handlerProvider = handlerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetScreeningConfig get() {
    // The repository is requested before the dispatcher. If its provider throws, the dispatcher is
    // never looked up.
    return provideProcessor(handlerProvider.get(), requestProvider.get());
  }

  public static ProcessorFactory create(
      Provider<ScreeningRemoteConfigRepository> handlerProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ProcessorFactory(handlerProvider, requestProvider);
  }

  // Static builder behind get. Callers holding both dependencies can use it without a factory, and
  // each call makes a separate instance.
  public static GetScreeningConfig provideProcessor(ScreeningRemoteConfigRepository handler,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new GetScreeningConfig(handler, requestHandler));
  }
}
