/*
 * Builds RegisterAnalyticsTracker instances for injection from a RewardsView provider. The
 * provider is stored at construction and read only in get().
 */
package app.register.ui;

import app.rewards.view.RewardsView;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterAnalyticsTracker> {
  public final Provider<RewardsView> serviceProvider;

  public RegisterPresenterFactory(Provider<RewardsView> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RegisterPresenterFactory create(Provider<RewardsView> serviceProvider) {
    return new RegisterPresenterFactory(serviceProvider);
  }

  /**
   * Wraps the given RewardsView in a new tracker on each call; get() passes it a freshly resolved
   * view every time.
   */
  public static RegisterAnalyticsTracker newInstance(RewardsView view) {
    return new RegisterAnalyticsTracker(view);
  }

  @Override
  public RegisterAnalyticsTracker get() {
    return newInstance(serviceProvider.get());
  }
}
