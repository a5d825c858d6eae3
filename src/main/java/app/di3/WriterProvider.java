/*
 * Supplies a SetHyprFlagInteractor built from the RpSession and the dispatcher provider.
 * EmitterProvider and BinderProvider also take RpSession as an input. get() resolves both stored
 * providers and delegates to provideWriter.
 */
package app.di3;

import app.data.RpSession;
import app.common3.DispatcherProvider;
import app.di.repository.SetHyprFlagInteractor;

import javax.inject.Provider;

public final class WriterProvider implements dagger.internal.Factory {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public WriterProvider(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SetHyprFlagInteractor get() {
    // Each call resolves the session again and constructs a new interactor; nothing is cached
    // here.
    return provideWriter(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static WriterProvider create(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new WriterProvider(rpSessionProvider, dispatcherProviderProvider);
  }

  public static SetHyprFlagInteractor provideWriter(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SetHyprFlagInteractor(rpSession, dispatcherProvider));
  }
}
