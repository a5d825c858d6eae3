/*
 * Supplies a TimeLeftOnTokenUseCase built from four inputs: the StripeConfig, a CredentialMapper,
 * the DateTimeRepository and the dispatcher provider. The factory holds one Provider per input and
 * touches none of them until get(). get() resolves all four and passes them positionally to
 * provideFormatter. provideFormatter calls the use case constructor, so each get() yields a new
 * instance.
 */
package app.di3;

import app.api.mapping.CredentialMapper;
import app.data.DateTimeRepository;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import app.usecase.TimeLeftOnTokenUseCase;

import javax.inject.Provider;

public final class FormatterProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<CredentialMapper> credentialMapperProvider;

  public final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public FormatterProvider(Provider<StripeConfig> stripeConfigProvider,
      Provider<CredentialMapper> credentialMapperProvider, Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.credentialMapperProvider = credentialMapperProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TimeLeftOnTokenUseCase get() {
    // Arguments are evaluated left to right, so the StripeConfig provider runs first. An exception
    // from an earlier provider stops the later ones from being called.
    return provideFormatter(stripeConfigProvider.get(), credentialMapperProvider.get(), dateTimeRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static FormatterProvider create(Provider<StripeConfig> stripeConfigProvider,
      Provider<CredentialMapper> credentialMapperProvider, Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new FormatterProvider(stripeConfigProvider, credentialMapperProvider, dateTimeRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * Callers that already hold the four values can use this static method directly. Its parameter
   * order mirrors the constructor.
   */
  public static TimeLeftOnTokenUseCase provideFormatter(StripeConfig stripeConfig,
      CredentialMapper credentialMapper, DateTimeRepository dateTimeRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new TimeLeftOnTokenUseCase(stripeConfig, credentialMapper, dateTimeRepository, dispatcherProvider));
  }
}
