package app.di3;

import app.api.mapping.CredentialMapper;
import app.data.DateTimeRepository;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import app.usecase.TimeLeftOnTokenUseCase;

import javax.inject.Provider;

/**
 * Builds TimeLeftOnTokenUseCase from StripeConfig, CredentialMapper, DateTimeRepository and a
 * DispatcherProvider. The four types differ, so a misordered argument fails to compile.
 */
public final class FormatterProvider implements dagger.internal.Factory {
  public final Provider<StripeConfig> firstProvider;

  public final Provider<CredentialMapper> secondProvider;

  public final Provider<DateTimeRepository> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public FormatterProvider(Provider<StripeConfig> firstProvider,
      Provider<CredentialMapper> secondProvider, Provider<DateTimeRepository> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public TimeLeftOnTokenUseCase get() {
    return provideFormatter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static FormatterProvider create(Provider<StripeConfig> firstProvider,
      Provider<CredentialMapper> secondProvider, Provider<DateTimeRepository> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new FormatterProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static TimeLeftOnTokenUseCase provideFormatter(StripeConfig stripeConfig,
      CredentialMapper credentialMapper, DateTimeRepository dateTimeRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new TimeLeftOnTokenUseCase(stripeConfig, credentialMapper, dateTimeRepository, dispatcherProvider));
  }
}
