/*
 * Dagger factory for RequestOneTimePasswordUseCase. It stores providers for a
 * OneTimePasswordRepository, a StripeConfig and a DispatcherProvider. Each get() resolves the
 * three in that order and passes them to FactoryModule.INSTANCE.provideOneTimePasswordCheck. No
 * value survives between calls, so repeated lookups yield whatever the providers and module return
 * at that moment.
 */
package app.injection;

import app.dashboard.di.RequestOneTimePasswordUseCase;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import app.data.OneTimePasswordRepository;

public final class SyncRepositoryFactory implements dagger.internal.Factory {
  public final Provider<OneTimePasswordRepository> dbProvider;

  public final Provider<StripeConfig> remoteProvider;

  public final Provider<DispatcherProvider> loggerProvider;

  public SyncRepositoryFactory(Provider<OneTimePasswordRepository> dbProvider,
      Provider<StripeConfig> remoteProvider, Provider<DispatcherProvider> loggerProvider) {
    this.dbProvider = dbProvider;
    this.remoteProvider = remoteProvider;
    this.loggerProvider = loggerProvider;
  }

  public static SyncRepositoryFactory create(Provider<OneTimePasswordRepository> dbProvider,
      Provider<StripeConfig> remoteProvider, Provider<DispatcherProvider> loggerProvider) {
    return new SyncRepositoryFactory(dbProvider, remoteProvider, loggerProvider);
  }

  public static RequestOneTimePasswordUseCase provideInstance(OneTimePasswordRepository db,
      StripeConfig remote, DispatcherProvider logger) {
    // The module's return value is null-checked, and a null becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideOneTimePasswordCheck(db, remote, logger));
  }

  @Override
  public RequestOneTimePasswordUseCase get() {
    // One lookup per provider per call, in the order provideInstance expects.
    return provideInstance(dbProvider.get(), remoteProvider.get(), loggerProvider.get());
  }
}
