package app.di.zennovia;

import app.analytics.AnalyticsTracker;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
  public final Provider<AnalyticsTracker> provider;

  public PresenterFactory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<AnalyticsTracker> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public ZennoViaAnalytics get() {
    // Wraps the app-wide AnalyticsTracker from app.analytics in a screen-specific
    // ZennoViaAnalytics, built anew on each get().
    return newInstance(this.provider.get());
  }

  public static ZennoViaAnalytics newInstance(AnalyticsTracker presenter) {
    return new ZennoViaAnalytics(presenter);
  }
}
