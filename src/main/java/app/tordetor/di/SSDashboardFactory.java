/*
 * Builds a new DashboardViewModel on each get() from a ClaimSummaryUseCase and a SafeLauncher.
 * Both providers are resolved on every call and passed through newInstance to the constructor, so
 * nothing is cached in this factory.
 */
package app.tordetor.di;

import claims.ClaimSummaryUseCase;

import app.factories.SafeLauncher;

import com.mivania.tordetor.subfeature.dashboard.DashboardViewModel;

public final class SSDashboardFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ClaimSummaryUseCase> firstProvider;

  public final javax.inject.Provider<SafeLauncher> secondProvider;

  public SSDashboardFactory(javax.inject.Provider<ClaimSummaryUseCase> firstProvider,
      javax.inject.Provider<SafeLauncher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SSDashboardFactory create(
      javax.inject.Provider<ClaimSummaryUseCase> firstProvider,
      javax.inject.Provider<SafeLauncher> secondProvider) {
    return new SSDashboardFactory(firstProvider, secondProvider);
  }

  /**
   * Arguments are forwarded positionally to DashboardViewModel's constructor, with the
   * SafeLauncher in the parameter named navigator, so their order must match that constructor.
   */
  public static DashboardViewModel newInstance(ClaimSummaryUseCase claimSummaryUseCase,
      SafeLauncher navigator) {
    return new DashboardViewModel(claimSummaryUseCase, navigator);
  }

  @Override
  public DashboardViewModel get() {
    // The use case is fetched before the launcher, since arguments are evaluated left to right.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
