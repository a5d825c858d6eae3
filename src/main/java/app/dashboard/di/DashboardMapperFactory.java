package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardMapperFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardMapperFactory(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static DashboardMapperFactory create(Provider provider, Provider provider2) {
    return new DashboardMapperFactory(provider, provider2);
  }

  public static ResetOneTimePasswordUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new ResetOneTimePasswordUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  @Override
  public ResetOneTimePasswordUseCase get() {
    // The first provider must yield OneTimePasswordRepository, the second DispatcherProvider; each
    // get() asks both and builds a new ResetOneTimePasswordUseCase.
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
