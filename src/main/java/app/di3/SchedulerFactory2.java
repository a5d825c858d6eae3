package app.di3;

import app.biometric.FeatureRegistry;
import app.feature.registry.FeatureDataSource;

/**
 * Abstract with only a static method. It returns the FeatureDataSource type that LoaderProvider
 * takes.
 */
public abstract class SchedulerFactory2 implements xo.e {
  public static FeatureDataSource provideScheduler(AppModule component,
      FeatureRegistry featureRegistry) {
    return (FeatureDataSource) xo.h.f(component.provideFeatureRequester(featureRegistry));
  }
}
