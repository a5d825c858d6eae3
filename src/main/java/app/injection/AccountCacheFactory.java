/*
 * Dagger factory that yields a SetEnvironmentUseCase. Each get() call takes a fresh value from the
 * EnvironmentService and DispatcherProvider providers and passes them to
 * FactoryModule.INSTANCE.provideEnvironmentSettings. Nothing is cached, so any scoping must come
 * from the component that wraps this factory.
 */
package app.injection;

import app.common3.DispatcherProvider;
import app.environment.usecase.SetEnvironmentUseCase;
import environment.EnvironmentService;
import javax.inject.Provider;

public final class AccountCacheFactory implements dagger.internal.Factory {
  public final Provider<EnvironmentService> dbProvider;

  public final Provider<DispatcherProvider> clientProvider;

  public AccountCacheFactory(Provider<EnvironmentService> dbProvider,
      Provider<DispatcherProvider> clientProvider) {
    this.dbProvider = dbProvider;
    this.clientProvider = clientProvider;
  }

  public static AccountCacheFactory create(Provider<EnvironmentService> dbProvider,
      Provider<DispatcherProvider> clientProvider) {
    return new AccountCacheFactory(dbProvider, clientProvider);
  }

  public static SetEnvironmentUseCase provideInstance(EnvironmentService db,
      DispatcherProvider client) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideEnvironmentSettings(db, client));
  }

  @Override
  public SetEnvironmentUseCase get() {
    return provideInstance(dbProvider.get(), clientProvider.get());
  }
}
