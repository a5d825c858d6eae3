/*
 * Builds a new AccessTokenFetcher from a StripeConfig and a DispatcherProvider each time Dagger
 * calls get(), pulling both from their providers at call time. The static provide does the
 * construction, so callers holding both values can skip the factory.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.StripeConfig;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideAccessTokenFetcherFactory implements Factory<AccessTokenFetcher> {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The raw Provider parameters go into typed fields unchecked; each must yield the type its field
   * names, or get() fails with ClassCastException.
   */
  public ProvideAccessTokenFetcherFactory(Provider stripeConfigProvider, Provider dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideAccessTokenFetcherFactory create(Provider stripeConfigProvider, Provider dispatcherProviderProvider) {
    return new ProvideAccessTokenFetcherFactory(stripeConfigProvider, dispatcherProviderProvider);
  }

  public static AccessTokenFetcher provide(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new AccessTokenFetcher(stripeConfig, dispatcherProvider));
  }

  @Override
  public AccessTokenFetcher get() {
    // Arguments run left to right: the config provider is called before the dispatcher provider,
    // and an exception from the first skips the second.
    return provide(stripeConfigProvider.get(), dispatcherProviderProvider.get());
  }
}
