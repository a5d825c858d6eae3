/*
 * Dagger factory that yields a FetchOtpPinInteractor from a OneTimePasswordRepository, a
 * ParseSmsToGetPinInteractor and a DispatcherProvider. The three providers are stored untouched
 * and only resolved inside get(), which then hands the values to
 * FactoryModule.INSTANCE.provideSmsPinParser. Every get() repeats the resolution and the module
 * call.
 */
package app.injection;

import app.common3.DispatcherProvider;
import javax.inject.Provider;
import features.otp.FetchOtpPinInteractor;
import features.otp.ParseSmsToGetPinInteractor;
import app.data.OneTimePasswordRepository;

public final class ConfigStoreFactory implements dagger.internal.Factory {
  public final Provider<OneTimePasswordRepository> contextProvider;

  public final Provider<ParseSmsToGetPinInteractor> prefsProvider;

  public final Provider<DispatcherProvider> loggerProvider;

  public ConfigStoreFactory(Provider<OneTimePasswordRepository> contextProvider,
      Provider<ParseSmsToGetPinInteractor> prefsProvider,
      Provider<DispatcherProvider> loggerProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ConfigStoreFactory create(Provider<OneTimePasswordRepository> contextProvider,
      Provider<ParseSmsToGetPinInteractor> prefsProvider,
      Provider<DispatcherProvider> loggerProvider) {
    return new ConfigStoreFactory(contextProvider, prefsProvider, loggerProvider);
  }

  public static FetchOtpPinInteractor provideInstance(OneTimePasswordRepository context,
      ParseSmsToGetPinInteractor prefs, DispatcherProvider logger) {
    // Converts a null module result into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideSmsPinParser(context, prefs, logger));
  }

  @Override
  public FetchOtpPinInteractor get() {
    // Providers are resolved left to right, matching the parameter order of provideInstance.
    return provideInstance(contextProvider.get(), prefsProvider.get(), loggerProvider.get());
  }
}
