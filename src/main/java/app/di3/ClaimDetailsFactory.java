/*
 * Produces a SaveHyprLoginTokensInteractor from five dependencies: a StripeConfig, an
 * EncryptRefreshTokenInteractor, a CredentialMapper, a UserDetailsStore and a DispatcherProvider.
 * get() resolves the five providers from left to right and passes the results, in the same order,
 * to provideClaimDetails, which builds a new interactor each time. The constructor and create take
 * the providers in that order too. Each provider has its own type parameter, so swapping two of
 * them fails to compile.
 */
package app.di3;

import app.api.mapping.CredentialMapper;
import app.common3.DispatcherProvider;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import app.di.repository.SaveHyprLoginTokensInteractor;
import javax.inject.Provider;
import refreshtoken.EncryptRefreshTokenInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClaimDetailsFactory implements Factory<SaveHyprLoginTokensInteractor> {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider;

  public final Provider<CredentialMapper> credentialMapperProvider;

  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public ClaimDetailsFactory(Provider<StripeConfig> stripeConfigProvider,
      Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider,
      Provider<CredentialMapper> credentialMapperProvider,
      Provider<UserDetailsStore> userDetailsStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.encryptRefreshTokenInteractorProvider = encryptRefreshTokenInteractorProvider;
    this.credentialMapperProvider = credentialMapperProvider;
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveHyprLoginTokensInteractor get() {
    // Providers are read in argument order, so if one of them throws, the providers after it are
    // never asked for a value.
    return provideClaimDetails(stripeConfigProvider.get(), encryptRefreshTokenInteractorProvider.get(), credentialMapperProvider.get(), userDetailsStoreProvider.get(), dispatcherProvider.get());
  }

  public static ClaimDetailsFactory create(Provider<StripeConfig> stripeConfigProvider,
      Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider,
      Provider<CredentialMapper> credentialMapperProvider,
      Provider<UserDetailsStore> userDetailsStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ClaimDetailsFactory(stripeConfigProvider, encryptRefreshTokenInteractorProvider, credentialMapperProvider, userDetailsStoreProvider, dispatcherProvider);
  }

  public static SaveHyprLoginTokensInteractor provideClaimDetails(StripeConfig stripeConfig,
      EncryptRefreshTokenInteractor encryptRefreshTokenInteractor, CredentialMapper credentialMapper,
      UserDetailsStore userDetailsStore, DispatcherProvider dispatcher) {
    // The wrapped value is a fresh constructor result, which Java never makes null, so this check
    // passes through on every call.
    return Preconditions.checkNotNullFromProvides(new SaveHyprLoginTokensInteractor(stripeConfig, encryptRefreshTokenInteractor, credentialMapper, userDetailsStore, dispatcher));
  }
}
