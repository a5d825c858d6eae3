/*
 * Supplies the ZennoViaAnalytics that Step4View_MembersInjector.injectPresenter stores in the
 * view's analytics field.
 */
package app.di.zennovia;

import app.tracking.EventTracker;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
  public final Provider<EventTracker> provider;

  public PresenterFactory(Provider<EventTracker> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<EventTracker> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public ZennoViaAnalytics get() {
    // Wraps the feature's EventTracker in a screen-specific
    // ZennoViaAnalytics, built anew on each get().
    return newInstance(this.provider.get());
  }

  /**
   * Static path for callers that hold an EventTracker directly, skipping the provider.
   */
  public static ZennoViaAnalytics newInstance(EventTracker presenter) {
    return new ZennoViaAnalytics(presenter);
  }
}
