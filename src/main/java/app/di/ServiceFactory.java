/*
 * Hands a MeldavexRemoteRepository to DataModule.provideMeldaVexClient to obtain a
 * MeldavexHeroApi. StoreFactory draws from the same kind of repository provider, so both may share
 * one repository instance if that provider is scoped.
 */
package app.di;

import app.di.data.MeldavexRemoteRepository;
import app.meldavex.api.MeldavexHeroApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MeldavexHeroApi from DataModule.provideMeldaVexClient, fed a MeldavexRemoteRepository
 * from argProvider on each get().
 */
public final class ServiceFactory implements Factory<MeldavexHeroApi> {
  public final DataModule component;

  public final Provider<MeldavexRemoteRepository> argProvider;

  public ServiceFactory(DataModule component,
      Provider<MeldavexRemoteRepository> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static ServiceFactory create(DataModule component,
      Provider<MeldavexRemoteRepository> argProvider) {
    return new ServiceFactory(component, argProvider);
  }

  public static MeldavexHeroApi provideService(DataModule instance,
      MeldavexRemoteRepository arg) {
    // A null from the module is rejected with a NullPointerException by Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexClient(arg));
  }

  @Override
  public MeldavexHeroApi get() {
    return provideService(component, argProvider.get());
  }
}
