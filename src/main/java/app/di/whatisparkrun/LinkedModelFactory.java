package app.di.whatisparkrun;

import app.rewards.view.RewardsView;
import javax.inject.Provider;

public final class LinkedModelFactory implements dagger.internal.Factory {
  public final Provider<RewardsView> provider;

  public LinkedModelFactory(Provider<RewardsView> provider) {
    this.provider = provider;
  }

  public static LinkedModelFactory create(Provider<RewardsView> provider) {
    return new LinkedModelFactory(provider);
  }

  @Override
  public AnalyticsTracker get() {
    // Same wiring as the meldavex-problems tracker factory: each get() pulls a RewardsView and
    // wraps it in a new AnalyticsTracker.
    return newInstance(this.provider.get());
  }

  public static AnalyticsTracker newInstance(RewardsView presenter) {
    return new AnalyticsTracker(presenter);
  }
}
