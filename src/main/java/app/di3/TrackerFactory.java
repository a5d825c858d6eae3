package app.di3;

import app.biometric.FeatureRegistry;
import app.navigation.NavigatorProvider;

/**
 * Abstract with only a static method, so callers invoke provideTracker directly.
 */
public abstract class TrackerFactory implements xo.e {
  public static NavigatorProvider provideTracker(AppModule component,
      FeatureRegistry featureRegistry) {
    return (NavigatorProvider) xo.h.f(component.provideFeatureStateProvider(featureRegistry));
  }
}
