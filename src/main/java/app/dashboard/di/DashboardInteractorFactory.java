/*
 * Builds a CountdownUseCase for Dagger. Each get() asks the first provider for a
 * OneTimePasswordRepository and the second for a DispatcherProvider, then constructs a new use
 * case through newInstance.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardInteractorFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DashboardInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new DashboardInteractorFactory(firstProvider, secondProvider);
  }

  public static CountdownUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new CountdownUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  /**
   * Provider order is positional: swapping them in create() compiles but throws ClassCastException
   * at these casts.
   */
  @Override
  public CountdownUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(),
        (DispatcherProvider) secondProvider.get());
  }
}
