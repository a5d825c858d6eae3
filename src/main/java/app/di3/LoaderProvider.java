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
  public final InteractorModule module;

  public final Provider<FeatureDataSource> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public LoaderProvider(InteractorModule module, Provider<FeatureDataSource> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearFeatureDataUseCase get() {
    return provideLoader(module, firstProvider.get(), secondProvider.get());
  }

  public static LoaderProvider create(InteractorModule module,
      Provider<FeatureDataSource> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new LoaderProvider(module, firstProvider, secondProvider);
  }

  public static ClearFeatureDataUseCase provideLoader(InteractorModule module,
      FeatureDataSource featureDataSource, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureDataInteractor(featureDataSource, dispatcherProvider));
  }
}
