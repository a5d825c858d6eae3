/*
 * Builds a ResetOneTimePasswordUseCase for Dagger. On every get() call it takes a
 * OneTimePasswordRepository from the first provider and a DispatcherProvider from the second, then
 * passes both to newInstance for a new instance.
 */
package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardMapperFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardMapperFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DashboardMapperFactory create(Provider firstProvider, Provider secondProvider) {
    return new DashboardMapperFactory(firstProvider, secondProvider);
  }

  public static ResetOneTimePasswordUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new ResetOneTimePasswordUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  /**
   * The providers are positional: if they are swapped in create(), the code still compiles but
   * this line throws ClassCastException.
   */
  @Override
  public ResetOneTimePasswordUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
