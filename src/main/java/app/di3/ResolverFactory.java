/*
 * Supplies a new EncryptRefreshTokenInteractor on each get call from a StripeConfig, an RpSession,
 * a CryptoHelper and a DispatcherProvider. The constructor and create only store the four
 * providers. get resolves them in that order and passes them to the static provideResolver, whose
 * argument order matches the interactor's constructor.
 */
package app.di3;

import app.data.CryptoHelper;
import app.data.RpSession;
import app.data.StripeConfig;
import refreshtoken.EncryptRefreshTokenInteractor;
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
public final class ResolverFactory implements Factory<EncryptRefreshTokenInteractor> {
  // First constructor argument, the StripeConfig.
  public final Provider<StripeConfig> clientProvider;

  public final Provider<RpSession> configProvider;

  // Yields the CryptoHelper, which is passed third.
  public final Provider<CryptoHelper> modelProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ResolverFactory(Provider<StripeConfig> clientProvider,
      Provider<RpSession> configProvider, Provider<CryptoHelper> modelProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.modelProvider = modelProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public EncryptRefreshTokenInteractor get() {
    // A throw from an earlier provider stops the later ones from being asked, because arguments
    // are evaluated left to right.
    return provideResolver(clientProvider.get(), configProvider.get(), modelProvider.get(), requestProvider.get());
  }

  public static ResolverFactory create(Provider<StripeConfig> clientProvider,
      Provider<RpSession> configProvider, Provider<CryptoHelper> modelProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ResolverFactory(clientProvider, configProvider, modelProvider, requestProvider);
  }

  // Callable directly with resolved dependencies, bypassing the stored providers.
  public static EncryptRefreshTokenInteractor provideResolver(StripeConfig client,
      RpSession config, CryptoHelper model, DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new EncryptRefreshTokenInteractor(client, config, model, requestHandler));
  }
}
