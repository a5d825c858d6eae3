/*
 * Supplies a LoggedInChecker built from the StripeConfig and the dispatcher provider. get()
 * resolves both stored providers on each call and passes them to provideMapper. ChannelProvider
 * and FormatterProvider also take StripeConfig as an input.
 */
package app.di3;

import auth3.LoggedInChecker;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class MapperProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public MapperProvider(Provider<StripeConfig> stripeConfigProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LoggedInChecker get() {
    return provideMapper(stripeConfigProvider.get(), dispatcherProviderProvider.get());
  }

  public static MapperProvider create(Provider<StripeConfig> stripeConfigProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new MapperProvider(stripeConfigProvider, dispatcherProviderProvider);
  }

  public static LoggedInChecker provideMapper(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    // The new checker is never null, so checkNotNullFromProvides returns it unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoggedInChecker(stripeConfig, dispatcherProvider));
  }
}
