/*
 * Dagger factory that resolves a Context from contextProvider on each get() and passes it to the
 * static providePrefs, which calls the module and checks the result. Because the work is in the
 * static method, callers can obtain the preferences with a context they already hold.
 */
package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SharedPreferences that module.getRenbeTorPrefs returns for the context from
 * contextProvider.
 */
public final class SessionPreferencesFactory2 implements Factory<SharedPreferences> {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;

    public SessionPreferencesFactory2(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SessionPreferencesFactory2 create(PreferencesModule module, Provider<Context> contextProvider) {
        return new SessionPreferencesFactory2(module, contextProvider);
    }

    public static SharedPreferences providePrefs(PreferencesModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException if getRenbeTorPrefs returns null,
        // so null preferences are never handed out.
        return Preconditions.checkNotNullFromProvides(module.getRenbeTorPrefs(context));
    }

    @Override
    public SharedPreferences get() {
        return providePrefs(module, contextProvider.get());
    }
}
