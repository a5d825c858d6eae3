package app.di3;

import app.common3.DispatcherProvider;
import app.profile.GetBasicUserInfoInteractor;
import app.usecase.GetPartnerId;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all three providers again and asks ProvidesModule for the interactor. This
 * factory keeps no instance.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetBasicUserInfoInteractorFactory implements Factory<GetBasicUserInfoInteractor> {
  public final Provider<AccessTokenFetcher> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  /**
   * The order must be AccessTokenFetcher, GetPartnerId, DispatcherProvider. With raw types a
   * swapped argument still compiles, but get() then throws ClassCastException.
   */
  public ProvideGetBasicUserInfoInteractorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ProvideGetBasicUserInfoInteractorFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new ProvideGetBasicUserInfoInteractorFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static GetBasicUserInfoInteractor provide(AccessTokenFetcher accessTokenFetcher,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    // This can be called without a factory when the three dependencies are already at hand. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetBasicUserInfoInteractor(accessTokenFetcher, getPartnerId, dispatcherProvider));
  }

  @Override
  public GetBasicUserInfoInteractor get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
