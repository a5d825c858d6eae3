/*
 * A Dagger factory whose product is an AccessTokenFetcher, built from a StripeConfig and a
 * DispatcherProvider. The constructor stores the two providers. get reads both providers on each
 * call and hands the values to the static provideStripeConfigLoader. That method constructs a new
 * AccessTokenFetcher and passes it through Dagger's provides null check.
 */
package app.domain;

import app.common3.DispatcherProvider;
import app.data.StripeConfig;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AccessTokenFetcher that reads the access token from the auth store.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StripeConfigLoaderFactory implements Factory<AccessTokenFetcher> {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public StripeConfigLoaderFactory(Provider<StripeConfig> stripeConfigProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AccessTokenFetcher get() {
    // The fetcher is built with whatever StripeConfig the provider returns at this moment. If the
    // provider later returns a different config, only later get calls see it.
    return provideStripeConfigLoader(stripeConfigProvider.get(), dispatcherProviderProvider.get());
  }

  public static StripeConfigLoaderFactory create(Provider<StripeConfig> stripeConfigProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new StripeConfigLoaderFactory(stripeConfigProvider, dispatcherProviderProvider);
  }

  public static AccessTokenFetcher provideStripeConfigLoader(StripeConfig stripeConfig, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new AccessTokenFetcher(stripeConfig, dispatcherProvider));
  }
}
