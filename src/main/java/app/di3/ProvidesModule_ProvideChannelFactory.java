package app.di3;

import app.data.DateTimeRepository;
import app.usecase.GetAuthStatus;
import app.usecase.GetPartnerId;
import app.usecase.GetPerson;
import app.usecase.TokenRefreshWindowUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for TokenRefreshWindowUseCase. The module method is named provideChannel, but the
 * binding follows the returned type.
 */
public final class ProvidesModule_ProvideChannelFactory implements Factory<TokenRefreshWindowUseCase> {
  public final Provider<GetPartnerId> firstProvider;

  public final Provider<GetPerson> secondProvider;

  public final Provider<GetAuthStatus> thirdProvider;

  public final Provider<DateTimeRepository> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  /**
   * Stores providers only. DateTimeRepository and the other inputs are resolved on get(), not
   * here.
   */
  public ProvidesModule_ProvideChannelFactory(Provider<GetPartnerId> firstProvider,
      Provider<GetPerson> secondProvider, Provider<GetAuthStatus> thirdProvider,
      Provider<DateTimeRepository> fourthProvider, Provider<DispatcherProvider> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public TokenRefreshWindowUseCase get() {
    // The providers are queried first to fifth, once each per call. Nothing is cached, so a new
    // use case can result on each call unless the providers are scoped.
    return provideChannel(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static ProvidesModule_ProvideChannelFactory create(Provider<GetPartnerId> firstProvider,
      Provider<GetPerson> secondProvider, Provider<GetAuthStatus> thirdProvider,
      Provider<DateTimeRepository> fourthProvider, Provider<DispatcherProvider> fifthProvider) {
    return new ProvidesModule_ProvideChannelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static TokenRefreshWindowUseCase provideChannel(GetPartnerId first,
      GetPerson second, GetAuthStatus third, DateTimeRepository fourth, DispatcherProvider fifth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new TokenRefreshWindowUseCase(first, second, third, fourth, fifth));
  }
}
