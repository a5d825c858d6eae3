/*
 * Builds a ClearUserMgmtAuthUseCase for Dagger from two providers, which are asked in order on
 * every get(). Each call yields a new instance, and this factory caches nothing.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.EmailPreferences;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardHelperFactory implements Factory {
  /**
   * Raw provider: its object is cast only when get() runs, so a wrong binding surfaces there.
   */
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardHelperFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DashboardHelperFactory create(Provider firstProvider, Provider secondProvider) {
    return new DashboardHelperFactory(firstProvider, secondProvider);
  }

  /**
   * Takes the dependencies in the same order as the providers, so this signature and the casts in
   * get() must change together.
   */
  public static ClearUserMgmtAuthUseCase newInstance(EmailPreferences authRepository, DispatcherProvider dispatcherProvider) {
    return new ClearUserMgmtAuthUseCase(authRepository, dispatcherProvider);
  }

  @Override
  public ClearUserMgmtAuthUseCase get() {
    // Unlike its neighbours, the first provider here must yield EmailPreferences, not
    // OneTimePasswordRepository; the second yields DispatcherProvider.
    return newInstance((EmailPreferences) firstProvider.get(),
        (DispatcherProvider) secondProvider.get());
  }
}
