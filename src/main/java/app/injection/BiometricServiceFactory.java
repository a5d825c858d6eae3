/*
 * Dagger factory for ClearHyprCacheInteractor. Each get() reads the current RpSession and
 * DispatcherProvider from their providers and calls FactoryModule.INSTANCE.provideHyprUseCase with
 * them, so this class holds only the two providers and no built value.
 */
package app.injection;

import app.data.RpSession;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import features.otp.ClearHyprCacheInteractor;

public final class BiometricServiceFactory implements dagger.internal.Factory {
  public final Provider<RpSession> sensorProvider;

  public final Provider<DispatcherProvider> keyProvider;

  public BiometricServiceFactory(Provider<RpSession> sensorProvider,
      Provider<DispatcherProvider> keyProvider) {
    this.sensorProvider = sensorProvider;
    this.keyProvider = keyProvider;
  }

  public static BiometricServiceFactory create(Provider<RpSession> sensorProvider,
      Provider<DispatcherProvider> keyProvider) {
    return new BiometricServiceFactory(sensorProvider, keyProvider);
  }

  public static ClearHyprCacheInteractor provideInstance(RpSession sensor,
      DispatcherProvider key) {
    // A null returned by the module method triggers a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideHyprUseCase(sensor, key));
  }

  @Override
  public ClearHyprCacheInteractor get() {
    return provideInstance(sensorProvider.get(), keyProvider.get());
  }
}
