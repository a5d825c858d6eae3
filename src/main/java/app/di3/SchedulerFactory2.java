/*
 * Offers only a static method, which passes a FeatureRegistry to AppModule.provideFeatureRequester
 * and returns the FeatureDataSource after a null check.
 */
package app.di3;

import app.biometric.FeatureRegistry;
import app.feature.registry.FeatureDataSource;

public abstract class SchedulerFactory2 implements dagger.internal.Factory {
  public static FeatureDataSource provideScheduler(AppModule component,
      FeatureRegistry featureRegistry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFeatureRequester(featureRegistry));
  }
}
