package app.di3;

import app.data.RpSession;
import app.di.repository.ClearFailedPinAttemptsInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearFailedPinAttemptsInteractor through provideController. It is built from the
 * RpSession and a dispatcher.
 */
public final class ProvidesModule_ProvideControllerFactory implements Factory<ClearFailedPinAttemptsInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideControllerFactory(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearFailedPinAttemptsInteractor get() {
    // The session is resolved first and the dispatcher second. Each get() repeats both lookups and
    // caches nothing.
    return provideController(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideControllerFactory create(
      Provider<RpSession> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideControllerFactory(firstProvider, secondProvider);
  }

  public static ClearFailedPinAttemptsInteractor provideController(RpSession first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearFailedPinAttemptsInteractor(first, second));
  }
}
