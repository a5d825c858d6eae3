/*
 * Builds RewardsViewModel instances for injection from a RewardPartnersAndAmountUseCase provider
 * and a SafeLauncher provider. Both providers are held until get() resolves them.
 */
package di.report;

import app.factories.SafeLauncher;
import dagger.internal.Factory;
import feature.callback.factory.RewardPartnersAndAmountUseCase;

import javax.inject.Provider;

public final class ReportFactory implements Factory<RewardsViewModel> {
  public final Provider<RewardPartnersAndAmountUseCase> firstProvider;

  public final Provider<SafeLauncher> secondProvider;

  public ReportFactory(Provider<RewardPartnersAndAmountUseCase> firstProvider,
      Provider<SafeLauncher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ReportFactory create(Provider<RewardPartnersAndAmountUseCase> firstProvider,
      Provider<SafeLauncher> secondProvider) {
    return new ReportFactory(firstProvider, secondProvider);
  }

  /**
   * The use case goes first and the launcher second, matching the view model constructor; callers
   * can use this to build a view model with their own instances.
   */
  public static RewardsViewModel newInstance(RewardPartnersAndAmountUseCase summary,
      SafeLauncher navigation) {
    return new RewardsViewModel(summary, navigation);
  }

  @Override
  public RewardsViewModel get() {
    // Makes a new view model on each call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
