/*
 * A Dagger factory that produces an ElsaBexAnalyticsTracker bound to a RewardsView. get() and the
 * static provide share one construction path.
 */
package app.elsabex;

import javax.inject.Provider;

import app.rewards.view.RewardsView;

/**
 * Each get() builds a new ElsaBexAnalyticsTracker from the RewardsView that
 * activityProvider yields.
 */
public final class ProvideVoucherRouterFactory implements dagger.internal.Factory {
  public final Provider activityProvider;

  public ProvideVoucherRouterFactory(Provider activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ProvideVoucherRouterFactory create(Provider activityProvider) {
    return new ProvideVoucherRouterFactory(activityProvider);
  }

  public static ElsaBexAnalyticsTracker provide(RewardsView activity) {
    // The tracker is constructed directly, with no null check on the view argument or on the
    // result.
    return new ElsaBexAnalyticsTracker(activity);
  }

  @Override
  public ElsaBexAnalyticsTracker get() {
    // activityProvider must yield a RewardsView, otherwise this cast throws ClassCastException.
    return provide((RewardsView) activityProvider.get());
  }
}
