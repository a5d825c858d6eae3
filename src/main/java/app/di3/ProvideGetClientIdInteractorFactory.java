/*
 * Builds a GetClientIdInteractor from the StripeConfig and DispatcherProvider its providers
 * return, a new interactor per get(). It takes the same two input types as
 * ProvideAccessTokenFetcherFactory, so both can be wired to one StripeConfig provider.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.StripeConfig;
import app.di.repository.GetClientIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetClientIdInteractorFactory implements Factory<GetClientIdInteractor> {
  /**
   * Read only inside get(), so the config is whatever this provider returns at that call, not at
   * factory creation.
   */
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetClientIdInteractorFactory(Provider stripeConfigProvider, Provider dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetClientIdInteractorFactory create(Provider stripeConfigProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetClientIdInteractorFactory(stripeConfigProvider, dispatcherProviderProvider);
  }

  public static GetClientIdInteractor provide(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetClientIdInteractor(stripeConfig, dispatcherProvider));
  }

  @Override
  public GetClientIdInteractor get() {
    // Config is fetched before the dispatcher.
    return provide(stripeConfigProvider.get(), dispatcherProviderProvider.get());
  }
}
