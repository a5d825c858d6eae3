/*
 * A Dagger factory that builds a new HowToEarnAnalyticsTracker per get() from an
 * AnalyticsRepository and a RewardsView. rewardsRepositoryProvider must yield the repository and
 * routerProvider the view, matching the casts in get().
 */
package app.galdevik;

import javax.inject.Provider;

import app.data.AnalyticsRepository;
import app.rewards.view.RewardsView;

public final class ProvideGaldeVikPresenterFactory implements dagger.internal.Factory {
  public final Provider rewardsRepositoryProvider;

  public final Provider routerProvider;

  public ProvideGaldeVikPresenterFactory(Provider rewardsRepositoryProvider,
      Provider routerProvider) {
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  public static ProvideGaldeVikPresenterFactory create(Provider rewardsRepositoryProvider,
      Provider routerProvider) {
    return new ProvideGaldeVikPresenterFactory(rewardsRepositoryProvider, routerProvider);
  }

  public static HowToEarnAnalyticsTracker provide(AnalyticsRepository rewardsRepository,
      RewardsView router) {
    // The tracker is constructed directly, with the repository first and the view second. No null
    // check is applied.
    return new HowToEarnAnalyticsTracker(rewardsRepository, router);
  }

  @Override
  public HowToEarnAnalyticsTracker get() {
    // Both providers are read on every call, so nothing is cached here.
    return provide((AnalyticsRepository) rewardsRepositoryProvider.get(), (RewardsView) routerProvider.get());
  }
}
