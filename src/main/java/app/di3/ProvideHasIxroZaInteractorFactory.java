/*
 * Builds a HasIxroZaInteractor from an RpSession and a DispatcherProvider, a new one on every
 * get(), with both dependencies read from providers at call time.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.HasIxroZaInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideHasIxroZaInteractorFactory implements Factory<HasIxroZaInteractor> {
  /**
   * Same RpSession type that the other session interactor factories take.
   */
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Raw providers, assigned unchecked; each must supply its field's type.
   */
  public ProvideHasIxroZaInteractorFactory(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideHasIxroZaInteractorFactory create(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    return new ProvideHasIxroZaInteractorFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  public static HasIxroZaInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new HasIxroZaInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public HasIxroZaInteractor get() { return provide(rpSessionProvider.get(), dispatcherProviderProvider.get()); }
}
