/*
 * Dagger factory for GetEnvironmentUseCase, built by
 * FactoryModule.INSTANCE.provideEnvironmentStatus. get() resolves the EnvironmentService provider
 * and then the DispatcherProvider provider on every call and keeps no instance, so caching is up
 * to the enclosing component.
 */
package app.injection;

import app.common3.DispatcherProvider;
import app.environment.usecase.GetEnvironmentUseCase;
import environment.EnvironmentService;
import javax.inject.Provider;

public final class AccountStoreFactory implements dagger.internal.Factory {
  public final Provider<EnvironmentService> dbProvider;

  public final Provider<DispatcherProvider> clientProvider;

  public AccountStoreFactory(Provider<EnvironmentService> dbProvider,
      Provider<DispatcherProvider> clientProvider) {
    this.dbProvider = dbProvider;
    this.clientProvider = clientProvider;
  }

  public static AccountStoreFactory create(Provider<EnvironmentService> dbProvider,
      Provider<DispatcherProvider> clientProvider) {
    return new AccountStoreFactory(dbProvider, clientProvider);
  }

  public static GetEnvironmentUseCase provideInstance(EnvironmentService db,
      DispatcherProvider client) {
    // The module result is checked for null and a NullPointerException is raised instead of
    // returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideEnvironmentStatus(db, client));
  }

  @Override
  public GetEnvironmentUseCase get() {
    return provideInstance(dbProvider.get(), clientProvider.get());
  }
}
