/*
 * Supplies a ClearFeatureDataUseCase. The module instance is held directly and reused on every
 * call, while the FeatureDataSource and dispatcher provider are resolved afresh in each get().
 * provideLoader delegates to module.provideFeatureDataInteractor, so what is returned depends on
 * that module method.
 */
package app.di3;

import app.cleanup.ClearFeatureDataUseCase;
import app.feature.registry.FeatureDataSource;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Uses InteractorModule rather than AppModule. The module builds ClearFeatureDataUseCase itself
 * instead of going through InteractorFactory.Companion.
 */
public final class LoaderProvider implements dagger.internal.Factory {
  /**
   * Kept as an instance rather than a Provider because provideFeatureDataInteractor is called on
   * this module object.
   */
  public final InteractorModule module;

  public final Provider<FeatureDataSource> featureDataSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public LoaderProvider(InteractorModule module, Provider<FeatureDataSource> featureDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.featureDataSourceProvider = featureDataSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearFeatureDataUseCase get() {
    return provideLoader(module, featureDataSourceProvider.get(), dispatcherProviderProvider.get());
  }

  public static LoaderProvider create(InteractorModule module,
      Provider<FeatureDataSource> featureDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new LoaderProvider(module, featureDataSourceProvider, dispatcherProviderProvider);
  }

  public static ClearFeatureDataUseCase provideLoader(InteractorModule module,
      FeatureDataSource featureDataSource, DispatcherProvider dispatcherProvider) {
    // Unlike the constructor-based factories, this check can fail: a null from
    // provideFeatureDataInteractor becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureDataInteractor(featureDataSource, dispatcherProvider));
  }
}
