/*
 * Builds a LogoutInteractor from an RpSession, a ClearCombinedBiometricEnabledInteractor, a
 * ClearAllUserDataUseCase and a DispatcherProvider. Each input comes from its own Provider, stored
 * at construction and queried only inside get. The static provideBinding does the actual
 * construction, so code that already holds the four objects can build the interactor without a
 * factory. ClearAllUserDataUseCase is the type
 * RepositoryModule_Companion_ProvideClearDataInteractorFactory supplies, and
 * ClearCombinedBiometricEnabledInteractor is the type ProvidesModule_ProvideAdapterFactory builds.
 */
package app.di3;

import app.cleanup.ClearAllUserDataUseCase;
import app.data.RpSession;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import app.di.repository.LogoutInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideBindingFactory implements Factory<LogoutInteractor> {
  public final Provider<RpSession> rpSessionProvider;

  public final Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider;

  public final Provider<ClearAllUserDataUseCase> clearAllUserDataUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideBindingFactory(Provider<RpSession> rpSessionProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<ClearAllUserDataUseCase> clearAllUserDataUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.rpSessionProvider = rpSessionProvider;
    this.clearCombinedBiometricEnabledInteractorProvider = clearCombinedBiometricEnabledInteractorProvider;
    this.clearAllUserDataUseCaseProvider = clearAllUserDataUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LogoutInteractor get() {
    // The four providers are resolved in parameter order. An exception from any of them stops the
    // call before LogoutInteractor is created.
    return provideBinding(rpSessionProvider.get(), clearCombinedBiometricEnabledInteractorProvider.get(), clearAllUserDataUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static ProvidesModule_ProvideBindingFactory create(Provider<RpSession> rpSessionProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<ClearAllUserDataUseCase> clearAllUserDataUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideBindingFactory(rpSessionProvider, clearCombinedBiometricEnabledInteractorProvider, clearAllUserDataUseCaseProvider, dispatcherProviderProvider);
  }

  public static LogoutInteractor provideBinding(RpSession rpSession,
      ClearCombinedBiometricEnabledInteractor clearCombinedBiometricEnabledInteractor, ClearAllUserDataUseCase clearAllUserDataUseCase,
      DispatcherProvider dispatcherProvider) {
    // A new LogoutInteractor is made on each call; the not-null check never fires for a freshly
    // constructed object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LogoutInteractor(rpSession, clearCombinedBiometricEnabledInteractor, clearAllUserDataUseCase, dispatcherProvider));
  }
}
