/*
 * Builds a GetHyprAuthStateInteractor from a GetHyprCredentialsInteractor, an RpSession and a
 * DispatcherProvider, all resolved from providers when get() runs. If the credentials provider is
 * a ProvideGetHyprCredentialsInteractorFactory, each get() here first triggers five further
 * provider lookups to build that interactor.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.GetHyprAuthStateInteractor;
import app.di.repository.GetHyprCredentialsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetHyprAuthStateInteractorFactory implements Factory<GetHyprAuthStateInteractor> {
  public final Provider<GetHyprCredentialsInteractor> getHyprCredentialsInteractorProvider;

  /**
   * RpSession source; the same type feeds ProvideClearHyprSessionInteractorFactory,
   * ProvideIsAuthenticatedInteractorFactory, ProvideHasIxroZaInteractorFactory and
   * ProvideSetHyprIntInteractorFactory.
   */
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetHyprAuthStateInteractorFactory(Provider getHyprCredentialsInteractorProvider, Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    this.getHyprCredentialsInteractorProvider = getHyprCredentialsInteractorProvider;
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetHyprAuthStateInteractorFactory create(Provider getHyprCredentialsInteractorProvider, Provider rpSessionProvider,
      Provider dispatcherProviderProvider) {
    return new ProvideGetHyprAuthStateInteractorFactory(getHyprCredentialsInteractorProvider, rpSessionProvider, dispatcherProviderProvider);
  }

  public static GetHyprAuthStateInteractor provide(
      GetHyprCredentialsInteractor getHyprCredentialsInteractor, RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetHyprAuthStateInteractor(getHyprCredentialsInteractor, rpSession, dispatcherProvider));
  }

  @Override
  public GetHyprAuthStateInteractor get() {
    // Resolution order is credentials interactor, session, dispatcher; a failure in an earlier one
    // skips the later ones.
    return provide(getHyprCredentialsInteractorProvider.get(), rpSessionProvider.get(), dispatcherProviderProvider.get());
  }
}
