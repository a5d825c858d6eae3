/*
 * Supplies a new GetAuthStatus on each get call from a StripeConfig and a DispatcherProvider, both
 * looked up from providers only when get runs.
 */
package app.di3;

import app.data.StripeConfig;
import app.usecase.GetAuthStatus;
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
public final class ObserverFactory implements Factory<GetAuthStatus> {
  // Yields the StripeConfig, which is handed to GetAuthStatus first.
  public final Provider<StripeConfig> clientProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ObserverFactory(Provider<StripeConfig> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetAuthStatus get() {
    // The config resolves before the dispatcher; a throw from the config provider skips the
    // dispatcher lookup.
    return provideObserver(clientProvider.get(), requestProvider.get());
  }

  public static ObserverFactory create(Provider<StripeConfig> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ObserverFactory(clientProvider, requestProvider);
  }

  // Static builder used by get and by callers that already hold both dependencies.
  public static GetAuthStatus provideObserver(StripeConfig client,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new GetAuthStatus(client, requestHandler));
  }
}
