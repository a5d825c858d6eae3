/*
 * Supplies a new ClearTokenUseCase on each get call from a StripeConfig and a DispatcherProvider,
 * both fetched from providers when get runs.
 */
package app.di3;

import app.data.StripeConfig;
import app.usecase.ClearTokenUseCase;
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
public final class SchedulerFactory implements Factory<ClearTokenUseCase> {
  // Holds the StripeConfig provider; its value becomes the use case's first constructor argument.
  public final Provider<StripeConfig> dispatcherProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public SchedulerFactory(Provider<StripeConfig> dispatcherProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ClearTokenUseCase get() {
    // The config is requested before the dispatcher provider, left to right.
    return provideScheduler(dispatcherProvider.get(), requestProvider.get());
  }

  public static SchedulerFactory create(Provider<StripeConfig> dispatcherProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new SchedulerFactory(dispatcherProvider, requestProvider);
  }

  // Static builder that get delegates to; each call yields a separate ClearTokenUseCase.
  public static ClearTokenUseCase provideScheduler(StripeConfig dispatcher,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new ClearTokenUseCase(dispatcher, requestHandler));
  }
}
