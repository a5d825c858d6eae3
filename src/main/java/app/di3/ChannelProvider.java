/*
 * Produces a GetClientSecretInteractor from the StripeConfig and DispatcherProvider supplied
 * through the two stored providers. get() resolves both on every call and delegates to
 * provideChannel, so each call builds a new interactor.
 */
package app.di3;

import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import app.di.repository.GetClientSecretInteractor;

import javax.inject.Provider;

public final class ChannelProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ChannelProvider(Provider<StripeConfig> stripeConfigProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetClientSecretInteractor get() {
    return provideChannel(stripeConfigProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the providers without resolving them.
   */
  public static ChannelProvider create(Provider<StripeConfig> stripeConfigProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ChannelProvider(stripeConfigProvider, dispatcherProviderProvider);
  }

  public static GetClientSecretInteractor provideChannel(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    // Constructor results are never null, so checkNotNullFromProvides simply returns the new
    // interactor.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetClientSecretInteractor(stripeConfig, dispatcherProvider));
  }
}
