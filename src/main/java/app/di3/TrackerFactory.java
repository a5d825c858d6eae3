/*
 * Offers only a static method, which passes the FeatureRegistry to
 * AppModule.provideFeatureStateProvider and returns the NavigatorProvider after a null check.
 */
package app.di3;

import app.biometric.FeatureRegistry;
import app.navigation.NavigatorProvider;

public abstract class TrackerFactory implements dagger.internal.Factory {
  public static NavigatorProvider provideTracker(AppModule component,
      FeatureRegistry featureRegistry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFeatureStateProvider(featureRegistry));
  }
}
