/*
 * Produces a ClearAllUserDataUseCase by handing five resolved inputs to the held InteractorModule:
 * a ClearFeatureDataUseCase, a ClearUserCachesUseCase, a ClearSharedPrefsUseCase, an Analytics
 * instance and a DispatcherProvider. The constructor and create store the module and providers
 * without querying anything. On get, the providers are resolved in that order, and the static
 * provideClearDataInteractor calls the module and rejects a null. ClearSharedPrefsUseCase is the
 * type ProvidesModule_ProvideCacheFactory builds, and the result type is an input of
 * ProvidesModule_ProvideBindingFactory.
 */
package app.di3;

import app.analytics.Analytics;
import app.cleanup.ClearAllUserDataUseCase;
import app.cleanup.ClearFeatureDataUseCase;
import app.cleanup.ClearSharedPrefsUseCase;
import app.cleanup.ClearUserCachesUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for ClearAllUserDataUseCase. It is built through a held InteractorModule instance,
 * not the ProvidesModule singleton.
 */
public final class RepositoryModule_Companion_ProvideClearDataInteractorFactory implements Factory<ClearAllUserDataUseCase> {
  /**
   * The same module object is used for every call, because it is stored directly rather than
   * behind a Provider.
   */
  public final InteractorModule interactorModule;

  public final Provider<ClearFeatureDataUseCase> clearFeatureDataUseCaseProvider;

  public final Provider<ClearUserCachesUseCase> clearUserCachesUseCaseProvider;

  public final Provider<ClearSharedPrefsUseCase> clearSharedPrefsUseCaseProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideClearDataInteractorFactory(
      InteractorModule interactorModule, Provider<ClearFeatureDataUseCase> clearFeatureDataUseCaseProvider,
      Provider<ClearUserCachesUseCase> clearUserCachesUseCaseProvider,
      Provider<ClearSharedPrefsUseCase> clearSharedPrefsUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.clearFeatureDataUseCaseProvider = clearFeatureDataUseCaseProvider;
    this.clearUserCachesUseCaseProvider = clearUserCachesUseCaseProvider;
    this.clearSharedPrefsUseCaseProvider = clearSharedPrefsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearAllUserDataUseCase get() {
    // If a provider throws, the later ones are skipped and the module is not called.
    return provideClearDataInteractor(interactorModule, clearFeatureDataUseCaseProvider.get(), clearUserCachesUseCaseProvider.get(), clearSharedPrefsUseCaseProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved or invoked.
   */
  public static RepositoryModule_Companion_ProvideClearDataInteractorFactory create(
      InteractorModule interactorModule, Provider<ClearFeatureDataUseCase> clearFeatureDataUseCaseProvider,
      Provider<ClearUserCachesUseCase> clearUserCachesUseCaseProvider,
      Provider<ClearSharedPrefsUseCase> clearSharedPrefsUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideClearDataInteractorFactory(interactorModule, clearFeatureDataUseCaseProvider, clearUserCachesUseCaseProvider, clearSharedPrefsUseCaseProvider, analyticsProvider, dispatcherProviderProvider);
  }

  /**
   * Whatever the module returns is passed back unchanged, except that a null raises
   * NullPointerException. Whether each call returns a new use case depends on
   * provideClearDataInteractor, which this factory does not wrap in any cache.
   */
  public static ClearAllUserDataUseCase provideClearDataInteractor(InteractorModule interactorModule,
      ClearFeatureDataUseCase clearFeatureDataUseCase, ClearUserCachesUseCase clearUserCachesUseCase,
      ClearSharedPrefsUseCase clearSharedPrefsUseCase, Analytics analytics, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideClearDataInteractor(clearFeatureDataUseCase, clearUserCachesUseCase, clearSharedPrefsUseCase, analytics, dispatcherProvider));
  }
}
