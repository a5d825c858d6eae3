/*
 * Builds a OneTimePasswordCleanupUseCase for Dagger. Each get() takes a OneTimePasswordRepository
 * from the first stored provider and a DispatcherProvider from the second, then creates a new use
 * case through newInstance, with no caching.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardPresenterFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardPresenterFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DashboardPresenterFactory create(Provider firstProvider, Provider secondProvider) {
    return new DashboardPresenterFactory(firstProvider, secondProvider);
  }

  public static OneTimePasswordCleanupUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new OneTimePasswordCleanupUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  /**
   * The casts fix the order: the first provider must yield the repository and the second the
   * dispatcher, or ClassCastException follows.
   */
  @Override
  public OneTimePasswordCleanupUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
