/*
 * Turns a MeldavexRepositoryImpl into the AccountApi the graph asks for by delegating to
 * DataModule.provideMeldaVexRepository; the module reference is held for the factory's lifetime
 * and reused on each call.
 */
package app.di;

import app.di.data.MeldavexRepositoryImpl;
import app.meldavex.api.AccountApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an AccountApi from DataModule.provideMeldaVexRepository, fed a MeldavexRepositoryImpl
 * fetched from argProvider on each get().
 */
public final class ResultMapperFactory implements Factory<AccountApi> {
  public final DataModule component;

  public final Provider<MeldavexRepositoryImpl> argProvider;

  public ResultMapperFactory(DataModule component,
      Provider<MeldavexRepositoryImpl> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static ResultMapperFactory create(DataModule component,
      Provider<MeldavexRepositoryImpl> argProvider) {
    return new ResultMapperFactory(component, argProvider);
  }

  public static AccountApi provideResultMapper(DataModule instance,
      MeldavexRepositoryImpl arg) {
    // provideResultMapper adds only the null check: a null from the module raises a
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexRepository(arg));
  }

  @Override
  public AccountApi get() {
    return provideResultMapper(component, argProvider.get());
  }
}
