/*
 * Produces a new UserKeyStore around the AppPreferences resolved from sourceProvider each time
 * get() is called. newInstance performs the same construction for a caller that already holds the
 * preferences.
 */
package app.repository;

import javax.inject.Provider;

import app.preferences.AppPreferences;
import dagger.internal.Factory;

public final class StorageFactory implements Factory<UserKeyStore> {
  public final Provider<AppPreferences> sourceProvider;

  public StorageFactory(Provider<AppPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static StorageFactory create(Provider<AppPreferences> sourceProvider) {
    return new StorageFactory(sourceProvider);
  }

  public static UserKeyStore newInstance(AppPreferences appPreferences) {
    return new UserKeyStore(appPreferences);
  }

  @Override
  public UserKeyStore get() {
    return newInstance(sourceProvider.get());
  }
}
