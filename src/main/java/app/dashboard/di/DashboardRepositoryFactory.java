/*
 * Builds a OneTimePasswordCountdownUseCase for Dagger. On each get() call the first provider
 * supplies a OneTimePasswordRepository and the second a DispatcherProvider, and newInstance
 * combines them into a new instance.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardRepositoryFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardRepositoryFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DashboardRepositoryFactory create(Provider firstProvider, Provider secondProvider) {
    return new DashboardRepositoryFactory(firstProvider, secondProvider);
  }

  public static OneTimePasswordCountdownUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new OneTimePasswordCountdownUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  /**
   * Arguments are matched by position only. A mismatch made in create() compiles and shows up here
   * as ClassCastException.
   */
  @Override
  public OneTimePasswordCountdownUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
