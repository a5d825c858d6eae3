/*
 * Produces an AnalyticsTracker from the RewardsView its provider yields, making a new tracker on
 * every get(); newPresenter does the same for a caller that already holds the RewardsView.
 */
package app.claim.inject;

import app.rewards.view.RewardsView;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<AnalyticsTracker> {
  public final Provider<RewardsView> sourceProvider;

  public PresenterFactory(Provider<RewardsView> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PresenterFactory create(Provider<RewardsView> sourceProvider) {
    return new PresenterFactory(sourceProvider);
  }

  public static AnalyticsTracker newPresenter(RewardsView source) {
    return new AnalyticsTracker(source);
  }

  @Override
  public AnalyticsTracker get() {
    return newPresenter(sourceProvider.get());
  }
}
