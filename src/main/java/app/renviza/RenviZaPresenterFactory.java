/*
 * Creates a new AnalyticsReporter around whatever RewardsView the provider returns at each get().
 * The static providePresenter does the construction and can be called directly when a view is
 * already in hand.
 */
package app.renviza;

import app.rewards.view.RewardsView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RenviZaPresenterFactory implements Factory<AnalyticsReporter> {
  public final Provider<RewardsView> sourceProvider;

  public RenviZaPresenterFactory(Provider<RewardsView> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsReporter get() {
    return providePresenter(sourceProvider.get());
  }

  public static RenviZaPresenterFactory create(Provider<RewardsView> sourceProvider) {
    return new RenviZaPresenterFactory(sourceProvider);
  }

  public static AnalyticsReporter providePresenter(RewardsView source) {
    return new AnalyticsReporter(source);
  }
}
