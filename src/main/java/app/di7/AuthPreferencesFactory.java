/*
 * Returns the SharedPreferences that PreferencesModule.getCryptographicPrefs gives for the Context
 * from contextProvider. The module is called again on every get().
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthPreferencesFactory implements Factory {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public AuthPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AuthPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
    return new AuthPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideAuthPreferences(PreferencesModule module, Context context) {
    // A null SharedPreferences from the module becomes a NullPointerException here instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(module.getCryptographicPrefs(context));
  }

  @Override
  public SharedPreferences get() {
    return provideAuthPreferences(this.module, this.contextProvider.get());
  }
}
