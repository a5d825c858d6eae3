/*
 * Builds a ClearSharedPrefsUseCase from a PaymentEventSource and a DispatcherProvider, each taken
 * from a stored Provider when get runs. The resulting type is one of the inputs that
 * RepositoryModule_Companion_ProvideClearDataInteractorFactory consumes.
 */
package app.di3;

import app.cleanup.ClearSharedPrefsUseCase;
import app.data.PaymentEventSource;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideCacheFactory implements Factory<ClearSharedPrefsUseCase> {
  public final Provider<PaymentEventSource> paymentEventSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideCacheFactory(Provider<PaymentEventSource> paymentEventSourceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.paymentEventSourceProvider = paymentEventSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearSharedPrefsUseCase get() {
    // PaymentEventSource is resolved before the dispatcher, and a fresh use case is constructed on
    // each call.
    return provideCache(paymentEventSourceProvider.get(), dispatcherProviderProvider.get());
  }

  public static ProvidesModule_ProvideCacheFactory create(
      Provider<PaymentEventSource> paymentEventSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideCacheFactory(paymentEventSourceProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so callers with both objects in hand can skip the factory; the null check passes for
   * any constructor result.
   */
  public static ClearSharedPrefsUseCase provideCache(PaymentEventSource paymentEventSource,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearSharedPrefsUseCase(paymentEventSource, dispatcherProvider));
  }
}
