/*
 * Builds a MeldavexProblemsViewModel from a DeviceInfoSummary and a SafeLauncher. The two provider
 * fields are set once by the constructor, or by create, which does nothing beyond calling it.
 * newInstance constructs the view model directly, so nothing is cached between calls.
 */
package app.di.parkrunproblems;

import app.factories.SafeLauncher;
import app.support.DeviceInfoSummary;
import com.mivania.meldavex.parkrunproblems.MeldavexProblemsViewModel;
import javax.inject.Provider;

public final class MeldavexProblemsPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the device summary, which becomes the view model's first constructor argument.
   */
  public final Provider<DeviceInfoSummary> firstProvider;

  public final Provider<SafeLauncher> secondProvider;

  public MeldavexProblemsPresenterFactory(Provider<DeviceInfoSummary> firstProvider,
      Provider<SafeLauncher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static MeldavexProblemsPresenterFactory create(
      Provider<DeviceInfoSummary> firstProvider, Provider<SafeLauncher> secondProvider) {
    return new MeldavexProblemsPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public MeldavexProblemsViewModel get() {
    // Both providers are read on every call, DeviceInfoSummary first, then SafeLauncher, matching
    // the order MeldavexProblemsViewModel's constructor declares.
    return newInstance(this.firstProvider.get(), this.secondProvider.get());
  }

  public static MeldavexProblemsViewModel newInstance(DeviceInfoSummary reporter,
      SafeLauncher safeLauncher) {
    return new MeldavexProblemsViewModel(reporter, safeLauncher);
  }
}
