/*
 * Creates an IsAuthenticatedInteractor from the RpSession and DispatcherProvider its providers
 * return, constructing a new interactor on every get() and rejecting null through Dagger's
 * Preconditions.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.IsAuthenticatedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideIsAuthenticatedInteractorFactory implements Factory<IsAuthenticatedInteractor> {
  /**
   * The session source; this factory never holds a session itself, only the means to fetch one per
   * get().
   */
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideIsAuthenticatedInteractorFactory(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideIsAuthenticatedInteractorFactory create(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    // Static shorthand for the constructor.
    return new ProvideIsAuthenticatedInteractorFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  public static IsAuthenticatedInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new IsAuthenticatedInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public IsAuthenticatedInteractor get() {
    // Session first, then dispatcher; provider exceptions propagate unchanged.
    return provide(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }
}
