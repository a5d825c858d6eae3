package app.di3;

import auth3.LoggedInChecker;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds LoggedInChecker from StripeConfig and a DispatcherProvider. ChannelProvider takes the
 * same two input types but yields GetClientSecretInteractor.
 */
public final class MapperProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public MapperProvider(Provider<StripeConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public LoggedInChecker get() {
    return provideMapper(firstProvider.get(), secondProvider.get());
  }

  public static MapperProvider create(Provider<StripeConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new MapperProvider(firstProvider, secondProvider);
  }

  public static LoggedInChecker provideMapper(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoggedInChecker(stripeConfig, dispatcherProvider));
  }
}
