/*
 * Builds a SharedPrefsBooleanStore over the SharedPreferences its provider returns, with one new
 * store per get(). newInstance builds the same kind of store from a SharedPreferences the caller
 * supplies directly, without going through the provider.
 */
package app.di.preferences;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements dagger.internal.Factory {
  public final Provider<SharedPreferences> provider;

  public SharedPreferencesStoreFactory(Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static SharedPreferencesStoreFactory create(Provider<SharedPreferences> provider) {
    return new SharedPreferencesStoreFactory(provider);
  }

  @Override
  public SharedPrefsBooleanStore get() {
    return newInstance(this.provider.get());
  }

  public static SharedPrefsBooleanStore newInstance(SharedPreferences preferences) {
    return new SharedPrefsBooleanStore(preferences);
  }
}
