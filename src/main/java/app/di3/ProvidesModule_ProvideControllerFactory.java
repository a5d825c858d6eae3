/*
 * Builds a ClearFailedPinAttemptsInteractor from an RpSession and a DispatcherProvider, both
 * pulled from providers stored at construction. The constructor and create do no work; resolution
 * and construction happen only in get.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearFailedPinAttemptsInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideControllerFactory implements Factory<ClearFailedPinAttemptsInteractor> {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideControllerFactory(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearFailedPinAttemptsInteractor get() {
    // The session provider is asked first and the dispatcher second; each call constructs a
    // separate interactor.
    return provideController(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static ProvidesModule_ProvideControllerFactory create(
      Provider<RpSession> rpSessionProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideControllerFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  /**
   * Static entry for callers that already hold both objects; the null check passes for any newly
   * constructed instance.
   */
  public static ClearFailedPinAttemptsInteractor provideController(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearFailedPinAttemptsInteractor(rpSession, dispatcherProvider));
  }
}
