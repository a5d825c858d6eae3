/*
 * Builds a new UnRegisteredDashboardViewModel on each get() from a DalroDorConfigUseCase and a
 * SafeLauncher, each taken from its own stored provider. No instance is cached here.
 */
package app.fragment4;

import javax.inject.Provider;

import app.factories.SafeLauncher;

import com.mivania.positive_mind.features.unregistered.UnRegisteredDashboardViewModel;

import dalrodor.DalroDorConfigUseCase;

import dagger.internal.Factory;

public final class UnRegisteredPresenterFactory implements Factory {
  /**
   * Raw providers: their objects are typed only by the casts in get().
   */
  public final Provider firstProvider;
  public final Provider secondProvider;

  public UnRegisteredPresenterFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static UnRegisteredPresenterFactory create(Provider firstProvider, Provider secondProvider) {
    return new UnRegisteredPresenterFactory(firstProvider, secondProvider);
  }

  /**
   * Direct construction path that skips the providers. It adds no null checks, so null arguments
   * reach the view model constructor unchanged.
   */
  public static UnRegisteredDashboardViewModel newInstance(DalroDorConfigUseCase dalroDorConfigUseCase, SafeLauncher safeLauncher) {
    return new UnRegisteredDashboardViewModel(dalroDorConfigUseCase, safeLauncher);
  }

  @Override
  public UnRegisteredDashboardViewModel get() {
    // Arguments are positional: the first provider must yield DalroDorConfigUseCase, the
    // second SafeLauncher. A mismatch in create() shows up only here, as ClassCastException.
    return newInstance((DalroDorConfigUseCase) firstProvider.get(), (SafeLauncher) secondProvider.get());
  }
}
