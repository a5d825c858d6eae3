package app.di3;

import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import app.di.repository.GetClientSecretInteractor;

import javax.inject.Provider;

/**
 * Builds GetClientSecretInteractor through InteractorFactory.Companion rather than AppModule, so
 * it needs no module instance.
 */
public final class ChannelProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ChannelProvider(Provider<StripeConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetClientSecretInteractor get() {
    return provideChannel(firstProvider.get(), secondProvider.get());
  }

  public static ChannelProvider create(Provider<StripeConfig> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ChannelProvider(firstProvider, secondProvider);
  }

  public static GetClientSecretInteractor provideChannel(StripeConfig stripeConfig,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetClientSecretInteractor(stripeConfig, dispatcherProvider));
  }
}
