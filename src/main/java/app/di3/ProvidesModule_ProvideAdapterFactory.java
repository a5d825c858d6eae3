/*
 * Builds a ClearCombinedBiometricEnabledInteractor directly with its constructor, feeding it an
 * RpSession and a DispatcherProvider resolved from the two stored providers. The constructor and
 * create only keep the providers; resolution waits until get.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideAdapterFactory implements Factory<ClearCombinedBiometricEnabledInteractor> {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideAdapterFactory(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearCombinedBiometricEnabledInteractor get() {
    // Providers are queried left to right, RpSession first, and a new interactor is constructed on
    // every call.
    return provideAdapter(rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static ProvidesModule_ProvideAdapterFactory create(Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideAdapterFactory(rpSessionProvider, dispatcherProviderProvider);
  }

  /**
   * The null check cannot fail here, because a constructor result is never null.
   */
  public static ClearCombinedBiometricEnabledInteractor provideAdapter(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearCombinedBiometricEnabledInteractor(rpSession, dispatcherProvider));
  }
}
