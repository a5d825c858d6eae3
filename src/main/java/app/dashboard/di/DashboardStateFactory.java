/*
 * Builds an ExpireOneTimePasswordUseCase for Dagger. Each get() fetches a
 * OneTimePasswordRepository and a DispatcherProvider from the two stored providers and constructs
 * a new use case through newInstance.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardStateFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  /**
   * provider becomes firstProvider and provider2 becomes secondProvider, so create() callers must
   * pass the repository provider first.
   */
  public DashboardStateFactory(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static DashboardStateFactory create(Provider provider, Provider provider2) {
    return new DashboardStateFactory(provider, provider2);
  }

  public static ExpireOneTimePasswordUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new ExpireOneTimePasswordUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  @Override
  public ExpireOneTimePasswordUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
