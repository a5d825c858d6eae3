/*
 * Produces a ClearSessionInteractor by resolving an RpSession and a DispatcherProvider and
 * forwarding them to provideHyprInteractor on the held InteractorModule. Nothing is queried until
 * get runs. RpSession is the same input that the pin and biometric factories in this package use.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearSessionInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearSessionInteractor. The held InteractorModule builds it from an RpSession and a
 * dispatcher.
 */
public final class RepositoryModule_Companion_ProvideHyprInteractorFactory implements Factory<ClearSessionInteractor> {
  /**
   * Stored directly, so the same module serves every call.
   */
  public final InteractorModule interactorModule;

  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideHyprInteractorFactory(
      InteractorModule interactorModule, Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearSessionInteractor get() {
    // The session is resolved first, then the dispatcher; a throwing provider stops the call
    // before the module runs.
    return provideHyprInteractor(interactorModule, rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RepositoryModule_Companion_ProvideHyprInteractorFactory create(
      InteractorModule interactorModule, Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideHyprInteractorFactory(interactorModule, rpSessionProvider, dispatcherProviderProvider);
  }

  public static ClearSessionInteractor provideHyprInteractor(InteractorModule interactorModule,
      RpSession rpSession, DispatcherProvider dispatcherProvider) {
    // A null from the module raises NullPointerException; any other value passes through
    // unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideHyprInteractor(rpSession, dispatcherProvider));
  }
}
