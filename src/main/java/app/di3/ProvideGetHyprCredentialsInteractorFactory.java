/*
 * Assembles a GetHyprCredentialsInteractor from five inputs: client id and client secret
 * interactors, a notification text interactor, an AccessTokenFetcher and a DispatcherProvider. The
 * constructor and create only record the five providers; get() resolves them left to right and
 * passes the values to provide, which constructs a new interactor and throws NullPointerException
 * on null. Because each input comes from its own provider, one get() may build several further
 * objects before this one.
 */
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

@SuppressWarnings("unchecked")
public final class ProvideGetHyprCredentialsInteractorFactory implements Factory<GetHyprCredentialsInteractor> {
  /**
   * If wired to ProvideGetClientIdInteractorFactory, this yields a new GetClientIdInteractor on
   * each get() here.
   */
  public final Provider<GetClientIdInteractor> getClientIdInteractorProvider;

  public final Provider<GetClientSecretInteractor> getClientSecretInteractorProvider;

  public final Provider<GetNotificationTextInteractor> getNotificationTextInteractorProvider;

  /**
   * When backed by ProvideAccessTokenFetcherFactory, each get() also constructs a new
   * AccessTokenFetcher.
   */
  public final Provider<AccessTokenFetcher> accessTokenFetcherProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Five raw parameters in field order; a misplaced provider still compiles and surfaces as
   * ClassCastException on get().
   */
  public ProvideGetHyprCredentialsInteractorFactory(Provider getClientIdInteractorProvider, Provider getClientSecretInteractorProvider, Provider getNotificationTextInteractorProvider,
      Provider accessTokenFetcherProvider, Provider dispatcherProviderProvider) {
    this.getClientIdInteractorProvider = getClientIdInteractorProvider;
    this.getClientSecretInteractorProvider = getClientSecretInteractorProvider;
    this.getNotificationTextInteractorProvider = getNotificationTextInteractorProvider;
    this.accessTokenFetcherProvider = accessTokenFetcherProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetHyprCredentialsInteractorFactory create(Provider getClientIdInteractorProvider, Provider getClientSecretInteractorProvider,
      Provider getNotificationTextInteractorProvider, Provider accessTokenFetcherProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetHyprCredentialsInteractorFactory(getClientIdInteractorProvider, getClientSecretInteractorProvider, getNotificationTextInteractorProvider, accessTokenFetcherProvider, dispatcherProviderProvider);
  }

  public static GetHyprCredentialsInteractor provide(
      GetClientIdInteractor getClientIdInteractor,
      GetClientSecretInteractor getClientSecretInteractor,
      GetNotificationTextInteractor getNotificationTextInteractor,
      AccessTokenFetcher accessTokenFetcher, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetHyprCredentialsInteractor(getClientIdInteractor, getClientSecretInteractor, getNotificationTextInteractor, accessTokenFetcher, dispatcherProvider));
  }

  @Override
  public GetHyprCredentialsInteractor get() {
    // Example: with all five providers returning ready objects, one get() makes five provider
    // calls and one constructor call.
    return provide(getClientIdInteractorProvider.get(), getClientSecretInteractorProvider.get(), getNotificationTextInteractorProvider.get(), accessTokenFetcherProvider.get(), dispatcherProviderProvider.get());
  }
}
