/*
 * A Dagger factory that builds a new HowEarnRewardsViewModel per get() from three providers. The
 * casts in get() fix what each provider must yield: presenterProvider a HowToEarnAnalyticsTracker,
 * dataProvider a GaldeVikUseCase and analyticsProvider a SafeLauncher.
 */
package app.galdevik;

import javax.inject.Provider;

import com.mivania.meldavex.galdevik.HowEarnRewardsViewModel;
import app.feature.factory.GaldeVikUseCase;
import app.factories.SafeLauncher;

public final class ProvideGaldeVikFactory implements dagger.internal.Factory {
  public final Provider presenterProvider;

  public final Provider dataProvider;

  public final Provider analyticsProvider;

  public ProvideGaldeVikFactory(Provider presenterProvider, Provider dataProvider,
      Provider analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProvideGaldeVikFactory create(Provider presenterProvider,
      Provider dataProvider, Provider analyticsProvider) {
    return new ProvideGaldeVikFactory(presenterProvider, dataProvider, analyticsProvider);
  }

  public static HowEarnRewardsViewModel provide(HowToEarnAnalyticsTracker presenter,
      GaldeVikUseCase data, SafeLauncher safeLauncher) {
    // Arguments reach the constructor in parameter order, and the result is returned without a
    // null check.
    return new HowEarnRewardsViewModel(presenter, data, safeLauncher);
  }

  @Override
  public HowEarnRewardsViewModel get() {
    // Each provider is read once per call, left to right. A wrong type throws ClassCastException
    // and stops the remaining reads.
    return provide((HowToEarnAnalyticsTracker) presenterProvider.get(), (GaldeVikUseCase) dataProvider.get(), (SafeLauncher) analyticsProvider.get());
  }
}
