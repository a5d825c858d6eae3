package app.dashboard.di;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import app.di.repository.ClearCombinedBiometricEnabledInteractor;

import auth3.AccessTokenFetcher;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

/**
 * Builds a TriggerOneTimePasswordUseCase for Dagger from five providers held in fixed positions.
 * Each get() asks all five in order, casts their results and passes them to newInstance, which
 * constructs a new use case. The third provider must yield an ExpireOneTimePasswordUseCase, the
 * type DashboardStateFactory builds.
 */
public final class DashboardViewModelFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;

  /**
   * provider through provider5 map to firstProvider through fifthProvider in order. create() and
   * this constructor must keep that mapping.
   */
  public DashboardViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
    this.fourthProvider = provider4;
    this.fifthProvider = provider5;
  }

  public static DashboardViewModelFactory create(Provider provider, Provider provider2,
      Provider provider3, Provider provider4, Provider provider5) {
    return new DashboardViewModelFactory(provider, provider2, provider3, provider4, provider5);
  }

  public static TriggerOneTimePasswordUseCase newInstance(OneTimePasswordRepository oneTimePasswordRepository, AccessTokenFetcher accessTokenFetcher, ExpireOneTimePasswordUseCase expireOneTimePasswordUseCase, ClearCombinedBiometricEnabledInteractor clearCombinedBiometricEnabledInteractor, DispatcherProvider dispatcherProvider) {
    return new TriggerOneTimePasswordUseCase(oneTimePasswordRepository, accessTokenFetcher, expireOneTimePasswordUseCase, clearCombinedBiometricEnabledInteractor, dispatcherProvider);
  }

  /**
   * Providers are called first to fifth, left to right, so any work their own get() does runs in
   * that order before construction.
   */
  @Override
  public TriggerOneTimePasswordUseCase get() {
    return newInstance((OneTimePasswordRepository) firstProvider.get(),
        (AccessTokenFetcher) secondProvider.get(),
        (ExpireOneTimePasswordUseCase) thirdProvider.get(),
        (ClearCombinedBiometricEnabledInteractor) fourthProvider.get(),
        (DispatcherProvider) fifthProvider.get());
  }
}
