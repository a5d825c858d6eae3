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
   * Held directly rather than behind a Provider, so every get() reuses this same module object.
   */
  public final InteractorModule repositoryModule;

  public final Provider<ClearFeatureDataUseCase> firstProvider;

  public final Provider<ClearUserCachesUseCase> secondProvider;

  public final Provider<ClearSharedPrefsUseCase> thirdProvider;

  public final Provider<Analytics> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  public RepositoryModule_Companion_ProvideClearDataInteractorFactory(
      InteractorModule repositoryModule, Provider<ClearFeatureDataUseCase> firstProvider,
      Provider<ClearUserCachesUseCase> secondProvider,
      Provider<ClearSharedPrefsUseCase> thirdProvider, Provider<Analytics> fourthProvider,
      Provider<DispatcherProvider> fifthProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public ClearAllUserDataUseCase get() {
    // The module reference is passed first, then the five providers are queried once each in field
    // order. A throw from one provider stops the remaining lookups.
    return provideClearDataInteractor(repositoryModule, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static RepositoryModule_Companion_ProvideClearDataInteractorFactory create(
      InteractorModule repositoryModule, Provider<ClearFeatureDataUseCase> firstProvider,
      Provider<ClearUserCachesUseCase> secondProvider,
      Provider<ClearSharedPrefsUseCase> thirdProvider, Provider<Analytics> fourthProvider,
      Provider<DispatcherProvider> fifthProvider) {
    return new RepositoryModule_Companion_ProvideClearDataInteractorFactory(repositoryModule, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Callers without a factory must supply the module instance themselves.
   */
  public static ClearAllUserDataUseCase provideClearDataInteractor(InteractorModule repositoryModule,
      ClearFeatureDataUseCase first, ClearUserCachesUseCase second,
      ClearSharedPrefsUseCase third, Analytics fourth, DispatcherProvider fifth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideClearDataInteractor(first, second, third, fourth, fifth));
  }
}
