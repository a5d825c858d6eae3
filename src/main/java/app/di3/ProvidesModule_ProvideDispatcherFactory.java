/*
 * Builds a ClearForgottenPinDeregistrationInteractor from an RpSession and a DispatcherProvider,
 * the same pair of inputs that the adapter and controller factories in this package use. Both
 * inputs are resolved lazily, only when get is called.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearForgottenPinDeregistrationInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideDispatcherFactory implements Factory<ClearForgottenPinDeregistrationInteractor> {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideDispatcherFactory(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearForgottenPinDeregistrationInteractor get() {
    // Nothing is cached, so repeated calls return distinct interactors.
    return provideDispatcher(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static ProvidesModule_ProvideDispatcherFactory create(
      Provider<RpSession> rpSessionProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideDispatcherFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so it can be used without a factory; a constructor result never trips the null check.
   */
  public static ClearForgottenPinDeregistrationInteractor provideDispatcher(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearForgottenPinDeregistrationInteractor(rpSession, dispatcherProvider));
  }
}
