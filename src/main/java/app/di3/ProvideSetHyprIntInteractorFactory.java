/*
 * Builds a SetHyprIntInteractor from an RpSession and a DispatcherProvider, returning a new
 * interactor per get() with both values fetched from the stored providers at that time.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.SetHyprIntInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideSetHyprIntInteractorFactory implements Factory<SetHyprIntInteractor> {
  /**
   * RpSession source, the same type the other session interactor factories take.
   */
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideSetHyprIntInteractorFactory(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideSetHyprIntInteractorFactory create(Provider rpSessionProvider, Provider dispatcherProviderProvider) {
    // Static shorthand for the constructor.
    return new ProvideSetHyprIntInteractorFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  public static SetHyprIntInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new SetHyprIntInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public SetHyprIntInteractor get() {
    // Session before dispatcher; either provider's exception escapes get().
    return provide(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }
}
