/*
 * Dagger factory that wraps the AppPreferences from provider in a new PrefsModelStore. Each get()
 * builds a new store, and wrap calls the constructor directly with no null check on the result.
 */
package app.factory;

import javax.inject.Provider;

import app.preferences.AppPreferences;

import dagger.internal.Factory;

public final class ResultFactory implements Factory<PrefsModelStore> {
    public final Provider<AppPreferences> provider;

    public ResultFactory(Provider<AppPreferences> provider) {
        this.provider = provider;
    }

    public static ResultFactory create(Provider<AppPreferences> provider) {
        return new ResultFactory(provider);
    }

    public static PrefsModelStore wrap(AppPreferences appPreferences) {
        return new PrefsModelStore(appPreferences);
    }

    @Override
    public PrefsModelStore get() {
        return wrap(provider.get());
    }
}
