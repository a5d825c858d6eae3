/*
 * Creates a GetBasicUserInfoInteractor from an AccessTokenFetcher, a GetPartnerId and a
 * DispatcherProvider. get() resolves the three providers in that order and hands the values to
 * provide, which constructs a new interactor each time and rejects null with NullPointerException.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.profile.GetBasicUserInfoInteractor;
import app.usecase.GetPartnerId;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetBasicUserInfoInteractorFactory implements Factory<GetBasicUserInfoInteractor> {
  /**
   * If this is a ProvideAccessTokenFetcherFactory, each get() here also builds a new
   * AccessTokenFetcher, since that factory constructs one per call.
   */
  public final Provider<AccessTokenFetcher> accessTokenFetcherProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetBasicUserInfoInteractorFactory(Provider accessTokenFetcherProvider, Provider getPartnerIdProvider, Provider dispatcherProviderProvider) {
    this.accessTokenFetcherProvider = accessTokenFetcherProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetBasicUserInfoInteractorFactory create(Provider accessTokenFetcherProvider, Provider getPartnerIdProvider,
      Provider dispatcherProviderProvider) {
    // Raw provider arguments are not type checked here; a wrongly ordered call fails only when
    // get() runs.
    return new ProvideGetBasicUserInfoInteractorFactory(accessTokenFetcherProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static GetBasicUserInfoInteractor provide(AccessTokenFetcher accessTokenFetcher,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetBasicUserInfoInteractor(accessTokenFetcher, getPartnerId, dispatcherProvider));
  }

  @Override
  public GetBasicUserInfoInteractor get() {
    return provide(accessTokenFetcherProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }
}
