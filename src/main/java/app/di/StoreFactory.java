/*
 * Each get() forwards to the static provideStore, which code already holding a module and a
 * repository can call directly without a provider; the module reference never changes after
 * construction.
 */
package app.di;

import app.di.data.PageSource;
import app.di.data.MeldavexRemoteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PageSource from DataModule.provideMeldaVexDataSource, fed a MeldavexRemoteRepository
 * from argProvider on each get().
 */
public final class StoreFactory implements Factory<PageSource> {
  public final DataModule component;

  public final Provider<MeldavexRemoteRepository> argProvider;

  public StoreFactory(DataModule component,
      Provider<MeldavexRemoteRepository> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static StoreFactory create(DataModule component,
      Provider<MeldavexRemoteRepository> argProvider) {
    return new StoreFactory(component, argProvider);
  }

  public static PageSource provideStore(DataModule instance,
      MeldavexRemoteRepository arg) {
    // A null data source from the module triggers Dagger's NullPointerException here instead of
    // being returned to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexDataSource(arg));
  }

  @Override
  public PageSource get() {
    return provideStore(component, argProvider.get());
  }
}
