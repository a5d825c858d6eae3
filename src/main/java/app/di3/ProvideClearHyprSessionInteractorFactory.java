/*
 * Supplies a ClearHyprSessionInteractor to Dagger, built on each get() from the RpSession and
 * DispatcherProvider its two providers return at that moment; an exception from either provider
 * propagates out of get().
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.ClearHyprSessionInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideClearHyprSessionInteractorFactory implements Factory<ClearHyprSessionInteractor> {
  /**
   * Source of the RpSession handed to each new interactor; whether all interactors share one
   * session depends on how this provider is bound.
   */
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideClearHyprSessionInteractorFactory(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideClearHyprSessionInteractorFactory create(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    return new ProvideClearHyprSessionInteractorFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  public static ClearHyprSessionInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new ClearHyprSessionInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public ClearHyprSessionInteractor get() {
    // Two get() calls return two distinct interactor objects.
    return provide(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }
}
