/*
 * Yields an AnalyticsTracker that wraps the RewardsView taken from its provider, rebuilt on each
 * get(); MeldavexProblemsView_MembersInjector.injectPresenter assigns that tracker to the view's
 * analytics field.
 */
package app.di.parkrunproblems;

import app.rewards.view.RewardsView;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
  public final Provider<RewardsView> provider;

  public PresenterFactory(Provider<RewardsView> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<RewardsView> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(this.provider.get());
  }

  public static AnalyticsTracker newInstance(RewardsView presenter) {
    return new AnalyticsTracker(presenter);
  }
}
