/*
 * Constructs a ClearStoredCryptographicElementsInteractor from a StripeConfig and a
 * DispatcherProvider, creating a new interactor on each get call. The two inputs are fetched from
 * their providers only when get runs, not at construction.
 */
package app.di3;

import app.di.repository.ClearStoredCryptographicElementsInteractor;
import app.data.StripeConfig;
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
public final class ClientFactory implements Factory<ClearStoredCryptographicElementsInteractor> {
  // Supplies the StripeConfig, which is the interactor's first constructor argument.
  public final Provider<StripeConfig> clientConfigProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ClientFactory(Provider<StripeConfig> clientConfigProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ClearStoredCryptographicElementsInteractor get() {
    return provideClient(clientConfigProvider.get(), requestProvider.get());
  }

  public static ClientFactory create(Provider<StripeConfig> clientConfigProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ClientFactory(clientConfigProvider, requestProvider);
  }

  // Static path used by get. Callers that already hold the two dependencies can build the
  // interactor without creating this factory.
  public static ClearStoredCryptographicElementsInteractor provideClient(StripeConfig clientConfig,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new ClearStoredCryptographicElementsInteractor(clientConfig, requestHandler));
  }
}
