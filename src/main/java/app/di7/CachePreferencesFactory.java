/*
 * Returns the SharedPreferences from PreferencesModule.getQaDebugPrefs for the Context given by
 * contextProvider. Both are resolved again on every get().
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CachePreferencesFactory implements Factory {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public CachePreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CachePreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
    return new CachePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideCachePreferences(PreferencesModule module, Context context) {
    // A null SharedPreferences from the module becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.getQaDebugPrefs(context));
  }

  @Override
  public SharedPreferences get() {
    return provideCachePreferences(this.module, this.contextProvider.get());
  }
}
