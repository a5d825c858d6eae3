/*
 * Dagger factory that supplies the SharedPreferences returned by PreferencesModule.getVhiPrefs for
 * the context from contextProvider, through the static providePrefs that get() delegates to.
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPreferencesFactory2 implements Factory<SharedPreferences> {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;

    public SettingsPreferencesFactory2(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsPreferencesFactory2 create(PreferencesModule module, Provider<Context> contextProvider) {
        return new SettingsPreferencesFactory2(module, contextProvider);
    }

    public static SharedPreferences providePrefs(PreferencesModule module, Context context) {
        // A null result from getVhiPrefs makes checkNotNullFromProvides throw instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(module.getVhiPrefs(context));
    }

    @Override
    public SharedPreferences get() {
        return providePrefs(module, contextProvider.get());
    }
}
