package app.di3;

import app.common3.DispatcherProvider;
import app.data.StripeConfig;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds an AccessTokenFetcher through ProvidesModule.
 * Nothing is cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvideAccessTokenFetcherFactory implements Factory<AccessTokenFetcher> {
  public final Provider<StripeConfig> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield StripeConfig and the second DispatcherProvider. The raw types
   * let a swap compile, but get() then throws ClassCastException.
   */
  public ProvideAccessTokenFetcherFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideAccessTokenFetcherFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideAccessTokenFetcherFactory(firstProvider, secondProvider);
  }

  public static AccessTokenFetcher provide(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new AccessTokenFetcher(stripeConfig, dispatcherProvider));
  }

  @Override
  public AccessTokenFetcher get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
