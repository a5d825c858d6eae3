/*
 * Wraps the SharedPreferences from its provider in a new EnvironmentConfigStore on each get().
 * newInstance can also be called directly with any SharedPreferences instance, bypassing the
 * provider.
 */
package app.di.preferences;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Factory {
  public final Provider<SharedPreferences> provider;

  public SharedPreferencesFactory(Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static SharedPreferencesFactory create(Provider<SharedPreferences> provider) {
    return new SharedPreferencesFactory(provider);
  }

  @Override
  public EnvironmentConfigStore get() {
    return newInstance(this.provider.get());
  }

  public static EnvironmentConfigStore newInstance(SharedPreferences preferences) {
    return new EnvironmentConfigStore(preferences);
  }
}
