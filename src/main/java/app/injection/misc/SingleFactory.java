/*
 * Dagger factory that creates a new PreferencesCleaner around the AppPreferences its provider
 * returns at each get(); newInstance does the same for preferences passed in directly.
 */
package app.injection.misc;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.preferences.AppPreferences;

public final class SingleFactory implements Factory {

    public final Provider preferencesProvider;

    public SingleFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PreferencesCleaner get() {
        // The cast throws a ClassCastException if the provider yields another type.
        return newInstance((AppPreferences) this.preferencesProvider.get());
    }

    public static PreferencesCleaner newInstance(AppPreferences preferences) {
        return new PreferencesCleaner(preferences);
    }


    public static SingleFactory create(Provider preferencesProvider) {
        return new SingleFactory(preferencesProvider);
    }
}
