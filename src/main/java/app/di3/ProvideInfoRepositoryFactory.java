/*
 * Obtains the SessionStore binding by passing a PreferencesSettingsStore to
 * AppModule.provideInfoRepository.
 */
package app.di3;

import app.data.SessionStore;
import app.repository.PreferencesSettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and lacking get(); use the static provide, which throws NullPointerException on a null
 * store.
 */
public abstract class ProvideInfoRepositoryFactory implements Factory<SessionStore> {
  public static SessionStore provide(AppModule component,
      PreferencesSettingsStore preferenceSettingsStore) {
    return Preconditions.checkNotNullFromProvides(component.provideInfoRepository(preferenceSettingsStore));
  }
}
