package app.di3;

import app.data.RpSession;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearCombinedBiometricEnabledInteractor through provideAdapter. It takes the
 * RpSession and a dispatcher.
 */
public final class ProvidesModule_ProvideAdapterFactory implements Factory<ClearCombinedBiometricEnabledInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideAdapterFactory(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearCombinedBiometricEnabledInteractor get() {
    // The session is looked up before the dispatcher. Each get() repeats both lookups and keeps
    // nothing between calls.
    return provideAdapter(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideAdapterFactory create(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideAdapterFactory(firstProvider, secondProvider);
  }

  public static ClearCombinedBiometricEnabledInteractor provideAdapter(RpSession first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearCombinedBiometricEnabledInteractor(first, second));
  }
}
