package app.di3;

import app.cleanup.ClearSharedPrefsUseCase;
import app.data.PaymentEventSource;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearSharedPrefsUseCase, built from a PaymentEventSource. The binding follows the
 * type, not the provideCache name.
 */
public final class ProvidesModule_ProvideCacheFactory implements Factory<ClearSharedPrefsUseCase> {
  public final Provider<PaymentEventSource> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideCacheFactory(Provider<PaymentEventSource> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearSharedPrefsUseCase get() {
    // Both providers are asked once per call, the source first. No result is stored here.
    return provideCache(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideCacheFactory create(
      Provider<PaymentEventSource> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideCacheFactory(firstProvider, secondProvider);
  }

  public static ClearSharedPrefsUseCase provideCache(PaymentEventSource first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearSharedPrefsUseCase(first, second));
  }
}
