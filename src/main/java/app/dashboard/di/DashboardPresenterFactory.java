package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class DashboardPresenterFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public DashboardPresenterFactory(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static DashboardPresenterFactory create(Provider provider, Provider provider2) {
    return new DashboardPresenterFactory(provider, provider2);
  }

  public static OneTimePasswordCleanupUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, DispatcherProvider dispatcherProvider) {
    return new OneTimePasswordCleanupUseCase(oneTimePasswordRepository, dispatcherProvider);
  }

  @Override
  public OneTimePasswordCleanupUseCase get() {
    // The first provider must yield OneTimePasswordRepository, the second DispatcherProvider; each
    // get() asks both and builds a new OneTimePasswordCleanupUseCase.
    return newInstance((OneTimePasswordRepository) firstProvider.get(), (DispatcherProvider) secondProvider.get());
  }
}
