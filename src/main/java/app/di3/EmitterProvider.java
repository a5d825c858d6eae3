/*
 * Supplies a SetTwoFactorRegisteredInteractor that receives the RpSession and the dispatcher
 * provider. get() resolves both stored providers and delegates to provideEmitter. WriterProvider
 * builds SetHyprFlagInteractor from the same two input types in the same way.
 */
package app.di3;

import app.data.RpSession;
import app.common3.DispatcherProvider;
import app.di.repository.SetTwoFactorRegisteredInteractor;

import javax.inject.Provider;

public final class EmitterProvider implements dagger.internal.Factory {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public EmitterProvider(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SetTwoFactorRegisteredInteractor get() {
    return provideEmitter(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static EmitterProvider create(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new EmitterProvider(rpSessionProvider, dispatcherProviderProvider);
  }

  public static SetTwoFactorRegisteredInteractor provideEmitter(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A freshly constructed object is never null, so this check always returns the interactor
    // unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SetTwoFactorRegisteredInteractor(rpSession, dispatcherProvider));
  }
}
