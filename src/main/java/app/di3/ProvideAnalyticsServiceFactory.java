/*
 * Turns an AnalyticsServiceImpl into the AnalyticsService binding by passing it through
 * AppModule.provideAnalyticsService on every get(); the impl comes from its provider at call time,
 * and a null from the module throws NullPointerException.
 */
package app.di3;

import app.analytics.AnalyticsService;
import crashlytics.AnalyticsServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  public final AppModule component;

  /**
   * Must supply AnalyticsServiceImpl instances; it is taken raw in the constructor and checked
   * only when get() passes its value on.
   */
  public final Provider<AnalyticsServiceImpl> analyticsServiceImplProvider;

  public ProvideAnalyticsServiceFactory(AppModule component, Provider analyticsServiceImplProvider) {
    this.component = component;
    this.analyticsServiceImplProvider = analyticsServiceImplProvider;
  }

  public static ProvideAnalyticsServiceFactory create(AppModule component, Provider analyticsServiceImplProvider) {
    return new ProvideAnalyticsServiceFactory(component, analyticsServiceImplProvider);
  }

  public static AnalyticsService provide(AppModule component,
      AnalyticsServiceImpl analyticsServiceImpl) {
    return Preconditions.checkNotNullFromProvides(component.provideAnalyticsService(analyticsServiceImpl));
  }

  @Override
  public AnalyticsService get() {
    return provide(component, analyticsServiceImplProvider.get());
  }
}
