package app.di7;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns module.getMeldavexPrefs for the Context supplied by contextProvider. The Context is
 * fetched and the module called again on every get(), with nothing retained here.
 */
public final class SessionPreferencesFactory implements Factory {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;

    public SessionPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SessionPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
        return new SessionPreferencesFactory(module, contextProvider);
    }

    /**
     * Static form requiring only the module and Context.
     */
    public static SharedPreferences provideSessionPreferences(PreferencesModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.getMeldavexPrefs(context));
    }

    @Override
    public SharedPreferences get() {
        return provideSessionPreferences(module, contextProvider.get());
    }
}
