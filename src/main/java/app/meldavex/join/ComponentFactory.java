/*
 * Builds a JoinAnalyticsTracker for Dagger from an AnalyticsRepository and a RewardsView. Each
 * get() asks fieldProvider and then helperProvider and passes both to newInstance, so a tracker is
 * never reused across calls.
 */
package app.meldavex.join;

import app.data.AnalyticsRepository;

import app.rewards.view.RewardsView;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory<JoinAnalyticsTracker> {
  public final Provider<AnalyticsRepository> fieldProvider;

  public final Provider<RewardsView> helperProvider;

  public ComponentFactory(Provider<AnalyticsRepository> fieldProvider,
      Provider<RewardsView> helperProvider) {
    this.fieldProvider = fieldProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public JoinAnalyticsTracker get() {
    return newInstance(fieldProvider.get(), helperProvider.get());
  }

  public static ComponentFactory create(Provider<AnalyticsRepository> fieldProvider,
      Provider<RewardsView> helperProvider) {
    return new ComponentFactory(fieldProvider, helperProvider);
  }

  /**
   * Parameter order follows the JoinAnalyticsTracker constructor: the AnalyticsRepository first,
   * the RewardsView second.
   */
  public static JoinAnalyticsTracker newInstance(AnalyticsRepository field, RewardsView helper) {
    return new JoinAnalyticsTracker(field, helper);
  }
}
