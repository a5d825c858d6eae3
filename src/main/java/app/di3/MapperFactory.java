/*
 * Supplies a new SetAuthStateInteractor each time get runs, built from a StripeConfig and a
 * DispatcherProvider that are resolved from providers at that moment.
 */
package app.di3;

import app.data.StripeConfig;
import app.settings.SetAuthStateInteractor;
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
public final class MapperFactory implements Factory<SetAuthStateInteractor> {
  // Yields the StripeConfig passed as the interactor's first constructor argument.
  public final Provider<StripeConfig> clientProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public MapperFactory(Provider<StripeConfig> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SetAuthStateInteractor get() {
    // The config is requested before the dispatcher, matching the constructor's parameter order.
    return provideMapper(clientProvider.get(), requestProvider.get());
  }

  public static MapperFactory create(Provider<StripeConfig> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new MapperFactory(clientProvider, requestProvider);
  }

  // Static builder behind get, callable directly with both dependencies; each call yields a
  // separate interactor.
  public static SetAuthStateInteractor provideMapper(StripeConfig client,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new SetAuthStateInteractor(client, requestHandler));
  }
}
