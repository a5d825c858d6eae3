/*
 * Wraps DataModule.provideUserPreferencesRepository as a factory: the module is fixed at
 * construction and shared by all calls, and nothing is cached, so each get() returns whatever the
 * module returns at that time.
 */
package app.di;

import app.di.data.MeldavexUserPreferences;
import app.meldavex.api.RefreshListener;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RefreshListener from DataModule.provideUserPreferencesRepository, fed
 * MeldavexUserPreferences from argProvider on each get().
 */
public final class ModelFactory implements Factory<RefreshListener> {
  public final DataModule component;

  public final Provider<MeldavexUserPreferences> argProvider;

  public ModelFactory(DataModule component,
      Provider<MeldavexUserPreferences> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static ModelFactory create(DataModule component,
      Provider<MeldavexUserPreferences> argProvider) {
    return new ModelFactory(component, argProvider);
  }

  public static RefreshListener provideModel(DataModule instance,
      MeldavexUserPreferences arg) {
    // The module's result passes through Dagger's not-null check, which throws a
    // NullPointerException when the method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesRepository(arg));
  }

  @Override
  public RefreshListener get() {
    return provideModel(component, argProvider.get());
  }
}
