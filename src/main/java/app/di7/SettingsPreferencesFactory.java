/*
 * Returns the SharedPreferences that PreferencesModule.getPersistentPrefs gives for the Context
 * from contextProvider. The Context is fetched and the module called again on every get().
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPreferencesFactory implements Factory {
    public final PreferencesModule module;

    public final Provider<Context> contextProvider;

    public SettingsPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
        return new SettingsPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSettingsPreferences(PreferencesModule module, Context context) {
        // A null SharedPreferences from the module becomes a NullPointerException here rather than
        // being handed to callers.
        return Preconditions.checkNotNullFromProvides(module.getPersistentPrefs(context));
    }

    @Override
    public SharedPreferences get() {
        return provideSettingsPreferences(this.module, this.contextProvider.get());
    }
}
