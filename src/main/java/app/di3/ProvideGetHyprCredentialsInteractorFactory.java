package app.di3;

import app.common3.DispatcherProvider;
import app.di.repository.GetClientIdInteractor;
import app.di.repository.GetClientSecretInteractor;
import app.di.repository.GetHyprCredentialsInteractor;
import app.profile.GetNotificationTextInteractor;
import auth3.AccessTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all five providers again and builds through ProvidesModule. No instance is
 * kept here.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetHyprCredentialsInteractorFactory implements Factory<GetHyprCredentialsInteractor> {
  public final Provider<GetClientIdInteractor> firstProvider;

  public final Provider<GetClientSecretInteractor> secondProvider;

  public final Provider<GetNotificationTextInteractor> thirdProvider;

  public final Provider<AccessTokenFetcher> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  /**
   * The order must be GetClientIdInteractor, GetClientSecretInteractor,
   * GetNotificationTextInteractor, AccessTokenFetcher, DispatcherProvider. With raw types a
   * mismatch compiles but throws ClassCastException when get() runs.
   */
  public ProvideGetHyprCredentialsInteractorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider, Provider fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ProvideGetHyprCredentialsInteractorFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
    return new ProvideGetHyprCredentialsInteractorFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static GetHyprCredentialsInteractor provide(
      GetClientIdInteractor getClientIdInteractor,
      GetClientSecretInteractor getClientSecretInteractor,
      GetNotificationTextInteractor getNotificationTextInteractor,
      AccessTokenFetcher accessTokenFetcher, DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(new GetHyprCredentialsInteractor(getClientIdInteractor, getClientSecretInteractor, getNotificationTextInteractor, accessTokenFetcher, dispatcherProvider));
  }

  @Override
  public GetHyprCredentialsInteractor get() {
    // The arguments are evaluated left to right, so the client id dependency is resolved first and
    // the dispatcher last.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
