/*
 * Builds a TokenRefreshWindowUseCase out of five collaborators: GetPartnerId, GetPerson,
 * GetAuthStatus, DateTimeRepository and a DispatcherProvider. The constructor and create only
 * store one Provider per collaborator. get resolves all five and passes them to the static
 * provideChannel, which calls the use case's constructor. GetPartnerId is the type
 * ProvidesModule_ProvideRequestFactory builds.
 */
package app.di3;

import app.data.DateTimeRepository;
import app.usecase.GetAuthStatus;
import app.usecase.GetPartnerId;
import app.usecase.GetPerson;
import app.usecase.TokenRefreshWindowUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideChannelFactory implements Factory<TokenRefreshWindowUseCase> {
  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<GetPerson> getPersonProvider;

  public final Provider<GetAuthStatus> getAuthStatusProvider;

  public final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideChannelFactory(Provider<GetPartnerId> getPartnerIdProvider,
      Provider<GetPerson> getPersonProvider, Provider<GetAuthStatus> getAuthStatusProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.getPersonProvider = getPersonProvider;
    this.getAuthStatusProvider = getAuthStatusProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TokenRefreshWindowUseCase get() {
    // Providers are asked in constructor-parameter order. If any of them throws, the remaining
    // ones are not queried and no use case is built.
    return provideChannel(getPartnerIdProvider.get(), getPersonProvider.get(), getAuthStatusProvider.get(), dateTimeRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static ProvidesModule_ProvideChannelFactory create(Provider<GetPartnerId> getPartnerIdProvider,
      Provider<GetPerson> getPersonProvider, Provider<GetAuthStatus> getAuthStatusProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideChannelFactory(getPartnerIdProvider, getPersonProvider, getAuthStatusProvider, dateTimeRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * Each call yields a new instance, since nothing is cached; the null check cannot trip on a
   * constructor result.
   */
  public static TokenRefreshWindowUseCase provideChannel(GetPartnerId getPartnerId,
      GetPerson getPerson, GetAuthStatus getAuthStatus, DateTimeRepository dateTimeRepository, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new TokenRefreshWindowUseCase(getPartnerId, getPerson, getAuthStatus, dateTimeRepository, dispatcherProvider));
  }
}
